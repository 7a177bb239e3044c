/*
 * Collects an email and password from the layout and checks them locally. Only when both checks
 * pass does it ask the view model to log in, observing the returned LiveData against the view
 * lifecycle. Each state update toggles a loading overlay. Success records an analytics event,
 * hides the keyboard and runs pending fragment transactions. An error carrying DEACTIVATED opens
 * the reactivation screen with the same credentials, while other errors go to the shared error
 * display.
 */
package cool.f3.ui.login.email

import android.os.Bundle
import android.view.View
import com.crazylegend.viewbinding.viewBinding
import com.google.android.material.snackbar.Snackbar
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.data.analytics.AnalyticsFunctions
import cool.app.utils.findFragmentManager
import cool.app.utils.executePendingIfSafe
import cool.app.utils.KeyboardUtils
import cool.app.utils.StringUtils
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.app.vo.UserState
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import app.ui.binding.LoginBinding as FragmentLoginEmailBinding
import javax.inject.Inject

class LoginWithEmailFragment : ViewModelActivity<LoginWithEmailFragmentViewModel>(R.layout.fragment_login_email) {

    override val viewModelClass = LoginWithEmailFragmentViewModel::class.java
    @Inject
    lateinit var navigationController: MainNavigator
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    /**
     * Resolved through LoginEmailBindingFunction, which binds the fragment's existing root view
     * instead of inflating a new one.
     */
    private val binding by viewBinding(LoginEmailBindingFunction)

    private fun navigateBack() {
        navigationController.popBackStack()
    }

    private fun attemptLogin() {
        val email = binding.emailEdit.text.toString()
        val password = binding.passwordEdit.text.toString()

        // The email is checked before the password, so only the first failure is reported. For
        // example, a bad email with a blank password shows just the email message and focuses the
        // email field.
        if (!StringUtils.isValidEmail(email)) {
            binding.emailEdit.requestFocus()

            Snackbar.make(
                    binding.root,
                    getString(R.string.incorrect_email),
                    Snackbar.LENGTH_SHORT
            ).show()
        } else if (password.isBlank()) {
            // isBlank also rejects a whitespace-only password such as "   ", but a non-blank
            // password is sent exactly as typed, without trimming.
            binding.passwordEdit.requestFocus()

            Snackbar.make(
                    binding.root,
                    getString(R.string.enter_password),
                    Snackbar.LENGTH_SHORT
            ).show()
        } else {
            // Each tap that passes validation starts a new request with its own LiveData and
            // observer; tying the observer to viewLifecycleOwner stops updates once the view is
            // destroyed.
            viewModel.loginWithEmail(email, password).observe(viewLifecycleOwner, {
                observeLoginState(email, password, it)
            })
        }
    }

    private fun observeLoginState(email: String, password: String, resource: Resource<UserState>?) {
        // A null update is ignored; inside apply, status, data and throwable all refer to this
        // resource.
        resource?.apply {
            // The overlay shows only while LOADING, so SUCCESS and ERROR both hide it.
            binding.loadingLayout.root.visibility = if (status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

            when (status) {
                ResourceStatus.SUCCESS -> {
                    analyticsFunctions.trackEvent(
                            AnalyticsFunctions.Event(
                                    "User Logged In",
                                    "SignUp",
                                    mapOf("Type" to "Email")
                            )
                    )

                    KeyboardUtils.hideKeyboard(context, binding.passwordEdit)

                    // If no fragment manager is found, the pending transactions are simply not
                    // run.
                    findFragmentManager()?.executePendingIfSafe()
                }
                // The branch is chosen by the attached data, not the error type: only the
                // DEACTIVATED marker set by the view model routes to reactivation. Every other
                // error needs a non-null throwable, or the !! throws.
                ResourceStatus.ERROR -> when (data) {
                    UserState.DEACTIVATED -> {
                        KeyboardUtils.hideKeyboard(context, binding.passwordEdit)

                        navigationController.openReactivateEmail(email, password)
                    }
                    else -> f3ErrorFunctions.showError(view, throwable!!)
                }
                else -> {
                }
            }
        }
    }

    private fun onBackClicked(view: View) {
        navigateBack()
    }

    private fun onForgotPasswordClick(view: View) {
        // The forgot-password screen is prefilled with whatever is typed, unvalidated and possibly
        // empty.
        navigationController.openForgotPassword(binding.emailEdit.text.toString())
    }

    private fun onLoginClicked(view: View) {
        attemptLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.forgotPasswordButton.setOnClickListener { onForgotPasswordClick(it) }
        binding.loginFab.setOnClickListener { onLoginClicked(it) }
    }

    private object LoginEmailBindingFunction : (View) -> FragmentLoginEmailBinding {

        override fun invoke(view: View): FragmentLoginEmailBinding = FragmentLoginEmailBinding.bind(view)
    }
}
