/*
 * Character style span carrying a color; ColorSpanHighlighter adds and removes it by class.
 */
package textspans

import android.text.TextPaint
import android.text.style.CharacterStyle

internal class TextColorSpan(val color: Int) : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint?) {
    }
}
