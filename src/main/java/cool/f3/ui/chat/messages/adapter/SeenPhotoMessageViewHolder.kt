/*
 * Sent-photo row that adds a seen label and an upload progress bar to the photo holder. Its view
 * properties are getters that read the binding on each access. After the parent loads the photo,
 * the upload bar shows the current progress only while the photo is uploading and below 100. In
 * every other case it is hidden.
 */
package cool.f3.ui.chat.messages.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.binding.ChatPhotoToBinding
import com.squareup.picasso.Picasso
import cool.app.db.pojo.ChatMessageFull

open class SeenPhotoMessageViewHolder(
    private val binding: ChatPhotoToBinding,
    picassoForChatPhotos: Picasso
) : PhotoMessageViewHolder2(binding.root, picassoForChatPhotos), SeenStatusView {
    override val seenText: TextView
        get() = binding.textSeen

    override val photoImage: ImageView
        get() = binding.imgPicture

    override val progressBar: ProgressBar
        get() = binding.progressBar

    override val headerDateView: TextView
        get() = binding.textHeaderDate

    override val dateView: TextView
        get() = binding.textDate

    override fun bind(t: ChatMessageFull) {
        super.bind(t)

        val chatPhoto = t.chatPhoto
        // A missing photo, a finished upload, or progress of 100 hides the bar, so a recycled row
        // does not keep a bar from its previous message.
        if (chatPhoto != null && chatPhoto.isUploading && chatPhoto.progress < 100) {
            binding.uploadProgressBar.progressFormatter = null
            binding.uploadProgressBar.visibility = View.VISIBLE
            binding.uploadProgressBar.progress = chatPhoto.progress
        } else {
            binding.uploadProgressBar.visibility = View.GONE
        }
    }
}
