/*
 * Shows a bar pinned to the bottom of an activity with a circular avatar that slides up from below
 * the screen, stays five seconds, then slides back down; a tap reports the stored user id and a
 * downward fling dismisses it. One ValueAnimator drives both directions: start() slides in,
 * reverse() slides out, and its end listener tells the two apart by the final translation.
 * attachTo adds the view to the decor view on the next layout pass. show waits for Picasso to load
 * the avatar before sliding in, and a show while visible first slides out, then replays itself
 * through pendingAction.
 */
package cool.f3.ui.boomsnackbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import cool.app.R
import app.transformation.CircleTransformation
import kotlin.math.abs

class BoomSnackbar(private val context: Context, private val picassoForAvatars: Picasso) {
    private var onUserClick: ((String) -> Unit)? = null
    private val snackbarHeight: Int = context.resources.getDimensionPixelSize(R.dimen.boom_snackbar_height)
    private val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, snackbarHeight)
            .apply { gravity = Gravity.BOTTOM }
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Dismisses only when the fling is more vertical than horizontal, began below y 5
            // inside the view, and ended lower on screen than it began.
            return if (abs(velocityY) <= abs(velocityX) ||
                    e1!!.y <= 5 ||
                    e2.rawY < e1.rawY) {
                false
            } else {
                hide()
                true
            }
        }
    })
    private val handler = Handler()
    private val hideAction = ::hide
    private val snackbarView: ViewGroup = LayoutInflater.from(context)
            .inflate(R.layout.layout_boom_snackbar, null)
            .apply {
                visibility = View.INVISIBLE
                setOnTouchListener { _, ev -> gestureDetector.onTouchEvent(ev) }
                setOnClickListener {
                    userId?.let { onUserClick?.invoke(it) }
                }
            } as ViewGroup
    private var pendingAction: (() -> Unit)? = null
    /**
     * translationY is the animated value times the bar height, so 1 is fully off-screen and 0 is
     * resting; with a height of 200 px, a value of 0.5 gives 100 px.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(1F, 0F)
            .apply {
                duration = 500
                addUpdateListener { snackbarView.translationY = (it.animatedValue as Float) * snackbarHeight }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // A bar a full height down means a slide-out just ended, so it is hidden
                        // and any auto-hide is dropped; otherwise a slide-in ended and hide is
                        // scheduled 5000 ms later.
                        if (snackbarView.translationY == snackbarView.height.toFloat()) {
                            snackbarView.visibility = View.INVISIBLE
                            handler.removeCallbacksAndMessages(null)
                        } else {
                            handler.postDelayed(FunctionRunnable(hideAction), 5000)
                        }
                        // The field is cleared before invoking because the action, a replayed
                        // show, may set a new pendingAction.
                        val action = pendingAction
                        pendingAction = null
                        action?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {
                        // Immersive mode is turned on only when going from hidden to shown, not
                        // when a reverse starts on a visible bar.
                        if (snackbarView.visibility != View.VISIBLE) {
                            snackbarView.visibility = View.VISIBLE
                            enableImmersiveMode()
                        }
                    }

                })
            }
    private var pendingReshow: Boolean = false
    private var parentView: ViewGroup? = null
    private var userId: String? = null

    var suppressed: Boolean = false
        set(value) {
            field = value

            // Suppressing hides at once without animating. Cancelling a running animator also
            // fires its end listener, so handler callbacks are cleared after the cancel.
            if (value && snackbarView.visibility == View.VISIBLE) {
                animator.cancel()
                handler.removeCallbacksAndMessages(null)
                disableImmersiveMode()
                snackbarView.visibility = View.INVISIBLE
            }
        }

    fun attachTo(activity: Activity) {
        if (snackbarView.isAttachedToWindow) {
            return
        }

        val decorView = activity.window.decorView as ViewGroup
        parentView = decorView
        // The view is added on the next global layout. LayoutReattacher unregisters itself, so it
        // runs once per attachTo.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(LayoutReattacher(decorView, this))
    }

    fun detach() {
        if (snackbarView.visibility == View.VISIBLE) {
            // A visible bar is remembered so the reattach step calls hide on it.
            pendingReshow = true
        }
        parentView?.removeView(snackbarView)
    }

    fun hide() {
        // Does nothing while the view is off any window.
        if (!snackbarView.isAttachedToWindow)
            return

        disableImmersiveMode()
        animator.reverse()
    }

    fun show(userId: String, avatarUrl: String?) {
        if (suppressed) {
            return
        }

        this.userId = userId

        if (snackbarView.visibility == View.VISIBLE) {
            // Slides the current bar out. The end listener then replays show with these new
            // arguments.
            pendingAction = { show(userId, avatarUrl) }
            animator.reverse()
            return
        }

        // Null or blank URLs load the bundled no-avatar drawable.
        var request = if (avatarUrl.isNullOrBlank()) {
            picassoForAvatars.load(R.drawable.ic_no_avatar_circle_large)
        } else {
            picassoForAvatars.load(avatarUrl)
        }

        request
                .placeholder(R.drawable.ic_placeholder_avatar)
                .transform(CircleTransformation())
                .fit()
                .centerCrop()
                .noFade()
                .into(snackbarView.findViewById<ImageView>(R.id.img_profile_photo), object : Callback {
                    override fun onError(e: Exception?) {

                    }

                    // The bar slides in only after the avatar has loaded, so a load error leaves
                    // it hidden. Suppression is checked again because loading is asynchronous.
                    override fun onSuccess() {
                        if (!suppressed) {
                            slideIn()
                        }
                    }

                })
    }

    fun onUserClick(block: (String) -> Unit) {
        onUserClick = block
    }

    private fun enableImmersiveMode() {
        parentView?.let {
            it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    .or(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    private fun disableImmersiveMode() {
        parentView?.let {
            // Clears just these three flags and keeps any other UI flags set on the decor view.
            it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv() and
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv() and
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
        }
    }

    private fun slideIn() {
        // Starts from fully off-screen and drops a pending auto-hide so an older timer cannot cut
        // the new display short.
        snackbarView.translationY = snackbarHeight.toFloat()
        handler.removeCallbacksAndMessages(null)
        animator.start()
    }

    companion object {
        private class LayoutReattacher(private val parent: ViewGroup,
                                       private val outer: BoomSnackbar) : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Removing first keeps addView from failing when the view is still in this parent
                // from an earlier attach.
                parent.removeView(outer.snackbarView)
                parent.addView(outer.snackbarView, outer.layoutParams)
                if (outer.pendingReshow) {
                    outer.pendingReshow = false
                    outer.hide()
                }
            }
        }

        /**
         * Wraps a Kotlin function so it can be posted to the Handler.
         */
        private class FunctionRunnable(val function: () -> Unit) : Runnable {
            override fun run() {
                function.invoke()
            }
        }
    }
}
