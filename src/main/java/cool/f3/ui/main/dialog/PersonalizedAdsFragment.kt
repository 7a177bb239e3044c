/*
 * Shows a dismissable screen that asks the user to agree to personalized ads, with a disclaimer
 * whose embedded link opens the privacy policy. Agreeing runs the view model's request and
 * observes the Resource it returns. The buttons are disabled while it is loading, success closes
 * the screen, and an error is shown on the view. Disagreeing closes the screen at once. Both paths
 * end in dismiss(), which resets the shared alert-shown flag to false and then pops the back
 * stack.
 */
package cool.f3.ui.main.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.StateHolder
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.common.NavigationController
import cool.f3.ui.span.ColorClickableSpan
import cool.f3.utils.FragmentUtils

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

class PersonalizedAdsFragment : BaseFragment<PersonalizedAdsFragmentViewModel>() {
    override fun isDismissable(): Boolean {
        return true
    }

    @BindView(R.id.text_disclaimer)
    lateinit var disclaimerText: TextView
    @BindView(R.id.btn_agree)
    lateinit var agreeBtn: View
    @BindView(R.id.btn_disagree)
    lateinit var disagreeBtn: View

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var navigationController: NavigationController

    /**
     * Shared flag holder that dismiss() sets to false whenever this screen is closed through it.
     */
    @Inject
    lateinit var alertIsShownState: StateHolder<AtomicBoolean>

    override fun getViewModelClass(): Class<PersonalizedAdsFragmentViewModel> = PersonalizedAdsFragmentViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PersonalizedAdsFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_personalized_ads, container, false)
        ButterKnife.bind(this, v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without LinkMovementMethod the clickable span built in setupDisclaimer would not receive
        // taps. The transparent highlight hides the pressed background.
        disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        disclaimerText.highlightColor = Color.TRANSPARENT

        setupDisclaimer()
    }

    private fun setupDisclaimer() {
        val textToLink = getString(R.string.we_care_about_your_privacy_and_data_security_learn_how)
        // Falls back to plain blue when the fragment has no context attached.
        val color = context?.let { context ->
            ContextCompat.getColor(context, R.color.clear_blue)
        } ?: Color.BLUE

        val text = String.format(getString(R.string.we_care_about_your_privacy_and_data_security), textToLink)
        val formattedText = SpannableStringBuilder(text)

        // Finds the first occurrence of the link text in the formatted sentence. If the template
        // leaves it out, indexOf returns -1 and the text is shown with no link. For example, a
        // start of 30 with a 9-character link gives a span over 30..39.
        val startIndex = formattedText.indexOf(textToLink)
        if (startIndex != -1) {
            val endIndex = startIndex + textToLink.length
            formattedText.setSpan(object : ColorClickableSpan(color) {
                override fun onClick(widget: View) {
                    navigationController.openPrivacyPolicy()
                }

            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        disclaimerText.text = formattedText
    }

    @OnClick(R.id.btn_agree)
    fun onAgreeClick() {
        // Each click starts a new request and observes it for the lifetime of the fragment's view.
        viewModel.agreePersonalizedAds().observe(viewLifecycleOwner) {resource ->
            handleAlertState(this, resource)
        }
    }

    private fun handleAlertState(fragment: PersonalizedAdsFragment, resource: Resource<*>?) {
        if (resource != null) {
             // Both buttons are disabled only while the status is LOADING, so repeated taps cannot
             // start another request during it.
             fragment.agreeBtn.isEnabled = resource.status != ResourceStatus.LOADING
            fragment.disagreeBtn.isEnabled = resource.status != ResourceStatus.LOADING

            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    fragment.dismiss()
                }

                ResourceStatus.ERROR -> {
                    // An ERROR with no throwable shows nothing.
                    resource.throwable?.let {
                        fragment.f3ErrorFunctions.showError(fragment.view, it)
                    }
                }

                else -> {
                }
            }
        }
    }

    @OnClick(R.id.btn_disagree)
    fun onDisagreeClick() {
        dismiss()
    }

    private fun dismiss() {
        // The flag is reset before popping, so it becomes false even when no fragment manager is
        // available.
        alertIsShownState.value.set(false)
        fragmentManager?.let { FragmentUtils.popBackStack(it) }
    }
}
