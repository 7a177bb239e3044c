package cool.f3.ui.signup.common

import android.content.Intent
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import com.appsflyer.AppsFlyerLib
import cool.f3.ui.common.FragmentNavigator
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
    open fun onError(message: String?): Unit = TODO("not implemented")

    abstract fun startActivityForResult(requestCode: Int, callback: ((Intent) -> Unit)?)
}
