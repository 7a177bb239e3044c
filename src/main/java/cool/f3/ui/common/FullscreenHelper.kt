/*
 * Hides and restores the activity's status bar with a request count, and publishes the top
 * display-cutout inset to other code. The constructor registers a system UI visibility listener
 * and resolves the inset. On API 28 and later it reads the decor view's window insets, waiting for
 * attach if needed; on older versions it uses reflection. The result goes into the companion's
 * shared safeInsetTop and flushes queued whenSafeInsetReady callbacks. Pair setImmersive with
 * exitImmersive: while active, extra setImmersive calls only raise requestCount, and the bars
 * return once exitImmersive brings it below 1.
 */
package cool.f3.ui.common

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import cool.main.ui.MainActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

class FullscreenHelper(private val mainActivity: MainActivity) {

    /**
     * Counts outstanding immersive requests; e.g. set, set, exit leaves 1 and stays fullscreen,
     * and a second exit drops it to 0 and shows the bars.
     */
    private var requestCount = 0
    private var isActive = false

    init {
        val decorView = mainActivity.window.decorView
        decorView.setOnSystemUiVisibilityChangeListener(this::onSystemUiVisibilityChanged)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // rootWindowInsets is null until the view is attached, so the inset is read from a
            // one-shot attach listener instead.
            if (!decorView.isAttachedToWindow) {
                decorView.addOnAttachStateChangeListener(InsetsListener(decorView))
            } else {
                val inset = decorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
                dispatchSafeInsetTop(inset)
            }
        } else {
            val notchHeight = getNotchHeight(mainActivity)
            dispatchSafeInsetTop(notchHeight)
        }
    }

    fun exitImmersive() {
        // Decrements before checking, so going from 2 to 1 returns early and keeps the bars
        // hidden.
        requestCount--

        if (requestCount >= 1) {
            return
        }

        isActive = false

        // Shows the system bars again by clearing the fullscreen flags.
        mainActivity.window.decorView.systemUiVisibility = mainActivity.window.decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_FULLSCREEN.inv() and
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        mainActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mainActivity.getFullscreenListener()?.onFullscreenChanged(false)
        // The relayout of the content view is posted to the main looper rather than run inline.
        mainActivity.findViewById<View>(android.R.id.content)!!.let {
            it.post {
                it.requestLayout()
            }
        }
    }

    /**
     * force skips the counting entirely; the visibility listener uses it to re-apply the flags
     * without changing requestCount.
     */
    fun setImmersive(force: Boolean = false) {
        if (!force) {
            if (isActive) {
                requestCount++
                return
            } else {
                // Resets to 1, so an earlier extra exitImmersive that left the count negative is
                // discarded.
                requestCount = 1
            }
        }

        mainActivity.getFullscreenListener()?.onFullscreenChanged(true)
        isActive = true

        // Hide the status bar and lay the content out under it.
        mainActivity.window.decorView.systemUiVisibility = mainActivity.window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Hide the status bar
        mainActivity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        mainActivity.findViewById<View>(android.R.id.content)!!.requestLayout()
    }

    /**
     * Adds the inset on top of each view's existing top padding, and does nothing while the inset
     * is still unknown (-1) or zero.
     */
    fun applyPaddingTop(vararg views: View) {
        if (safeInsetTop > 0) {
            views.forEach { view ->
                view.setPadding(view.paddingLeft, safeInsetTop + view.paddingTop, view.paddingRight, view.paddingBottom)
            }
        }
    }

    /**
     * Told when the status bar is hidden (true) or shown again (false); MainActivity passes the
     * change on to the screen it shows when that screen implements this.
     */
    interface FullscreenListener {
        fun onFullscreenChanged(fullscreen: Boolean)
    }

    /**
     * Reads the cutout inset once the view attaches, dispatches it, then unregisters itself so it
     * fires only once.
     */
    class InsetsListener(private val view: View) : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) = Unit

        override fun onViewAttachedToWindow(v: View) {
            val inset = view.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0

            dispatchSafeInsetTop(inset)
            view.removeOnAttachStateChangeListener(this)
        }
    }

    private fun onSystemUiVisibilityChanged(visibility: Int) {
        // Reacts only when the system has shown the status bar again while immersive; isActive is
        // checked again after the 200 ms delay in case exitImmersive ran meanwhile.
        if (isActive && (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            //We need to re set the visibility flags
            Completable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .andThen(Completable.fromAction {
                        if (isActive) {
                            setImmersive(true)
                        }
                    }).subscribe()
        }
    }

    companion object {
        /**
         * -1 means not yet known; the field is shared by all instances, so one helper's resolved
         * value serves every caller.
         */
        private var safeInsetTop: Int = -1
        private var pendingCallbacks: ArrayList<(Int) -> Unit> = ArrayList()

        private fun dispatchSafeInsetTop(inset: Int) {
            safeInsetTop = inset
            synchronized(pendingCallbacks) {
                pendingCallbacks.forEach { it.invoke(inset) }
                pendingCallbacks.clear()
            }
        }

        /**
         * Runs the callback right away on the calling thread when the inset is known; otherwise it
         * queues the callback until dispatchSafeInsetTop runs.
         */
        fun whenSafeInsetReady(callback: (Int) -> Unit) {
            synchronized(pendingCallbacks) {
                if (readSafeInsetTop() > -1) {
                    callback(readSafeInsetTop())
                } else {
                    pendingCallbacks.add(callback)
                }
            }
        }

        fun readSafeInsetTop(): Int = safeInsetTop

        /**
         * Loads a class by name through reflection and returns element 1 of the IntArray its
         * getNotchSize gives; any exception, such as a missing class or a failed cast, yields 0.
         */
        fun getNotchHeight(context: Context): Int = try {
            context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil").let { notchSizeUtil ->
                notchSizeUtil.getMethod("getNotchSize").invoke(notchSizeUtil).let { notch ->
                    notch as IntArray
                    notch[1]
                }
            }
        } catch (e: Exception) {
            0
        }
    }
}
