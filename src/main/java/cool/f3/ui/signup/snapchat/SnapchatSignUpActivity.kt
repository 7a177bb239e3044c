package cool.f3.ui.signup.snapchat

import android.os.Bundle
import dagger.android.AndroidInjection as a_2
import dagger.android.HasAndroidInjector as b_2
import birthday.BirthdayFragment
import com.snapchat.kit.sdk.SnapLogin
import cool.f3.R
import cool.f3.ui.signup.common.ASignupActivity
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.OAuthRegisterInfo
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import friends.AddFriendsFragment
import gender.GenderFragment
import javax.inject.Inject
import cool.app.db.pojo.Gender
import photos.ProfilePhotosFragment
import cool.f3.ui.signup.common.profile.CompleteProfileFragment
import com.f2prateek.rx.preferences3.Preference as f_2
import signupflow.AddInterestGroupsFragment
import cool.f3.ui.signup.common.SignUpNavigationController
import state.ValueHolder
import zodiac.SelectZodiacFragment

class SnapchatSignUpActivity : ASignupActivity(),
        AddFriendsFragment.Listener,
        BirthdayFragment.Listener,
        GenderFragment.Listener,
        SelectZodiacFragment.Listener,
        AddInterestGroupsFragment.Listener,
        CompleteProfileFragment.Listener,
        ProfilePhotosFragment.Listener,
        b_2 {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var signUpNavigationController: SignUpNavigationController

    @Inject
    lateinit var snapchatAccessToken: ValueHolder<String>

    @Inject
    lateinit var registerInfo: ValueHolder<OAuthRegisterInfo>

    @Inject
    lateinit var isEuBased: f_2<Boolean>

    override fun onCreate(savedInstanceState: Bundle?) {
        a_2.inject(this)
        super.onCreate(savedInstanceState)

        appContainer.attach(this).also {
            layoutInflater.inflate(R.layout.activity_base, it)

            // This runs only on a fresh launch. After recreation the saved state already holds the
            // current step, and starting again would reset the flow.
            if (savedInstanceState == null) {
                signUpNavigationController.start()
            }
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    override fun getGender() = registerInfo.get().gender

    override fun getDate() = registerInfo.get().date

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        // The register info is immutable. Each change builds a copy and stores it back into the
        // shared holder.
        val info = registerInfo.get()
        registerInfo.set(info.withDate(Date(year, month, day)))
    }

    override fun onGenderSelected(gender: Gender) {
        val info = registerInfo.get()
        registerInfo.set(info.withGender(gender))
    }

    override fun onSubmit() {
        val isEu = isEuBased.get()
        // EU users go through the agreements screen. Everyone else gets all four flags set to true
        // and continues straight on.
        if (isEu) {
            // Show agreements
            signUpNavigationController.showAgreements()
        } else {
            // Rest of the world doesn't have to agree to anything
            val info = registerInfo.get()
            registerInfo.set(info.withAgreements(true, true, true, true))
            signUpNavigationController.continueAfterAgreements()
        }
    }

    override fun onSkip() {
        signUpNavigationController.skip()
    }

    /**
     * Both success callbacks finish the flow the same way.
     */
    override fun onSuccess() {
        signUpNavigationController.complete()
    }

    override fun onLoginSuccess() {
        signUpNavigationController.complete()
    }

    override fun onNextStep() {
        signUpNavigationController.next()
    }

    override fun onTermsChecked(checked: Boolean) {
        signUpNavigationController.onAgreementChanged()
    }

    override fun onPrivacyChecked(checked: Boolean) {
        signUpNavigationController.onAgreementChanged()
    }

    override fun setAgreements(
            agreedToTermsOfUse: Boolean,
            agreedToPrivacyPolicy: Boolean,
            agreedToPersonalisedAds: Boolean,
            agreedToThirdPartyAnalytics: Boolean
    ) {
        val info = registerInfo.get()
        registerInfo.set(info.withAgreements(
                agreedToTermsOfUse = agreedToTermsOfUse,
                agreedToPrivacyPolicy = agreedToPrivacyPolicy,
                agreedToPersonalisedAds = agreedToPersonalisedAds,
                agreedToThirdPartyAnalytics = agreedToThirdPartyAnalytics
        ))
        signUpNavigationController.continueAfterAgreements()
    }

    override fun restoreRegisterInfo(key: String, savedInstanceState: Bundle) {
        // If the key is missing, the holder keeps the value the module provided: the token and
        // Date(0, 0, 0).
        savedInstanceState.getParcelable<SnapchatRegisterInfo>(key)?.let {
            registerInfo.set(it)
        }
    }

    override fun saveRegisterInfo(key: String, outState: Bundle) {
        outState.putParcelable(key, registerInfo.get())
    }

    override fun clearSnapchatToken() {
        // Both the SDK token and the injected holder are cleared so neither keeps the old token.
        // The holder is set to an empty string, never null.
        SnapLogin.getAuthTokenManager(this).clearToken()
        snapchatAccessToken.set("")
    }
}
