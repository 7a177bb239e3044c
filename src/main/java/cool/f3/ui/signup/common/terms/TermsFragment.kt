/*
 * Shows the sign-up consent screen with four checkboxes for terms of use, privacy policy,
 * personalised ads and sharing data with third parties, and passes their states to a listener.
 * onCreateView inflates the layout and binds the views. onViewCreated then builds the checkbox
 * labels, each with a bold, tappable phrase. Tapping the terms or privacy phrase goes through the
 * companion helpers to openUrl, which swaps this fragment's container for a web page; the ads
 * phrase opens the navigation controller's info screen. Continue reports all four states, but only
 * when both terms and privacy are checked.
 */
package cool.f3.ui.signup.common.terms

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import cool.f3.R
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.spans.ColorClickableSpan
import cool.f3.ui.settings.WebFragmentFactory
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.f3.utils.DialogBuilder
import cool.f3.utils.GenderStrings
import cool.f3.utils.LocaleUtils
import com.f2prateek.rx.preferences3.Preference
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.text.MessageFormat
import javax.inject.Inject
import javax.inject.Named

class TermsFragment : BaseFragment() {

    @BindView(R.id.checkbox_terms_of_use) internal lateinit var termsOfUseCheckbox: CheckBox
    @BindView(R.id.checkbox_privacy_policy) internal lateinit var privacyPolicyCheckbox: CheckBox
    @BindView(R.id.checkbox_personalised_ads) internal  lateinit var personalisedAdsCheckBox: CheckBox
    @BindView(R.id.checkbox_share_data_to_third_parties) internal  lateinit var shareDataCheckbox: CheckBox

    /**
     * Set in onAttach and cleared in onDetach. While it is null, a valid Continue tap does
     * nothing.
     */
    private var listener: AgreementListener? = null
    private var unbinder: Unbinder? = null
    /**
     * Both URL preferences are read only at click time, and get()!! throws if no value is stored.
     */
    @Inject @Named("privacyUrl") internal lateinit var privacyUrl: Preference<String>
    @Inject @Named("termsUrl") internal lateinit var termsUrl: Preference<String>
    @Inject internal lateinit var navigationController: SignUpNavigationController


    /**
     * When called from onContinueClick, agreedToTerms and agreedToPrivacy are always true, because
     * that method only calls it once both boxes are checked.
     */
    interface AgreementListener {
        fun onAgreementsConfirmed(agreedToTerms: Boolean, agreedToPrivacy: Boolean, agreedToPersonalisedAds: Boolean, agreedToShareData: Boolean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The labels need the bound checkboxes, so this runs after onCreateView has bound them.
        setupLinkTexts()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parentFragment = parentFragment
        // A parent fragment that implements the interface takes precedence over the host activity.
        // If neither implements it, listener stays null.
        if (parentFragment != null && parentFragment is AgreementListener) {
            this.listener = parentFragment as AgreementListener
        } else if (context is AgreementListener) {
            this.listener = context as AgreementListener
        }
    }

    override fun onDetach() {
        // Dropping the reference keeps the detached fragment from calling back into its old host.
        this.listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_terms, container, false)
        // Binds the @BindView fields and the @OnClick handlers to this root; the Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, root)

        return root
    }

    override fun onDestroyView() {
        // After unbinding, the checkbox fields belong to a destroyed view and must not be used
        // until the next onCreateView.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    private fun setupLinkTexts() {
        // Without a LinkMovementMethod, the ClickableSpans set below would not receive taps. The
        // share-data box gets none because its text is not built here.
        val linkMovementMethod = LinkMovementMethod.getInstance()

        this.termsOfUseCheckbox.movementMethod = linkMovementMethod
        this.privacyPolicyCheckbox.movementMethod = linkMovementMethod
        this.personalisedAdsCheckBox.movementMethod = linkMovementMethod

        // Transparent highlight avoids a coloured block over the phrase while it is pressed.
        this.termsOfUseCheckbox.highlightColor = Color.TRANSPARENT
        this.privacyPolicyCheckbox.highlightColor = Color.TRANSPARENT
        this.personalisedAdsCheckBox.highlightColor = Color.TRANSPARENT

        // context!! relies on the fragment being attached, which holds when called from
        // onViewCreated. One typeface is shared by all three bold spans.
        val boldTypeface = TypefaceUtils.load(context!!.assets, "fonts/Proxima-Nova-Bold.otf")

        // Terms of Use
        run {
            val termsMessageFormat = getString(R.string.i_agree_to)
            val termsOfUseString = getString(R.string.i_agree_to_the_terms_of_use)
            val termsOfUseMessage = String.format(termsMessageFormat, termsOfUseString)

            val termsSpannable = SpannableStringBuilder(termsOfUseMessage)
            // Only the first match is styled. In the example above the start is 11 and the end is
            // 23. If a translation's format drops the phrase, indexOf returns -1 and the text is
            // shown without a link.
            val termsOfUseIndex = termsSpannable.indexOf(termsOfUseString)
            if (termsOfUseIndex != -1) {
                val end = termsOfUseIndex + termsOfUseString.length
                // The bold span and the click span cover the same range. EXCLUSIVE_EXCLUSIVE keeps
                // text inserted at either edge outside both spans.
                termsSpannable.setSpan(CalligraphyTypefaceSpan(boldTypeface), termsOfUseIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                termsSpannable.setSpan(object: ColorClickableSpan(Color.BLACK) {
                    override fun onClick(widget: View) {
                        // Cancels the pending click so the same tap that opens the link is not
                        // also handled as a click that toggles the checkbox.
                        widget.cancelPendingInputEvents()
                        handleTermsOfUseClick(this@TermsFragment)
                    }
                }, termsOfUseIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            }

            termsOfUseCheckbox.text = termsSpannable
        }

        // Privacy Policy
        run {
            val termsMessageFormat = getString(R.string.i_agree_to)
            val privacyPolicyString = getString(R.string.i_agree_to_the_privacy_policy)
            // Same steps as the terms block, using the privacy-policy phrase and
            // handlePrivacyPolicyClick.
            val privacyPolicyMessage = String.format(termsMessageFormat, privacyPolicyString)

            val privacySpannable = SpannableStringBuilder(privacyPolicyMessage)
            val privacyIndex = privacySpannable.indexOf(privacyPolicyString)
            if (privacyIndex != -1) {
                val end: Int = privacyIndex + privacyPolicyString.length
                privacySpannable.setSpan(CalligraphyTypefaceSpan(boldTypeface), privacyIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                privacySpannable.setSpan(object: ColorClickableSpan(Color.BLACK) {
                    override fun onClick(widget: View) {
                        widget.cancelPendingInputEvents()
                        handlePrivacyPolicyClick(this@TermsFragment)
                    }
                }, privacyIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            this.privacyPolicyCheckbox.text = privacySpannable
        }

        // Personalised Ads
        run {
            val adsMessage = getString(R.string.i_agree_to_see_personalized_ads)
            val learnMoreString = getString(R.string.i_agree_to_see_personalized_ads_learn_more)
            // Here the ads sentence itself is the format, and the learn-more phrase fills its
            // placeholder. privacyIndex in this block is the position of the learn-more phrase.
            val combinedText = String.format(adsMessage, learnMoreString)

            val adsSpannable = SpannableStringBuilder(combinedText)
            val privacyIndex = adsSpannable.indexOf(learnMoreString)
            if (privacyIndex != -1) {
                val end = privacyIndex + learnMoreString.length
                adsSpannable.setSpan(CalligraphyTypefaceSpan(boldTypeface), privacyIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                adsSpannable.setSpan(object : ColorClickableSpan(Color.BLACK) {
                    override fun onClick(widget: View) {
                        widget.cancelPendingInputEvents()
                        // No URL is used here; the navigation controller handles the info screen.
                        navigationController.showPersonalisedAdsInfo()
                    }
                }, privacyIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            this.personalisedAdsCheckBox.text = adsSpannable
        }
    }

    private fun openTermsOfUse() {
        openUrl(this.termsUrl.get()!!)
    }
    private fun openPrivacyPolicy() {
        openUrl(this.privacyUrl.get()!!)
    }

    private fun openUrl(inputUrl: String) {

        // MessageFormat replaces the {0} placeholder in the stored URL with the language code of
        // the resources' locale. For example, "terms/{0}" with code "en" becomes "terms/en".
        val url = MessageFormat.format(inputUrl, LocaleUtils.getLanguageCode(GenderStrings.getLocale(resources)))
        val fm = this.fragmentManager

        // fragmentManager is null once the fragment is detached, and then the tap is ignored.
        if (fm != null) {
            fm.beginTransaction()?.apply {
                // Using this fragment's own id places the web fragment in the container that holds
                // this fragment. The back-stack entry brings this screen back when the user
                // presses Back.
                replace(this@TermsFragment.id, WebFragmentFactory.create(url))
                addToBackStack(null)
                commit()
            }
        }
    }

    @OnClick(R.id.btn_continue)
    internal fun onContinueClick() {

        // Without a context, neither the listener nor the dialog is used. Both required boxes must
        // be checked to proceed; otherwise a dialog explains why.
        context?.also { local ->
            if (this.termsOfUseCheckbox.isChecked && this.privacyPolicyCheckbox.isChecked) {
                this.listener?.onAgreementsConfirmed(
                        termsOfUseCheckbox.isChecked,
                        privacyPolicyCheckbox.isChecked,
                        personalisedAdsCheckBox.isChecked,
                        shareDataCheckbox.isChecked)
            } else {
                DialogBuilder.createDialog(local, 0, R.string.you_must_agree_to_the_terms_of_use_and_privacy_policy_to_continue, positiveText = R.string.ok).show()
            }
        }
    }

    @OnClick(R.id.btn_agree_to_all)
    fun onAgreeToAllClick() {
        // Only checks the boxes; the user still has to press Continue to report them.
        this.termsOfUseCheckbox.isChecked = true
        this.privacyPolicyCheckbox.isChecked = true
        this.personalisedAdsCheckBox.isChecked = true
        this.shareDataCheckbox.isChecked = true
    }

    @OnClick(R.id.click_handler_checkbox_terms_of_use,
            R.id.click_handler_checkbox_privacy_policy,
            R.id.click_handler_checkbox_personalised_ads,
            R.id.click_handler_checkbox_share_data_to_third_parties)
    /**
     * Each click-handler view toggles its own checkbox, so tapping a row toggles its box. An id
     * not listed here does nothing.
     */
    internal fun onClickHandlerClick(view: View) {

        when (view.id) {
            R.id.click_handler_checkbox_terms_of_use -> termsOfUseCheckbox.toggle()
            R.id.click_handler_checkbox_privacy_policy -> privacyPolicyCheckbox.toggle()
            R.id.click_handler_checkbox_personalised_ads -> personalisedAdsCheckBox.toggle()
            R.id.click_handler_checkbox_share_data_to_third_parties -> shareDataCheckbox.toggle()
        }
    }


    companion object {
        
        /**
         * The helpers are in the companion, but because they belong to the same class they can
         * still call the fragment's private open methods.
         */
        private fun handleTermsOfUseClick(termsFragment: TermsFragment) {
            termsFragment.openTermsOfUse()
            
        }
        
        private fun handlePrivacyPolicyClick(termsFragment: TermsFragment) {
            termsFragment.openPrivacyPolicy()
        }
    }
}
