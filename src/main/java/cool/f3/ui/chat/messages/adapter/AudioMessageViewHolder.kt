/*
 * Shows a chat voice message and ties it to a shared AudioPlayback controller: a play/pause icon
 * pair, a remaining-time label and a seek bar. Subclasses supply the views through the abstract
 * properties. bind checks whether the controller's current source is this message's first format
 * URL or its local URI. If it is, bind restores the position and subscribes playbackCallbacks;
 * otherwise it resets the bar and unsubscribes. Taps and drags reach the controller only after
 * setupListeners has wired them.
 */
package cool.f3.ui.chat.messages.adapter

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import cool.app.R
import cool.chat.audio.ChatAudioProto.ChatAudioFormat
import cool.app.db.pojo.ChatMessageFull
import cool.f3.ui.chat.messages.audio.AudioPlayback
import cool.f3.ui.chat.messages.audio.AudioPlayer
import cool.app.utils.toggleVisibility

abstract class AudioMessageViewHolder(
        view: View,
        val controls: AudioPlayback
) : BaseMessageViewHolder(view) {

    private var playing: Boolean = false
    private var listening = false

    /**
     * True while the user drags the seek bar, so onProgress stops moving the bar under the finger.
     */
    private var seeking = false

    private val playbackCallbacks: AudioPlayer.PlaybackListener = object : AudioPlayer.PlaybackListener {

        override fun onReady() {
        }

        override fun onProgress(position: Int, total: Int) {
            // Shows the time left; e.g. total 65000 and position 5000 leave 60000 ms, shown as
            // 1:00.
            setDurationText(total - position)
            if (!seeking && isPlaying) {
                seekBar.progress = position
            }
        }

        override fun onPause() {
        }

        // On stop, the row goes back to its idle look: play icon, empty bar and the full length of
        // the message.
        override fun onStop() {
            isPlaying = false
            seekBar.progress = 0
            setDurationText(item.chatAudio?.chatAudio?.length ?: 0)
        }
    }

    /**
     * Both thumbs are loaded once per holder, and setThumbPlayed swaps between them.
     */
    private val thumbNormal = AppCompatResources.getDrawable(view.context, R.drawable.audio_seekbar_thumb)
    private val thumbPlayed = AppCompatResources.getDrawable(view.context, R.drawable.audio_seekbar_thumb_played)


    protected abstract val playIcon: ImageView
    protected abstract val pauseIcon: ImageView
    protected abstract val durationView: TextView
    protected abstract val seekBar: SeekBar
    protected abstract val container: View

    /**
     * The setter keeps exactly one of the two icons visible, matching the flag.
     */
    var isPlaying: Boolean
        get() = playing
        set(value) {
            playing = value
            playIcon.visibility = if (value) View.GONE else View.VISIBLE
            pauseIcon.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Uses the same match as bind; a missing URL or URI becomes an empty string before it is
     * compared.
     */
    private fun hasPlayableSource(): Boolean {
        val audioData = item.chatAudio ?: return false
        val serverUri = audioData.chatAudio.formatsList.firstOrNull()?.url.orEmpty()
        val localUriString = audioData.localUri?.toString().orEmpty()
        // Seek-bar drags reach the controller only when this row's message is the current source.
        return controls.isCurrent(serverUri) || controls.isCurrent(localUriString)
    }

    private fun pausePlayback(format: ChatAudioFormat) {
        isPlaying = false
        controls.pause(format.url)
    }

    private fun startPlayback(format: ChatAudioFormat) {
        controls.setMessageTime(item.createTime)
        // The listener is added before playSource, so progress from the new source reaches this
        // row.
        controls.addListener(playbackCallbacks)
        isPlaying = true
        // The message id goes to the controller only when isFrom is set and the audio is not yet
        // marked played; otherwise null is passed.
        val isUnplayed = item.isFrom && !item.chatAudio?.chatAudio?.played!!
        controls.playSource(format.url, if (isUnplayed) item.id else null)
    }

    private fun setDurationText(millis: Int) {
        // Integer division drops the remainder, and anything under a second shows as 0:01; e.g.
        // 125400 ms gives 125 s, shown as 2:05.
        val seconds = millis / 1000
        val secondsCorrected = if (seconds < 1) 1 else seconds
        val durationText = String.format("%1d:%02d", secondsCorrected / 60, secondsCorrected % 60)
        durationView.text = durationText
    }


    private fun setThumbPlayed(played: Boolean) {
        seekBar.setThumb(if (played) thumbPlayed else thumbNormal)
    }

    private fun togglePlayback() {
        // A message with no audio format ignores the tap.
        val format = item.chatAudio?.chatAudio?.formatsList?.firstOrNull() ?: return
        // While playing, a tap pauses the source and marks this holder as not playing.
        if (playing) {
            pausePlayback(format)
        } else {
            startPlayback(format)
        }
    }

    fun unregisterListener() {
        controls.removeListener(playbackCallbacks)
    }

    override fun bind(t: ChatMessageFull) {
        super.bind(t)

        var haveSameSource = false
        var isPlayingRightNow = false
        val audioData = t.chatAudio
        val audio = audioData?.chatAudio
        if (audioData != null && audio != null) {
            // The bar range is the audio length, the same unit used for positions in onProgress
            // and seekTo.
            seekBar.max = audio.length
            setThumbPlayed(audio.played)
            setDurationText(audio.length)
            val serverUri = audio.formatsList?.firstOrNull()?.url.orEmpty()
            val localUri = audioData.localUri?.toString().orEmpty()
            haveSameSource = controls.isCurrent(serverUri) || controls.isCurrent(localUri)
            if (haveSameSource) {
                isPlayingRightNow = controls.isPlaying
            }
        }
        isPlaying = isPlayingRightNow
        // A recycled row that is not the current source starts at 0 and stops listening, so
        // progress for another message cannot move its bar.
        if (!isPlaying && !haveSameSource) {
            seekBar.progress = 0
            unregisterListener()
        } else {
            // The position is set without animation, so a rebound row jumps straight to where
            // playback is.
            seekBar.setProgress(controls.position, false)
            controls.addListener(playbackCallbacks)
            controls.setMessageTime(t.createTime)
        }
    }

    protected fun setupListeners() {
        container.setOnClickListener {
            togglePlayback()
        }
        durationView.setOnClickListener {
            // Tapping the duration shows or hides the date label.
            dateView.toggleVisibility()
        }
        playIcon.setOnClickListener {
            item.chatAudio?.chatAudio?.formatsList?.firstOrNull()?.let(::startPlayback)
        }
        pauseIcon.setOnClickListener {
            item.chatAudio?.chatAudio?.formatsList?.firstOrNull()?.let(::pausePlayback)
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser && hasPlayableSource()) {
                    controls.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
            }
        })
        listening = true
    }

    companion object
}
