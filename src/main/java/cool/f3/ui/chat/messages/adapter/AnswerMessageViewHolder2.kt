/*
 * Builds the caption for a chat message that shares an answer or a post, picking one of three
 * wordings by whose content it is and, when another user is named, making that username tappable.
 * The holder maps its view-binding children onto the abstract views that AnswerMessageViewHolder
 * and SeenStatusView expect. It wires listeners once at construction, and each bind runs the
 * parent bind before writing the caption into textView.
 */
package cool.f3.ui.chat.messages.adapter

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.squareup.picasso.Picasso

import cool.app.R
import cool.f3.data.core.ServerTimeProvider
import cool.app.db.entities.MessageType
import cool.app.db.pojo.ChatMessageFull
import cool.app.utils.getGenderString

import app.ui.binding.ChatAnswerItemBinding2

class AnswerMessageViewHolder2(
        binding: ChatAnswerItemBinding2,
        currentUserId: String,
        userClickHandler: ((String) -> Boolean)?,
        timeProvider: ServerTimeProvider,
        picassoForPhotos: Picasso,
        picassoForBackgroundImages: Picasso,
        private val participantId: String,
        listener: AnswerMessageViewHolder.AnswerListener
) : AnswerMessageViewHolder(binding.root, currentUserId, userClickHandler, timeProvider, picassoForPhotos, picassoForBackgroundImages, listener), SeenStatusView {

    /**
     * These initializers run after the parent constructor, so the views exist only from this
     * class's init block onward.
     */
    override val seenText: TextView = binding.textSeen
    override val headerDateView: TextView = binding.textHeaderDate
    override val dateView: TextView = binding.textDate
    override val contentView: View = binding.answerContainer
    override val textView: TextView = binding.textCommented
    override val noAnswerTextView: TextView = binding.textAnswerExpired
    override val privateAccountTextView: TextView = binding.textAnswerIsPrivate
    override val photoView: ImageView = binding.imgPicture
    override val backgroundImageView: ImageView = binding.imgBackground
    override val messageText = binding.textMessage

    @DrawableRes
    override val backgroundRes: Int = R.drawable.bg_chat_message_to

    init {
        // Called here rather than in the parent so every overridden view property is already
        // assigned when listeners are attached.
        setupListeners()
    }

    override fun bind(message: ChatMessageFull) {
        super.bind(message)
        val basicProfile = message.answerBasicProfile
        // Empty when there is no profile or no username; a username "kate" gives "@kate".
        val replyername = basicProfile?.username?.let { "@$it" } ?: ""
        // Set when the text names another user, whose username then becomes clickable
        var makeClickable = false

        val result = with(itemView.resources) {
            when (message.type) {
                // First case: the shared content belongs to the chat participant and the message
                // carries text, so the commented_on resources are used with the participant's
                // handle inserted. The male and female resources are both passed along with
                // message.gender.
                MessageType.ANSWER -> if (basicProfile?.id == participantId && message.text != null) {
                    makeClickable = true
                    getGenderString(R.string.male_you_commented_on_x_answer, R.string.female_you_commented_on_x_answer, message.gender,
                            bidiFormatter.unicodeWrap("@${basicProfile?.username}"))
                } else if (basicProfile?.id == currentUserId) {
                    getGenderString(R.string.male_you_sent_your_answer, R.string.female_you_sent_your_answer, message.gender)
                } else {
                    makeClickable = true
                    getGenderString(R.string.male_you_sent_x_answer, R.string.female_you_sent_x_answer, message.gender,
                            bidiFormatter.unicodeWrap(replyername))
                }
                else -> if (basicProfile?.id == participantId && message.text != null) {
                    makeClickable = true
                    getGenderString(R.string.male_you_commented_on_x_post, R.string.female_you_commented_on_x_post, message.gender,
                            bidiFormatter.unicodeWrap("@${basicProfile?.username}"))
                } else if (basicProfile?.id == currentUserId) {
                    getGenderString(R.string.male_you_sent_your_post, R.string.female_you_sent_your_post, message.gender)
                } else {
                    makeClickable = true
                    getGenderString(R.string.male_you_sent_x_post, R.string.female_you_sent_x_post, message.gender,
                            bidiFormatter.unicodeWrap(replyername))
                }
            }
        }
        textView.text = if (makeClickable) {
            // The click callback reads message.answerBasicProfile again when tapped and calls
            // onUserSelected only if it is non-null.
            createUsernameSpan(result, replyername) {
                message.answerBasicProfile?.let { listener.onUserSelected(it.id) }
            }
        } else {
            result
        }
        // Set on every bind, because clickable spans in a TextView only receive taps with
        // LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
