/*
 * Lets the user change a password. Text changes in both fields run through debounced Rx streams
 * that update an inline error and the done button, and tapping done sends both values to the view
 * model. The new-password stream validates before it refreshes the button, while the old-password
 * stream only refreshes the button. The submit result arrives as LiveData observed on the view
 * lifecycle, and it drives a loading overlay and the error messages.
 */
package cool.f3.ui.settings.edit.password

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.ui.binding.ChangePasswordBinding
import com.crazylegend.viewbinding.viewBinding
import com.jakewharton.rxbinding4.widget.textChanges
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.KeyboardUtils
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.ResourceStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChangePasswordFragment : ViewModelActivity<ChangePasswordFragmentViewModel>(R.layout.fragment_change_password) {

    override val viewModelClass = ChangePasswordFragmentViewModel::class.java

    private val binding by viewBinding(ChangePasswordBinding::bind)

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    override fun getToolbar() = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow acts like the back button, and returning true marks the item as
            // handled.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        // Hides the keyboard before super.onStop, and only while a view exists.
        view?.let { KeyboardUtils.hideKeyboard(activity, it) }
        super.onStop()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDone.setOnClickListener { submit() }

        // Reacts only after 300 ms without typing, then switches to the main thread because it
        // touches views.
        binding.editTextOldPassword.textChanges()
            .compose(bindToLifecycle())
            .doOnNext { }
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateSubmitButton() }, ErrorLogger)

        binding.editTextNewPassword.textChanges()
            .compose(bindToLifecycle())
            .doOnNext { }
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ validateNewPassword(it) }, ErrorLogger)
    }

    private fun updateSubmitButton() {
        val oldValue = binding.editTextOldPassword.text?.toString().orEmpty()
        val newValue = binding.editTextNewPassword.text?.toString().orEmpty()
        // Done is enabled only when the old password has non-whitespace content and the new one
        // passes the view model's validity rule.
        binding.btnDone.isEnabled = oldValue.isNotBlank() && viewModel.isPasswordValid(newValue)
    }

    private fun validateNewPassword(input: CharSequence?) {
        // The first failing check wins: "ab1" that fits the pattern reports too short rather than
        // too weak. Blank input clears the error instead of reporting one.
        when {
            input.isNullOrBlank() -> binding.textPasswordError.text = null
            !viewModel.matchesPasswordPattern(input.toString()) -> binding.textPasswordError.setText(R.string.password_contains_invalid_characters)
            input.length < 6 -> binding.textPasswordError.setText(R.string.password_too_short)
            !viewModel.isPasswordValid(input.toString()) -> binding.textPasswordError.setText(R.string.error_password_too_weak)
            else -> binding.textPasswordError.text = null
        }

        // Keeps the button in step with each new-password change.
        updateSubmitButton()
    }

    private fun submit() {
        changePassword()
    }

    private fun changePassword() {
        val oldPassword = binding.editTextOldPassword.text.toString()
        val newPassword = binding.editTextNewPassword.text.toString()
        // Each tap starts a new request and attaches a new observer scoped to the view lifecycle.
        viewModel.changePassword(oldPassword, newPassword).observe(viewLifecycleOwner) {
            if (it != null) {
                // The overlay is visible only for LOADING.
                binding.layoutLoading.root.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        findFragmentManager()?.executePendingIfSafe()
                    }
                    ResourceStatus.ERROR -> {
                        // ERROR resources must carry a throwable, or this line throws.
                        val throwable = it.throwable!!
                        // An INVALID_OLD_PASSWORD payload gets the incorrect-existing-password
                        // message tagged "Backend", and other errors use the generic handler.
                        if (it.data == ChangePasswordFragmentViewModel.ChangePasswordResult.INVALID_OLD_PASSWORD) {
                            f3ErrorFunctions.showErrorWithType(view, throwable, R.string.error_existing_password_is_incorrect, "Backend")
                        } else {
                            f3ErrorFunctions.showError(view, throwable)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
