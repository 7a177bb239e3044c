package cool.app.utils

import androidx.fragment.app.FragmentManager

/**
 * Pending transactions run only while the state is not saved.
 */
fun FragmentManager.executePendingIfSafe() {
    if (!isStateSaved) {
        executePendingTransactions()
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
