/*
 * Sign-up steps for the HUAWEI channel, driven through an OAuthSignupFragment. Next opens age and
 * gender; results go to the fragment's setResult; setting consents calls finish; the age dialog
 * replaces the top entry with the profile completion screen.
 */
package app.signup.huawei

import android.content.Intent
import cool.f3.ui.profile.me.complete.CompleteYourProfileFragment
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.f3.ui.signup.common.age.AgeAndGenderFragment
import cool.f3.ui.signup.common.oauth.OAuthSignupFragment

open class HuaweiSignUpStep(
  private val activity: OAuthSignupFragment,
  containerId: Int
) : SignUpNavigationController(activity, containerId) {

  override val channel: String = "HUAWEI"

  override fun onNextClicked() {
    openFragment(AgeAndGenderFragment(), false)
  }

  override fun startActivityForResult(resultCode: Int, intentBuilder: (Intent.() -> Unit)?) {
    // A null builder sets only the code; otherwise the builder fills a new Intent, which is
    // attached to the result.
    if (intentBuilder == null) {
      activity.setResult(resultCode)
    } else {
      val intent = Intent()
      intent.intentBuilder()
      activity.setResult(resultCode, intent)
    }
  }

  override fun onConsentsSet() {
    activity.finish()
  }

  override fun showAgeDialog() {
    popBackStack()
    openFragment(CompleteYourProfileFragment.newInstance())
  }
}
