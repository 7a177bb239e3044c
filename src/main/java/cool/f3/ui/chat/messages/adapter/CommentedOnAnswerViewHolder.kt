/*
 * Binds a chat row in which the current user commented on another user's answer, using
 * bg_chat_message_to_error as its bubble. AnswerMessageViewHolder.bind fills the answer content
 * first. This class then replaces the caption in textView with a gendered sentence naming the
 * answer's author.
 */
package cool.f3.ui.chat.messages.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ChatAnswerErrorItemBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.core.ServerTimeProvider
import cool.app.db.pojo.ChatMessageFull
import cool.f3.utils.GenderStrings.getGenderString

class CommentedOnAnswerViewHolder(
    binding: ChatAnswerErrorItemBinding,
    currentUserId: String,
    onLongClick: ((String) -> Boolean)?,
    timeProvider: ServerTimeProvider,
    picassoForPhotos: Picasso,
    picassoForBackgroundImages: Picasso,
    listener: AnswerMessageViewHolder.AnswerListener
) : AnswerMessageViewHolder(
    binding.root,
    currentUserId,
    onLongClick,
    timeProvider,
    picassoForPhotos,
    picassoForBackgroundImages,
    listener
) {
    override val headerDateView: TextView = binding.headerDateText
    override val dateView: TextView = binding.dateText
    override val contentView: View = binding.answerContainer
    override val textView: TextView = binding.commentedText
    override val noAnswerTextView: TextView = binding.answerExpiredText
    override val privateAccountTextView: TextView = binding.answerPrivateText
    override val photoView: ImageView = binding.pictureImage
    override val backgroundImageView: ImageView = binding.backgroundImage
    override val messageText: TextView = binding.messageText
    private var userName: String = ""

    override val backgroundRes: Int = R.drawable.bg_chat_message_to_error

    /**
     * Kotlin runs initialisers and init blocks in declaration order, so setupListeners sees the
     * views assigned above; moved higher, it would meet unassigned fields.
     */
    init {
        setupListeners()
    }

    override fun bind(message: ChatMessageFull) {
        super.bind(message)
        // A missing profile or username gives an empty name, so the caption shows a bare "@". For
        // example, username kate becomes "@kate", and unicodeWrap keeps it in order inside
        // right-to-left text.
        userName = message.answerBasicProfile?.username ?: ""

        textView.setText(getGenderString(itemView.resources, R.string.male_you_commented_on_x_answer, R.string.female_you_commented_on_x_answer,
            message.gender, bidiFormatter.unicodeWrap("@$userName")))
    }
}
