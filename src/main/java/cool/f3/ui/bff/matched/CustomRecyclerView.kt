/*
 * RecyclerView subclass whose constructors all pass through to the three-argument super
 * constructor, using a default style of 0 when none is given.
 */
package cool.f3.ui.bff.matched

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView] that always reports that it can scroll horizontally.
 */
class CustomRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Ignores the sign of direction, so checks for either direction get true even when the list is
     * at an end.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }

}
