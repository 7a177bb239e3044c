/*
 * Keeps an emoji-capable text view on one line and ellipsizes its text at the end to fit the
 * current width. setText stores the full text and buffer type, then hands an ellipsized copy to
 * the superclass. onSizeChanged replays the stored text, so truncation follows width changes.
 */
package cool.f3.utils.text

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.emoji.widget.EmojiAppCompatTextView

class SingleLineEmojiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EmojiAppCompatTextView(context, attrs, defStyleAttr) {

    private var bufferType: BufferType? = null

    private var fullText: CharSequence? = null

    init {
        maxLines = 1
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // setText truncates to the width at call time, so a width change reapplies the full
        // text.
        if (w > 0 && oldw != w) {
            setText(fullText ?: text, bufferType ?: BufferType.NORMAL)
        }
    }

    override fun setMaxLines(maxlines: Int) {
        // Any value other than 1 throws IllegalStateException. The init block's maxLines = 1 also
        // goes through here.
        check(maxlines == 1) { "setMaxLines: $maxlines != 1" }
        super.setMaxLines(maxlines)
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        this.bufferType = type
        this.fullText = text

        super.setText(
            if (width != 0) {
                // The available width excludes compound padding. At width 0, before layout, text
                // passes through unchanged and onSizeChanged ellipsizes it later.
                TextUtils.ellipsize(text, paint, (width - compoundPaddingLeft - compoundPaddingRight).toFloat(), TextUtils.TruncateAt.END, false, null)
            } else {
                text
            },
            type
        )
    }
}
