/*
 * Shrinks a wrapped TextView's measured width to its widest actual line, removing the empty space
 * that wrapping leaves on the right. onMeasure first measures normally. Only when the width is
 * AT_MOST and the text spans at least two lines does it measure again with the reduced width.
 */
package cool.f3.ui.widget

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * A TextView which shrinks its measured width to match the widest line of its text
 */
class AccurateWidthTextView : androidx.appcompat.widget.AppCompatTextView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Returns the widest line of the layout, or 0 when it has no lines.
     */
    private fun maxLineWidth(layout: Layout): Float {
        return (0 until layout.lineCount)
            .map { layout.getLineWidth(it) }
            .maxOrNull() ?: 0F
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // With EXACTLY the parent fixes the width, so it is left alone.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.AT_MOST) {
            return
        }

        // A single line is already measured to its own width.
        if (layout == null || layout.lineCount < 2) {
            return
        }

        val maxLineWidth = ceil(maxLineWidth(layout))
        // Example: a layout width of 200 with a widest line of 163.4 rounds up to 164, giving a
        // delta of 36, so a measured width of 232 becomes 196.
        val deltaWidth = layout.width - maxLineWidth
        val newAdjustedWidth = measuredWidth - deltaWidth.toInt()
        if (newAdjustedWidth < measuredWidth) {
            // Remeasure with adjusted width
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(newAdjustedWidth, MeasureSpec.getMode(widthMeasureSpec))
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
