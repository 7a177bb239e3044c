package navigation

import app.signup.huawei.VelroTorStep
import cool.f3.ui.signup.common.oauth.OAuthSignupFragment

/**
 * The sign-up steps of an OAuth sign-up (the Facebook one): the same steps as the other OAuth sign-ups,
 * reported under the Facebook channel.
 */
class FragmentSignUpNavigationController(activity: OAuthSignupFragment, containerId: Int) : VelroTorStep(activity, containerId) {

    override val channel: String = "FACEBOOK"
}
