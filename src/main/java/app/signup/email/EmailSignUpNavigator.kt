/*
 * Drives the email sign-up screens inside one activity. Each callback from the shared sign-up
 * controller either swaps the shown fragment, finishes the activity or sets its result.
 */
package app.signup.email

import android.content.Intent
import cool.f3.ui.password.ForgotPasswordFragment
import cool.f3.ui.profile.me.complete.CompleteYourProfileFragment
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.f3.ui.signup.common.age.AgeAndGenderFragment
import cool.f3.ui.signup.email.EmailSignUpActivity
import cool.f3.ui.signup.email.email.EmailSignUpFragment

class EmailSignUpNavigator(
    private val activity: EmailSignUpActivity,
    containerId: Int
) : SignUpNavigationController(activity, containerId) {

    override fun onConsentsSet() {
        activity.finish()
    }

    override val channel: String
        get() = "EMAIL"

    override fun onNextClicked() {
        openFragment(AgeAndGenderFragment(), false)
    }

    /**
     * Marks sign-up complete through the parent first, then pops the top back-stack entry before
     * opening the profile fragment.
     */
    override fun showAgeDialog() {
        super.onSignUpComplete()
        popBackStack()
        openFragment(CompleteYourProfileFragment.newInstance(), false)
    }

    override fun onBackPressed() {
        openFragment(EmailSignUpFragment())
    }

    override fun onError(errorMessage: String?) {
        openFragment(ForgotPasswordFragment.newInstance(errorMessage))
    }

    /**
     * Sets the activity's result code to requestCode, and attaches an intent only when a builder
     * is given to fill it.
     */
    override fun startActivityForResult(requestCode: Int, intentBuilder: ((Intent) -> Unit)?) {
        if (intentBuilder == null) {
            activity.setResult(requestCode)
        } else {
            val intent = Intent()
            intentBuilder(intent)
            activity.setResult(requestCode, intent)
        }
    }

}
