/*
 * Lists advertising providers for the signup terms flow in a vertical RecyclerView backed by
 * TermsAdapter, and opens privacy pages when the user taps them. onViewCreated builds the list
 * once, from the providers reported by the consent SDK with two hard-coded entries placed in
 * front. The adapter calls back into this fragment through AdapterListener. A provider tap opens
 * that provider's policy URL, and the general policy tap opens a localized URL built from an
 * injected preference.
 */
package cool.app.ui.signup.common.terms

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.google.ads.consent.AdProvider
import com.google.ads.consent.ConsentInformation
import cool.app.R
import cool.f3.data.share.ShareFunctions
import app.ui.binding.ToolbarRecyclerBinding as FragmentAdProvidersBinding
import cool.app.ui.signup.common.terms.adapter.TermsAdapter
import cool.app.utils.LocaleHelper
import cool.app.utils.locale
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.common.recycler.DiffListAdapter
import java.text.MessageFormat
import javax.inject.Inject
import javax.inject.Named

class AdProvidersFragment : BaseFragment(R.layout.fragment_ad_providers),
    TermsAdapter.AdapterListener {

    /**
     * Holds a MessageFormat pattern whose first placeholder onPolicyClick fills with a language
     * code.
     */
    @Inject @Named("privacyUrl") lateinit var privacyUrl: Preference<String>

    private val binding by viewBinding(FragmentAdProvidersBinding::bind)
    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the toolbar's home button never reaches onOptionsItemSelected below.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button acts like back, and returning true marks the event as handled so the
        // superclass does not see it.
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdProviders()
    }

    private fun initAdProviders() {
        // If the fragment has no context, setup stops here and the RecyclerView gets no adapter.
        val context = context ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val animator = DefaultItemAnimator()
        // With change animations off, a row rebound by the diff adapter is not cross-faded.
        animator.supportsChangeAnimations = false
        binding.recyclerView.itemAnimator = animator
        val declinedProvidersAdapter: DiffListAdapter<AdProvider, RecyclerView.ViewHolder> =
            TermsAdapter(LayoutInflater.from(context), this)

        val providers = with (ConsentInformation.getInstance(context)) {
            adProviders
        }

        // Each add inserts at index 0, so the entry added last ends up first: the list shows the
        // second hard-coded provider, then this one, then the SDK's providers in their own order.
        providers.add(0, AdProvider().also {
            it.name = "Unity Ads"
            it.id = "unity_ads_id"
            it.privacyPolicyUrlString = "https://unity3d.com/legal/privacy-policy"
        })

        providers.add(0, AdProvider().also {
            it.name = "Ironsource"
            it.id = "ironsource_id"
            it.privacyPolicyUrlString = "https://developers.ironsrc.com/ironsource-mobile/android/ironsource-mobile-privacy-policy/"
        })

        declinedProvidersAdapter.submitList(providers)
        binding.recyclerView.adapter = declinedProvidersAdapter
    }

    override fun onProviderClick(adProvider: AdProvider) {
        val context = context ?: return
        ShareFunctions.openUrl(context, adProvider.privacyPolicyUrlString)
    }

    override fun onPolicyClick() {
        val context = this.context ?: return

        // For example, a pattern containing {0} with the language resolved as "en" yields the same
        // text with "en" in place of {0}; LocaleHelper first turns the resources' locale into a
        // supported language.
        val url = MessageFormat.format(
            privacyUrl.get(),
            LocaleHelper.toSupportedLanguage(resources.locale)
        )
        ShareFunctions.openUrl(context, url)
    }
}
