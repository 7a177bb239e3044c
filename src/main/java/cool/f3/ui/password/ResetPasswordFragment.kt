/*
 * Fragment that lets a user set a new password using a recovery token passed in its arguments.
 * newInstance stores the token, and onCreate reads it back and leaves the screen if it is missing
 * or blank. While the user types, the view model's checks choose an error message and enable the
 * reset button. A click sends the token and password to the view model and observes the returned
 * Resource, which drives the loading overlay, the error text, keyboard hiding and a success dialog
 * whose OK button notifies the listener found in onAttach.
 */
package cool.f3.ui.password

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.app.utils.KeyboardUtils
import javax.inject.Inject

class ResetPasswordFragment : BaseFragment<ResetPasswordFragmentViewModel>() {
    companion object Factory {
        /**
         * The argument key must match the one read in onCreate.
         */
        fun newInstance(passwordRecoveryToken: String) = ResetPasswordFragment().apply {
            arguments = Bundle().also {
                it.putString("passwordRecoveryToken", passwordRecoveryToken)
            }
        }
    }

    @BindView(R.id.layout_loading)
    lateinit var loadingLayout: View

    @BindView(R.id.edit_password)
    lateinit var passwordEdit: EditText

    @BindView(R.id.text_password_error)
    lateinit var passwordErrorText: TextView

    @BindView(R.id.btn_reset_password)
    lateinit var resetPasswordBtn: View

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    private var listener: Listener? = null

    private lateinit var passwordRecoveryToken: String

    override val viewModelClass: Class<ResetPasswordFragmentViewModel> = ResetPasswordFragmentViewModel::class.java

    interface Listener {
        fun onPasswordResetConfirmed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked before the host context, so a nesting fragment takes
        // precedence; if neither implements Listener, the listener stays null and the dialog's OK
        // button only closes it.
        if (parentFragment is Listener) {
            listener = parentFragment as Listener?
        } else if (context is Listener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The "" default turns a missing key into a blank token; with no arguments at all the
            // field stays uninitialized, which the isInitialized check below covers.
            passwordRecoveryToken = it.getString("passwordRecoveryToken", "")
        }

        if (!this::passwordRecoveryToken.isInitialized || passwordRecoveryToken.isBlank()) {
            fragmentManager?.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_password_reset, container, false).also {
                ButterKnife.bind(this, it)
            }

    override fun onDetach() {
        // Cleared so a later dialog click cannot reach a detached host.
        listener = null

        super.onDetach()
    }

    @OnTextChanged(R.id.edit_password)
    fun onPasswordTextChanged(text: Editable) {
        // The first matching branch wins, so a text that passes matchesPassword but has three
        // characters shows the too-short message before the strength check runs.
        when {
            text.isEmpty() -> passwordErrorText.text = null
            !viewModel.matchesPassword(text.toString()) -> passwordErrorText.setText(R.string.password_contains_invalid_characters)
            text.length < 6 -> passwordErrorText.setText(R.string.password_too_short)
            !viewModel.isValidPassword(text.toString()) -> passwordErrorText.setText(R.string.error_password_too_weak)
            else -> passwordErrorText.text = null
        }

        updateResetButton()
    }

    private fun updateResetButton() {
        val password = passwordEdit.text.toString()

        // Enabling depends only on isValidPassword, not on which error message is showing.
        resetPasswordBtn.isEnabled = (viewModel.isValidPassword(password))
    }

    @OnClick(R.id.btn_reset_password)
    fun onResetClick() {
        val newPassword = passwordEdit.text.toString()
        // Each click starts a new request and a new observer bound to the view's lifecycle, so
        // observation stops when the view is destroyed.
        viewModel
                .resetPassword(passwordRecoveryToken, newPassword)
                .observe(viewLifecycleOwner, Observer { this.onStateChanged(it) })
    }

    private fun onStateChanged(r: Resource<Unit>?) {
        r?.let { resource ->
            loadingLayout.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

            when (resource.status) {
                ResourceStatus.ERROR -> {
                    // An ERROR resource is expected to carry a throwable; the !! throws if it is
                    // null.
                    passwordErrorText.text = f3ErrorFunctions.getErrorText(resource.throwable!!)
                }
                ResourceStatus.SUCCESS -> {
                    showSuccessDialog()
                }
                // The keyboard is hidden as soon as the request starts loading.
                ResourceStatus.LOADING -> KeyboardUtils.hideKeyboard(context, passwordEdit)
            }
        }
    }

    private fun showSuccessDialog() {
        AlertDialog.Builder(context!!)
                .setMessage(R.string.you_have_successfully_reset_your_password)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    listener?.onPasswordResetConfirmed()
                }
                .show()
    }
}
