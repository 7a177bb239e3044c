/*
 * Watches downward scrolling in a grid list once attach has run. When the last visible position
 * reaches prefetchThreshold - 1, it halts the scroll and blocks touches until the current gesture
 * ends. It then scrolls back by the distance given to setScrollDistance and calls openYearlyPlus
 * on the navigator. detach removes the listener and the touch filter and clears both flags.
 */
package app.recycler

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.f3.ui.common.MainNavigator

class EndlessScrollListener(private val prefetchThreshold: Int, private val navigationController: MainNavigator) : RecyclerView.OnScrollListener() {
  private var listening = false
  private var blockTouches = false
  private var scrollDistance = 0

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    if (!listening) return

    // The cast is unchecked, so a layout manager that is not a GridLayoutManager throws
    // ClassCastException.
    val lm = recyclerView.layoutManager as GridLayoutManager

    // Past the threshold: stop the scroll, move back and open the navigation target.
    if (lm.findLastVisibleItemPosition() >= (prefetchThreshold - 1) && dy > 0) {
      // Example: with prefetchThreshold 10, reaching position 9 while dy > 0 lands here; the flag
      // is cleared only by the touch filter on UP or CANCEL, or by detach.
      blockTouches = true
      recyclerView.stopScroll()
      recyclerView.cancelPendingInputEvents()

      if (lm.orientation == RecyclerView.VERTICAL) {
        // Posting runs the reverse scroll after this callback returns; a positive scrollDistance
        // moves the list back toward the start.
        recyclerView.post {
          recyclerView.smoothScrollBy(0, -scrollDistance)
        }
      } else {
        recyclerView.post {
          recyclerView.smoothScrollBy(-scrollDistance, 0)
        }
      }

      navigationController.openYearlyPlus()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  fun attach(recyclerView: RecyclerView) {
    // Swallows touches while blocked, until the current gesture ends.
    recyclerView.setOnTouchListener { _, motionEvent ->
      if (blockTouches) {
        // Only the end of the gesture releases the block, and that final event is still consumed.
        if (motionEvent.actionMasked == MotionEvent.ACTION_CANCEL || motionEvent.actionMasked == MotionEvent.ACTION_UP) {
          blockTouches = false
          true
        } else {
          true
        }
      } else {
        // In this branch blockTouches is false, so events reach the list.
        blockTouches
      }
    }

    recyclerView.addOnScrollListener(this)
    listening = true
  }

  fun detach(recyclerView: RecyclerView) {
    recyclerView.removeOnScrollListener(this)
    recyclerView.setOnTouchListener(null)
    blockTouches = false
    listening = false
  }

  /**
   * The offset is stored as given and negated when scrolling back; zero means there is no scroll
   * back.
   */
  fun setScrollDistance(offset: Int) {
    scrollDistance = offset
  }
}
