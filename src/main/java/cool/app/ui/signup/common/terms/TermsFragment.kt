/*
 * Shows the sign-up consent screen: four checkboxes, three of whose labels hold a bold tappable
 * link, plus agree-to-all and continue buttons. Taps on separate click-handler views toggle the
 * checkboxes. The links either replace this fragment's container with the terms or privacy page or
 * ask the navigation controller to open terms. Continue reports all four states to a
 * ConsentListener, but only when terms of use and privacy policy are both checked. The listener is
 * picked in onAttach and cleared in onDetach, and the spans are built in onViewCreated once the
 * binding exists.
 */
package cool.app.ui.signup.common.terms

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.R
import app.ui.binding.ConsentDialogBinding as FragmentTermsBinding
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.settings.MessageHandler
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.app.utils.LocaleHelper
import cool.app.utils.createDialogFromResources
import cool.app.utils.findFragmentManager
import cool.app.utils.locale
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.text.MessageFormat
import javax.inject.Inject
import javax.inject.Named
import textspans.ColoredClickableSpan

class TermsFragment : BaseFragment(R.layout.fragment_terms) {
    /**
     * Receives the final checkbox states when the user continues; the parent fragment or the host
     * context implements it.
     */
    interface ConsentListener {
        fun onConsentChanged(
            termsOfUse: Boolean,
            privacyPolicy: Boolean,
            personalisedAds: Boolean,
            shareDataToThirdParties: Boolean
        )
    }

    private val binding by viewBinding(FragmentTermsBinding::bind)

    /**
     * Read with get() only when a link is tapped, so the value stored at that moment is used.
     */
    @Inject @Named("privacyUrl")
    lateinit var privacyUrl: Preference<String>

    @Inject @Named("termsUrl")
    lateinit var termsUrl: Preference<String>

    @Inject
    lateinit var navigationController: SignUpNavigationController

    /**
     * Null before onAttach, after onDetach, or when neither parent nor host implements
     * ConsentListener; continuing then does nothing.
     */
    private var callback: ConsentListener? = null

    /**
     * One shared listener for all four click-handler views; toggleCheckbox picks the checkbox by
     * the clicked view's id.
     */
    private val onClickListener = View.OnClickListener { onCheckboxClick(it) }

    private fun showUrl(url: String) {
        val currentLocale = resources.locale

        // The URL is a MessageFormat pattern filled with the supported language
        val translatedUrl = MessageFormat.format(url, LocaleHelper.toSupportedLanguage(currentLocale))
        // Here id is this fragment's own container id, so the page takes this fragment's place,
        // and the back-stack entry lets Back return to the checkboxes.
        findFragmentManager()?.apply {
            beginTransaction()?.apply {
                replace(id, MessageHandler.createFragment(translatedUrl))
                addToBackStack(null)
                commit()
            }
        }
    }

    private fun setUpClickableText() {
        // Clickable spans only receive taps when the TextView has a LinkMovementMethod; the
        // share-data checkbox gets none because its label has no link.
        val movementMethod = LinkMovementMethod.getInstance()
        binding.checkboxTermsOfUse.movementMethod = movementMethod
        binding.checkboxPrivacyPolicy.movementMethod = movementMethod
        binding.checkboxPersonalisedAds.movementMethod = movementMethod

        // Hides the selection tint LinkMovementMethod would otherwise draw over a tapped link.
        binding.checkboxTermsOfUse.highlightColor = Color.TRANSPARENT
        binding.checkboxPrivacyPolicy.highlightColor = Color.TRANSPARENT
        binding.checkboxPersonalisedAds.highlightColor = Color.TRANSPARENT

        val hyperlink = TypefaceUtils.load(requireContext().assets, "fonts/Proxima-Nova-Bold.otf")
        val agreeTo = getString(R.string.i_agree_to)

        var targetText = getString(R.string.i_agree_to_the_terms_of_use)

        var text = String.format(agreeTo, targetText)

        var clickableText = SpannableStringBuilder(text)
        var start = clickableText.indexOf(targetText)

        // When the formatted text does not contain the phrase verbatim, indexOf gives -1 and the
        // label is shown as plain text with no link.
        if (start != -1) {
            val end = (start + targetText.length)

            clickableText.setSpan(CalligraphyTypefaceSpan(hyperlink), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            clickableText.setSpan(object : ColoredClickableSpan(Color.BLACK) {
                override fun onClick(widget: View) {
                    // Drops the checkbox's deferred click for this tap, so following the link does
                    // not also toggle the checkbox.
                    widget.cancelPendingInputEvents()
                    openTermsOfUse()
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.checkboxTermsOfUse.setText(clickableText)

        targetText = getString(R.string.i_agree_to_the_privacy_policy)

        text = String.format(agreeTo, targetText)

        clickableText = SpannableStringBuilder(text)

        start = clickableText.indexOf(targetText)
        if (start != -1) {
            val end = (start + targetText.length)

            clickableText.setSpan(CalligraphyTypefaceSpan(hyperlink), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            clickableText.setSpan(object : ColoredClickableSpan(Color.BLACK) {
                override fun onClick(widget: View) {
                    widget.cancelPendingInputEvents()

                    openPrivacyPolicy()
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.checkboxPrivacyPolicy.setText(clickableText)

        // Unlike the first two labels, this one has its own template rather than the shared "agree
        // to" one.
        text = getString(R.string.i_agree_to_see_personalized_ads)
        targetText = getString(R.string.i_agree_to_see_personalized_ads_learn_more)

        text = String.format(text, targetText)

        clickableText = SpannableStringBuilder(text)

        start = clickableText.indexOf(targetText)
        if (start != -1) {
            val end = (start + targetText.length)

            clickableText.setSpan(CalligraphyTypefaceSpan(hyperlink), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            clickableText.setSpan(object : ColoredClickableSpan(Color.BLACK) {
                override fun onClick(widget: View) {
                    widget.cancelPendingInputEvents()
                    // This link goes through the navigation controller instead of showUrl.
                    navigationController.openTerms()
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.checkboxPersonalisedAds.setText(clickableText)
    }

    /**
     * Only sets the boxes; nothing is reported until continue is pressed.
     */
    private fun checkAll() {
        binding.checkboxTermsOfUse.isChecked = true
        binding.checkboxPrivacyPolicy.isChecked = true
        binding.checkboxPersonalisedAds.isChecked = true
        binding.checkboxShareDataToThirdParties.isChecked = true
    }

    private fun toggleCheckbox(view: View) {
        // A view id not listed here leaves every checkbox unchanged.
        when (view.id) {
            R.id.click_handler_checkbox_personalised_ads -> binding.checkboxPersonalisedAds.toggle()
            R.id.click_handler_checkbox_privacy_policy -> binding.checkboxPrivacyPolicy.toggle()
            R.id.click_handler_checkbox_share_data_to_third_parties -> binding.checkboxShareDataToThirdParties.toggle()
            R.id.click_handler_checkbox_terms_of_use -> binding.checkboxTermsOfUse.toggle()
        }
    }

    private fun continueIfAgreed() {
        // Returns quietly when the fragment is no longer attached.
        val context = context ?: return

        // Terms of use and privacy policy are required; personalised ads and third-party sharing
        // are passed along as chosen, so the first two values sent are always true.
        if (binding.checkboxTermsOfUse.isChecked && binding.checkboxPrivacyPolicy.isChecked) {
            callback?.onConsentChanged(
                binding.checkboxTermsOfUse.isChecked,
                binding.checkboxPrivacyPolicy.isChecked,
                binding.checkboxPersonalisedAds.isChecked,
                binding.checkboxShareDataToThirdParties.isChecked
            )

            return
        }

        // Reached only when a required box is unchecked; the dialog offers a single OK button and
        // no state changes.
        requireContext().createDialogFromResources(
            messageRes = R.string.you_must_agree_to_the_terms_of_use_and_privacy_policy_to_continue,
            button1Res = R.string.ok
        ).show()
    }

    private fun onCheckboxClick(view: View) {
        toggleCheckbox(view)
    }

    private fun onCheckAllClick(view: View) {
        checkAll()
    }

    private fun onContinueClick(view: View) {
        continueIfAgreed()
    }

    private fun openPrivacyPolicy() {
        showUrl(privacyUrl.get())
    }

    private fun openTermsOfUse() {
        showUrl(termsUrl.get())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host as listener
        val parentFragment = parentFragment
        if (parentFragment is ConsentListener) {
            callback = parentFragment
        } else if (context is ConsentListener) {
            callback = context
        }
    }

    override fun onDetach() {
        // Cleared before the superclass call so no consent is delivered to a listener after
        // detach.
        callback = null
        super.onDetach()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.clickHandlerTermsOfUse.setOnClickListener(onClickListener)
        binding.clickHandlerPrivacyPolicy.setOnClickListener(onClickListener)
        binding.clickHandlerPersonalisedAds.setOnClickListener(onClickListener)
        binding.clickHandlerShareDataToThirdParties.setOnClickListener(onClickListener)
        binding.btnAgreeToAll.setOnClickListener(this::onCheckAllClick)
        binding.btnContinue.setOnClickListener(this::onContinueClick)

        // Needs the binding, so it cannot run before the view exists.
        setUpClickableText()
    }
}
