/*
 * Shows a bottom bar for one bound answer, with its images and a horizontal list of share options.
 * The bar slides in from below when a new answer is bound, and slides out on a downward fling or
 * after 10 seconds without touches. One ValueAnimator drives both directions through translationY,
 * and its end callback either hides the bar for good or arms the auto-hide timer. Taps and
 * highlight toggles from ShareBarAdapter are passed, with the current answer, to
 * shareOptionSelectedListener.
 */
package cool.f3.ui.widget.sharebar

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import cool.app.R
import cool.app.InMemory
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.share.ShareFunctions
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.widget.sharebar.adapter.ShareBarAdapter
import app.ui.binding.AnswerShareBarBinding
import kotlin.math.abs

class ShareBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
	: ConstraintLayout(context, attrs, defStyle), ShareBarAdapter.ShareBarAdapterListener {
	
	private val binding: AnswerShareBarBinding
	
	/**
	 * Must be assigned before the first auto-hide runs, 10 seconds after a slide-in ends; being
	 * lateinit, reading it unset throws.
	 */
	lateinit var appInForeground: InMemory<Boolean>
	private var hidePending = false
	/**
	 * Pixel size from share_bar_height; a translationY equal to it puts the bar fully below its
	 * resting place.
	 */
	private val barHeight: Int
	private val handler: Handler = Handler()
	private val autoHideAction: () -> Unit
	private val gestureDetector: GestureDetector
	private val animator: ValueAnimator
	var onBarHidden: (() -> Unit)? = null
	var onBarShown: (() -> Unit)? = null
	/**
	 * The initializer writes the field directly, before init creates the animator; init then
	 * copies 500 into the animator, and later assignments go through the setter.
	 */
	var animationDuration: Long = 500L
		get() = field
		set(value) {
			animator.duration = value
			field = value
			
		}
	var shareOptionSelectedListener: ShareOptionSelectedListener? = null
	private val adapter: ShareBarAdapter
	private var answer: AnswerWithProfile? = null
	
	// Hides the bar on a mostly vertical downward fling
	private inner class FlingGestureListener : GestureDetector.SimpleOnGestureListener() {
		override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
			// Declines flings that are mostly horizontal, that start within 5 px of the view's
			// top, or that move upward, so only a downward, mostly vertical fling hides the bar.
			return if (abs(velocityY) <= abs(velocityX) || e1!!.y <= 5 || e2.rawY < e1.rawY) {
				false
			} else {
				hideBar()
				true
			}
		}
	}
	
	interface ShareOptionSelectedListener {
		fun onShareRequested(itemId: String, requestShareBar: Boolean)
		fun onShareItemTapped(tag: Int, answerWithProfile: AnswerWithProfile?)
	}
	
	private inner class AutoHideAction : () -> Unit {
		override fun invoke() {
			// While the app is in the background the bar is not hidden; the hide is recorded in
			// hidePending and retried after another 10 seconds.
			if (!appInForeground.value) {
				this@ShareBar.hidePending = true
				handler.postDelayed(this@ShareBar.autoHideAction, 10000L)
				return
			}
			hideBar()
		}
	}
	
	private fun scheduleAutoHide() {
		// A null token removes every pending callback and message, so only the new auto-hide is
		// left from this call.
		handler.removeCallbacksAndMessages(null)
		handler.postDelayed(autoHideAction, 10000L)
	}
	
	init {
		val inflater = LayoutInflater.from(context)
		this.binding = AnswerShareBarBinding.inflate(inflater, this)
		this.barHeight = context.resources.getDimensionPixelSize(R.dimen.share_bar_height)
		this.autoHideAction = AutoHideAction()
		this.gestureDetector = GestureDetector(context, FlingGestureListener())
		// 1 maps to fully lowered and 0 to resting, so start() slides in and reverse() slides out;
		// with barHeight 200, a value of 0.25 gives translationY 50.
		this.animator = ValueAnimator.ofFloat(1f, 0f)
		this.animator.duration = animationDuration
		this.animator.addUpdateListener {
			translationY = it.animatedValue as Float * barHeight
		}
		this.animator.addListener(object : Animator.AnimatorListener {
			// A cancelled run leaves the bar gone whichever way it was moving.
			override fun onAnimationCancel(animator: Animator) {
				visibility = GONE
			}
			
			override fun onAnimationEnd(animator: Animator) {
				// Ending at the view's height counts as hidden; any other end, such as a finished
				// slide-in, arms the 10-second auto-hide.
				if (translationY == height.toFloat()) {
					visibility = GONE
					handler.removeCallbacksAndMessages(null)
					onBarHidden?.invoke()
				} else {
					handler.postDelayed(autoHideAction, 10000L)
				}
			}
			
			override fun onAnimationRepeat(animator: Animator) {}
			
			// Runs in both directions, so a slide-out also begins from a visible bar.
			override fun onAnimationStart(animator: Animator) {
				visibility = VISIBLE
			}
		})
		adapter = ShareBarAdapter(LayoutInflater.from(context), this)
		adapter.submitList(ShareFunctions.getShareOptions(context))
		setupRecycler()
	}
	
	private fun setupRecycler() {
		binding.recyclerViewShareOptions.layoutManager = LinearLayoutManager(binding.recyclerViewShareOptions.context, LinearLayoutManager.HORIZONTAL, false)
		val itemAnimator = DefaultItemAnimator()
		itemAnimator.supportsChangeAnimations = false
		binding.recyclerViewShareOptions.itemAnimator = itemAnimator
		binding.recyclerViewShareOptions.adapter = adapter
	}
	
	private fun refreshAdapter(isPollInStream: Boolean) {
		adapter.setHighlighted(isPollInStream)
		adapter.submitList(ShareFunctions.getShareOptions(context, isPollInStream))
	}
	
	/**
	 * Nothing is sent until an answer is bound, since the request needs its id.
	 */
	override fun onHighlightChanged(share: Boolean) {
		answer?.let {
			shareOptionSelectedListener?.onShareRequested(it.id, share)
		}
	}
	
	
	override fun onPositionClicked(tag: Int) {
		shareOptionSelectedListener?.onShareItemTapped(tag, answer)
	}
	
	/**
	 * Read by the adapter; false while no answer is bound.
	 */
	override val highlighted: Boolean get() {
		return answer?.isHighlighted ?: false
	}
	
	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		// A detected fling returns true, taking the gesture from the share list; each move, lift
		// or cancel restarts the 10-second timer, so the bar stays up while touched.
		val handled = gestureDetector.onTouchEvent(ev)
		if (ev.actionMasked == MotionEvent.ACTION_UP ||
				ev.actionMasked == MotionEvent.ACTION_CANCEL ||
				ev.actionMasked == MotionEvent.ACTION_MOVE) {
			scheduleAutoHide()
		}
		return handled
	}
	
	/**
	 * Returning true keeps the rest of a gesture that lands on the bar itself, so the detector
	 * sees flings there too.
	 */
	override fun onTouchEvent(event: MotionEvent): Boolean {
		gestureDetector.onTouchEvent(event)
		return true
	}
	
	/**
	 * Runs from the animator's current value, so a slide-in halfway through turns back from there.
	 */
	fun hideBar() = animator.reverse()
	
	override fun onDetachedFromWindow() {
		handler.removeCallbacksAndMessages(null)
		super.onDetachedFromWindow()
	}
	
	@SuppressLint("NotifyDataSetChanged")
	fun bindAnswer(answer: AnswerWithProfile?, answersFunctions: AnswersFunctions) {
		if (answer == null) return
		
		val oldAnswer = this.answer
		this.answer = answer
		
		// Same id and same highlight: only the stored reference changes.
		if (oldAnswer != null && oldAnswer.id == answer.id && oldAnswer.isHighlighted == answer.isHighlighted) {
			return
		}
		
		if (oldAnswer?.id == answer.id) {
			// Same answer with a changed highlight: items redraw because highlighted depends on
			// isHighlighted.
			binding.recyclerViewShareOptions.adapter?.notifyDataSetChanged()
		} else {
			answersFunctions.loadAnswerImagesFromAnswer(
					binding.imgAnswerPicture,
					binding.imgBackgroundImage,
					answer,
					R.dimen.answer_image_corner_radius,
					0
			)
			
			// Start fully lowered before animating in; an answer with a topic gets the poll set of
			// share options.
			translationY = barHeight.toFloat()
			refreshAdapter(answer.topic != null)
			// The scroll to the first option is posted 100 ms after submitList rather than run at
			// once.
			binding.recyclerViewShareOptions.postDelayed({ scrollToStart() }, 100L)
			animator.start()
			if (onBarShown != null) onBarShown!!()
		}
	}
	
	private fun scrollToStart() {
		binding.recyclerViewShareOptions.scrollToPosition(0)
	}
	
	companion object
}
