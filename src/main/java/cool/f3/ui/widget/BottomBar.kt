/*
 * A horizontal tab bar that inflates its tabs from a layout, listens for clicks on each child and
 * paints a bar under the selected tab. A click goes through the optional interceptor into
 * setCurrentTab. That either animates the indicator and commits the new id when the animation
 * ends, or commits the id at once through updateTabId and snaps the indicator. The edges live in
 * indicatorLeft and indicatorRight, are recomputed on layout and are painted in draw. The current
 * id survives state saving in a Bundle.
 */
package cool.f3.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import cool.app.R
import cool.app.StyleableIds
import kotlin.math.roundToInt

class BottomBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), View.OnClickListener {

  var onTabSelectedListener: OnTabSelectedListener? = null
    set(value) {
      field = value
      // The new listener hears the current tab at once, even when detached. onAttachedToWindow
      // reports it again, so a listener set before attach hears the same id twice.
      value?.onTabSelected(currentTabId)
    }

  var onTabReselectedListener: OnTabReselectedListener? = null

  var tabSelectionInterceptor: TabSelectionInterceptor? = null

  /**
   * When set, onRestoreInstanceState selects this id instead of the saved one and then clears it.
   */
  var pendingTab: Int? = null

  private var indicatorAnimator: ValueAnimator? = null
  /**
   * True only during onRestoreInstanceState, so updateTabId reports a restored id as a selection
   * even when it equals currentTabId.
   */
  private var restoringState = false
  /**
   * Edges of -1 mean no indicator, because draw paints only when left is at least 0 and below
   * right.
   */
  private var indicatorLeft = -1
  private var indicatorRight = -1
  private var indicatorMargin = -1
  /**
   * -1 selects margin mode in computeIndicatorPosition; any other value gives a fixed-width bar
   * centered on the tab.
   */
  private var indicatorWidth = -1

  var indicatorHeight = -1
    set(value) {
      if (field != value) {
        field = value
        ViewCompat.postInvalidateOnAnimation(this)
      }
    }

  private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  var currentTabId = -1
    private set

  init {
    initAttributes(context, attrs, defStyle)
  }

  private fun animateIndicatorTo(view: View?, duration: Int) {
    // Cancel our previous animation
    indicatorAnimator?.run {
      if (isRunning) {
        cancel()
      }
    }
    if (view == null) {
      // If we don't have a view, just update the indicator
      updateIndicator()
      return
    }

    // Calculate the position for the new tab's indicator
    val (left, right) = computeIndicatorPosition(view)

    // Grab our old tab's indicator position
    val currentLeft = indicatorLeft
    // The start edges are copied because the update listener interpolates from them while
    // indicatorLeft and indicatorRight change every frame.
    val currentRight = indicatorRight
    if (currentLeft != left || currentRight != right) {
      // If it's different to the currently set position, lets animate
      val animator = ValueAnimator().also {
        it.interpolator = FastOutSlowInInterpolator()
        it.duration = duration.toLong()
        it.setFloatValues(0f, 1f)
        it.addUpdateListener { animator ->
          onIndicatorAnimationUpdate(
            this,
            currentLeft,
            left,
            currentRight,
            right,
            animator
          )
        }
        it.addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            // The tab id is committed only here, so currentTabId keeps the old tab while the
            // indicator moves. ValueAnimator.cancel() also calls onAnimationEnd, so a cancelled
            // move still commits its tab (unless setCurrentTab removed this listener first).
            updateTabId(view.id)
          }
        })
      }
      indicatorAnimator = animator
      animator.start()
    }
  }

  /**
   * With indicatorWidth 80 and a tab spanning 100 to 300, the center is 200 and the result is 160
   * to 240. In margin mode with indicatorMargin 16 it is 116 to 284. An odd width loses a pixel,
   * since 81 / 2 is 40.
   */
  private fun computeIndicatorPosition(view: View): Pair<Int, Int> {
    val left: Int
    val right: Int
    if (indicatorWidth != -1) {
      val center = view.left + (view.right - view.left) / 2
      val halfIndicatorWidth = indicatorWidth / 2
      left = center - halfIndicatorWidth
      right = center + halfIndicatorWidth
    } else {
      left = view.left + indicatorMargin
      right = view.right - indicatorMargin
    }
    return left to right
  }

  private fun findTabView(id: Int): View? {
    return findViewById(id)
  }

  /**
   * setWillNotDraw(false) is needed because a LinearLayout without a background otherwise skips
   * its own draw, where the indicator is painted. The first child is selected before measuring, so
   * updateIndicator hides the bar until onLayout places it, and no listener fires yet because the
   * view is not attached.
   */
  private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
    setWillNotDraw(false)
    orientation = HORIZONTAL
    LayoutInflater.from(context).inflate(R.layout.widget_bottom_bar, this)
    for (i in 0 until childCount) {
      getChildAt(i).setOnClickListener(this)
    }
    setCurrentTab(getChildAt(0).id, false)
    context.obtainStyledAttributes(attrs, StyleableIds.BottomBar, defStyle, 0).run {
      try {
        indicatorMargin = getDimensionPixelSize(2, -1)
        setIndicatorColor(getColor(0, Color.BLACK))
        indicatorHeight = getDimensionPixelSize(1, 10)
        setIndicatorWidth(getDimensionPixelSize(3, -1))
      } finally {
        recycle()
      }
    }
  }

  private fun onTabClick(view: View) {
    // An interceptor returning true vetoes the click; none, or false, lets it through animated.
    // Clicking the current tab ends as a reselection.
    if (tabSelectionInterceptor?.onTabIntercept(view.id) != true) {
      setCurrentTab(view.id, true)
    }
  }

  /**
   * Rounds the step, not the sum: from 100 to 200 at 0.25 gives 100 + 25 = 125.
   */
  private fun lerpInt(a: Int, b: Int, percent: Float): Int {
    return a + (percent * (b - a)).roundToInt()
  }

  private fun setIndicatorPosition(left: Int, right: Int) {
    if (left != indicatorLeft || right != indicatorRight) {
      indicatorLeft = left
      indicatorRight = right
      ViewCompat.postInvalidateOnAnimation(this)
    }
  }

  /**
   * A tab not yet measured hides the bar with -1 edges. An id with no matching view leaves the
   * edges as they are.
   */
  private fun updateIndicator() {
    findTabView(currentTabId)?.run {
      if (width > 0) {
        computeIndicatorPosition(this).run {
          setIndicatorPosition(this.first, this.second)
        }
      } else {
        setIndicatorPosition(-1, -1)
      }
    }
  }

  private fun updateTabId(value: Int) {
    // A new id, or any id during restore, is stored and reported as a selection; the same id again
    // is a reselection. The id is stored even when detached, but listeners run only while
    // attached.
    if (value != currentTabId || restoringState) {
      currentTabId = value
      if (isAttachedToWindow) {
        onTabSelectedListener?.onTabSelected(value)
      }
    } else if (isAttachedToWindow) {
      onTabReselectedListener?.onTabReselected(value)
    }
  }

  private fun setIndicatorWidth(value: Int) {
    if (indicatorWidth != value) {
      indicatorWidth = value
      ViewCompat.postInvalidateOnAnimation(this)
    }
  }

  fun setIndicatorColor(color: Int) {
    if (indicatorPaint.color != color) {
      indicatorPaint.color = color
      ViewCompat.postInvalidateOnAnimation(this)
    }
  }


  fun setCurrentTab(tabId: Int, animate: Boolean = false) {
    // Selecting the already current tab, or selecting without animation, goes straight through
    // updateTabId. That is how reselection is reported. A move still running is stopped first,
    // without committing its tab.
    if (animate && tabId != currentTabId) {
      animateIndicatorTo(findTabView(tabId), 200)
    } else {
      indicatorAnimator?.removeAllListeners()
      indicatorAnimator?.cancel()
      updateTabId(tabId)
      updateIndicator()
    }
  }

  override fun onClick(v: View) {
    onTabClick(v)
  }

  /**
   * Painted after super.draw, so the bar covers the children over the bottom indicatorHeight
   * pixels between the stored edges.
   */
  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    val l = indicatorLeft
    val r = indicatorRight
    if (l >= 0 && l < r && canvas != null) {
      canvas.drawRect(
        l.toFloat(),
        (height - indicatorHeight).toFloat(),
        r.toFloat(),
        height.toFloat(),
        indicatorPaint
      )
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    indicatorAnimator?.run {
      if (isRunning) {
        // A relayout mid-move restarts the animation from the current edges with the time left.
        // For example, 200 ms at fraction 0.75 leaves 50 ms. Cancelling first commits the tab it
        // moves to, so the restart heads for that tab.
        val duration = duration
        cancel()
        animateIndicatorTo(
          findTabView(currentTabId),
          (duration * (1f - animatedFraction)).roundToInt()
        )
        return
      }
    }
    // With no move running, each layout recomputes the edges from the current tab's bounds,
    // turning the -1 edges set during construction into real ones.
    updateIndicator()
  }

  /**
   * Expects the Bundle from onSaveInstanceState; any other state leaves s null, so no id is read
   * and super receives null. With no pending tab and no Bundle, currentTabId is unchanged.
   */
  override fun onRestoreInstanceState(state: Parcelable?) {
    val s = state as? Bundle
    restoringState = true
    pendingTab?.let {
      updateTabId(it)
      pendingTab = null
    } ?: run {
      s?.let {
        val tabId = it.getInt("currentTabId", -1)
        updateTabId(tabId)
      }
    }
    restoringState = false
    super.onRestoreInstanceState(s?.getParcelable("superstate"))
  }

  override fun onSaveInstanceState(): Parcelable {
    val superState = super.onSaveInstanceState()
    return Bundle().apply {
      putInt("currentTabId", currentTabId)
      putParcelable("superstate", superState)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    onTabSelectedListener?.onTabSelected(currentTabId)
  }

  interface OnTabSelectedListener {
    fun onTabSelected(tabId: Int)
  }

  interface OnTabReselectedListener {
    fun onTabReselected(tabId: Int)
  }

  interface TabSelectionInterceptor {
    fun onTabIntercept(tabId: Int): Boolean
  }

  companion object {
    private fun onIndicatorAnimationUpdate(
      target: BottomBar,
      currentLeft: Int, left: Int,
      currentRight: Int, right: Int,
      animator: ValueAnimator
    ) {
      val animatedFraction = animator.animatedFraction
      val l = target.lerpInt(currentLeft, left, animatedFraction)
      val r = target.lerpInt(currentRight, right, animatedFraction)
      target.setIndicatorPosition(l, r)
    }
  }
}
