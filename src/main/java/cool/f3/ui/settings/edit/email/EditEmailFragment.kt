/*
 * Lets the user change their email: the field is prefilled with the stored connection email, and
 * each edit is debounced, validated locally and passed to the view model for an availability
 * check. The view model's availability LiveData then drives the submit button, the progress bar
 * and the error text. The progress bar and the error text are never shown together. Submitting an
 * unchanged address only pops the back stack; otherwise the view model sends the update and the
 * screen closes once it succeeds.
 */
package cool.f3.ui.settings.edit.email

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.jakewharton.rxbinding4.widget.textChanges
import cool.app.F3ErrorFunctions
import cool.app.R
import app.ui.binding.EmailEntryBinding as FragmentEditEmailBinding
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
 * Edit email fragment
 */
class EditEmailFragment : ViewModelActivity<EditEmailFragmentViewModel>(R.layout.fragment_edit_email) {

    /**
     * Stored current email: used to prefill the field, and any input equal to it skips the server
     * check.
     */
    @Inject @Named("connectionEmailValue")
    lateinit var connectionEmailValue: Preference<String>

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    private val viewBinding: FragmentEditEmailBinding by viewBinding(FragmentEditEmailBinding::bind)

    override val viewModelClass: Class<EditEmailFragmentViewModel> = EditEmailFragmentViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so that onOptionsItemSelected receives the toolbar home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun getToolbar(): Toolbar = viewBinding.toolbar

    override fun onStart() {
        super.onStart()
        viewBinding.editEmail.run {
            // Together with unlimited maxLines, long addresses wrap onto new lines instead of
            // scrolling sideways.
            setHorizontallyScrolling(false)
            maxLines = Int.MAX_VALUE
            requestFocus()
            KeyboardUtils.showKeyboard(activity, this)
            setOnEditorActionListener(this@EditEmailFragment::onEditorAction)
        }

        // onStart can run many times for one view, so earlier observers are removed first;
        // otherwise each start would add another handler for the same result.
        viewModel.availability.removeObservers(viewLifecycleOwner)
        viewModel.availability
            .observe(viewLifecycleOwner) {
                it?.let { res ->
                    showProgress(res.status == ResourceStatus.LOADING)
                    when (res.status) {
                        ResourceStatus.SUCCESS -> {
                            // Data is the server's isAvailable flag: true enables submit, false
                            // keeps it disabled and shows the taken message.
                            setSubmitEnabled(res.data!!)
                            if (!res.data) {
                                applyEmailError(getString(R.string.email_taken))
                            }
                        }
                        ResourceStatus.ERROR -> {
                            applyEmailError(f3ErrorFunctions.getErrorText(res.throwable!!))
                            setSubmitEnabled(false)
                        }
                        ResourceStatus.LOADING -> {
                            setSubmitEnabled(false)
                        }
                        else -> {
                            // Ignore
                        }
                    }
                }
            }
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(activity, viewBinding.editEmail)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            btnDone.setOnClickListener(this@EditEmailFragment::onSaveClick)
            // textChanges emits the current text on subscribe, so this prefilled value goes
            // through handleEmailInput and enables submit at once.
            editEmail.append(connectionEmailValue.get())

            editEmail.textChanges()
                .compose(bindToLifecycle())
                .doOnNext {
                    // Runs on every keystroke, before the debounce, so the button stays disabled
                    // and stale errors are cleared while typing continues.
                    textEmailError.text = null
                    setSubmitEnabled(false)
                    showProgress()
                }
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleEmailInput(it.toString())
                }, ErrorLogger)
        }
    }

    /**
     * Trims the input. An unchanged address just closes the screen; any other address is sent
     * through checkEmailAvailability, which closes on SUCCESS, shows the error on ERROR and
     * ignores LOADING.
     */
    fun submitEmail() {
        val email = viewBinding.editEmail.text.toString().trim()

        if (email == connectionEmailValue.get()) {
            findFragmentManager()?.popBackStack()
        } else {
            KeyboardUtils.hideKeyboard(activity, viewBinding.editEmail)
            viewModel.checkEmailAvailability(email)
                .observe(viewLifecycleOwner) {
                    it?.let { res ->
                        when (res.status) {
                            ResourceStatus.SUCCESS -> {
                                findFragmentManager()?.popBackStack()
                            }
                            ResourceStatus.ERROR -> {
                                f3ErrorFunctions.showError(view, res.throwable!!)
                            }
                            else -> {
                                // Ignore
                            }
                        }
                    }
                }
        }
    }

    private fun handleEmailInput(email: String) {
        // Trimmed input equal to the stored email needs no check and can be submitted as is.
        if (email.trim() == connectionEmailValue.get()) {
            showProgress(false)
            setSubmitEnabled(true)
            return
        }

        val isValidEmail = StringUtils.isValidEmail(email)
        // Empty input shows no message and starts no check, and submit stays disabled. Input such
        // as "abc" shows the invalid-email message instead.
        if (email.isNotEmpty() && !isValidEmail) {
            showProgress(false)
            viewBinding.textEmailError.text = StringUtils.invalidEmailMessage(resources)
        } else {
            // A valid address keeps the progress bar up until the availability observer replaces
            // it.
            showProgress(isValidEmail)
            viewBinding.textEmailError.text = null
        }

        if (isValidEmail) {
            viewModel.scheduleEmailCheck(email)
        }
    }

    private fun applyEmailError(error: String?) {
        viewBinding.textEmailError.text = error
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_NEXT is consumed, even when submit is disabled, and it submits only
        // while the button is enabled.
        return if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (viewBinding.btnDone.isEnabled) {
                submitEmail()
            }
            true
        } else {
            false
        }
    }

    private fun onSaveClick(view: View) {
        submitEmail()
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        viewBinding.btnDone.isEnabled = enabled
    }

    /**
     * Defaults to showing progress. The error text is hidden whenever the progress bar is visible.
     */
    private fun showProgress(show: Boolean = true) {
        with(viewBinding) {
            textEmailError.isVisible = !show
            progressBar.isVisible = show
        }
    }
}
