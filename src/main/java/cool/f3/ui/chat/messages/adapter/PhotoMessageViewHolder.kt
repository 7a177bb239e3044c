/*
 * Shows a photo message that has a not-delivered icon, mapping its binding's views onto
 * PhotoMessageViewHolder2.
 */
package cool.f3.ui.chat.messages.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.picasso.Picasso
import cool.app.db.pojo.ChatMessageFull
import app.ui.binding.ChatPhotoErrorBinding

class PhotoMessageViewHolder(binding: ChatPhotoErrorBinding, picassoForChatPhotos: Picasso, private val onClick: ((ChatMessageFull) -> Unit)?
) : PhotoMessageViewHolder2(binding.root, picassoForChatPhotos) {

    private val photoView = binding.imgPicture

    override val progressBar: ProgressBar = binding.progressBar

    override val headerDateView: TextView = binding.textHeaderDate

    override val dateView: TextView = binding.textDate

    override val photoImage: ImageView get() = photoView

    init {
        // The tap passes the message bound at that moment and does nothing when onClick is null.
        binding.imgNotDelivered.setOnClickListener { onClick?.invoke(item) }
    }


}
