package cool.f3.ui.signup.facebook

import android.os.Bundle
import dagger.android.HasAndroidInjector as b_2
import birthday.BirthdayFragment
import com.facebook.login.LoginManager as i_2
import cool.f3.R
import cool.f3.ui.signup.common.ASignupActivity
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.OAuthRegisterInfo
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import gender.GenderFragment
import holder.ValueHolder
import javax.inject.Inject
import cool.app.db.pojo.Gender
import photos.ProfilePhotosFragment
import cool.f3.ui.signup.common.profile.CompleteProfileFragment
import com.f2prateek.rx.preferences3.Preference as f_2
import signup.AddInterestGroupsFragment
import cool.f3.ui.signup.common.SignUpNavigationController
import terms.TermsFragment
import zodiac.SelectZodiacFragment

/**
 * Sign up with Facebook
 */
class FacebookSignUpActivity : ASignupActivity(),
        BirthdayFragment.Listener, GenderFragment.Listener,
        TermsFragment.Listener, SelectZodiacFragment.Listener, AddInterestGroupsFragment.Listener,
        CompleteProfileFragment.Listener, ProfilePhotosFragment.Listener,
        b_2 {

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var signUpNavigationController: SignUpNavigationController

    @Inject
    lateinit var facebookAccessToken: ValueHolder<String>

    @Inject
    lateinit var registerInfo: ValueHolder<OAuthRegisterInfo>

    @Inject
    lateinit var isEuBased: f_2<Boolean>

    /**
     * Starts false and is not saved by saveRegisterInfo.
     */
    private var consentGiven: Boolean = false

    override val gender: Gender
        get() = registerInfo.get().gender

    override val birthDate: Date
        get() = registerInfo.get().birthDate

    override fun onCreate(savedInstanceState: Bundle?) {
        aq.a_2.a(this)
        super.onCreate(savedInstanceState)
        val container = appContainer.get(this)
        layoutInflater.inflate(R.layout.activity_base, container)
        // The flow is started only on first creation, so a recreated activity does not restart it.
        if (savedInstanceState == null) {
            signUpNavigationController.start()
        }
    }

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        registerInfo.set(registerInfo.get().withDate(Date(year, month, day)))
    }

    override fun onGenderSelected(gender: Gender) {
        registerInfo.set(registerInfo.get().withGender(gender))
    }

    override fun saveRegisterInfo(key: String, outState: Bundle) {
        outState.putParcelable(key, registerInfo.get())
    }

    /**
     * If the key is absent, the current registerInfo is kept.
     */
    override fun restoreRegisterInfo(key: String, savedInstanceState: Bundle) {
        savedInstanceState.getParcelable<FacebookRegisterInfo>(key)?.let {
            registerInfo.set(it)
        }
    }

    override fun acceptTermsAndContinue() {
        // Only EU-based users see the consent screen. Everyone else has all four agreements set to
        // true right away.
        if ( isEuBased.get() ) {
            signUpNavigationController.showEuConsent()
        } else { // Outside the EU all agreements are accepted at once
            updateAgreements(true, true, true, true)
        }
    }

    /**
     * Terms and privacy changes both write the same flag, so the last change wins. For example,
     * terms true followed by privacy false leaves consentGiven false.
     */
    override fun onTermsAgreementChanged(agreed: Boolean) {
        consentGiven = agreed
        signUpNavigationController.onAgreementChanged()
    }

    override fun onPrivacyAgreementChanged(agreed: Boolean) {
        consentGiven = agreed
        signUpNavigationController.onAgreementChanged()
    }

    /**
     * The agreements are stored before continuing, so the next step sees them.
     */
    override fun updateAgreements(agreedToTermsOfUse: Boolean, agreedToPrivacy: Boolean, agreedToPersonalisedAds: Boolean, agreedToAnalytics: Boolean) {
        with(registerInfo) {
            set(get().withAgreements(agreedToTermsOfUse,
                    agreedToPrivacy,
                    agreedToPersonalisedAds,
                    agreedToAnalytics))
        }
        signUpNavigationController.continueAfterAgreements()
    }

    override fun navigateToNextStep() {
        // Without consent the flow goes back instead of forward.
        if (consentGiven) {
            signUpNavigationController.navigateNext()
        } else {
            signUpNavigationController.navigateBack()
        }
    }

    override fun navigateToPreviousStep() {
        signUpNavigationController.navigateBack()
    }

    override fun clearFacebookSession() {
        facebookAccessToken.set("")
        i_2.getInstance().logOut()
    }

    /**
     * Failure and success both end the sign-up flow in the same way.
     */
    override fun onFacebookFailure() {
        signUpNavigationController.finishSignUp()
    }

    override fun onSuccess() {
        signUpNavigationController.finishSignUp()
    }
}
