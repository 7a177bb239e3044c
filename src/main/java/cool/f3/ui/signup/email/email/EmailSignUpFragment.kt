/*
 * Collects an email and password for sign-up, checks each field as the user types, and enables the
 * next button only when both pass. Each text change clears that field's error at once; after 500
 * ms without typing, validation sets or clears the error and recomputes the button state. Pressing
 * next rechecks both values and calls checkEmailAvailability. A true result writes the credentials
 * into the shared in-memory register info and starts registration, while any other result offers a
 * password reset. A successful registration hands control to the navigation controller and logs an
 * analytics event.
 */
package cool.f3.ui.signup.email.email

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.jakewharton.rxbinding4.widget.textChanges
import cool.app.F3ErrorFunctions
import cool.app.InMemory
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.f3.ui.signup.email.EmailRegisterInfo
import cool.app.utils.KeyboardUtils
import cool.app.utils.StringUtils
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.ResourceStatus
import app.ui.binding.LoginEmailBinding as FragmentEmailSignupBinding
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class EmailSignUpFragment :
    ViewModelActivity<EmailSignUpFragmentViewModel>(R.layout.fragment_email_signup) {
    private val binding by viewBinding(FragmentEmailSignupBinding::bind)

    override val viewModelClass: Class<EmailSignUpFragmentViewModel> = EmailSignUpFragmentViewModel::class.java

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var signUpNavigationController: SignUpNavigationController

    @Inject
    lateinit var registerInfo: InMemory<EmailRegisterInfo>

    /**
     * Set to false once registration succeeds.
     */
    @Inject @Named("userAllowedToProceed")
    lateinit var userFinishedRegistration: Preference<Boolean>

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready for the later
        // lifecycle callbacks that use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the screen focuses the email field and reopens the
        // keyboard.
        binding.editEmail.run {
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The button starts disabled, and only updateContinueButton enables it, after a
            // debounced validation pass.
            btnFabNext.isEnabled = false
            btnFabNext.setOnClickListener { attemptEmailSignUp() }

            // doOnNext runs before debounce, so a stale error vanishes on every keystroke.
            // debounce emits off the main thread by default, so observeOn moves delivery back
            // before views are touched. bindToLifecycle ends the stream with the lifecycle.
            editEmail.textChanges()
                .compose(bindToLifecycle())
                .doOnNext { textEmailError.text = null }
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ email -> validateEmail(email) }, ErrorLogger)

            editPassword.textChanges()
                .compose(bindToLifecycle())
                .doOnNext { textPasswordError.text = null }
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ password -> validatePassword(password) }, ErrorLogger)
        }
    }

    private fun validateEmail(email: CharSequence) {
        // An empty email shows no error, but the button still stays disabled because
        // updateContinueButton needs a valid email.
        if (email.isNotEmpty() && !StringUtils.isValidEmail(email.toString())) {
            binding.textEmailError.text = StringUtils.getInvalidEmailErrorText(resources)
        } else {
            binding.textEmailError.text = null
        }

        updateContinueButton()
    }

    private fun validatePassword(password: CharSequence) {
        // Only the first failing check is shown. Invalid characters come first, then length, then
        // the view model's strength rule. For example, "abc" with allowed characters shows too
        // short, while a six-character password rejected by isValidPassword shows too weak.
        if (password.isNotEmpty()) {
            if (!viewModel.matchesPassword(password.toString())) {
                binding.textPasswordError.setText(R.string.password_contains_invalid_characters)
            } else if (password.length < 6) {
                binding.textPasswordError.setText(R.string.password_too_short)
            } else if (!viewModel.isValidPassword(password.toString())) {
                binding.textPasswordError.setText(R.string.error_password_too_weak)
            } else {
                binding.textPasswordError.text = null
            }
        } else {
            binding.textPasswordError.text = null
        }
        updateContinueButton()
    }

    private fun attemptEmailSignUp() {
        // The values are rechecked here and nothing is sent if either fails; focus moves to the
        // first failing field.
        val email = binding.editEmail.text.toString()
        if (!StringUtils.isValidEmail(email)) {
            binding.editEmail.requestFocus()
            return
        }

        val password = binding.editPassword.text.toString()
        if (!viewModel.isValidPassword(password)) {
            binding.editPassword.requestFocus()
            return
        }

        KeyboardUtils.hideKeyboard(context, binding.editPassword)

        // Each click starts a new observation tied to the view lifecycle, and null emissions are
        // ignored.
        viewModel.checkEmailAvailability(email).observe(viewLifecycleOwner) {
            if (it == null) return@observe

            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    if (it.data == true) {
                        // copy keeps the other register info fields and replaces only email and
                        // password. This must happen before finishRegistration, which reads
                        // registerInfo.value.
                        registerInfo.value = registerInfo.value.copy(email = email, password = password)
                        finishRegistration()
                    } else {
                        showResetPasswordDialog()
                    }
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    f3ErrorFunctions.showError(view, it.throwable!!)
                }
                // The loading overlay stays up until a SUCCESS or ERROR result hides it.
                ResourceStatus.LOADING -> showLoading()
                else -> {
                }
            }
        }
    }

    private fun updateContinueButton() {
        val email = binding.editEmail.text.toString()
        val password = binding.editPassword.text.toString()

        // Unlike validateEmail, this treats an empty field as invalid, so blank input keeps the
        // button off.
        binding.btnFabNext.isEnabled = StringUtils.isValidEmail(email) && viewModel.isValidPassword(password)
    }

    private fun finishRegistration() {
        viewModel.register(registerInfo.value).observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // LOADING is handled before the when and returns early. The success branch never hides
            // the loading overlay.
            if (it.status == ResourceStatus.LOADING) {
                showLoading()
                return@observe
            }

            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    signUpNavigationController.startActivityForResult(Activity.RESULT_OK) { intent ->
                        it.data?.let { hasRecommendations ->
                            intent.putExtra("hasRecommendations", hasRecommendations)
                        }
                    }
                    analyticsFunctions.trackEvent(
                        AnalyticsFunctions.Event("User Created",
                            "SignUp",
                            mapOf("Type" to "Email"))
                    )
                    userFinishedRegistration.set(false)
                    signUpNavigationController.showAgeDialog()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    f3ErrorFunctions.showError(requireView(), it.throwable!!)
                }
                else -> {
                }
            }
        }
    }

    private fun showResetPasswordDialog() {
        // The dialog is skipped when the fragment has no context.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(getString(R.string.reset_password_title))
                .setMessage(getString(R.string.reset_password_message))
                .setPositiveButton(getString(R.string.reset)) { _, _ -> storeEmail() }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
        }
    }

    private fun storeEmail() {
        // Passes the email currently in the field, not the stored register info, to the navigation
        // controller.
        signUpNavigationController.onError(binding.editEmail.text.toString())
    }

    private fun showLoading() {
        // The loading layout's root overlays the form while a request is pending.
        binding.layoutLoading.root.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.layoutLoading.root.visibility = View.GONE
    }
}
