/*
 * Shows an overlay with a count and a circular blurred image decoded from a blur hash. The overlay
 * fades in over 300 ms and fades out by itself after 10 seconds. A single tap runs the click
 * callback and fades it out in place. An upward fling slides it up by its own height while it
 * fades. A single ValueAnimator drives both directions, and the shared translationOffset decides
 * whether the fade-out also slides. Pending auto-dismiss posts are removed whenever the overlay is
 * dismissed or hidden.
 */
package cool.f3.ui.boomsnackbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.decoder.BlurHashDecoder
import app.ui.binding.LikedTotalBinding
import cool.app.utils.whenHeightKnown
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.transformation.CircleTransformation

@SuppressLint("ClickableViewAccessibility")
class TipOverlayController(
        private val binding: LikedTotalBinding,
        private val clickCallback: () -> Unit
) {

    private val handler = Handler()
    private val gestureDetector: GestureDetector
    private val animator: ValueAnimator

    /**
     * This is the vertical distance the overlay moves while fading out, and zero means fade only.
     * It is set to minus the view height for a fling and reset to 0 when the animation ends.
     */
    private var translationOffset = 0

    init {

        binding.root.setOnTouchListener { _, event -> handleTouch(event) }

        // Calling start runs the value from 0 to 1 to fade in, and reverse runs it from 1 to 0 to
        // fade out.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        animator.duration = 300
        animator.addUpdateListener { onAnimationUpdate(it) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                // Reset so the next animation, including the next fade-in, does not inherit the
                // fling slide.
                translationOffset = 0
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })

        gestureDetector = GestureDetector(binding.root.context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // The callback runs first, and then the overlay fades out without sliding.
                this@TipOverlayController.clickCallback()
                animateOut(clicked = false)
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A fling counts only if its down event is known, it is more vertical than
                // horizontal, starts more than 5 px below the view top, and moves upward.
                if (e1 == null || Math.abs(velocityY) <= Math.abs(velocityX)
                        || e1.y <= 5
                        || e1.rawY < e2.rawY
                ) {
                    return false
                }

                // An accepted upward fling slides the overlay up by its height while it fades.
                animateOut(clicked = true)
                return true
            }
        })
    }

    private fun handleTouch(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true also consumes the down event, which Android needs so the detector sees
        // the rest of the gesture.
        return true
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        binding.root.alpha = value
        // Example: with height 200 and a fling offset of -200, value 0.5 gives translationY -100,
        // and value 0 places the view at -200. With offset 0 the view stays in place.
        binding.root.translationY = (1 - value) * translationOffset.toFloat()
    }

    fun hide() {
        // Unlike animateOut, this hides the view at once. Cancelling the animator also calls
        // onAnimationEnd, which resets the offset.
        animator.cancel()
        handler.removeCallbacksAndMessages(null)
        binding.root.visibility = View.GONE
    }

    fun animateOut(clicked: Boolean = false) {
        // Removes the pending 10 second auto-dismiss so it cannot start a second fade-out.
        handler.removeCallbacksAndMessages(null)
        if (clicked) {
            translationOffset = - binding.root.height
        }
        animator.reverse()
    }

    private fun decodeBlurHash(blurHash: String, size: Int): Bitmap {
        // Decodes a square bitmap of size by size and crops it to a circle. A null decode result
        // throws here.
        val result = BlurHashDecoder.decode(blurHash, size, size)!!
        return CircleTransformation().transform(result)
    }

    @SuppressLint("CheckResult")
    fun showBlurHash(count: Int, blurHash: String) {
        with(binding) {
            likedTotalCount.text = count.toString()

            // The view starts transparent and untranslated so the fade-in from value 0 matches its
            // state.
            root.translationY = 0f
            root.alpha = 0f
            root.visibility = View.VISIBLE

            profileImage.whenHeightKnown {
                // Decoding runs on the io scheduler and the result is applied on the main thread.
                // On an error, the empty handler leaves the overlay transparent and no animation
                // starts.
                Single.fromCallable {decodeBlurHash(blurHash, it)}
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    profileImage.setImageBitmap(it)
                                    animator.start()

                                    // Schedules a fade-out without slide after 10000 ms, unless
                                    // hide or animateOut removes it first.
                                    handler.postDelayed({ animateOut(clicked = false) }, 10000)
                                }, {})
            }
        }
    }

}
