/*
 * Shows the personalized-ads consent screen: a disclaimer with an embedded link that opens the
 * terms, plus agree and disagree buttons. Agree asks the view model to update the ads setting and
 * watches the returned result. Both buttons are disabled while it loads, the screen closes on
 * success, and an error is shown on failure. Disagree closes right away. Closing always clears the
 * injected in-memory flag that marks the alert as shown.
 */
package cool.f3.ui.main.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.crazylegend.viewbinding.viewBinding
import cool.app.F3ErrorFunctions
import cool.app.InMemory
import cool.app.R
import app.ui.binding.TermsBinding as FragmentPersonalizedAdsBinding
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import textspans.ColoredClickableSpan
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class PersonalizedAdsDialog : ViewModelActivity<PersonalizedAdsFragmentViewModel>(
    R.layout.fragment_personalized_ads
) {
    private val binding by viewBinding(FragmentPersonalizedAdsBinding::bind)

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var navigationController: MainNavigator

    /**
     * Flag marking this alert as on screen; dismiss sets it back to false.
     */
    @Inject
    lateinit var alertIsShownState: InMemory<@JvmSuppressWildcards AtomicBoolean>

    /**
     * @return viewModel class
     */
    override val viewModelClass: Class<PersonalizedAdsFragmentViewModel>
        get() = PersonalizedAdsFragmentViewModel::class.java

    /**
     * Clears the shown flag first, then flushes pending transactions on the fragment manager when
     * one is found; a null manager skips the flush.
     */
    private fun dismiss() {
        alertIsShownState.value.set(false)
        val fragmentManager =
            this.findFragmentManager()

        fragmentManager?.executePendingIfSafe()
    }

    private fun setupPrivacyText() {
        val disclaimerText = getString(R.string.we_care_about_your_privacy_and_data_security)
        val linkText = getString(R.string.we_care_about_your_privacy_and_data_security_learn_how)
        // Falls back to plain blue when no context is attached.
        val linkColor = context?.let { ContextCompat.getColor(it, R.color.clear_blue) } ?: Color.BLUE
        // The disclaimer string is a format pattern; the link text is substituted in and then
        // searched for, so the span covers exactly that substring.
        val disclaimer = disclaimerText.format(linkText)
        val ss = SpannableStringBuilder(disclaimer)
        // If the link text is not found, indexOf gives -1 and the disclaimer is shown without a
        // link. For example, link text of 9 characters found at 20 gives a span from 20 up to 29,
        // exclusive at both ends so text inserted at the edges does not join it.
        ss.indexOf(linkText).let { start ->
            if (start != -1) {
                val end = start + linkText.length
                ss.setSpan(
                    object : ColoredClickableSpan(linkColor) {
                        override fun onClick(widget: View) {
                            navigationController.openTerms()
                        }
                    },
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        binding.textDisclaimer.text = ss
    }

    private fun observeViewModel() {
        // Each tap on agree starts a new update and attaches a fresh observer tied to the view
        // lifecycle; null results are ignored.
        viewModel.updatePersonalizedAds().observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // Both buttons are disabled only while LOADING, so a pending update blocks further
                // taps and any other status re-enables them.
                binding.btnAgree.isEnabled = result.status != ResourceStatus.LOADING
                binding.btnDisagree.isEnabled = result.status != ResourceStatus.LOADING

                when (result.status) {
                    ResourceStatus.SUCCESS -> dismiss()
                    ResourceStatus.ERROR -> {
                        // An error without a throwable leaves the screen as it is, with the
                        // buttons enabled again.
                        result.throwable?.let { throwable ->
                            f3ErrorFunctions.showError(view, throwable)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    override fun handleBackPress(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here, before onViewCreated wires the agree button, so observeViewModel finds it
        // initialised.
        viewModel = ViewModelProvider(this, viewModelFactory)[PersonalizedAdsFragmentViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // LinkMovementMethod routes taps to the clickable span; the transparent highlight
            // hides the colour flash on tap.
            textDisclaimer.movementMethod = LinkMovementMethod.getInstance()
            textDisclaimer.highlightColor = Color.TRANSPARENT
            btnAgree.setOnClickListener { observeViewModel() }
            btnDisagree.setOnClickListener { closeDialog() }
        }
        setupPrivacyText()

    }
}
