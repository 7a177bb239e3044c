package cool.f3.ui.common

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cool.f3.ui.profile.edit.bio.EditBioFragment
import cool.f3.ui.profile.me.spotify.SearchSongsFragment

/**
 * Opens screens (fragments) in one container view of an activity.
 */
open class FragmentNavigator(
    private val activity: FragmentActivity,
    @IdRes private val containerViewId: Int
) {

    protected val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Replaces the container's screen; with addToBackStack the back press returns to the one
     * before.
     */
    fun openFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        val transaction = fragmentManager.beginTransaction()
            .replace(containerViewId, fragment, fragment.javaClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commitAllowingStateLoss()
    }

    fun popBackStack() {
        fragmentManager.popBackStack()
    }

    fun navigateBack() {
        activity.onBackPressedDispatcher.onBackPressed()
    }

    fun openEditBio(bio: String?) = openFragment(EditBioFragment.newInstance(bio))

    /**
     * The song search, with the profile's current song (if any) marked as selected.
     */
    fun openSpotify(selectedTrackId: String?) = openFragment(SearchSongsFragment.newInstance(selectedTrackId))

    /**
     * Drops every screen on the back stack, so the next one opened becomes the root.
     */
    protected fun clearBackStack() {
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    protected fun currentFragment(): Fragment? = fragmentManager.findFragmentById(containerViewId)
}
