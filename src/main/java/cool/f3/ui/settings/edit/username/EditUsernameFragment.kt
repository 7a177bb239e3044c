/*
 * Lets the user change their username. The field starts with the stored value. Each edit is
 * debounced and sent to the view model for an availability check, and the result stream drives the
 * hint text, its colour and whether the done button is enabled. On done, a trimmed value equal to
 * the stored one just pops the back stack; otherwise the view model is asked to update the
 * username, and success pops the back stack. While any request is loading, a progress bar replaces
 * the hint, and error text is shown in red in the hint.
 */
package cool.f3.ui.settings.edit.username

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import availability.AvailabilityState
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.jakewharton.rxbinding4.widget.textChanges
import cool.app.F3ErrorFunctions
import cool.app.R
import app.ui.binding.EditUsernameBinding as FragmentEditUsernameBinding
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.KeyboardUtils
import cool.app.utils.StringUtils
import cool.app.utils.findFragmentManager
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.ResourceStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Edit username screen
 */
class EditUsernameFragment : ViewModelActivity<EditUsernameFragmentViewModel>(R.layout.fragment_edit_username) {
    override val viewModelClass = EditUsernameFragmentViewModel::class.java
    private val binding by viewBinding(FragmentEditUsernameBinding::bind)

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions
    /**
     * Stored username, used as the field's starting text and to detect a submit that changes
     * nothing.
     */
    @Inject @Named("userUsername")
    lateinit var username: Preference<String>

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the toolbar's home item reach onOptionsItemSelected, which forwards it to the
        // activity's back handling.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run again after onStop with the same owner, so old observers are removed
        // first to keep a single observer on the result stream.
        viewModel.getResult().removeObservers(viewLifecycleOwner)
        viewModel.getResult().observe(viewLifecycleOwner) { res ->
            if (res != null) {
                // Loading shows the progress bar and hides the hint; every other status reverses
                // that.
                updateLoadingVisibility(res.status == ResourceStatus.LOADING)
                when (res.status) {
                    ResourceStatus.SUCCESS -> {
                        // Only AVAILABLE enables done; the four listed failure states disable it,
                        // and any other state leaves both button and hint as they were.
                        when (res.data) {
                            AvailabilityState.AVAILABLE -> {
                                binding.btnDone.isEnabled = true
                                binding.usernameHint.setText(R.string.username_available)
                                binding.usernameHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
                            }
                            AvailabilityState.NOT_AVAILABLE -> {
                                binding.btnDone.isEnabled = false
                                showErrorMessage(StringUtils.getUsernameNotAvailableText(resources))
                            }
                            AvailabilityState.WRONG_FORMAT -> {
                                binding.btnDone.isEnabled = false
                                showErrorMessage(getString(R.string.username_wrong_format))
                            }
                            AvailabilityState.TOO_SHORT -> {
                                binding.btnDone.isEnabled = false
                                showErrorMessage(getString(R.string.username_is_too_short))
                            }
                            // An empty field gets a neutral gray prompt instead of the red error
                            // colour.
                            AvailabilityState.EMPTY -> {
                                binding.btnDone.isEnabled = false
                                binding.usernameHint.setText(R.string.please_enter_username)
                                binding.usernameHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
                            }
                            else -> {}
                        }
                    }

                    ResourceStatus.ERROR -> {
                        // Requires a non-null throwable, because !! throws otherwise; if no error
                        // text is produced, the hint keeps its previous text.
                        f3ErrorFunctions.getErrorText(res.throwable!!)?.let(::showErrorMessage)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes the keyboard that onViewCreated opened, each time the screen stops.
        KeyboardUtils.hideKeyboard(activity, binding.editUsername)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnDone.setOnClickListener { submitUsername() }

        // Initial focus should be on EditText
        // and keyboard should be open
        binding.editUsername.append(username.get())
        binding.editUsername.requestFocus()

        // textChanges emits the current text on subscribe, so the stored username is checked once
        // after 300 ms with no typing. Keystrokes 100 ms apart yield one check, 300 ms after the
        // last one.
        binding.editUsername.textChanges()
                .compose(bindToLifecycle())
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewModel.onUsernameChanged(it.toString())
                }, ErrorLogger)

        KeyboardUtils.showKeyboard(activity, binding.editUsername)
    }

    private fun submitUsername() {
        val newUsername = binding.editUsername.text.toString().trim()

        // Only the field is trimmed. With stored "bob", typing " bob " leaves without a request.
        if (newUsername == username.get()) {
            findFragmentManager()?.popBackStack()
            return
        }

        // Each submit observes a new result stream tied to the view's lifecycle, so repeated taps
        // each add their own observer.
        viewModel.updateUsername(newUsername).observe(viewLifecycleOwner) { res ->
            if (res != null) {
                updateLoadingVisibility(res.status == ResourceStatus.LOADING)

                // Success closes the screen; an error keeps it open and shows the message, and t
                // must be non-null.
                res.handle(
                        onSuccess = {
                            findFragmentManager()?.popBackStack()
                        },
                        onError = { t, _ ->
                            f3ErrorFunctions.getErrorText(t!!)?.let(::showErrorMessage)
                        }
                )
            }
        }
    }

    private fun showErrorMessage(message: String) {
        binding.usernameHint.text = message
        binding.usernameHint.setTextColor(ContextCompat.getColor(requireContext(), R.color.ultra_red))
    }

    /**
     * Keeps the hint and the progress bar from being visible at the same time.
     */
    private fun updateLoadingVisibility(isLoading: Boolean) {
        binding.progressBar.isVisible = isLoading
        binding.usernameHint.isVisible = !isLoading
    }
}
