/*
 * Builds Snackbars styled for errors or for information. Each factory creates a Snackbar from a
 * string resource or text, then applySnackbarStyle sets a fixed background color for its kind,
 * allows up to four lines of message text and applies a bundled font.
 */
package cool.app.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import cool.app.R
import io.github.inflationx.calligraphy3.CalligraphyUtils

/**
 * Error variants use the ultra_red color resource and info variants use clear_blue. None of the
 * factories shows the Snackbar, so callers must call show().
 */
fun makeErrorSnackbar(view: View, @StringRes messageResId: Int, @BaseTransientBottomBar.Duration duration: Int): Snackbar {
    val context = view.context
    val snackbar = Snackbar.make(view, messageResId, duration)
    applySnackbarStyle(context, snackbar, ContextCompat.getColor(context, R.color.ultra_red))
    return snackbar
}

fun makeErrorSnackbar(view: View, text: CharSequence, @BaseTransientBottomBar.Duration duration: Int): Snackbar {
    val context = view.context
    val snackbar = Snackbar.make(view, text, duration)
    applySnackbarStyle(context, snackbar, ContextCompat.getColor(context, R.color.ultra_red))
    return snackbar
}

fun makeInfoSnackbar(view: View, @StringRes messageResId: Int, @BaseTransientBottomBar.Duration duration: Int): Snackbar {
    val context = view.context
    val snackbar = Snackbar.make(view, messageResId, duration)
    applySnackbarStyle(context, snackbar, ContextCompat.getColor(context, R.color.clear_blue))
    return snackbar
}

fun makeInfoSnackbar(view: View, text: CharSequence, @BaseTransientBottomBar.Duration duration: Int): Snackbar {
    val context = view.context
    val snackbar = Snackbar.make(view, text, duration)
    applySnackbarStyle(context, snackbar, ContextCompat.getColor(context, R.color.clear_blue))
    return snackbar
}

/**
 * textColor is optional and none of the four factories passes it, so the default text color is
 * kept. The !! on the snackbar_text lookup throws if the Snackbar layout lacks that view.
 */
private fun applySnackbarStyle(context: Context, snackbar: Snackbar, @ColorInt backgroundColor: Int, @ColorInt textColor: Int? = null) {
    snackbar.view.setBackgroundColor(backgroundColor)

    val textView: TextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!
    // Lets messages wrap to up to four lines before they are cut off.
    textView.maxLines = 4
    CalligraphyUtils.applyFontToTextView(context, textView, "fonts/Proxima-Nova-Bold.otf")

    textColor?.let {
        textView.setTextColor(textColor)
    }
}
