/*
 * Shows an audio message in its error layout, with the same player wiring as the other audio
 * holders. Tapping the not-delivered icon hands the currently bound message to an optional
 * callback.
 */
package cool.f3.ui.chat.messages.adapter

import android.widget.TextView

import cool.app.db.pojo.ChatMessageFull
import cool.f3.ui.chat.messages.audio.AudioPlayback

import app.ui.binding.AudioPlayerBinding
import app.ui.binding.ChatAudioErrorItemBinding

class AudioPlayerViewHolder(
    binding: ChatAudioErrorItemBinding,
    controls: AudioPlayback,
    private val onMessageClick: ((ChatMessageFull) -> Unit)?
) : AudioMessageViewHolder(binding.root, controls) {

    private val playerBinding = AudioPlayerBinding.bind(binding.root)

    override val container = playerBinding.btnPlayPause
    override val durationView = playerBinding.textCountdownTimer
    override val pauseIcon = playerBinding.btnPause
    override val playIcon = playerBinding.btnPlay
    override val seekBar = playerBinding.seekbar
    override val headerDateView: TextView = binding.textHeaderDate
    override val dateView: TextView = binding.textDate

    init {
        setupListeners()

        binding.imgNotDelivered.setOnClickListener {
            // item is read at tap time, so the callback gets the message bound when the tap
            // happens; with a null callback the tap does nothing.
            onMessageClick?.invoke(item)
        }
    }
}
