package cool.f3.ui.profile.common.spotify

import cool.app.db.entities.SpotifyTrack2

/**
 * Receives user actions from the Spotify song row; the holder does not change playback itself.
 */
interface SpotifyCallbacks {
    /**
     * Called when the Spotify song should be played in full.
     */
    fun onPlayFullSong(song: SpotifyTrack2)

    /**
     * Called when the Spotify song should start playing
     */
    fun onPlay(song: SpotifyTrack2)

    /**
     * Called when the Spotify song should be paused
     */
    fun onPause2()

    /**
     * Called when the user wants to change the song.
     */
    fun onChangeSong()
}
