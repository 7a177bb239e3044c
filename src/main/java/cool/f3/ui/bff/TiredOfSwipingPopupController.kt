/*
 * Shows a popup with a liked count and a round image decoded from a blur hash, fading it in only
 * once that image is ready. The work runs in order: show resets the view, waits for the image
 * view's layout width, decodes off the main thread, then starts the shared animator and schedules
 * a hide after ten seconds. One animator serves both directions: start fades in and reverse fades
 * out. The slideOffset field, set by a fling, adds an upward slide while reversing.
 */
package cool.f3.ui.bff

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cool.f3.R
import androidx.core.view.doOnLayout
import app.decoder.BlurHashDecoder
import app.transformation.CircleTransformation
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.abs

class TiredOfSwipingPopupController(
    private val view: View,
    private val clickCallback: () -> Unit
) {

    @BindView(R.id.text_liked_total_count)
    internal lateinit var textViewLikedCount: TextView
    @BindView(R.id.img_profile)
    internal lateinit var imageView: ImageView

    private var slideOffset = 0 // not 0 when it's animating to the top

    private val handler = Handler()

    /**
     * Runs 0 to 1 over 300 ms, and each step goes to onAnimationUpdate. onAnimationEnd clears
     * slideOffset, so a later fade starts without a slide.
     */
    private val animator = ValueAnimator.ofFloat(0F, 1F).apply {
        duration = 300
        addUpdateListener(::onAnimationUpdate)
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                slideOffset = 0
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }

    private val gestureDetector =
        GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {

            // The e1.y <= 5 check also rejects flings that start within 5 pixels of the view's
            // top.
            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // only an upward, mostly vertical fling slides the popup out
                if (e1 == null || abs(velocityY) <= abs(velocityX) || e1.y <= 5 || e1.rawY < e2.rawY) {
                    return false
                }
                animateHide(true)
                return true
            }

            // The callback runs before the fade-out, and a tap never slides the view.
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                clickCallback()
                animateHide()
                return true
            }
        })


    init {
        ButterKnife.bind(this, view)
        with(view) {
            // Returning true for every event keeps the whole gesture stream coming to the
            // detector.
            setOnTouchListener { v, event ->
                gestureDetector.onTouchEvent(event)
                return@setOnTouchListener true
            }
        }
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = (animation.animatedValue as Float)
        with(view) {
            alpha = fraction
            // At fraction 1 the offset is 0. With height 200 and slideOffset -200, fraction 0.25
            // gives -150, so a reverse moves the view up as it fades.
            translationY = slideOffset * (1 - fraction)
        }
    }

    /**
     * Clearing the handler drops a pending ten-second hide, so it cannot reverse the animator
     * later.
     */
    fun hideImmediately() {
        animator.cancel()
        handler.removeCallbacksAndMessages(null)
        view.visibility = View.GONE
    }

    fun animateHide(slideOut: Boolean = false) {
        // Drops the pending auto-hide so it cannot fire a second reverse.
        handler.removeCallbacksAndMessages(null)

        if (slideOut) {
            slideOffset = -view.height
        }

        animator.reverse()
    }

    fun show(likedCount: Int, blurHash: String) {
        textViewLikedCount.text = likedCount.toString()

        with(view) {
            // Alpha 0 keeps the visible view unseen until the decoded image starts the fade-in.
            translationY = 0F
            alpha = 0F
            visibility = View.VISIBLE
        }

        val loader = BlurHashLoader(blurHash, this)
        // doOnLayout runs at once if the image view is already laid out, otherwise after layout,
        // so the decode gets its real width.
        imageView.doOnLayout { loader(it.width) }
    }

    /**
     * A function object taking the image width, which starts the decode for its stored hash.
     */
    private class BlurHashLoader(
        private val blurHash: String,
        private val controller: TiredOfSwipingPopupController
    ) : (Int) -> Unit {

        override fun invoke(targetWidth: Int) {
            loadBlurHash(targetWidth)
        }

        private fun loadBlurHash(targetWidth: Int) {
            // Decodes on the IO scheduler and delivers on the main thread, where views may be
            // touched. The !! turns a null result into an error.
            Single.fromCallable<Bitmap> { decodeBlurHash(blurHash, targetWidth)!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showBlurHash(controller, it) },
                    this::ignoreError
                )
        }

        private fun decodeBlurHash(blurHash: String, targetWidth: Int): Bitmap? {
            // The same width is passed for both sizes, so the result is square. A null result (an
            // invalid hash) fails the Single like any other error, so the popup stays hidden.
            return BlurHashDecoder.decode(blurHash, targetWidth, targetWidth)?.let {
                CircleTransformation().transform(it)
            }
        }

        private fun showBlurHash(controller: TiredOfSwipingPopupController, bitmap: Bitmap?) {
            with(controller) {
                imageView.setImageBitmap(bitmap)
                // Starts the fade-in from alpha 0 to 1.
                animator.start()
                // auto hide after 10 s
                handler.postDelayed({ hideDelayed(controller) }, 10 * 1000)
            }
        }

        private fun hideDelayed(controller: TiredOfSwipingPopupController) {
            controller.animateHide()
        }

        /**
         * Errors are dropped, so a failed decode leaves the view at alpha 0 with no hide
         * scheduled.
         */
        private fun ignoreError(e: Throwable) {
        }
    }
}
