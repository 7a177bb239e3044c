/*
 * Hosts Facebook sign-up: it injects its dependencies, inflates a layout with a progress view and
 * keeps the SocialSignUpInfo in an injected InMemory holder that the base class uses as state. On
 * first start it moves straight to the next sign-up step. On recreation the holder is refilled
 * from the saved Bundle, and going back clears the Facebook token and logs out.
 */
package cool.f3.ui.signup.facebook

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import dagger.android.HasAndroidInjector
import com.facebook.login.LoginManager
import cool.app.InMemory
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.f3.ui.signup.common.oauth.OAuthSignupFragment
import app.ui.binding.ActivityWithProgressBinding
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import javax.inject.Named

/**
 * Sign up with Facebook
 */
class FacebookSignUpActivity : OAuthSignupFragment(),
        HasAndroidInjector {

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject @Named("facebookAccessToken")
    lateinit var facebookAccessToken: InMemory<String>

    @Inject
    lateinit var registerInfo: InMemory<SocialSignUpInfo>

    private lateinit var binding: ActivityWithProgressBinding

    override val stateHolder: InMemory<SocialSignUpInfo> get() = registerInfo

    override fun getProgressView(): View = binding.layoutProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected members such as signUpNavigationController must be set before they are used
        // further down in this method.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val container = appContainer.getContentView(this)
        binding = ActivityWithProgressBinding.inflate(layoutInflater, container, true)
        if (savedInstanceState == null) {
            signUpNavigationController.onNextClicked()
        }
    }

    override fun saveState(key: String, outState: Bundle) {
        // The cast assumes the holder contains a Parcelable implementation such as
        // FacebookRegisterInfo.
        outState.putParcelable(key, registerInfo.get() as Parcelable)
    }

    override fun restoreState(key: String, savedInstanceState: Bundle) {
        // A missing entry, or one that is not a FacebookRegisterInfo, leaves the holder's current
        // value unchanged.
        savedInstanceState.getParcelable<FacebookRegisterInfo>(key)?.let {
            registerInfo.set(it)
        }
    }

    override fun onBackRequested() {
        facebookAccessToken.set("")
        LoginManager.getInstance().logOut()
    }
}
