/*
 * Runs a slide-up gif picker panel. Search text goes to the listener, results come back through
 * the listener's observer into a four-column grid, and a tapped gif is reported once per opening.
 * One ValueAnimator slides the root up from below its own height on start and back down on
 * reverse, and the panel is hidden when it ends offscreen. Keyboard height becomes bottom padding,
 * and a swipe down asks the listener to close.
 */
package cool.app.ui.capture.controllers

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GifStickerPickerBinding
import cool.app.R
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.ui.common.KeyboardHeightProvider
import cool.f3.ui.common.recycler.giphy.GifViewHolder
import cool.f3.ui.common.recycler.giphy.GiphyGifAdapter
import cool.f3.ui.widget.AnswerViewGroup
import pl.droidsonroids.gif.GifImageView
import com.trello.rxlifecycle4.components.support.RxFragment

class GiphyPickerController(
		private val binding: GifStickerPickerBinding,
		private val fragment: RxFragment,
		private val giphyFunctions: GiphyFunctions,
		val listener: GiphyPickerListener
) : KeyboardHeightProvider.KeyboardHeightListener, VisibilityControl {

	/**
	 * Set by the first tapped gif and cleared by animateIn, so each opening of the panel reports
	 * at most one selection.
	 */
	private var selectedGif: GiphyGif? = null

	private val adapter = GiphyAdapter(LayoutInflater.from(binding.root.context), giphyFunctions) { gif ->
		// Allow only one gif pick action
		if (selectedGif == null) {
			selectedGif = gif
			listener.onGifSelected(gif)
		}
	}

	/**
	 * The animated value runs from 1 to 0 and maps to translationY = value * height. With a height
	 * of 800, a value of 1 gives 800 (hidden below) and 0 gives 0 (fully shown).
	 */
	private val animator = ValueAnimator.ofFloat(1f, 0f).apply {
		addUpdateListener {
			val p = it.animatedValue as Float
			binding.root.translationY = p * binding.root.height
		}
		duration = 200
		addListener(object : Animator.AnimatorListener {
			override fun onAnimationCancel(animator: Animator) {
				hideGifPanel()
			}

			override fun onAnimationEnd(animator: Animator) {
				// A reverse run also ends here, so the panel is hidden only if it is fully
				// translated out. The end of animateIn leaves it at 0 and visible.
				if (binding.root.translationY == binding.root.height.toFloat()) {
					hideGifPanel()
				}
			}

			override fun onAnimationRepeat(animator: Animator) {

			}

			override fun onAnimationStart(animator: Animator) {
				binding.root.visibility = View.VISIBLE
			}

		})
	}

	private fun setupGifList() {
		binding.recyclerViewStickers.apply {
			layoutManager = GridLayoutManager(fragment.context, 4, RecyclerView.VERTICAL, false)
			addItemDecoration(object : RecyclerView.ItemDecoration() {
				// Each side gets half of the gap, so two neighbouring items together add the full
				// margin between them.
				private val verticalMargin = fragment.resources.getDimensionPixelSize(R.dimen.margin_10dp) / 2
				private val horizontalMargin = fragment.resources.getDimensionPixelSize(R.dimen.margin_8dp) / 2

				override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
					outRect.set(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
				}
			})
			adapter = this@GiphyPickerController.adapter
			itemAnimator = null
			// Touching or scrolling the grid dismisses the keyboard. Returning false lets the
			// RecyclerView still handle the event.
			setOnTouchListener { _, event ->
				when (event.action) {
					MotionEvent.ACTION_DOWN,
					MotionEvent.ACTION_MOVE -> {
						binding.searchBar.hideKeyboard()
					}
				}
				false
			}
		}
	}

	override fun onKeyboardHeightChanged(height: Int, isOpen: Boolean) {
		// Bottom padding equal to the keyboard height keeps the grid content above the keyboard.
		// With a height of 0, the padding is removed.
		binding.containerGif.updatePadding(bottom = height)
	}

	override var isVisible: Boolean
		get() = binding.root.visibility == View.VISIBLE
		set(value) {
			if (value) {
				animateIn()
			} else {
				animateOut()
			}
		}

	fun animateOut() {
		animator.reverse()
	}

	fun animateIn() {
		// Starts fully below (translationY equals height) before the animator moves it up. The
		// selection guard is reset so a new gif can be picked.
		binding.root.translationY = binding.root.height.toFloat()
		selectedGif = null
		animator.start()
	}

	private fun hideGifPanel() {
		binding.root.visibility = View.GONE
		binding.searchBar.hideKeyboard()
	}

	init {
		// The empty-result label is only ever shown here. It is hidden again on the next search
		// text change.
		listener.observeResults(Observer { res ->
			adapter.submitList(res)
			adapter.notifyDataSetChanged()
			if (res.isEmpty()) {
				binding.textNoGifFound.visibility = View.VISIBLE
			}
		})
		binding.searchBar.textChangeFunction = { query ->
			listener.onSearchChanged(query)
			binding.textNoGifFound.visibility = View.GONE
		}
		setupGifList()
		// Only a swipe down is handled, which closes the picker through the listener. The other
		// gestures return false or do nothing.
		binding.root.listener = object : AnswerViewGroup.AnswerViewGroupListener {
			override fun onSingleTapUp2(x: Float, y: Float): Boolean = false

			override fun onLongPress2() {}

			override fun onDown2(x: Float) {
			}

			override fun onTouchEnded(ended: Boolean) {
			}

			override fun onSwipeUp(): Boolean {
				return false
			}

			override fun onSwipeDown(): Boolean {
				listener.onClose()
				return true
			}
		}

	}

	interface GiphyPickerListener {
		fun observeResults(observer: Observer<List<GiphyGif>>)

		fun onClose()

		fun onGifSelected(gif: GiphyGif)

		fun onSearchChanged(query: String)
	}

	private class GiphyAdapter(inflater: LayoutInflater, private val functions: GiphyFunctions, private val clickHandler: (GiphyGif) -> Unit) : GiphyGifAdapter(inflater, functions) {
		/**
		 * Builds each cell in code: a GifImageView constrained to all parent edges with a 1:1
		 * ratio, so cells are square at the grid column width.
		 */
		private fun createItemView(context: Context): View {
			val group = ConstraintLayout(context)
			val view = GifImageView(context).apply {
				id = R.id.gif_view
			}
			group.addView(view, ConstraintLayout.LayoutParams(0, 0).apply {
				topToTop = ConstraintLayout.LayoutParams.PARENT_ID
				bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
				startToStart = ConstraintLayout.LayoutParams.PARENT_ID
				endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
				dimensionRatio = "H, 1:1"
			})
			return group
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifViewHolder {
			val view = createItemView(parent.context)
			return GiphyViewHolder(view, functions, clickHandler)
		}

		class GiphyViewHolder(view: View, functions: GiphyFunctions, function: (GiphyGif) -> Unit) : GifViewHolder(view, functions, function) {
			/**
			 * The gif view is the first child of the cell group built by createItemView, so this
			 * cast depends on that layout.
			 */
			private val gifImage = (itemView as ViewGroup).children.first() as GifImageView

			override fun getGifImageView(): GifImageView {
				return gifImage
			}
		}
	}
}
