// Stand-in for spotify-web-api-android's models (kaaes.spotify.webapi.android.models.ArtistSimple), which
// no registry serves: a track's artist (the field the app reads).
package kaaes.spotify.webapi.android.models;

public class ArtistSimple {
    public String name;
}
