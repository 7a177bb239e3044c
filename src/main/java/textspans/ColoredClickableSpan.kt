/*
 * Base for clickable text spans drawn in a fixed color with no underline; subclasses supply
 * onClick.
 */
package textspans

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan

internal abstract class ColoredClickableSpan(private val color: Int = Color.WHITE) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // The superclass sets link color and underline first, so both must be overwritten after
        // this call.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = color
    }
}
