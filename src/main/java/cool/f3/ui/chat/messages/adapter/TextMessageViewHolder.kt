/*
 * Base class for chat rows whose body is a text message. bind runs the base binding and sets the
 * text through EmojiCompat when it is loaded. It then switches between a large bare style for
 * emoji-only text and a padded bubble drawn with the subclass's backgroundRes. Subclasses call
 * setupListeners after assigning messageText; a tap then toggles the date, and a long press hands
 * the shown text to onLongClick.
 */
package cool.f3.ui.chat.messages.adapter

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.emoji.text.EmojiCompat
import cool.app.R
import cool.app.db.pojo.ChatMessageFull
import cool.app.utils.StringUtils
import cool.app.utils.isLoaded
import cool.app.utils.toggleVisibility

abstract class TextMessageViewHolder(
    view: View,
    private val onLongClick: ((String) -> Boolean)?,
) : BaseMessageViewHolder(view), View.OnClickListener {
    private val paddingHorizontal = view.resources.getDimensionPixelSize(R.dimen.padding_16dp)
    private val paddingVertical = view.resources.getDimensionPixelSize(R.dimen.padding_12dp)

    protected abstract val messageText: TextView
    abstract val backgroundRes: Int

    private var listenersAttached = false

    override fun bind(message: ChatMessageFull) {
        super.bind(message)

        val emojiCompat = EmojiCompat.get()
        val text = message.text
        // A null text is set as null. Until EmojiCompat has loaded, the raw text is shown
        // unprocessed.
        messageText.text = if (emojiCompat.isLoaded() && text != null) {
            emojiCompat.process(text)
        } else {
            text
        }

        // Emoji-only messages are shown enlarged, without bubble background and padding
        if (StringUtils.isEmojiOnly(text.orEmpty())) {
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35f)
            messageText.setBackground(null)
            messageText.includeFontPadding = false
            messageText.lineSpacingExtra
            messageText.setPadding(0, 0, 0, 0)
        } else {
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f)
            messageText.setBackgroundResource(backgroundRes)
            messageText.includeFontPadding = true
            messageText.setPaddingRelative(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        }
    }

    protected fun setupListeners() {
        messageText.setOnClickListener(this)
        messageText.setOnLongClickListener(::handleLongClick)
        listenersAttached = true
    }

    private fun handleLongClick(view: View): Boolean {
        // With no onLongClick, the press is reported as unhandled by returning false.
        return onLongClick?.invoke(messageText.text.toString()) ?: false
    }

    override fun onClick(v: View?) {
        dateView.toggleVisibility()
    }
}
