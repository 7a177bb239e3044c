package googlesignup

import app.signup.huawei.HuaweiSignUpStep
import cool.f3.ui.signup.google.GoogleSignUpActivity

/**
 * The Google sign-up takes the same steps as the Huawei one; only the channel it reports differs.
 */
class GoogleSignUpController(activity: GoogleSignUpActivity, containerId: Int) : HuaweiSignUpStep(activity, containerId) {

    override val channel: String = "GOOGLE"
}
