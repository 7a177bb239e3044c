package navigation

import app.signup.huawei.HuaweiSignUpStep
import cool.f3.ui.signup.common.oauth.OAuthSignupFragment
import java.util.Locale

/**
 * The sign-up steps of the Facebook, Twitter and Snapchat sign-ups: the same steps as the other OAuth
 * sign-ups, reported under the channel that the activity's name gives (FACEBOOK, TWITTER, SNAPCHAT).
 */
class FragmentSignUpNavigationController(activity: OAuthSignupFragment, containerId: Int) : HuaweiSignUpStep(activity, containerId) {

    override val channel: String = activity.javaClass.simpleName.removeSuffix("SignUpActivity").uppercase(Locale.ROOT)
}
