/*
 * Shows an audio message together with the sender's avatar. Player controls come from the player
 * layout inside the same item root. Avatar taps go to a caller-supplied callback, and each bind
 * loads the avatar after the parent bind.
 */
package cool.f3.ui.chat.messages.adapter

import android.widget.TextView

import com.squareup.picasso.Picasso

import cool.app.R
import cool.app.db.pojo.ChatMessageFull
import cool.f3.ui.chat.messages.audio.AudioPlayback

import app.ui.binding.AudioPlayerBinding
import app.ui.binding.ChatAudioFromItemBinding

class AudioMessageViewHolder2(
    binding: ChatAudioFromItemBinding,
    controls: AudioPlayback,
    private val picassoForAvatars: Picasso,
    onAvatarClick: () -> Unit
) : AudioMessageViewHolder(binding.root, controls), AvatarView {

    /**
     * Binds the player views from the item root, so the player layout must be part of this item.
     */
    private val playerBinding = AudioPlayerBinding.bind(binding.root)

    override val container = playerBinding.btnPlayPause
    override val durationView = playerBinding.textCountdownTimer
    override val pauseIcon = playerBinding.btnPause
    override val playIcon = playerBinding.btnPlay
    override val seekBar = playerBinding.seekbar
    override val headerDateView: TextView = binding.textHeaderDate
    override val dateView: TextView = binding.textDate

    override val avatarView = binding.imgAvatar

    /**
     * Read once per holder in pixels from a dimension resource.
     */
    override val avatarSize: Int = itemView.resources.getDimensionPixelSize(R.dimen.chat_avatar_size)

    init {
        setupListeners()
        // The callback receives no message, so the caller must already know which user the avatar
        // stands for.
        avatarView.setOnClickListener { onAvatarClick() }
    }

    override fun bind(message: ChatMessageFull) {
        super.bind(message)
        // Runs after super.bind so the avatar load is the last step of binding.
        loadAvatar(picassoForAvatars, message.avatarUrl)
    }
}
