package cool.f3.utils

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller for a ViewPager whose animated page changes (setCurrentItem(i, true)) take at least
 * [durationMs], slower than the pager's own short snap.
 */
class ViewPagerScroller(context: Context, interpolator: Interpolator?,
                        private val durationMs: Int = DEFAULT_DURATION_MS) : Scroller(context, interpolator) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, maxOf(duration, durationMs))
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, durationMs)
    }

    companion object {
        const val DEFAULT_DURATION_MS = 400

        @JvmStatic
        fun defaultInterpolator(): Interpolator = DecelerateInterpolator()
    }
}
