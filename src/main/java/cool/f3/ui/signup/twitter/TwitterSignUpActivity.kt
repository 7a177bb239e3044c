/*
 * Hosts the Twitter sign-up flow. After injection it inflates a progress layout into the app
 * container's content view and, on a fresh start, asks the navigation controller for the first
 * step. The sign-up data lives in an injected InMemory holder, exposed as stateHolder and
 * round-tripped through the saved-state bundle as a parcelable TwitterRegisterInfo. Going back
 * clears both stored OAuth strings and the Twitter client's authorization.
 */
package cool.f3.ui.signup.twitter

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import app.ui.binding.ActivityWithProgressBinding
import cool.app.InMemory
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.f3.ui.signup.common.oauth.OAuthSignupFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import javax.inject.Named

/**
 * Activity used as container to sign up with Twitter
 */
class TwitterSignUpActivity :
    OAuthSignupFragment(),
    HasAndroidInjector {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var twitterAuthClient: TwitterAuthClient

    @Inject @Named("twitterOAuthToken")
    lateinit var twitterOAuthToken: InMemory<String>

    @Inject @Named("twitterOAuthSecret")
    lateinit var twitterOAuthSecret: InMemory<String>

    @Inject
    lateinit var registerInfo: InMemory<SocialSignUpInfo>

    private lateinit var binding: ActivityWithProgressBinding

    override val stateHolder: InMemory<SocialSignUpInfo> get() = registerInfo

    override fun getProgressView(): View = binding.layoutProgress

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are assigned before the base
        // class and anything it calls can read them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val baseView = appContainer.getContentView(this)
        binding = ActivityWithProgressBinding.inflate(layoutInflater, baseView, true)

        // Only on first creation; after recreation the fragment container comes back from saved
        // state, so stepping forward again would advance past the restored step.
        if (savedInstanceState == null) {
            signUpNavigationController.onNextClicked()
        }
    }

    override fun saveState(key: String, outState: Bundle) {
        // The holder starts as a TwitterRegisterInfo and its with-methods return copies of that
        // type, so the cast to Parcelable holds.
        outState.putParcelable(key, registerInfo.get() as Parcelable)
    }

    override fun restoreState(key: String, savedInstanceState: Bundle) {
        // If the key is absent, the holder keeps the value the module built from the stored token
        // and secret.
        savedInstanceState.getParcelable<TwitterRegisterInfo>(key)?.let {
            registerInfo.set(it)
        }
    }

    override fun onBackRequested() {
        // Empties the stored token and secret and drops the client's authorization, so none of
        // them keeps the current login.
        twitterOAuthToken.set("")
        twitterOAuthSecret.set("")
        twitterAuthClient.clearAuthorization()
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector
}
