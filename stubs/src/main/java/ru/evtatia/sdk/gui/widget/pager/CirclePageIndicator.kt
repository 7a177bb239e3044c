// Stand-in for the payment SDK's CirclePageIndicator (no registry serves the SDK): a plain view that
// keeps the pager ImageViewPager hands it and draws one dot per page, the current one filled.
package ru.evtatia.sdk.gui.widget.pager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class CirclePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var viewPager: ViewPager2? = null

    fun setViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val pager = viewPager ?: return
        val count = pager.adapter?.itemCount ?: 0
        val radius = height / 2f
        for (page in 0 until count) {
            paint.style = if (page == pager.currentItem) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(radius + page * radius * 3, radius, radius * 0.8f, paint)
        }
    }
}
