/*
 * A text view whose clickable state can be locked. setClickable(clickable, latch) always applies
 * the value and stores the latch. While the latch is true, the one-argument setClickable does
 * nothing.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class NoClickTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    var clickableLatch: Boolean = false

    fun setClickable(clickable: Boolean, latch: Boolean) {
        super.setClickable(clickable)
        this.clickableLatch = latch
    }

    override fun setClickable(clickable: Boolean) {
        if (!clickableLatch) {
            super.setClickable(clickable)
        }
    }
}
