// Stand-in for spotify-web-api-android's models (kaaes.spotify.webapi.android.models.AlbumSimple), which no
// registry serves: a track's album (the fields the app reads).
package kaaes.spotify.webapi.android.models;

import java.util.List;

public class AlbumSimple {
    public String name;
    public List<Image> images;
}
