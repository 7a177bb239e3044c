package cool.f3.utils

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Back stack steps that are skipped once the manager has saved its state: a transaction after
 * onSaveInstanceState throws, and the screen is being torn down anyway.
 */
object FragmentUtils {

    @JvmStatic
    fun popBackStack(fragmentManager: FragmentManager) {
        if (!fragmentManager.isStateSaved) {
            fragmentManager.popBackStack()
        }
    }

    @JvmStatic
    fun popBackStackSafely(fragmentManager: FragmentManager) = popBackStack(fragmentManager)

    @JvmStatic
    fun popFragment(fragmentManager: FragmentManager) = popBackStack(fragmentManager)

    @JvmStatic
    fun closeFragment(fragmentManager: FragmentManager) = popBackStack(fragmentManager)

    @JvmStatic
    fun removeFragment(fragmentManager: FragmentManager) = popBackStack(fragmentManager)

    /**
     * Closes the fragment on top of the activity's back stack.
     */
    @JvmStatic
    fun close(activity: FragmentActivity) = popBackStack(activity.supportFragmentManager)

    /**
     * Pops every entry, back to the screen under the first one added.
     */
    @JvmStatic
    fun popAllFragments(fragmentManager: FragmentManager) {
        if (!fragmentManager.isStateSaved && fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
