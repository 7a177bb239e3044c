/*
 * Runs the VKontakte sign-up flow in a screen with a progress layout. Dagger fills in the named
 * access-token holder and the register info, and stateHolder exposes the info. restoreState and
 * saveState carry it through a Bundle under the given key. onBackRequested blanks the token and
 * logs out of the VK SDK session, and onCreate starts the first step only when there is no saved
 * state.
 */
package cool.f3.ui.signup.vkontakte

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.vk.api.sdk.VK
import cool.app.InMemory
import cool.f3.ui.signup.common.SocialSignUpInfo
import cool.f3.ui.signup.common.oauth.OAuthSignupFragment
import app.ui.binding.ActivityWithProgressBinding
import app.signup.vkontakte.VKontakteRegisterInfo as VkontakteRegisterInfo
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import javax.inject.Named

class VKontakteSignUpActivity : OAuthSignupFragment(), HasAndroidInjector {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    @Named("vKontakteAccessToken") lateinit var vkontakteAccessToken: InMemory<String>
    @Inject
    lateinit var registerInfo: InMemory<SocialSignUpInfo>

    private lateinit var binding: ActivityWithProgressBinding

    override val stateHolder: InMemory<SocialSignUpInfo> get() = registerInfo
    override fun restoreState(key: String, savedInstanceState: Bundle) {
        val saved = savedInstanceState.getParcelable<VkontakteRegisterInfo>(key)
        if (saved != null) registerInfo.value = saved
    }

    override fun saveState(key: String, outState: Bundle) {
        // The cast throws unless the held info is Parcelable; the module supplies a
        // VKontakteRegisterInfo.
        outState.putParcelable(key, registerInfo.value as Parcelable)
    }

    override fun getProgressView(): View = binding.layoutProgress

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    override fun onBackRequested() {
        // The register info keeps the token it copied when it was provided.
        vkontakteAccessToken.value = ""
        VK.logout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Assigning binding here lets getProgressView work afterwards; calling getProgressView
        // before this line throws, since binding is lateinit.
        binding = ActivityWithProgressBinding.inflate(layoutInflater, appContainer.getContentView(this), true)

        // On recreation the saved step is kept instead of being advanced again.
        if (savedInstanceState == null) {
            signUpNavigationController.onNextClicked()
        }
    }
}
