package cool.f3.utils

import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

object ViewPagerUtils {

    /**
     * ViewPager keeps its Scroller in the private field mScroller and offers no setter, so the
     * field is replaced by reflection. On failure the pager keeps its own scroller.
     */
    @JvmStatic
    fun setScroller(viewPager: ViewPager, scroller: Scroller) {
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(viewPager, scroller)
        } catch (e: ReflectiveOperationException) {
            Timber.w(e, "ViewPager scroller not replaced")
        }
    }
}
