/*
 * Lists ad providers with their privacy policies on a toolbar screen, letting the user open any
 * provider's policy or the app's own privacy link. The list comes from the consent library's
 * ConsentInformation with extra entries put in front, and is built once the view exists, after
 * ButterKnife has bound the recycler view. Link taps arrive from AdProvidersAdapter through its
 * listener interface and go to ShareFunctions with the fragment's context.
 */
package cool.f3.ui.signup.common.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.ads.consent.AdProvider
import com.google.ads.consent.ConsentInformation
import com.mopub.common.MoPub
import com.mopub.common.privacy.ConsentStatus
import com.mopub.common.privacy.ConsentStatusChangeListener

import cool.f3.R
import cool.f3.data.share.ShareFunctions
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.signup.common.terms.adapter.AdProvidersAdapter
import cool.f3.utils.GenderStrings
import cool.f3.utils.LocaleUtils

import com.f2prateek.rx.preferences3.Preference

import java.text.MessageFormat

import javax.inject.Inject

class AdProvidersFragment : BaseFragment(), AdProvidersAdapter.AdProvidersAdapterListener, ConsentStatusChangeListener {
    @Inject lateinit var privacyUrl: Preference<String>
    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar) lateinit var supportToolbar: Toolbar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, the toolbar's home item wouldn't reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    private fun setupAdProviders() {
        // With no context, the recycler view gets no adapter.
        context?.also { context ->
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                itemAnimator = DefaultItemAnimator().apply {
                    supportsChangeAnimations = false
                }

                adapter = AdProvidersAdapter(LayoutInflater.from(context), this@AdProvidersFragment).apply {
                    val adProviders = ConsentInformation.getInstance(context).adProviders

                    // The MoPub entry is added only when the personal information manager and its
                    // consent data exist and the vendor list link is neither null nor blank.
                    val privacyPolicyUrl = MoPub.getPersonalInformationManager()?.consentData?.currentVendorListLink

                    if (!privacyPolicyUrl.isNullOrBlank()) {
                        adProviders.add(0, AdProvider().apply {
                            name = "MoPub"
                            id = "mopub_id"
                            privacyPolicyUrlString = privacyPolicyUrl
                        })
                    }

                    // Each add at index 0 pushes earlier entries down, so the final order is the
                    // entry added last, then this one, then the MoPub entry if present, then the
                    // library's providers.
                    adProviders.add(0, AdProvider().apply {
                        name = "Unity Ads"
                        id = "unity_ads_id"
                        privacyPolicyUrlString = "https://unity3d.com/legal/privacy-policy"
                    })

                    adProviders.add(0, AdProvider().apply {
                        name = "Ironsource"
                        id = "ironsource_id"
                        privacyPolicyUrlString = "https://developers.ironsrc.com/ironsource-mobile/android/ironsource-mobile-privacy-policy/"
                    })

                    setItems(adProviders)
                }
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ad_providers, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdProviders()
    }

    override fun onPrivacyPolicyClick(adProvider: AdProvider) {
        context?.also {
            ShareFunctions.share(it, adProvider.privacyPolicyUrlString)
        }
    }

    override fun onShareClick() {
        context?.also {
            // The stored privacyUrl is a MessageFormat pattern whose placeholder, such as {0},
            // gets the locale code derived from the resources' locale suffix; the resulting URL,
            // held in locale, is what is shared.
            val locale = MessageFormat.format(privacyUrl.get(), LocaleUtils.getLocaleCode(GenderStrings.getLocaleSuffix(resources)))
            ShareFunctions.share(it, locale)
        }
    }

    override fun getToolbar(): Toolbar? = supportToolbar

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts like back and returns true as handled, while any other
            // item gets the default handling.
            android.R.id.home -> {
                lifecycleActivity?.onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onConsentStateChange(oldConsentStatus: ConsentStatus, newConsentStatus: ConsentStatus, canCollectPersonalInformation: Boolean) {

    }
}
