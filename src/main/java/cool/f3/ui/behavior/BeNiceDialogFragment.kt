/*
 * Shows a dialog with a terms-of-use notice and a confirm button. The notice is built from two
 * string resources, with the terms phrase set in bold and made clickable to open the URL held in
 * the termsUrl preference. Confirming notifies the target fragment if it implements
 * OnDismissListener, then dismisses. The layout is inflated in onCreateView, and the terms text
 * and button are wired in onViewCreated.
 */
package cool.f3.ui.behavior

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import cool.f3.data.share.ShareFunctions
import cool.f3.ui.common.AlertDialogFragment
import app.ui.binding.TermsOfUseDialog
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import javax.inject.Inject
import javax.inject.Named
import textspans.ColoredClickableSpan

class BeNiceDialogFragment : AlertDialogFragment() {

    /**
     * Read only when the link is tapped, so the preference's current value is used.
     */
    @Inject @Named("termsUrl")
    lateinit var termsUrl: Preference<String>

    private val binding by viewBinding(TermsOfUseDialog::bind)

    /**
     * A target fragment implements this to learn that the user confirmed.
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Holds the fragment and reads its termsUrl at click time, not when the span is built.
     */
    private class TermsClickListener constructor(
            private val context: Context,
            private val fragment: BeNiceDialogFragment
    ) : ColoredClickableSpan(Color.BLACK) {

        override fun onClick(textView: View) {

            // Cancels input events already queued on the TextView, so a pending click or long
            // press does not also fire.
            textView.cancelPendingInputEvents()

            ShareFunctions.openUrl(context, fragment.termsUrl.get())
        }
    }

    private fun setupTermsText() {

        // ClickableSpan only receives taps when a LinkMovementMethod is set; the transparent
        // highlight hides the tap highlight color.
        binding.textTermsOfUse.movementMethod = LinkMovementMethod.getInstance()
        binding.textTermsOfUse.highlightColor = Color.TRANSPARENT
        // If the fragment is detached, the method returns with the text left unchanged.
        val context = context ?: return
        val termsOfUseText = getString(R.string.for_more_information_read_our_terms_of_use)
        val textFormat = getString(R.string.for_more_information_read_our)
        // The terms phrase fills the placeholder in the sentence format.
        val text = String.format(textFormat, termsOfUseText)

        val spanBuilder = SpannableStringBuilder(text)
        // If the formatted sentence does not contain the phrase, start is -1 and the text is shown
        // without styling or a link.
        val start = spanBuilder.indexOf(termsOfUseText)
        if (start != -1) {
            val end = start + termsOfUseText.length
            val boldFont = TypefaceUtils.load(context.assets, "fonts/Proxima-Nova-Bold.otf")
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase from taking the
            // bold font or the link.
            spanBuilder.setSpan(CalligraphyTypefaceSpan(boldFont), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanBuilder.setSpan(TermsClickListener(context, this@BeNiceDialogFragment), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        binding.textTermsOfUse.text = spanBuilder
    }

    /**
     * The target is notified before dismissal; dismissAllowingStateLoss does not throw if the
     * fragment's state has already been saved.
     */
    private fun dismissWithTarget() {
        val targetFragment = targetFragment
        if (targetFragment is OnDismissListener) {
            targetFragment.onDismiss()
        }

        dismissAllowingStateLoss()
    }

    override fun getDialogTheme(): Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_be_nice, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart has shown the dialog, and again on every restart.
        configureDialog(-1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called after super.onViewCreated, once the view exists for the binding to read.
        setupTermsText()
        binding.btnConfirm.setOnClickListener {
            dismissWithTarget()
        }
    }

}
