/*
 * Hosts the email sign-up flow in a single activity and keeps the entered details in an injected
 * per-activity FilterRelay, which the base class reaches through stateHolder. Dagger injection
 * runs before super.onCreate. State is saved and restored under a key chosen by the base class,
 * and moves between steps go through signUpNavigationController.
 */
package cool.f3.ui.signup.email

import android.os.Bundle
import cool.app.FilterRelay
import cool.app.R
import cool.f3.ui.password.ForgotPasswordFragment
import cool.f3.ui.signup.common.ASignupActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class EmailSignUpActivity : ASignupActivity<EmailRegisterInfo>(), ForgotPasswordFragment.DisclaimerListener, HasAndroidInjector {

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var registerInfo: FilterRelay<EmailRegisterInfo>
    override val stateHolder: FilterRelay<EmailRegisterInfo>
        get() = registerInfo

    override fun onInfoChanged() {
        signUpNavigationController.onBackPressed()
    }

    /**
     * If the Bundle holds nothing under key, the holder keeps its current value.
     */
    override fun restoreState(key: String, savedInstanceState: Bundle) {
        val parcelable: EmailRegisterInfo? = savedInstanceState.getParcelable(key)
        parcelable?.let {
            this@EmailSignUpActivity.registerInfo.set(it)
        }
    }

    override fun saveState(key: String, outState: Bundle) {
        outState.putParcelable(key, registerInfo.value)
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentDispatchingAndroidInjector

    override fun onConfirmed() {
        // Sends the user to the login screen
        signUpNavigationController.startActivityForResult(0) {
            it.putExtra("command", "openLogin")
        }
        signUpNavigationController.onConsentsSet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that injected fields, including the fragment injector, are
        // set before the base class or any restored fragment uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val container = appContainer.getContentView(this)
        layoutInflater.inflate(R.layout.activity_base, container)
        // Only on a fresh start, so a recreated activity does not advance the flow a second time.
        if (savedInstanceState == null) {
            signUpNavigationController.onNextClicked()
        }
    }

    companion object
}
