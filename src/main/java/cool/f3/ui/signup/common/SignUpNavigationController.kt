package cool.f3.ui.signup.common

import android.content.Intent
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import com.appsflyer.AppsFlyerLib
import cool.f3.ui.common.FragmentNavigator
import cool.f3.ui.profile.me.complete.CompleteYourProfileFragment
import cool.app.ui.signup.common.terms.AdProvidersFragment
import cool.app.ui.signup.common.terms.TermsFragment

abstract class SignUpNavigationController(
    private val activity: FragmentActivity,
    @IdRes containerViewId: Int
) : FragmentNavigator(activity, containerViewId) {

    /**
     * channel, onBackPressed and onError throw unless overridden; onSignUpComplete reads channel,
     * so subclasses using it must override channel.
     */
    open val channel: String
        get() = TODO("not implemented")

    abstract fun onNextClicked()

    abstract fun showAgeDialog()

    open fun openNextStep() {
        openFragment(TermsFragment())
    }

    open fun onBackPressed(): Unit = TODO("not implemented")

    open fun onSignUpComplete() {
        (activity as? ASignupActivity<*>)?.allowLocationPermission()

        val eventValues = HashMap<String, Any>()
        eventValues["af_channel"] = channel
        // The registration event is logged with the channel as af_channel.
        AppsFlyerLib.getInstance().logEvent(activity, "af_complete_registration", eventValues)
    }

    open fun openTerms() {
        // openTerms shows the ad-providers screen, while openNextStep shows TermsFragment.
        openFragment(AdProvidersFragment())
    }

    abstract fun onConsentsSet()

    /**
     * After a step of the made account (name, connect): the profile completion, whose end ends the sign-up.
     */
    open fun navigateNext() {
        openFragment(CompleteYourProfileFragment.newInstance())
    }

    /**
     * The friends that a connect step found would be listed by the add-friends step, which exists nowhere in this
     * version: the sign-up goes on.
     */
    open fun navigateNext(hasFriends: Boolean) = navigateNext()

    /**
     * Opens nothing: the sign-up's Facebook add-friends step exists nowhere in this version (the friends are stored,
     * the search's Facebook friends list shows them), and the connect step's skip goes on.
     */
    open fun navigateToFacebookFriends() {}
    open fun onError(message: String?): Unit = TODO("not implemented")

    abstract fun startActivityForResult(requestCode: Int, callback: ((Intent) -> Unit)?)
}
