/*
 * Runs the Snapchat sign-up flow on top of the shared OAuth sign-up base. It injects itself, shows
 * a layout with a progress view, and on a fresh start moves the navigation controller to its next
 * step. The sign-up info lives in an injected holder that is saved and restored as a parcel, and
 * backing out clears the Snapchat token.
 */
package cool.f3.ui.signup.snapchat

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import com.snapchat.kit.sdk.SnapLogin
import app.ui.binding.ActivityWithProgressBinding
import cool.app.InMemory
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.f3.ui.signup.common.oauth.OAuthSignupFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import javax.inject.Named

class SnapchatSignUpActivity : OAuthSignupFragment(),
        HasAndroidInjector {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject @Named("snapchatAccessToken")
    lateinit var snapchatAccessToken: InMemory<String>

    @Inject
    lateinit var registerInfo: InMemory<SocialSignUpInfo>

    private lateinit var binding: ActivityWithProgressBinding

    override val stateHolder: InMemory<SocialSignUpInfo> get() = registerInfo

    override fun getProgressView(): View = binding.layoutProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected fields are already set if the base
        // class reads them there.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        appContainer.getContentView(this).also {
            binding = ActivityWithProgressBinding.inflate(layoutInflater, it, true)

            // This is skipped on recreation, so the first step is not triggered a second time.
            if (savedInstanceState == null) {
                signUpNavigationController.onNextClicked()
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    override fun restoreState(key: String, savedInstanceState: Bundle) {
        // If the key is missing, the holder keeps the value the module provided: the token and
        // no birth date.
        savedInstanceState.getParcelable<SnapchatRegisterInfo>(key)?.let {
            registerInfo.set(it)
        }
    }

    override fun saveState(key: String, outState: Bundle) {
        // The cast holds because the module fills this holder with a SnapchatRegisterInfo, which
        // restoreState reads back as that type.
        outState.putParcelable(key, registerInfo.get() as Parcelable)
    }

    override fun onBackRequested() {
        SnapLogin.getAuthTokenManager(this).clearToken()
        snapchatAccessToken.set("")
    }
}
