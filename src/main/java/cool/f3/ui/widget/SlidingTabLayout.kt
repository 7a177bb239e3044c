/*
 * Builds a row of tab views inside a scrolling strip and keeps it in step with a ViewPager.
 * setViewPager attaches pageListener and creates one tab per adapter page. Each pager scroll event
 * then moves the strip's indicator and scrolls the row, and each page selection updates the tabs'
 * selected state before the outside listener hears of it. Tab layout, icon and evenness settings
 * are read only while tabs are built, so set them before calling setViewPager.
 */
package cool.f3.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.viewpager.widget.ViewPager
import cool.app.R

/**
 * A row of tabs over a [ViewPager], one a page, titled by the adapter's page titles (and iconed by a
 * [TabIconProvider] adapter), with a line under the selected tab that follows the pager's scrolling.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : HorizontalScrollView(context, attrs, defStyle) {

    /** An adapter that also gives each tab an icon. */
    interface TabIconProvider {
        fun getTabIcon(position: Int): Drawable
    }

    /** The beacon image of each tab (position to view), where the tab layout has one. */
    val idToBeaconImageMap = HashMap<Int, View>()

    /**
     * The scroll view's only child; tab i is its child at index i, which both the indicator
     * drawing and scrollToTab rely on.
     */
    private val tabStrip = TabStrip(context)
    /**
     * Zero means no custom layout, so each tab is built as a bare TextView.
     */
    private var tabViewLayoutId = 0
    private var tabViewTextViewId = 0
    private var tabViewIconViewId = 0
    private var distributeEvenly = false
    private var viewPager: ViewPager? = null
    private var viewPagerPageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        isHorizontalScrollBarEnabled = false
        // Lets the strip stretch to the row's full width, so evenly distributed tabs share all of
        // it.
        isFillViewport = true
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * An iconViewId of zero skips icons even when the adapter provides them.
     */
    fun setCustomTabView(layoutResId: Int, textViewId: Int, iconViewId: Int = 0) {
        tabViewLayoutId = layoutResId
        tabViewTextViewId = textViewId
        tabViewIconViewId = iconViewId
    }

    fun setSelectedIndicatorColors(@ColorInt vararg colors: Int) {
        tabStrip.indicatorColors = colors
        tabStrip.invalidate()
    }

    fun setSelectedIndicatorThickness(thickness: Int) {
        tabStrip.indicatorThickness = thickness
        tabStrip.invalidate()
    }

    fun setShowDividers(showDividers: Int) {
        tabStrip.showDividers = showDividers
    }

    fun setBottomBorderColor(@ColorInt color: Int) {
        tabStrip.borderPaint.color = color
        tabStrip.invalidate()
    }

    fun setBottomBorderHeight(height: Int) {
        tabStrip.borderHeight = height
        tabStrip.invalidate()
    }

    fun setShowBottomBorder(show: Boolean) {
        tabStrip.showBorder = show
        tabStrip.invalidate()
    }

    fun setDistributeEvenly(distributeEvenly: Boolean) {
        this.distributeEvenly = distributeEvenly
    }

    /** The listener is told of the pager's page changes after the tabs have followed them. */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        viewPagerPageChangeListener = listener
    }

    /**
     * The listener is removed from the previous pager first, so after a switch the old pager no
     * longer moves this row. Passing null leaves the row empty.
     */
    fun setViewPager(viewPager: ViewPager?) {
        tabStrip.removeAllViews()
        idToBeaconImageMap.clear()
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener)
            populateTabStrip(viewPager)
        }
    }

    private fun populateTabStrip(viewPager: ViewPager) {
        // With no adapter the strip stays empty, and an adapter set later is not picked up until
        // setViewPager is called again.
        val adapter = viewPager.adapter ?: return
        for (position in 0 until adapter.count) {
            val tabView: View
            val titleView: TextView?
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(context).inflate(tabViewLayoutId, tabStrip, false)
                titleView = tabView.findViewById(tabViewTextViewId)
                if (tabViewIconViewId != 0 && adapter is TabIconProvider) {
                    tabView.findViewById<ImageView>(tabViewIconViewId)?.setImageDrawable(adapter.getTabIcon(position))
                }
                // Only tabs whose layout contains R.id.tab_beacon get an entry, so the map may
                // have gaps.
                tabView.findViewById<View>(R.id.tab_beacon)?.let { idToBeaconImageMap[position] = it }
            } else {
                titleView = TextView(context)
                tabView = titleView
            }
            titleView?.text = adapter.getPageTitle(position)
            if (distributeEvenly) {
                // Width 0 with weight 1 gives every tab an equal share of the strip.
                tabView.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            }
            tabView.setOnClickListener { viewPager.currentItem = position }
            tabView.isSelected = position == viewPager.currentItem
            tabStrip.addView(tabView)
        }
        // Places the indicator under the current page before any scroll event arrives.
        tabStrip.onPageScrolled(viewPager.currentItem, 0f)
    }

    /**
     * Aligns the tab's left edge, plus the scrolled fraction of its width, with the row's left
     * edge. For example, left 300, width 200 and offset 0.5 give scrollTo(400).
     */
    private fun scrollToTab(position: Int, positionOffset: Float) {
        // Returns early when the position has no tab, for example when the strip is empty.
        val tabView = tabStrip.getChildAt(position) ?: return
        scrollTo(tabView.left + (positionOffset * tabView.width).toInt(), 0)
    }

    private val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            tabStrip.onPageScrolled(position, positionOffset)
            scrollToTab(position, positionOffset)
            viewPagerPageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            // Exactly one tab, the one at position, ends up selected.
            for (i in 0 until tabStrip.childCount) {
                tabStrip.getChildAt(i).isSelected = i == position
            }
            viewPagerPageChangeListener?.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            viewPagerPageChangeListener?.onPageScrollStateChanged(state)
        }
    }

    private class TabStrip(context: Context) : LinearLayout(context) {
        /**
         * Colors are picked by page position modulo their count; with two colors, page 3 uses
         * colors[1].
         */
        var indicatorColors = intArrayOf(0xFF33B5E5.toInt())
        /**
         * Two density-independent pixels; on a density of 3 this is 6 px.
         */
        var indicatorThickness = (2 * resources.displayMetrics.density).toInt()
        var borderHeight = 0
        var showBorder = false
        val borderPaint = Paint()
        private val indicatorPaint = Paint()
        private var selectedPosition = 0
        private var selectionOffset = 0f

        init {
            // LinearLayout skips onDraw unless this flag is cleared, and the indicator is drawn
            // there.
            setWillNotDraw(false)
        }

        fun onPageScrolled(position: Int, positionOffset: Float) {
            selectedPosition = position
            selectionOffset = positionOffset
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            if (showBorder) {
                // The border is drawn before the indicator, so the indicator covers it where they
                // overlap.
                canvas.drawRect(0f, (height - borderHeight).toFloat(), width.toFloat(), height.toFloat(), borderPaint)
            }
            val selected = getChildAt(selectedPosition) ?: return
            var left = selected.left.toFloat()
            var right = selected.right.toFloat()
            val next = getChildAt(selectedPosition + 1)
            // The indicator slides toward the next tab in proportion to the offset. With selected
            // 0..100, next 100..250 and offset 0.25, it spans 25..137.5.
            if (selectionOffset > 0f && next != null) {
                left += selectionOffset * (next.left - left)
                right += selectionOffset * (next.right - right)
            }
            indicatorPaint.color = indicatorColors[selectedPosition % indicatorColors.size]
            canvas.drawRect(left, (height - indicatorThickness).toFloat(), right, height.toFloat(), indicatorPaint)
        }
    }
}
