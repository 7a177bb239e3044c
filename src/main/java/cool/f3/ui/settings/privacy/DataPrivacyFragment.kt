/*
 * Shows two consent switches, one for personalised ads and one for third-party analytics, and
 * fills them from two injected boolean preferences when the view is created. When the screen
 * pauses, it compares each switch with its stored preference and asks the view model to send an
 * update only if at least one differs. The ads label is built from a format string, and the
 * inserted learn-more text becomes a colored clickable span that opens the terms through the
 * navigator. This class never writes the preferences. The view model writes them only after the
 * server call succeeds, so until then onPause keeps comparing against the old values.
 */
package cool.f3.ui.settings.privacy

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import app.ui.binding.PrivacySettingsBinding2 as FragmentDataPrivacyBinding
import cool.app.R
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import textspans.ColoredClickableSpan
import javax.inject.Inject
import javax.inject.Named

class DataPrivacyFragment : ViewModelActivity<DataPrivacyFragmentViewModel>(R.layout.fragment_data_privacy) {

    @Inject
    lateinit var navigationController: MainNavigator

    /**
     * Uses the same qualifier as the view model's field, so onPause compares against the value the
     * view model writes after a successful update.
     */
    @Inject @Named("dataPrivacyIsAgreedToPersonalisedAds")
    @JvmSuppressWildcards
    lateinit var dataPrivacyIsAgreedToPersonalisedAds: Preference<Boolean>

    @Inject @Named("dataPrivacyIsAgreedToThirdPartyAnalytics")
    @JvmSuppressWildcards
    lateinit var dataPrivacyIsAgreedToThirdPartyAnalytics: Preference<Boolean>

    override val viewModelClass: Class<DataPrivacyFragmentViewModel>
        get() = DataPrivacyFragmentViewModel::class.java

    private val binding by viewBinding(FragmentDataPrivacyBinding::bind)

    override fun getToolbar(): Toolbar = binding.toolbar


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the home/up item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                // Home acts as back; returning true marks the item as handled so the superclass
                // does not see it.
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()

        val isPersonalisedAdsChecked = binding.switchPersonalisedAds.isChecked
        val isThirdPartyAnalyticsChecked = binding.switchThirdPartyAnalytics.isChecked

        // Example: stored ads=true and analytics=false, with both switches now checked. The second
        // comparison differs, so both current values are sent. If the user toggles a switch and
        // then toggles it back, no request is made.
        if (
            isPersonalisedAdsChecked != dataPrivacyIsAgreedToPersonalisedAds.get() ||
            isThirdPartyAnalyticsChecked != dataPrivacyIsAgreedToThirdPartyAnalytics.get()
        ) {
            // This returns before the request finishes. A failed request leaves the preferences
            // unchanged, so the next pause with the same switch states sends it again.
            viewModel.updateDataPrivacy(
                isPersonalisedAdsChecked,
                isThirdPartyAnalyticsChecked
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to Color.BLUE when no context is attached.
        val urlColor = context?.let { ContextCompat.getColor(it, R.color.clear_blue) } ?: Color.BLUE

        val text = getString(R.string.i_agree_to_see_personalized_ads)
        val million = getString(R.string.i_agree_to_see_personalized_ads_learn_more)

        // The text resource is expected to hold a placeholder that the learn-more string fills.
        val personalizeAds = String.format(text, million)

        val ssb = SpannableStringBuilder(personalizeAds)
        // Finds the first occurrence only. If a translation leaves out the placeholder, the result
        // is -1, no span is added, and the plain label is still shown.
        val clickMillion = ssb.indexOf(million)

        if (clickMillion != -1) {
            ssb.setSpan(
                LearnMoreSpan(urlColor),
                clickMillion, clickMillion + million.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The clickable span receives taps only with LinkMovementMethod. A transparent highlight
        // stops the link area from being tinted while pressed.
        binding.switchPersonalisedAds.movementMethod = LinkMovementMethod.getInstance()
        binding.switchPersonalisedAds.highlightColor = Color.TRANSPARENT
        binding.switchPersonalisedAds.text = ssb

        binding.switchPersonalisedAds.isChecked =
            dataPrivacyIsAgreedToPersonalisedAds.get()
        binding.switchThirdPartyAnalytics.isChecked =
            dataPrivacyIsAgreedToThirdPartyAnalytics.get()
    }

    private inner class LearnMoreSpan(color: Int) : ColoredClickableSpan(color) {
        override fun onClick(widget: View) {
            // Cancels the pending click, so the tap on the link does not also reach the switch and
            // toggle it.
            widget.cancelPendingInputEvents()
            navigationController.openTerms()
        }
    }
}
