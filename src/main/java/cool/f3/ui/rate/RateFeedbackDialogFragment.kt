/*
 * Shows a feedback dialog whose Send button is enabled only while the typed text is non-blank.
 * Enabling is driven by an Rx stream of after-text-change events, which is bound to the fragment
 * lifecycle. Send builds a mailto intent: the address comes from a preference, and the body holds
 * the typed text plus user info. It then opens a chooser and dismisses. The keyboard is focused
 * and shown in onStart and hidden in onStop.
 */
package cool.f3.ui.rate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cool.f3.R
import cool.f3.data.feedback.FeedbackFunctions
import cool.f3.ui.common.BaseDialogFragment
import cool.app.utils.KeyboardUtils
import cool.f3.utils.rx.ErrorConsumer

import com.f2prateek.rx.preferences3.Preference
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent

import javax.inject.Inject

class RateFeedbackDialogFragment : BaseDialogFragment() {
    @Inject
    lateinit var feedbackFunctions: FeedbackFunctions
    @Inject
    lateinit var feedbackEmail: Preference<String>

    @BindView(R.id.edit_text_feedback)
    lateinit var feedbackEdit: EditText

    @BindView(R.id.btn_send)
    lateinit var sendBtn: View

    @OnClick(R.id.btn_not_now)
    fun onNotNowClick() {
        dismissAllowingStateLoss()
    }

    @OnClick(R.id.btn_send)
    fun onSendClick() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackEmail.get().let { it.substring(it.indexOf(':') + 1) }))
            putExtra(Intent.EXTRA_SUBJECT, "Rate App Feedback")
            // The user's text comes first, then a blank line, then the user info from
            // FeedbackFunctions.
            putExtra(Intent.EXTRA_TEXT, "${feedbackEdit.text}\n\n${feedbackFunctions.buildUserInfo()}")
        }

        startActivity(Intent.createChooser(intent, ""))
        // Dismisses right after the chooser starts, so the dialog does not remain behind it.
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dlg = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before the dialog's content is set, which is why it is placed
        // here and not after inflation.
        dlg.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Asks for the soft keyboard to be shown when the dialog window gains focus.
        dlg.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        return dlg
    }

    fun getDialogTheme(): Int? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // In a DialogFragment, onCreateDialog runs before onCreateView, so the dialog exists when
        // configureDialog is called here.
        configureDialog(WindowManager.LayoutParams.MATCH_PARENT)
        val root = inflater.inflate(R.layout.fragment_dialog_rate_feedback, container, false)
        ButterKnife.bind(this, root)
        return root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // afterTextChangeEvents emits the current text when subscribed, so Send starts disabled
        // for an empty field. bindToLifecycle ends the subscription with the fragment's lifecycle.
        feedbackEdit.afterTextChangeEvents()
                .compose(bindToLifecycle())
                .subscribe({ updateSendButtonState(it) }, ErrorConsumer())
    }

    override fun onStart() {
        super.onStart()
        // Posting defers setLayout until after the view is attached. This forces full width and
        // content height on the window.
        view?.post {
            setDialogWidth()
        }
        feedbackEdit.requestFocus()
        KeyboardUtils.showKeyboard(activity, feedbackEdit)
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboard(feedbackEdit)
    }

    private fun setDialogWidth() {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun updateSendButtonState(afterTextChangeEvent: TextViewAfterTextChangeEvent) {
        // A null editable compares unequal to false, so it disables Send, as does whitespace-only
        // text.
        sendBtn.isEnabled = afterTextChangeEvent.editable?.isBlank() == false
    }
}
