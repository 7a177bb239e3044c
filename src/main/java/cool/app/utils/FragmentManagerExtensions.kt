package cool.app.utils

import androidx.fragment.app.FragmentManager

/**
 * Closes the top screen (pops the back stack) only while the state is not saved.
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
