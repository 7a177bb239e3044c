/*
 * Shows an anonymity disclaimer dialog with an OK button and a line of text whose terms-of-use
 * part is bold and tappable. Once the layout is inflated, onViewCreated wires the button to
 * dismiss and builds the styled text. Tapping the link reads the injected termsUrl preference and
 * opens it through ShareFunctions. Each time the dialog resumes it stores true in the
 * anonymityDisclaimerIsShownState preference.
 */
package cool.f3.ui.question.disclaimer

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference

import cool.app.R
import cool.f3.data.share.ShareFunctions
import app.ui.binding.TermsDialogBinding
import cool.f3.ui.common.BaseDialogFragment

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

import javax.inject.Inject
import javax.inject.Named

import textspans.ColoredClickableSpan

class AnonymityDisclaimerDialog : BaseDialogFragment() {

    /**
     * Read only when the link is tapped, so the URL stored at that moment is the one opened.
     */
    @Inject @Named("termsUrl")
    lateinit var termsUrl: Preference<String>

    /**
     * Set to true on every onResume, not only on the first showing.
     */
    @Inject @Named("anonymityDisclaimerIsShownState")
    lateinit var anonymityDisclaimerIsShownState: Preference<Boolean>

    /**
     * Bound from the inflated layout through DisclaimerBindingFunction, so it is first touched in
     * onViewCreated.
     */
    private val binding by viewBinding(DisclaimerBindingFunction)

    private fun setUpTermsText() {
        with(binding.termsText) {
            // A ClickableSpan receives taps only with LinkMovementMethod, and a transparent
            // highlight keeps a pressed link from getting a colored background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT

            val linkString = getString(R.string.for_more_information_read_our_terms_of_use)
            val mainString = getString(R.string.for_more_information_read_our)
            // mainString is expected to hold a format placeholder that linkString fills in.
            val fullString = String.format(mainString, linkString)

            val ssb = SpannableStringBuilder(fullString)
            // If the formatted text does not contain linkString, start is -1 and the text is shown
            // with no bold or link.
            val start = ssb.indexOf(linkString)

            // Style the terms part in bold and make it open the terms page
            if (start != -1) {
                // The span end is exclusive: a 12-character link found at index 20 covers indices
                // 20 to 31.
                val end = start + linkString.length

                val typeface = TypefaceUtils.load(requireContext().assets, "fonts/Proxima-Nova-Bold.otf")
                ssb.setSpan(CalligraphyTypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The span keeps the dialog so it can read termsUrl at click time.
                ssb.setSpan(TermsLinkSpan(this, this@AnonymityDisclaimerDialog), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = ssb
        }
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // dismissAllowingStateLoss does not throw if the fragment state has already been saved.
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_dialog_anonymity_disclaimer, container, false)

    override fun onResume() {
        super.onResume()
        anonymityDisclaimerIsShownState.set(true)
    }

    override fun onStart() {
        super.onStart()
        configureDialog(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okButton.setOnClickListener(::onCloseClicked)
        setUpTermsText()
    }

    private object DisclaimerBindingFunction : (View) -> TermsDialogBinding {
        override fun invoke(view: View) = TermsDialogBinding.bind(view)
    }

    private class TermsLinkSpan(private val termsText: TextView,
                                private val dialog: AnonymityDisclaimerDialog) : ColoredClickableSpan(Color.BLACK) {

        override fun onClick(view: View) {
            // Cancels queued input events on the view, such as a pending long press, so only the
            // click acts.
            view.cancelPendingInputEvents()
            // Nothing opens when the TextView has no context.
            termsText.context?.let {
                ShareFunctions.openUrl(it, dialog.termsUrl.get())
            }
        }
    }
}
