/*
 * Shows the anonymity disclaimer dialog with a terms-of-use sentence in which the link phrase is
 * bold and clickable, and dismisses it on OK. The layout is inflated and bound in onCreateView,
 * then the sentence is built in onViewCreated, so the bound TextView already exists when it is
 * filled. Tapping the link opens the URL stored in the termsUrl preference. Each time the dialog
 * resumes, it records in a preference that the disclaimer has been shown.
 */
package cool.f3.ui.question.disclaimer

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cool.f3.R
import cool.f3.data.share.ShareFunctions
import cool.f3.ui.common.BaseDialogFragment
import cool.f3.ui.spans.ColorClickableSpan

import com.f2prateek.rx.preferences3.Preference

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

import javax.inject.Inject

class AnonymityDisclaimerDialogFragment : BaseDialogFragment() {
    /**
     * Read only when the link is tapped, so the URL opened is the value at tap time, not at setup.
     */
    @Inject
    lateinit var termsUrl: Preference<String>
    @Inject
    lateinit var anonymityDisclaimerIsShownState: Preference<Boolean>

    @BindView(R.id.text_terms_of_use)
    lateinit var termsOfUseText: TextView

    private fun setupTermsText() {
        termsOfUseText.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a tap on the link from leaving a coloured selection
        // background.
        termsOfUseText.highlightColor = Color.TRANSPARENT
        val urlText = getString(R.string.for_more_information_read_our_terms_of_use)
        val rawText = String.format(getString(R.string.for_more_information_read_our), urlText)
        val ssb = SpannableStringBuilder(rawText)
        // The phrase is found by searching the formatted text. For a template "Read %s." and the
        // phrase "terms", linkStart = 5 and linkEnd = 10. If the phrase is not found (-1), the
        // text is shown plain, with no bold or clickable span.
        val linkStart = ssb.indexOf(urlText)
        if (linkStart != -1) {
            val linkEnd = linkStart + urlText.length

            // The `!!` on context throws if the fragment is detached. This runs from
            // onViewCreated, while the fragment is attached.
            val typeface = TypefaceUtils.load(context!!.assets, "fonts/Proxima-Nova-Bold.otf")
            ssb.setSpan(CalligraphyTypefaceSpan(typeface), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            ssb.setSpan(object : ColorClickableSpan(Color.BLACK) {
                override fun onClick(widget: View) {
                    // Cancels any deferred click or long-press on the TextView, so the tap is
                    // handled only by this span.
                    widget.cancelPendingInputEvents()
                    // Nothing opens if the fragment has been detached by the time of the tap.
                    context?.let {
                        ShareFunctions.openUrl(it, termsUrl.get())
                    }
                }
            }, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        termsOfUseText.text = ssb
    }

    @OnClick(R.id.btn_ok)
    fun onOkClick() {
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_dialog_anonymity_disclaimer, container, false)
        // Binding must happen before onViewCreated calls setupTermsText, or the lateinit
        // termsOfUseText would throw.
        ButterKnife.bind(this, root)
        return root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dlg = super.onCreateDialog(savedInstanceState)
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dlg
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTermsText()
    }

    override fun onStart() {
        super.onStart()
        configureDialog(WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()
        anonymityDisclaimerIsShownState.set(true)
    }
}
