// Stand-in for card-stack-view (com.yuyakaido.android.cardstackview.CardStackLayoutManager), which no
// registry serves: lays the cards out as a stack, the top card on top. The app swipes the top card away and
// rewinds it back, and may drag it sideways by scrolling; swipes and rewinds are not animated.
package com.yuyakaido.android.cardstackview

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CardStackLayoutManager(context: Context, private val listener: CardStackListener) : RecyclerView.LayoutManager() {
    /** Adapter position of the card on top. */
    var topPosition = 0
        private set

    private var visibleCount = 3
    private var translationInterval = 8f
    private var swipeableMethod = SwipeableMethod.AutomaticAndManual
    private var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
    private var rewindAnimationSetting = RewindAnimationSetting.Builder().build()
    private var dragging = false
    private var dragX = 0f
    private var appearedPosition = RecyclerView.NO_POSITION

    fun setVisibleCount(visibleCount: Int) {
        this.visibleCount = visibleCount
    }

    /** Vertical offset, in pixels, between a card and the one under it. */
    fun setTranslationInterval(translationInterval: Float) {
        this.translationInterval = translationInterval
    }

    /** Cards leave sideways only; vertical swipes are not made. */
    fun setCanScrollVertical(canScrollVertical: Boolean) {
    }

    fun setSwipeableMethod(swipeableMethod: SwipeableMethod) {
        this.swipeableMethod = swipeableMethod
    }

    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) {
        swipeAnimationSetting = setting
    }

    fun setRewindAnimationSetting(setting: RewindAnimationSetting) {
        rewindAnimationSetting = setting
    }

    /** True while no swipe or rewind is under way; without animations, always. */
    fun isIdle() = true

    /** The app takes hold of the top card, [touchY] pixels from the top, to drag it by scrolling. */
    fun startDrag(touchY: Float) {
        dragging = true
    }

    /** The app lets go of the top card, which goes back to its place. */
    fun endDrag() {
        if (!dragging) return
        dragging = false
        dragX = 0f
        requestLayout()
        listener.onCardCanceled()
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        topPosition = topPosition.coerceIn(0, state.itemCount)
        val last = min(topPosition + visibleCount, state.itemCount) - 1
        // The lowest card first, so that the top card is drawn last, over the others.
        for (position in last downTo topPosition) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(view, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
            val depth = position - topPosition
            view.translationY = depth * translationInterval
            view.translationX = if (depth == 0) dragX else 0f
            view.rotation = if (depth == 0 && width > 0) 20f * dragX / width else 0f
        }
        if (topPosition < state.itemCount && appearedPosition != topPosition) {
            appearedPosition = topPosition
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition)
        }
    }

    override fun canScrollHorizontally() = dragging || swipeableMethod == SwipeableMethod.Manual ||
        swipeableMethod == SwipeableMethod.AutomaticAndManual

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (topPosition >= itemCount) return 0
        dragX -= dx
        findViewByPosition(topPosition)?.let { top ->
            top.translationX = dragX
            top.rotation = if (width > 0) 20f * dragX / width else 0f
        }
        val ratio = if (width > 0) min(1f, abs(dragX) / (width / 2f)) else 0f
        listener.onCardDragging(if (dragX < 0) Direction.Left else Direction.Right, ratio, dragging)
        return dx
    }

    override fun scrollToPosition(position: Int) {
        if (position in 0 until itemCount) {
            topPosition = position
            requestLayout()
        }
    }

    /** Takes the top card off the stack, towards the swipe setting's direction. */
    fun swipe() {
        if (topPosition >= itemCount) return
        val position = topPosition
        listener.onCardDisappeared(findViewByPosition(position), position)
        topPosition++
        dragging = false
        dragX = 0f
        requestLayout()
        listener.onCardSwiped(swipeAnimationSetting.direction, position)
    }

    /** Puts the last card taken off back on top. */
    fun rewind() {
        if (topPosition == 0) return
        topPosition--
        dragX = 0f
        requestLayout()
        listener.onCardRewound()
    }
}
