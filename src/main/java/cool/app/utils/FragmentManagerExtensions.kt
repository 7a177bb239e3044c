package cool.app.utils

import androidx.fragment.app.FragmentManager

/**
 * Closes the top screen (pops the back stack) only while the state is not saved: its callers close a
 * screen with it once its work is done (a saved edit, a sent report, a consent given, the home button).
 */
fun FragmentManager.executePendingIfSafe() {
    if (!isStateSaved) {
        popBackStack()
    }
}

/**
 * Closes the top screen (pops the back stack) only while the state is not saved.
 */
fun FragmentManager.executePostTransactionsIfSafe() {
    if (!isStateSaved) {
        popBackStack()
    }
}
