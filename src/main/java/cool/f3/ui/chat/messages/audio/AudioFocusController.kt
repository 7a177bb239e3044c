/*
 * Holds exclusive, transient audio focus for speech playback and records in a private state flow
 * whether focus is held. requestFocus and abandonFocus are meant to be used as a pair. Each
 * returns early when the state already matches, so repeated calls make no extra system request. On
 * API 26 and later, both use one shared AudioFocusRequest built at construction; earlier versions
 * use the older stream-based calls.
 */
package cool.f3.ui.chat.messages.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import cool.app.utils.isSdkAtLeast
import kotlinx.coroutines.flow.MutableStateFlow

class AudioFocusController constructor(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Built only when isOreoOrLater is true, which is what makes the !! in both methods hold.
     */
    private val focusRequest = if (isOreoOrLater) {
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .build()
    } else null

    private val focusState = MutableStateFlow(false)

    @Suppress("DEPRECATION")
    fun requestFocus() {
        if (focusState.value) return

        val result =
            if (isOreoOrLater) audioManager.requestAudioFocus(focusRequest!!)
            else audioManager.requestAudioFocus(
                null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
            )
        // A refused request leaves the state false, so the next requestFocus tries again.
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return

        focusState.value = true
    }

    @Suppress("DEPRECATION")
    fun abandonFocus() {
        if (!focusState.value) return

        val result =
            if (isOreoOrLater) audioManager.abandonAudioFocusRequest(focusRequest!!)
            else audioManager.abandonAudioFocus(null)
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return

        focusState.value = false
    }

    companion object {
        val isOreoOrLater: Boolean
            get() = Build.VERSION_CODES.O.isSdkAtLeast()
    }
}
