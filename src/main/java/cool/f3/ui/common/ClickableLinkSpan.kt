/*
 * Makes a stretch of text clickable, forwarding taps to a listener and drawing the text without
 * underline in the given colour, black by default.
 */
package cool.f3.ui.common

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

class ClickableLinkSpan(private val listener: LinkClickListener, @ColorInt private val color: Int = Color.BLACK) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.onClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = color
    }

    interface LinkClickListener {
        fun onClick()
    }
}
