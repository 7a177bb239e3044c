/*
 * Keeps at most one TextColorSpan over the whole text of an EditText. Each applySpan removes any
 * existing TextColorSpan and, when enabled, adds one with the current color; changing the color or
 * the enabled flag re-runs it.
 */
package textspans

import android.graphics.Color
import android.text.Spannable
import android.widget.EditText

internal class ColorSpanHighlighter(private val editText: EditText) {

    /**
     * Starts false, so no span is added until setHighlightEnabled(true).
     */
    private var enabled: Boolean = false

    var color: Int = Color.WHITE
        set(value) {
            field = value
            applySpan()
        }

    fun applySpan() {
        val editable = editText.text
        // Empty or blank text returns early, leaving any earlier span in place.
        if (editable.isNullOrBlank()) {
            return
        }

        editText.onPreDraw()

        // With no layout nothing happens at all, not even removal of old spans.
        editText.layout?.let { layout ->

            // Remove existing color spans from the current editable
            editable.removeSpansOf(TextColorSpan::class.java)

            // Removal runs before this check, so disabling clears the old span.
            if (!enabled) {
                return
            }

            // Add a new span
            val span = TextColorSpan(color)
            // Inclusive at both ends so text typed at the start or end also falls inside the span.
            editable.setSpan(span, 0, editable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    fun setHighlightEnabled(enabled: Boolean) {
        this.enabled = enabled
        applySpan()
    }
}
