/*
 * Runs the Huawei sign-up flow in a screen with a progress layout. Dagger fills in two named token
 * holders, the register info and a SignUpResultHandler, and stateHolder exposes the register info.
 * restoreState and saveState carry a HuaweiRegisterInfo through a Bundle under the given key.
 * onCreate inflates the layout and advances to the first step only when there is no saved state.
 * onBackRequested blanks both tokens and rebinds the handler to this screen.
 */
package cool.f3.ui.signup.huawei

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import cool.app.InMemory
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.f3.ui.signup.common.oauth.OAuthSignupFragment
import app.auth.SignUpResultHandler
import app.ui.binding.ActivityWithProgressBinding
import huaweisignup.HuaweiRegisterInfo
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import javax.inject.Named

class HuaweiSignUpActivity : OAuthSignupFragment(), HasAndroidInjector {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject @Named("huaweiAccessToken")
    lateinit var huaweiAccessToken: InMemory<String>
    @Inject @Named("huaweiIdToken")
    lateinit var huaweiIdToken: InMemory<String>
    @Inject
    lateinit var registerInfo: InMemory<SocialSignUpInfo>
    @Inject
    lateinit var huaweiAuthFunctions: SignUpResultHandler

    private lateinit var binding: ActivityWithProgressBinding

    override val stateHolder: InMemory<SocialSignUpInfo> get() = registerInfo
    override fun restoreState(key: String, savedInstanceState: Bundle) {
        // A missing or null entry keeps the injected info, which holds both tokens as they were
        // when it was provided.
        val saved = savedInstanceState.getParcelable<HuaweiRegisterInfo>(key)
        if (saved != null) registerInfo.value = saved
    }

    /**
     * The held value must be Parcelable, or this cast throws.
     */
    override fun saveState(key: String, outState: Bundle) {
        outState.putParcelable(key, registerInfo.value as Parcelable)
    }

    override fun getProgressView(): View = binding.layoutProgress

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    override fun onBackRequested() {
        // Blanking these holders does not reach registerInfo, because the module copied their
        // values into it.
        huaweiAccessToken.value = ""
        huaweiIdToken.value = ""
        huaweiAuthFunctions.bindContext(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityWithProgressBinding.inflate(layoutInflater, appContainer.getContentView(this), true)

        // With saved state, the current step is not advanced again.
        if (savedInstanceState == null) {
            signUpNavigationController.onNextClicked()
        }
    }
}
