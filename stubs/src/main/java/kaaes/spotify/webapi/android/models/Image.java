// Stand-in for spotify-web-api-android's models (kaaes.spotify.webapi.android.models.Image), which no
// registry serves: one size of an album cover.
package kaaes.spotify.webapi.android.models;

public class Image {
    public Integer width;
    public String url;
}
