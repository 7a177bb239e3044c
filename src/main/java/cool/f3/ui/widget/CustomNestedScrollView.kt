/*
 * Scroll container that takes over vertical nested pre-scrolls from a child list. An upward drag
 * while the list sits at its very top, or a downward drag while this container can still scroll
 * down, moves the container instead and is reported as fully consumed. All other drags get the
 * default nested-scroll handling.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomNestedScrollView : NestedScrollView {

    constructor(context: Context) : this(context = context, attrs = null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // A list without a layout manager counts as being at the top
    private fun isAtTop(view: RecyclerView): Boolean {
        // Both checks are needed because item 0 can be the first visible item while still partly
        // scrolled off, with a negative top.
        return (view.layoutManager as LinearLayoutManager?)?.let { llm ->
            llm.findFirstVisibleItemPosition() == 0 && llm.findViewByPosition(0)?.top == 0
        } ?: true
    }

    private fun isAtBottom(view: NestedScrollView): Boolean {
        return !view.canScrollVertically(1)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val viewFlinging: RecyclerView = target as RecyclerView
        // For example, dy = -20 at the list top scrolls this view up 20 and sets consumed[1] to
        // -20, so the list itself does not move.
        if ((dy < 0 && isAtTop(viewFlinging)) || (dy > 0 && !isAtBottom(this))) {
            scrollBy(0, dy)
            consumed[1] = dy
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }
}
