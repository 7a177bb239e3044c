/*
 * Binds an answer or post that another user sent into the chat, with the sender's avatar beside
 * the bubble. After the base answer binding and the avatar load, bind picks the caption from three
 * facts: whether the shared item's author is the current user, whether the type is ANSWER, and
 * whether the message carries text. Captions about someone else's item embed a clickable @username
 * that reports the author's id to the listener.
 */
package cool.f3.ui.chat.messages.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.ChatAnswerItemBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.core.ServerTimeProvider
import cool.app.db.entities.MessageType
import cool.app.db.pojo.ChatMessageFull
import cool.f3.utils.GenderStrings.getGenderString

class IncomingMessageViewHolder(
    binding: ChatAnswerItemBinding,
    currentUserId: String,
    onLongClick: ((String) -> Boolean)?,
    timeProvider: ServerTimeProvider,
    picassoForPhotos: Picasso,
    picassoForBackgroundImages: Picasso,
    private val avatarPicasso: Picasso,
    listener: AnswerMessageViewHolder.AnswerListener,
    onAvatarClick: () -> Unit
) : AnswerMessageViewHolder(
    binding.root,
    currentUserId,
    onLongClick,
    timeProvider,
    picassoForPhotos,
    picassoForBackgroundImages,
    listener
), AvatarView {
    override val avatarView: ImageView = binding.avatarImage
    override val headerDateView: TextView = binding.headerDateText
    override val dateView: TextView = binding.dateText
    override val contentView: View = binding.answerContainer
    override val textView: TextView = binding.commentedText
    override val noAnswerTextView: TextView = binding.answerExpiredText
    override val privateAccountTextView: TextView = binding.answerPrivateText
    override val photoView: ImageView = binding.pictureImage
    override val backgroundImageView: ImageView = binding.backgroundImage
    override val messageText: TextView = binding.messageText
    override val avatarSize: Int = itemView.resources.getDimensionPixelSize(R.dimen.chat_avatar_size)
    override val backgroundRes: Int = R.drawable.bg_chat_message_from

    /**
     * Both listeners are attached once per holder, after every view field above is assigned, so
     * rebinding never adds them again.
     */
    init {
        setupListeners()
        avatarView.setOnClickListener { onAvatarClick() }
    }

    override fun bind(message: ChatMessageFull) {
        super.bind(message)

        loadAvatar(avatarPicasso, message.avatarUrl)

        val answerBasicProfile = message.answerBasicProfile
        // A null profile gives a null id, which can never equal the non-null currentUserId, so
        // such messages take the other-user branch.
        val ourSelf = answerBasicProfile?.id == currentUserId

        // For the user's own item no name is shown. A null or blank text picks the sent_you_your
        // strings and any other text the commented_on_your strings; for example, an ANSWER with
        // text "nice" gets the commented-on-your-answer wording.
        if (ourSelf) {
            if (message.type == MessageType.ANSWER) {
                if (message.text.isNullOrBlank()) {
                    textView.setText(getGenderString(itemView.resources, R.string.male_sent_you_your_answer, R.string.female_sent_you_your_answer, message.gender))
                } else {
                    textView.setText(getGenderString(itemView.resources, R.string.male_commented_on_your_answer, R.string.female_commented_on_your_answer, message.gender))
                }
            } else {
                if (message.text.isNullOrBlank()) {
                    textView.setText(getGenderString(itemView.resources, R.string.male_sent_you_your_post, R.string.female_sent_you_your_post, message.gender))
                } else {
                    textView.setText(getGenderString(itemView.resources, R.string.male_commented_on_your_post, R.string.female_commented_on_your_post, message.gender))
                }
            }
        } else {
            // A null profile or username leaves the name empty with no "@"; username kate becomes
            // "@kate".
            val userName = answerBasicProfile?.username?.let { "@$it" } ?: ""

            // The message text is not checked in this branch, and any type other than ANSWER gets
            // the post wording.
            val wholeText = if (message.type == MessageType.ANSWER) {
                getGenderString(itemView.resources, R.string.male_sent_you_x_answer, R.string.female_sent_you_x_answer, message.gender,
                    bidiFormatter.unicodeWrap(userName))
            } else {
                getGenderString(itemView.resources, R.string.male_sent_you_x_post, R.string.female_sent_you_x_post, message.gender,
                    bidiFormatter.unicodeWrap(userName))
            }

            // The click handler reads answerBasicProfile again at tap time and calls
            // onUserSelected only when an id is present.
            textView.text = createUsernameSpan(wholeText, userName) {
                message.answerBasicProfile?.id?.let(listener::onUserSelected)
            }

            // Without LinkMovementMethod the TextView ignores taps on clickable spans, so the
            // username link would not respond.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

    }
}
