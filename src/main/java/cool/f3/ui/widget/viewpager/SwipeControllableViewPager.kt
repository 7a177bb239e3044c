/*
 * Provides a ViewPager whose drag paging and key paging can be switched off with setSwipeDisabled.
 * While paging is off, each of the three input hooks returns false without reaching the base
 * pager.
 */
package cool.f3.ui.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import com.duolingo.open.rtlviewpager.RtlViewPager

class SwipeControllableViewPager(
    context: Context,
    attrs: AttributeSet?
) : RtlViewPager(context, attrs) {

    private var swipeDisabled: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false here also keeps the pager from taking touches away from its pages, so
        // children still receive them while paging is off.
        return swipeDisabled.not() && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return swipeDisabled.not() && super.onTouchEvent(ev)
    }

    override fun executeKeyEvent(event: KeyEvent): Boolean {
        return swipeDisabled.not() && super.executeKeyEvent(event)
    }

    fun setSwipeDisabled(swipeDisabled: Boolean) {
        this.swipeDisabled = swipeDisabled
    }
}
