package cool.f3.ui.chat.messages.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ChatAnswerErrorItemBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.core.ServerTimeProvider
import cool.app.db.pojo.ChatMessageFull
import cool.app.utils.getGenderString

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
    override val headerDateView: TextView = binding.textHeaderDate
    override val dateView: TextView = binding.textDate
    override val contentView: View = binding.containerAnswer
    override val textView: TextView = binding.textCommented
    override val noAnswerTextView: TextView = binding.textAnswerExpired
    override val privateAccountTextView: TextView = binding.textAnswerIsPrivate
    override val photoView: ImageView = binding.imgPicture
    override val backgroundImageView: ImageView = binding.imgBackgroundImage
    override val messageText: TextView = binding.textMessage
    private var userName: String = ""

    /**
     * Error bubble background applied to the comment text by the base bind.
     */
    override val backgroundRes: Int = R.drawable.bg_chat_message_to_error

    /**
     * Called after the view properties above are assigned, since setupListeners() reads
     * messageText.
     */
    init {
        setupListeners()
    }

    override fun bind(message: ChatMessageFull) {
        super.bind(message)

        // Gender selects the male or female string. The "@" handle is bidi-wrapped so it keeps its
        // own direction inside the surrounding text.
        textView.setText(getGenderString(itemView.resources, R.string.male_you_commented_on_x_answer, R.string.female_you_commented_on_x_answer,
            message.gender, bidiFormatter.unicodeWrap("@$userName")))
    }
}
