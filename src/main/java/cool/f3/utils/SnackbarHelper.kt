package cool.f3.utils

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import cool.app.utils.makeInfoSnackbar

/**
 * Confirmations ("saved", "copied", "sent") shown in the info snackbar style.
 */
object SnackbarHelper {
    @JvmStatic
    fun make(view: View, @StringRes messageResId: Int, @BaseTransientBottomBar.Duration duration: Int): Snackbar =
        makeInfoSnackbar(view, messageResId, duration)
}
