/*
 * Contract for a voice-message player keyed by source URL with an optional message id; registered
 * listeners get AudioPlayer's ready, progress, pause and stop events.
 */
package cool.f3.ui.chat.messages.audio

/**
 * setMessageTime takes milliseconds. Listeners receive AudioPlayer.PlaybackListener callbacks.
 */
interface AudioPlayback {
    fun seekTo(position: Int)

    fun playSource(url: String, messageId: String?)

    fun setMessageTime(timeMs: Long)

    val position: Int

    val isPlaying: Boolean

    fun isCurrent(url: String): Boolean

    fun pause(url: String)

    fun addListener(listener: AudioPlayer.PlaybackListener)

    fun removeListener(listener: AudioPlayer.PlaybackListener)
}
