/*
 * Shows a feedback dialog where the user types text and sends it by email or closes with "not
 * now". The Send button is enabled only while the text is not blank. Sending builds a mailto
 * intent from the feedbackEmail preference, the typed text and FeedbackFunctions.buildUserInfo,
 * opens a chooser and dismisses. onStart focuses the field, shows the keyboard and posts a
 * full-width resize, and onStop hides the keyboard again.
 */
package cool.f3.ui.rate

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents

import cool.app.R
import cool.f3.data.feedback.FeedbackFunctions
import app.ui.binding.FeedbackDialogBinding as FragmentDialogRateFeedbackBinding
import cool.app.utils.KeyboardUtils
import cool.f3.utils.rx.ErrorLogger
import cool.f3.ui.common.AlertDialogFragment

import javax.inject.Inject
import javax.inject.Named

class RateFeedbackDialog : AlertDialogFragment() {

    @Inject
    lateinit var feedbackFunctions: FeedbackFunctions

    @Inject @Named("feedbackEmail")
    lateinit var feedbackEmail: Preference<String>

    private val binding by viewBinding(RateFeedbackBindingFunction)

    private fun sendFeedbackEmail() {
        Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            data = Uri.parse("mailto:")
            // Keep only the part after the first ':' as the address
            putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail.get().run { substring(indexOf(':') + 1, length) }))
            putExtra(Intent.EXTRA_SUBJECT, "Rate App Feedback")

            // The body is the typed text, a blank line, then the user info.
            putExtra(Intent.EXTRA_TEXT, "${binding.editTextFeedback.text}\n\n${feedbackFunctions.buildUserInfo()}")
        }.also { intent ->
            startActivity(Intent.createChooser(intent, ""))
            // Dismisses right after launching the chooser, whether or not an email is actually
            // sent.
            dismissAllowingStateLoss()
        }
    }

    private fun setDialogFullWidth() {
        // Full width and content height, applied to the dialog's window.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSendClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        sendFeedbackEmail()
    }

    override fun getDialogTheme(): Int? = null

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        window?.apply {
            // Window features have to be requested before content is added, so this happens while
            // the dialog is created.
            requestFeature(Window.FEATURE_NO_TITLE)
            // Asks for the soft keyboard to appear when the window takes focus.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        configureDialog(ViewGroup.LayoutParams.MATCH_PARENT)
        return inflater.inflate(R.layout.fragment_dialog_rate_feedback, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Setup dialog width
        view?.post {
            setDialogFullWidth()
        }

        binding.editTextFeedback.apply {
            requestFocus()
            KeyboardUtils.showKeyboard(activity, this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard when the dialog stops so it does not stay open over the screen below.
        KeyboardUtils.hideKeyboard(binding.editTextFeedback)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnNotNow.setOnClickListener(::onCloseClicked)
            btnSend.setOnClickListener(::onSendClicked)

            // Send is only enabled while the feedback text is not blank
            editTextFeedback.afterTextChangeEvents()
                    .compose(bindToLifecycle())
                    .subscribe({ event ->
                        btnSend.isEnabled = event.editable?.isNotBlank() ?: false
                    }, ErrorLogger)
        }
    }

    private object RateFeedbackBindingFunction : (View) -> FragmentDialogRateFeedbackBinding {
        override fun invoke(view: View) = FragmentDialogRateFeedbackBinding.bind(view)
    }
}
