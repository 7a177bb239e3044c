/*
 * Runs the Google sign-up flow in a screen with a progress layout. Dagger fills in the Google
 * client, the named token holder and the register info, and stateHolder exposes that info.
 * restoreState and saveState carry the info through a Bundle under the given key. onCreate starts
 * the first step only on a fresh start, and onBackRequested blanks the token and signs out of
 * Google.
 */
package cool.f3.ui.signup.google

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import cool.app.InMemory
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.f3.ui.signup.common.oauth.OAuthSignupFragment
import app.ui.binding.ActivityWithProgressBinding
import ui.signup.google.GoogleRegisterInfo
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import javax.inject.Named

class GoogleSignUpActivity : OAuthSignupFragment(), HasAndroidInjector {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var googleSignInClient: GoogleSignInClient
    @Inject @Named("googleAccessToken")
    lateinit var googleAccessToken: InMemory<String>
    @Inject
    lateinit var registerInfo: InMemory<SocialSignUpInfo>

    private lateinit var binding: ActivityWithProgressBinding

    override val stateHolder: InMemory<SocialSignUpInfo> get() = registerInfo
    /**
     * If the Bundle has no entry under the key, the injected info stays in place.
     */
    override fun restoreState(key: String, savedInstanceState: Bundle) {
        val saved = savedInstanceState.getParcelable<GoogleRegisterInfo>(key)
        if (saved != null) registerInfo.value = saved
    }

    override fun saveState(key: String, outState: Bundle) {
        outState.putParcelable(key, registerInfo.value as Parcelable)
    }

    override fun getProgressView(): View = binding.layoutProgress

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    override fun onBackRequested() {
        // registerInfo copied the token when it was provided, so blanking the token here leaves
        // the held info unchanged.
        googleAccessToken.value = ""
        googleSignInClient.signOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the injected fields are set before the base
        // class runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityWithProgressBinding.inflate(layoutInflater, appContainer.getContentView(this), true)

        if (savedInstanceState == null) {
            signUpNavigationController.onNextClicked()
        }
    }
}
