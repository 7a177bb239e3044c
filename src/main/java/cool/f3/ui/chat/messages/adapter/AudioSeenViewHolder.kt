/*
 * Shows an audio message with a seen-status line by mapping this layout's views onto
 * AudioMessageViewHolder and SeenStatusView. This layout names its views seenText, headerDateText
 * and dateText, unlike the other audio items.
 */
package cool.f3.ui.chat.messages.adapter

import android.widget.TextView

import cool.f3.ui.chat.messages.audio.AudioPlayback

import app.ui.binding.AudioPlayerBinding
import app.ui.binding.ChatAudioItemBinding

class AudioSeenViewHolder(
    binding: ChatAudioItemBinding,
    controls: AudioPlayback
) : AudioMessageViewHolder(binding.root, controls), SeenStatusView {

    private val playerBinding = AudioPlayerBinding.bind(binding.root)

    override val seenText = binding.seenText
    override val container = playerBinding.btnPlayPause
    override val durationView = playerBinding.textCountdownTimer
    override val pauseIcon = playerBinding.btnPause
    override val playIcon = playerBinding.btnPlay
    override val seekBar = playerBinding.seekbar
    override val headerDateView: TextView = binding.headerDateText
    override val dateView: TextView = binding.dateText

    init {
        // Runs after the view properties above are assigned.
        setupListeners()
    }
}
