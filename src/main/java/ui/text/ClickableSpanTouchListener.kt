/*
 * Handles touches on a TextView against the given Spannable: a press on a clickable span selects
 * it, a release runs its onClick, and a press or release elsewhere clears the selection. The event
 * is consumed only when it hits a span.
 */
package ui.text

import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class ClickableSpanTouchListener(private val spannable: Spannable) : View.OnTouchListener {

    override fun onTouch(widget: View, event: MotionEvent): Boolean {
        val action = event.action

        if (widget !is TextView) {
            return false
        }

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Map the touch to layout coordinates by subtracting padding and adding scroll; a
            // touch at x 120 with left padding 20 and scrollX 0 gives 100.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // The zero-width range returns the spans that cover this offset, and only the first of
            // them is used.
            val link = spannable.getSpans(off, off, ClickableSpan::class.java)

            if (link.isNotEmpty()) {
                if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        spannable,
                            /* start */ spannable.getSpanStart(link[0]),
                            /* end */ spannable.getSpanEnd(link[0]))
                } else if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget)
                }
                return true
            } else {
                Selection.removeSelection(spannable)
            }
        }
        return false
    }
}
