// Stand-in for spotify-web-api-android's models (kaaes.spotify.webapi.android.models.Track), which no
// registry serves: a track as the Spotify Web API describes it (the fields the app reads).
package kaaes.spotify.webapi.android.models;

import java.util.List;
import java.util.Map;

public class Track {
    public String id;
    public String name;
    public AlbumSimple album;
    public List<ArtistSimple> artists;
    public long duration_ms;
    public String preview_url;
    public String uri;
    public Map<String, String> external_urls;
}
