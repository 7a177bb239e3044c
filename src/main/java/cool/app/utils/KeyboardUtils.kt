package cool.app.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view. A null context, or one without an input method
 * service, leaves the keyboard as it is.
 */
object KeyboardUtils {

    @JvmStatic
    fun showKeyboard(view: View) = showKeyboard(view.context, view)

    /**
     * Focuses the view first: the input method shows the keyboard only for the focused view.
     */
    @JvmStatic
    fun showKeyboard(context: Context?, view: View) {
        view.requestFocus()
        inputMethodManager(context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View) = hideKeyboard(view.context, view)

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View) {
        inputMethodManager(context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun show(view: View) = showKeyboard(view)

    @JvmStatic
    fun hide(view: View) = hideKeyboard(view)

    private fun inputMethodManager(context: Context?): InputMethodManager? =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
