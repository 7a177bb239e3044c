/*
 * Scroll view whose top and bottom fading edges reach over its padding. Requiring padding offsets
 * makes the framework apply them: the negative top offset cancels the top padding and the bottom
 * offset adds the bottom padding, so both fades are measured from the view's outer edges.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class FadingEdgeNestedScrollView : NestedScrollView {

    constructor(context: Context) : this(context = context, attrs = null, defStyle = 0)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context = context,
        attrs = attrs,
        defStyle = 0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)

    override fun getBottomPaddingOffset(): Int {
        return paddingBottom
    }

    override fun getTopPaddingOffset(): Int {
        return -paddingTop
    }

    override fun isPaddingOffsetRequired(): Boolean {
        return true
    }
}
