/*
 * Fills one chat-list row from a ChatFull item, with the name, a badge driven by isVerified, a
 * circular avatar, a one-line preview of the last message and an unread marker. Subclasses supply
 * the concrete views through the abstract properties, and bind writes to all of them on each call.
 * The preview depends on the last message's type and on who sent it. For a message the current
 * user sent, the male or female string is chosen with currentUserGender, and for a message the
 * partner sent it is chosen with item.gender. Text previews pass through EmojiCompat when it is
 * loaded.
 */
package cool.f3.ui.chat.common

import android.content.res.Resources
import android.text.BidiFormatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.emoji.text.EmojiCompat
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.entities.MessageType
import cool.app.db.pojo.ChatFull
import cool.app.db.pojo.Gender
import cool.f3.ui.common.recycler.ItemViewHolder
import cool.app.utils.getGenderString
import cool.app.utils.isLoaded
import app.transformation.CircleTransformation

abstract class ChatMessageViewHolder(
        view: View,
        private val picasso: Picasso,
        private val currentUserId: String,
        private val currentUserGender: Gender = Gender.UNKNOWN
) : ItemViewHolder<ChatFull>(view) {

    /**
     * Taken from the item view once and used for every string lookup in bind and getMessageText.
     */
    private val resources: Resources = view.resources

    protected abstract val nameView: TextView
    protected abstract val onlineIndicator: ImageView
    protected abstract val avatarView: ImageView
    protected abstract val contentView: TextView
    protected abstract val readIndicator: ImageView

    private val bidiFormatter by lazy { BidiFormatter.getInstance() }

    override fun bind(item: ChatFull) {
        super.bind(item)

        // The first non-null of the three wins, and an empty string is not skipped: a firstName of
        // "" leaves the name blank even when username is set.
        nameView.text = item.firstName ?: item.name ?: item.username

        // The badge follows item.isVerified, not any online state.
        onlineIndicator.isVisible = item.isVerified

        (if (!item.avatarUrl.isNullOrBlank()) {
            picasso.load(item.avatarUrl)
        } else {
            picasso.load(R.drawable.ic_no_avatar_circle)
        })
                .placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(CircleTransformation())
                .into(avatarView)

        contentView.text = when (item.lastMessageType) {
            // A null text shows the "no messages" string, but an empty one shows as empty, because
            // getMessageText replaces only null.
            MessageType.TEXT -> getMessageText(item.lastMessageText)
            // Non-blank text is shown as is. For blank text, isLastMessageFromOther false selects
            // the "you sent" strings with currentUserGender, and true selects the "sent you"
            // strings with the chat partner's gender. When lastMessageAnswerUserId equals
            // currentUserId, the "your" variants are used; otherwise the "x" variants are used
            // with the answer user's name.
            MessageType.POST -> {
                if (item.lastMessageText.isNullOrBlank()) {
                    if (!item.isLastMessageFromOther) {
                        if (item.lastMessageAnswerUserId == currentUserId) {
                            resources.getGenderString(R.string.male_you_sent_your_post, R.string.female_you_sent_your_post, currentUserGender)
                        } else {
                            // A null username becomes an empty string, and otherwise it is
                            // prefixed, so "bob" is inserted as "@bob".
                            resources.getGenderString(R.string.male_you_sent_x_post, R.string.female_you_sent_x_post, currentUserGender, bidiFormatter.unicodeWrap(item.lastMessageAnswerUsername?.let { "@$it" } ?: ""))
                        }
                    } else {
                        if (item.lastMessageAnswerUserId == currentUserId) {
                            resources.getGenderString(R.string.male_sent_you_your_post, R.string.female_sent_you_your_post, item.gender)
                        } else {
                            resources.getGenderString(R.string.male_sent_you_x_post, R.string.female_sent_you_x_post, item.gender, bidiFormatter.unicodeWrap(item.lastMessageAnswerUsername?.let { "@$it" } ?: ""))
                        }
                    }
                } else {
                    getMessageText(item.lastMessageText)
                }
            }
            // Same decision tree as POST, using the answer strings instead of the post strings.
            MessageType.ANSWER -> {
                if (item.lastMessageText.isNullOrBlank()) {
                    if (!item.isLastMessageFromOther) {
                        if (item.lastMessageAnswerUserId == currentUserId) {
                            resources.getGenderString(R.string.male_you_sent_your_answer, R.string.female_you_sent_your_answer, currentUserGender)
                        } else {
                            resources.getGenderString(R.string.male_you_sent_x_answer, R.string.female_you_sent_x_answer, currentUserGender, bidiFormatter.unicodeWrap(item.lastMessageAnswerUsername?.let { "@$it" } ?: ""))
                        }
                    } else {
                        if (item.lastMessageAnswerUserId == currentUserId) {
                            resources.getGenderString(R.string.male_sent_you_your_answer, R.string.female_sent_you_your_answer, item.gender)
                        } else {
                            resources.getGenderString(R.string.male_sent_you_x_answer, R.string.female_sent_you_x_answer, item.gender, bidiFormatter.unicodeWrap(item.lastMessageAnswerUsername?.let { "@$it" } ?: ""))
                        }
                    }
                } else {
                    getMessageText(item.lastMessageText)
                }
            }
            // Photo, GIF and voice previews ignore lastMessageText entirely and depend only on the
            // sender and that sender's gender.
            MessageType.PHOTO -> {
                if (!item.isLastMessageFromOther) {
                    resources.getGenderString(R.string.male_you_sent_a_picture, R.string.female_you_sent_a_picture, currentUserGender)
                } else {
                    resources.getGenderString(R.string.male_sent_you_a_picture, R.string.female_sent_you_a_picture, item.gender)
                }
            }
            MessageType.GIPHY -> {
                if (!item.isLastMessageFromOther) {
                    resources.getGenderString(R.string.male_you_sent_a_gif, R.string.female_you_sent_a_gif, currentUserGender)
                } else {
                    resources.getGenderString(R.string.male_sent_you_a_gif, R.string.female_sent_you_a_gif, item.gender)
                }
            }

            MessageType.AUDIO -> {
                if (!item.isLastMessageFromOther) {
                    resources.getGenderString(R.string.male_you_sent_voice, R.string.female_you_sent_voice, currentUserGender)
                } else {
                    resources.getGenderString(R.string.male_sent_you_voice, R.string.female_sent_you_voice, item.gender)
                }
            }

            // These types are known but have no preview here, so the user is asked to update
            // instead. The else branch covers every other value with the "no messages" string.
            MessageType.EMOJI,
            MessageType.SYSTEM,
            MessageType.UNKNOWN -> resources.getString(R.string.update_f3_to_see_this_message)
            else -> resources.getString(R.string.no_messages)
        }

        // Set on every bind, so a recycled row never keeps the previous chat's unread state.
        readIndicator.isVisible = item.hasUnreadMessages
    }

    /**
     * Returns the text, with emoji spans added when EmojiCompat is loaded; null input yields the
     * "no messages" string.
     */
    private fun getMessageText(messageText: String?): CharSequence {
        val emojiCompat = EmojiCompat.get()
        val messageDisplayText: CharSequence? = if (messageText == null) {
            null
        } else {
            // When the check fails, the raw string is shown without emoji processing rather than
            // waiting for the load.
            if (emojiCompat.isLoaded()) {
                emojiCompat.process(messageText)
            } else {
                messageText
            }
        }

        return messageDisplayText ?: resources.getString(R.string.no_messages)
    }
}
