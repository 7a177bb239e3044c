package cool.app.utils

import androidx.fragment.app.FragmentManager

/**
 * i1 runs only when V0 returns false.
 */
fun FragmentManager.executePendingIfSafe() {
    if (!V0()) {
        i1()
    }
}
