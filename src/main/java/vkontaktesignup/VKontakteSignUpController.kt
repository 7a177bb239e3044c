package vkontaktesignup

import app.signup.huawei.HuaweiSignUpStep
import cool.f3.ui.signup.vkontakte.VKontakteSignUpActivity

/**
 * The VKontakte sign-up takes the same steps as the Huawei one; only the channel it reports differs.
 */
class VKontakteSignUpController(activity: VKontakteSignUpActivity, containerId: Int) : HuaweiSignUpStep(activity, containerId) {

    override val channel: String = "VKONTAKTE"
}
