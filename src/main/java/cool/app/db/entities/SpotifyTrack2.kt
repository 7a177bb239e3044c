/*
 * Describes a Spotify track built from either the app's REST model or the Spotify Web API model.
 * One album image is chosen to fit a width, and display helpers are provided.
 */
package cool.app.db.entities

import android.content.Context
import cool.f3.data.answers.pickSizeByWidth
import cool.app.utils.ScreenUtils
import cool.f3.api.rest.model.v1.SpotifyTrack as RestSpotifyTrack
import kaaes.spotify.webapi.android.models.Track

data class SpotifyTrack2(
    val id: String,

    val name: String,

    val album: String,

    val albumImage: String,

    val artist: String,

    /**
     * Duration in ms
     */
    val duration: Int,

    val previewUrl: String?,

    val uri: String,

    val externalUrl: String?
) {
    /**
     * Puts the artist first under right-to-left layout, so name Song and artist Band give "Band -
     * Song" in RTL and "Song - Band" otherwise.
     */
    fun formatArtistTitle(context: Context): String {
        return if (ScreenUtils.isRtl(context))
            "$artist - $name"
        else
            "$name - $artist"
    }

    /**
     * True for a null, empty or whitespace-only preview URL.
     */
    val isPreviewMissing get() = previewUrl == null || previewUrl.isBlank()

    companion object SpotifyTrackFactory {
        // The album image URL is the one pickSizeByWidth chooses from the album images for
        // maxWidth.
        fun fromRest(restTrack: RestSpotifyTrack, maxWidth: Int): SpotifyTrack2 {
            return SpotifyTrack2(
                id = restTrack.trackId,
                name = restTrack.name,
                album = restTrack.album,
                albumImage = pickSizeByWidth(restTrack.albumImages.toTypedArray(), maxWidth) { it.width }.url,
                artist = restTrack.artist,
                duration = restTrack.durationMs,
                previewUrl = restTrack.previewUrl,
                uri = restTrack.uri,
                externalUrl = restTrack.externalUrls?.spotify
            )
        }

        // Keeps only the first listed artist and narrows the duration to Int; externalUrl is the
        // "spotify" entry of external_urls, or null if absent.
        fun fromApi(track: Track, maxWidth: Int): SpotifyTrack2 {
            return SpotifyTrack2(
                id = track.id,
                name = track.name,
                album = track.album.name,
                albumImage = pickSizeByWidth(track.album.images.toTypedArray(), maxWidth) { it.width }.url,
                artist = track.artists.first().name,
                duration = track.duration_ms.toInt(),
                previewUrl = track.preview_url,
                uri = track.uri,
                externalUrl = track.external_urls["spotify"]
            )
        }
    }
}
