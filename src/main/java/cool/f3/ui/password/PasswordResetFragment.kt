/*
 * Shows a screen where the user enters a new password for a recovery token passed in the
 * arguments, checks it as they type and submits it through the view model. The token is read
 * lazily from the arguments that newInstance builds, and onCreate pops the back stack if the token
 * is blank. Each keystroke runs validatePassword, which sets an error message and then enables the
 * submit button only when the view model accepts the password. Submitting observes the returned
 * resource. Loading shows the overlay and hides the keyboard, an error shows its text, and success
 * shows a dialog whose OK button notifies the listener found in onAttach.
 */
package cool.f3.ui.password

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.crazylegend.viewbinding.viewBinding
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.KeyboardUtils
import cool.app.utils.findFragmentManager
import cool.app.vo.ResourceStatus
import app.ui.binding.ResetPasswordBinding2 as FragmentPasswordResetBinding
import ui.text.TextWatcherAdapter
import javax.inject.Inject

class PasswordResetFragment : ViewModelActivity<ResetPasswordFragmentViewModel>(R.layout.fragment_password_reset) {

    /**
     * Lets the host learn that the reset succeeded; the success dialog's OK button is the only
     * caller.
     */
    interface PasswordResetListener {
        fun onPasswordReset()
    }

    override val viewModelClass: Class<ResetPasswordFragmentViewModel> = ResetPasswordFragmentViewModel::class.java

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    /**
     * Set in onAttach and cleared in onDetach, so the fragment keeps no reference to its host
     * after detaching. It stays null if neither the parent fragment nor the context implements the
     * interface.
     */
    private var listener: PasswordResetListener? = null

    private val binding by viewBinding(ResetBindingFactory)

    private val passwordRecoveryToken by lazy {
        // Missing arguments or a missing key give an empty string, which onCreate treats the same
        // as a blank token.
        arguments?.getString(ARG_PASSWORD_RECOVERY_TOKEN, "") ?: ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements the listener takes priority over the hosting context.
        if (parentFragment != null && parentFragment is PasswordResetListener) {
            listener = parentFragment as PasswordResetListener
        } else if (context is PasswordResetListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no token there is nothing to reset, so the screen removes itself; for example,
        // newInstance("  ") ends here.
        if (passwordRecoveryToken.isBlank()) {
            findFragmentManager()?.popBackStack()
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.resetPasswordButton.setOnClickListener {
            submitPasswordReset()
        }

        binding.passwordEdit.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validatePassword(s ?: "")
            }
        })
    }

    private fun submitPasswordReset() {
        val passwordText = binding.passwordEdit.text.toString()
        // Each click observes a new LiveData, tied to the view lifecycle so observation stops when
        // the view is destroyed.
        viewModel
                .resetPassword(passwordRecoveryToken, passwordText)
                .observe(viewLifecycleOwner, Observer {
                    if (it != null) {
                        // The overlay is visible only while loading; both success and error hide
                        // it.
                        binding.loadingLayout.root.visibility = if (it.status === ResourceStatus.LOADING) View.VISIBLE else View.GONE

                        when (it.status) {
                            ResourceStatus.SUCCESS -> showSuccessDialog()
                            ResourceStatus.LOADING -> KeyboardUtils.hideKeyboard(context, binding.passwordEdit)
                            ResourceStatus.ERROR -> binding.passwordErrorText.text = f3ErrorFunctions.getErrorText(it.throwable!!)
                        }
                    }
                })
    }

    /**
     * The checks run in order and the first failure wins: invalid characters, then fewer than 6
     * characters, then the view model's strength check. For example, "abc" made of allowed
     * characters gets the too-short message. Empty text clears the error instead of flagging it.
     */
    private fun validatePassword(text: CharSequence) {
        if (text.isNotEmpty()) {
            if (!viewModel.matchesPassword(text.toString())) {
                binding.passwordErrorText.setText(R.string.password_contains_invalid_characters)
            } else if (text.length < 6) {
                binding.passwordErrorText.setText(R.string.password_too_short)
            } else if (!viewModel.isValidPassword(text.toString())) {
                binding.passwordErrorText.setText(R.string.error_password_too_weak)
            } else {
                binding.passwordErrorText.text = null
            }
        } else {
            binding.passwordErrorText.text = null
        }
        updateSubmitButton()
    }

    /**
     * The enabled state depends only on isValidPassword for the field's current text, separately
     * from whichever message is shown.
     */
    private fun updateSubmitButton() {
        val passwordText = binding.passwordEdit.text.toString()
        binding.resetPasswordButton.isEnabled = viewModel.isValidPassword(passwordText)
    }

    /**
     * The dialog cannot be cancelled, so the listener is reached only through OK. Nothing is shown
     * if the fragment has no context.
     */
    private fun showSuccessDialog() {
        context?.let {
            AlertDialog.Builder(it)
                    .setMessage(R.string.you_have_successfully_reset_your_password)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, which ->
                        listener?.onPasswordReset()
                    }
                    .show()
        }
    }

    companion object {
        private const val ARG_PASSWORD_RECOVERY_TOKEN = "passwordRecoveryToken"


        fun newInstance(passwordRecoveryToken: String) = PasswordResetFragment().apply {
            // Reuses any existing arguments bundle and adds the token under its key.
            arguments = (arguments ?: Bundle())
                    .apply {
                        putString(ARG_PASSWORD_RECOVERY_TOKEN, passwordRecoveryToken)
                    }
        }
    }

    /**
     * Lets the view binding delegate bind the inflated layout to the generated binding class.
     */
    private object ResetBindingFactory : (View) -> FragmentPasswordResetBinding {
        override fun invoke(view: View) = FragmentPasswordResetBinding.bind(view)

    }

}
