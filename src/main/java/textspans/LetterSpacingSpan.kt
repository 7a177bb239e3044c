/*
 * Letter spacing is set on both the measuring and the drawing paint. Measured widths then match
 * drawn text, and line breaks and cursor positions follow the spaced text. Paint.letterSpacing is
 * in ems, so 0.1 adds a tenth of the text size.
 */
package textspans

import android.annotation.TargetApi
import android.os.Build
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * LetterSpacingSpan allows to apply custom letter spacing to a given text
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
internal class LetterSpacingSpan(private val letterSpacing: Float) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        applyLetterSpacing(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyLetterSpacing(paint)
    }

    private fun applyLetterSpacing(paint: TextPaint) {
        paint.letterSpacing = letterSpacing
    }

}
