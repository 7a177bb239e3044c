package cool.f3.ui.signup.twitter

import android.os.Bundle
import dagger.android.AndroidInjection as a_2
import dagger.android.HasAndroidInjector as b_2
import agreements.AgreementsFragment
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import cool.f3.ui.signup.common.profile.CompleteProfileFragment
import cool.f3.R
import cool.f3.ui.signup.common.ASignupActivity
import cool.f3.ui.signup.common.Date
import cool.f3.ui.signup.common.OAuthRegisterInfo
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import cool.app.db.pojo.Gender
import profilephotos.ProfilePhotosFragment
import com.f2prateek.rx.preferences3.Preference as f_2
import selectdate.SelectDateFragment
import selectgender.SelectGenderFragment
import selectzodiac.SelectZodiacFragment
import signupflow.AddInterestGroupsFragment
import cool.f3.ui.signup.common.SignUpNavigationController
import util.Holder
import javax.inject.Inject

/**
 * Activity used as container to sign up with Twitter
 */
class TwitterSignUpActivity :
    ASignupActivity(),
    AgreementsFragment.Listener,
    SelectGenderFragment.Listener,
    SelectDateFragment.Listener,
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
    lateinit var twitterAuthClient: TwitterAuthClient

    @Inject
    lateinit var twitterOAuthToken: Holder<String>

    @Inject
    lateinit var twitterOAuthSecret: Holder<String>

    @Inject
    lateinit var registerInfo: Holder<OAuthRegisterInfo>

    @Inject
    lateinit var isEuBased: f_2<Boolean>

    /**
     * Both checkbox callbacks write this one flag, so it holds whichever box changed last.
     */
    private var isAgreementChecked: Boolean = false

    override fun onAuthCancelled() {
        signUpNavigationController.finishSignUp()
    }

    /**
     * In the EU the agreements screen supplies the choices through onAgreementsChanged.
     */
    override fun proceedAfterLocationCheck() {
        if (isEuBased.get()) {
            signUpNavigationController.showAgreements()
        } else {
            // Outside the EU all agreements are accepted without asking
            registerInfo.set(
                registerInfo
                    .get()
                    .withAgreements(true, true, true, true)
            )
            signUpNavigationController.showAfterAgreements()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of the fragment restore that super performs.
        a_2.inject(this)
        super.onCreate(savedInstanceState)

        val baseView = appContainer.bind(this)
        layoutInflater.inflate(R.layout.activity_base, baseView)

        // Only on a fresh start; a recreated activity keeps its restored fragments instead of
        // restarting the flow.
        if (savedInstanceState == null) {
            signUpNavigationController.start()
        }
    }

    override fun onSuccess() {
        signUpNavigationController.finishSignUp()
    }

    override fun saveRegisterInfo(key: String, outState: Bundle) {
        outState.putParcelable(key, registerInfo.get())
    }

    /**
     * A missing or differently typed entry leaves the injected info in place.
     */
    override fun restoreRegisterInfo(key: String, savedInstanceState: Bundle) {
        savedInstanceState.getParcelable<TwitterRegisterInfo>(key)?.let {
            registerInfo.set(it)
        }
    }

    override fun onAgreementsChanged(
        agreedToTermsOfUse: Boolean,
        agreedToPrivacyPolicy: Boolean,
        agreedToPersonalizedAds: Boolean,
        agreedToThirdPartyAnalytics: Boolean
    ) {
        // The info is immutable, so each change swaps a new copy into the holder that the getters
        // below read.
        registerInfo.set(
            registerInfo
                .get()
                .withAgreements(agreedToTermsOfUse, agreedToPrivacyPolicy, agreedToPersonalizedAds, agreedToThirdPartyAnalytics)
        )

        signUpNavigationController.showAfterAgreements()
    }

    override fun onTermsAgreementChanged(checked: Boolean) {
        isAgreementChecked = checked
        signUpNavigationController.showAfterAgreementChange()
    }

    override fun onPrivacyAgreementChanged(checked: Boolean) {
        isAgreementChecked = checked
        signUpNavigationController.showAfterAgreementChange()
    }

    /**
     * Which step follows depends only on the last checkbox change.
     */
    override fun onNextClicked() {
        if (isAgreementChecked) {
            signUpNavigationController.showNextWhenChecked()
        } else {
            signUpNavigationController.showNextWhenUnchecked()
        }
    }

    override fun onGenderSelected(gender: Gender) {
        this.registerInfo.set(this.registerInfo.get().withGender(gender))
    }

    /**
     * The register info already in the holder keeps the token and secret it was built with.
     */
    override fun resetTwitterAuth() {
        twitterOAuthToken.set("")
        twitterOAuthSecret.set("")
        twitterAuthClient.clearAuthorization()
    }

    override fun onCancel() {
        signUpNavigationController.cancel()
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    /**
     * Read live from the holder, so fragments see the latest selection.
     */
    override val gender: Gender
        get() = this.registerInfo.get().gender

    override val date: Date
        get() = this.registerInfo.get().date

    override fun onDateSelected(year: Int, month: Int, day: Int) {
        this.registerInfo.set(this.registerInfo.get().withDate(Date(year, month, day)))
    }
}
