package cool.f3.ui.rtc.session

import javax.inject.Inject
import javax.inject.Singleton

/**
 * State shared between a live audio session and the screens that play media: an answer's video
 * sets playbackActive when it starts playing, so the session knows that sound is playing.
 */
@Singleton
class RtcSessionContext @Inject constructor() {

    @Volatile
    var playbackActive: Boolean = false
        private set

    fun setPlaybackActive(active: Boolean) {
        playbackActive = active
    }
}
