// Stand-in for spotify-web-api-android's models (kaaes.spotify.webapi.android.models.Pager), which no
// registry serves: one page of a Spotify Web API list.
package kaaes.spotify.webapi.android.models;

import java.util.List;

public class Pager<T> {
    public List<T> items;
}
