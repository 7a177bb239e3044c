package cool.f3.ui.common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Follows the soft keyboard of an activity's window: after each layout of the window it compares
 * the window's visible frame with the window's full height, and tells the listeners when the
 * height the keyboard covers changes (0 when it closes).
 */
class KeyboardHeightProvider {

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int, isOpen: Boolean)
    }

    val listeners: MutableSet<KeyboardHeightListener> = LinkedHashSet()

    private var rootView: View? = null
    private var keyboardHeight = 0
    private val visibleFrame = Rect()

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        rootView?.let { view ->
            view.getWindowVisibleDisplayFrame(visibleFrame)
            val height = (view.height - visibleFrame.bottom).coerceAtLeast(0)
            if (height != keyboardHeight) {
                keyboardHeight = height
                // A copy, so a listener may remove itself while being told.
                listeners.toList().forEach { it.onKeyboardHeightChanged(height, height > 0) }
            }
        }
    }

    fun attach(activity: Activity) {
        detachFromWindow()
        rootView = activity.window.decorView.also {
            it.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    fun detachFromWindow() {
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        rootView = null
        keyboardHeight = 0
    }
}
