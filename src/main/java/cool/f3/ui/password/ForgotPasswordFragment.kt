/*
 * Collects an email address for a password reset and checks it as the user types. It then sends it
 * through ForgotPasswordFragmentViewModel, whose LiveData drives a loading overlay, an inline
 * error text or a confirmation dialog. An optional email passed to newInstance is read in onCreate
 * and put into the field in onViewCreated, which also runs the typing checks on it. Confirming the
 * dialog notifies a DisclaimerListener taken from the parent fragment or the host context at
 * attach time; with neither, the screen pops the back stack as soon as it attaches.
 */
package cool.f3.ui.password

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.crazylegend.viewbinding.viewBinding
import cool.app.F3ErrorFunctions
import cool.app.R
import app.ui.binding.ResetPasswordBinding as FragmentPasswordForgotBinding
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.findFragmentManager
import cool.app.utils.ReasonError
import cool.app.utils.StringUtils
import cool.app.vo.ResourceStatus
import javax.inject.Inject
import ui.text.TextWatcherAdapter

class ForgotPasswordFragment : ViewModelActivity<ForgotPasswordFragmentViewModel>(R.layout.fragment_password_forgot) {
    companion object {
         /**
          * A null email leaves the bundle without the "email" key, so onCreate reads null and the
          * field starts empty.
          */
         fun newInstance(email: String?): ForgotPasswordFragment {
            val arguments = Bundle()
            if (email != null) {
                arguments.putString("email", email)
            }

            val fragment = ForgotPasswordFragment()
            fragment.arguments = arguments
             return fragment
        }
    }

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    private var listener: ForgotPasswordFragment.DisclaimerListener? = null

    override val viewModelClass: Class<ForgotPasswordFragmentViewModel> =
            ForgotPasswordFragmentViewModel::class.java

    private var email: String? = null

    private val binding by viewBinding(FragmentPasswordForgotBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parent = parentFragment
        // The parent fragment is checked first, so it wins over the host context when both
        // implement the listener.
        if (parent != null && parent is DisclaimerListener) {
            this.listener = parent
        } else if (context is DisclaimerListener) {
            this.listener = context
        }

        // Leave the screen when no listener is available
        if (this.listener == null) {
            // If no fragment manager is found, the screen stays with a null listener, and
            // confirming the dialog later does nothing.
            val fm = findFragmentManager()

            if (fm != null) {
                fm.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.email = this.arguments?.getString("email")
    }

    override fun onDetach() {
        // Cleared so a dialog confirmed after detach cannot reach the former parent or host.
        listener = null
        super.onDetach()
    }

    /**
     * Runs on each text change: it sets or clears the inline error, then rechecks the button, so
     * both follow the same validity check.
     */
    private fun updateEmailError(sequence: CharSequence) {
        if (StringUtils.isValidEmail(sequence.toString())) {
            binding.textEmailError.text = null
        } else {
            binding.textEmailError.text = StringUtils.invalidEmailText(resources)
        }
        updateSubmitButton()
    }

    private fun requestReset() {
        val email = binding.editEmail.text.toString()

        // Repeats the check at submit time, so invalid text shows a local error and sends no
        // request.
        if (!StringUtils.isValidEmail(email)) {
            f3ErrorFunctions.showErrorWithType(view, ReasonError("Not valid email"), R.string.incorrect_email, "Local")
            return
        }

        // Each submit starts a new request with its own LiveData. It is observed on the view
        // lifecycle, so its updates stop once the view is destroyed.
        val data = viewModel.requestPasswordReset(email)

        data.observe(
                this.viewLifecycleOwner,
                Observer { changeResource ->
                    if (changeResource != null) {
                        // The overlay shows only while the status is LOADING, which the view model
                        // sets before the request starts.
                        binding.layoutLoading.root.visibility = if (changeResource.status == ResourceStatus.LOADING) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        when (changeResource.status) {
                            ResourceStatus.SUCCESS -> showDisclaimer()
                            ResourceStatus.ERROR -> {
                                // The `!!` relies on ERROR resources carrying a throwable, which
                                // the view model's error path always passes in.
                                binding.textEmailError.text =
                                        f3ErrorFunctions.getErrorText(changeResource.throwable!!)
                            }
                            else -> {}
                        }
                    }
                })
    }

    private fun updateSubmitButton() {
        val email = binding.editEmail.text.toString()
        binding.btnResetPassword.isEnabled = StringUtils.isValidEmail(email)
    }

    private fun showDisclaimer() {
        // When the fragment is detached, context is null and no dialog appears. The dialog is not
        // cancelable, so only the OK button closes it and reports confirmation.
        context?.let {
            AlertDialog.Builder(it)
                    .setMessage(R.string.reset_password_disclaimer)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, which ->
                        onDisclaimerConfirmed(dialog, which)
                    }
                    .show()
        }
    }

    private fun onDisclaimerConfirmed(dialog: DialogInterface, which: Int) {
        listener?.onConfirmed()
    }

    private fun onSubmitClicked(view: View) {
        requestReset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnResetPassword.setOnClickListener(this::onSubmitClicked)
        binding.editEmail.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is passed on as empty text, so validation still runs and the
                // error and button update.
                updateEmailError(s ?: "")
            }
        })

        if (email != null) {
            // append fires onTextChanged, so the error text and button state match the prefilled
            // email. Clearing the field stops a later onViewCreated on this instance from
            // appending it again.
            binding.editEmail.append(email)
            email = null
        }
    }

    /**
     * Implemented by the parent fragment or the host; onConfirmed is called when the user taps OK
     * on the disclaimer.
     */
    internal interface DisclaimerListener {
        fun onConfirmed()
    }

}
