/*
 * Runs a sticker picker overlay: it binds its views, feeds gif lists from a StickerListener into a
 * four-column grid, forwards search text and close requests back to that listener, and slides the
 * overlay with one ValueAnimator. Gif lists arrive through an Observer. Each list refills the
 * adapter, and an empty list reveals the "no gif" text, which typing hides again. show() parks the
 * overlay one full height down and runs the animator from 1 to 0. Setting isVisible to false
 * reverses it, and the end callback hides the overlay and keyboard only when it finished fully out
 * of view. selectedGif lets only the first tap after each show() reach onGifSelected.
 */
package cool.f3.ui.capture.controllers

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.trello.rxlifecycle4.components.support.RxFragment

import cool.f3.R
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.ui.common.KeyboardHeightProvider as InsetsAware
import cool.f3.ui.common.recycler.giphy.AGiphyViewHolder
import cool.f3.ui.common.recycler.giphy.GiphyRecyclerAdapter
import cool.f3.ui.widget.AnswerViewGroup
import cool.f3.ui.widget.SearchBar

import pl.droidsonroids.gif.GifImageView

class StickerController(
    view: View,
    private val fragment: RxFragment,
    private val giphyFunctions: GiphyFunctions,
    val listener: StickerListener
) : InsetsAware.KeyboardHeightListener, VisibilityController {
    @BindView(R.id.recycler_view_stickers) lateinit var recyclerView: RecyclerView
    @BindView(R.id.sticker_overlay) lateinit var stickerOverlay: AnswerViewGroup
    @BindView(R.id.search_bar) lateinit var searchBar: SearchBar
    @BindView(R.id.container_gif) lateinit var gifContainer: ViewGroup
    @BindView(R.id.text_no_gif_found) lateinit var noGifFoundText: View

    private val adapter: GifAdapter
    /**
     * Cleared by show(). While it is non-null, further grid taps are ignored, so each opening of
     * the overlay reports at most one selection.
     */
    private var selectedGif: GiphyGif? = null

    private val animator: ValueAnimator

    init {
        val inflater = LayoutInflater.from(view.context)
        adapter = GifAdapter(inflater, giphyFunctions) { gif ->
            if (selectedGif == null) {
                selectedGif = gif
                listener.onGifSelected(gif)
            }
        }

        // The animated value is the fraction of the overlay height used as translationY: 1 is
        // fully below, 0 is in place. For an 800 px tall overlay, a value of 0.25 gives a
        // translationY of 200.
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { updateOverlayPosition(it) }
            duration = 200
            addListener(object : Animator.AnimatorListener {
                // A cancelled run hides the overlay wherever it stopped.
                override fun onAnimationCancel(animation: Animator) {
                    resetOverlay()
                }

                // A forward run ends at translationY 0 and leaves the overlay shown. Only a
                // completed reverse() ends at the full height, so this test tells the two apart.
                override fun onAnimationEnd(animation: Animator) {
                    // Overlay has slid completely out of view
                    if (stickerOverlay.translationY == stickerOverlay.height.toFloat()) {
                        resetOverlay()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}

                // This fires for both start() and reverse(), so the overlay is made visible before
                // the first frame in either direction.
                override fun onAnimationStart(animation: Animator) {
                    stickerOverlay.visibility = View.VISIBLE
                }

            })
        }

        // This must run before any @BindView field is used below. The animator callbacks above
        // touch those fields only once an animation runs, so creating the animator first is fine.
        ButterKnife.bind(this, view)

        listener.observeGifs(Observer { submitStickers(it) })

        // Each text change forwards the query and hides the empty-result text until the next list
        // arrives.
        searchBar.setTextChangeFunction { text ->
            listener.onSearch(text)
            noGifFoundText.visibility = View.GONE
        }

        setupRecycler()

        // Taps and drags are declined. Only a close request is acted on; it is forwarded as a back
        // press and reported as handled.
        stickerOverlay.listener = object : AnswerViewGroup.AnswerViewGroupListener {
            override fun onSingleTap(x: Float, y: Float) = false

            override fun onCloseRequested(): Boolean {
                listener.onBackPressed()
                return true
            }

            override fun canDrag() = false

            override fun onDragFinished() {}

            override fun onDragStateChanged(value: Boolean) {}

            override fun onDragProgress(value: Float) {}
        }
    }

    /**
     * A null list is ignored. A non-empty list does not hide the no-gif text itself, because the
     * search bar callback already hid it when the query changed.
     */
    private fun submitStickers(list: List<GiphyGif>?) {
        if (list != null) {
            adapter.setGifs(list)
            adapter.notifyDataSetChanged()
            if (list.isEmpty()) {
                noGifFoundText.visibility = View.VISIBLE
            }
        }
    }

    private fun updateOverlayPosition(animator: ValueAnimator) {
        stickerOverlay.translationY = stickerOverlay.height * (animator.animatedValue as Float)
    }

    private fun resetOverlay() {
        stickerOverlay.visibility = View.GONE
        searchBar.hideKeyboard()
    }

    private fun setupRecycler() {
        recyclerView.apply {
            layoutManager = GridLayoutManager(fragment.context, 4, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Each side of a cell gets half the margin, so two neighbouring cells are 8dp
                // apart horizontally and 10dp apart vertically. The outer edges of the grid get
                // only the half-margin.
                private val verticalMargin =
                    fragment.resources.getDimensionPixelSize(R.dimen.margin_10dp) / 2
                private val horizontalMargin =
                    fragment.resources.getDimensionPixelSize(R.dimen.margin_8dp) / 2

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.set(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
                }

            })
            adapter = this@StickerController.adapter
            // Item change animations are turned off, so a full notifyDataSetChanged refresh
            // redraws without fades.
            itemAnimator = null
            // Touching or dragging the grid hides the keyboard. Returning false leaves the event
            // to the RecyclerView, so scrolling and item taps still work.
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        searchBar.hideKeyboard()
                        false
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * The bottom padding follows the keyboard height, keeping the grid above it. The animated flag
     * is not used.
     */
    override fun onKeyboardHeightChanged(bottomPadding: Int, animated: Boolean) {
        gifContainer.setPadding(
            gifContainer.paddingLeft,
            gifContainer.paddingTop,
            gifContainer.paddingRight,
            bottomPadding
        )
    }

    /**
     * During reverse() the overlay stays VISIBLE until the end callback hides it, so this reads
     * true while it slides out.
     */
    override var isVisible: Boolean
        get() {
            return stickerOverlay.visibility == View.VISIBLE
        }
        set(visible) {
            if (visible) {
                show()
            } else {
                reverseAnimation()
            }
        }

    fun reverseAnimation() {
        animator.reverse()
    }

    /**
     * The overlay is set to its hidden position before starting, so it does not flash in place
     * before the first animated frame. The selection is cleared so a new tap can be reported.
     */
    fun show() {
        stickerOverlay.translationY = stickerOverlay.height.toFloat()
        selectedGif = null
        animator.start()
    }

    interface StickerListener {
        fun observeGifs(gifs: Observer<List<GiphyGif>>)

        fun onGifSelected(gif: GiphyGif)

        fun onSearch(query: String)

        fun onBackPressed()
    }

    /**
     * Only changes how item views are built. Each holder gets the new view, the giphy functions
     * and the click handler.
     */
    private class GifAdapter(
        inflater: LayoutInflater,
        giphyFunctions: GiphyFunctions,
        private val clickHandler: (GiphyGif) -> Unit
    ) : GiphyRecyclerAdapter(inflater, giphyFunctions) {
        /**
         * The image has a 0x0 (match-constraints) size pinned to all four parent edges with ratio
         * "H, 1:1", so its height follows its width and each cell is square at the column width.
         */
        private fun createGifView(context: Context): View {
            val container = ConstraintLayout(context)
            val imageView = GifImageView(context).apply {
                id = R.id.gif_view
            }
            val layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                dimensionRatio = "H, 1:1"
            }
            container.addView(imageView, layoutParams)
            return container
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AGiphyViewHolder {
            return AGiphyViewHolder(createGifView(parent.context), getGiphyFunctions(), clickHandler)
        }
    }
}
