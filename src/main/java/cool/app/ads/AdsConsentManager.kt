/*
 * Keeps ad consent in step with the user's personalised-ads preference and starts the Mobile Ads
 * SDK once. loadAds initializes the SDK, first refreshing consent information for EU users, and
 * notifies registered listeners when the SDK is ready; later calls notify them again at once.
 * observePersonalizedAds and syncConsent push the preference to the consent information and to
 * AppLovin. buildAdRequest and createNativeAdLoader build requests that honour it. One lock guards
 * the listener changes and the initialized and loading flags.
 */
package cool.app.ads

import android.app.Activity
import android.os.Bundle
import com.applovin.sdk.AppLovinPrivacySettings
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.ads.mediation.facebook.FacebookAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import cool.f3.data.system.configuration.ads.AdsFunctions
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.CopyOnWriteArrayList

class AdsConsentManager(private val activity: Activity, private val adsFunctions: AdsFunctions) {

    /**
     * Taken by loadAds, by the consent callbacks and by listener add and remove, so the flags stay
     * consistent across the asynchronous consent request.
     */
    private val lock = Object()
    private val listeners: MutableList<Listener> = CopyOnWriteArrayList()
    /**
     * Together with loading, this makes loadAds run SDK setup only once. loading blocks re-entry
     * while an EU consent request is still pending.
     */
    private var initialized = false
    private var loading = false

    private fun grantConsent() {
        ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED)
        AppLovinPrivacySettings.setHasUserConsent(true, activity)
    }

    private fun revokeConsent() {
        ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED)
        AppLovinPrivacySettings.setHasUserConsent(false, activity)
    }

    /**
     * Emits only when the preference changes and writes each new value to both consent stores as a
     * side effect, so nothing is applied until something subscribes.
     */
    fun observePersonalizedAds(): Observable<Boolean> = adsFunctions.dataPrivacyIsAgreedToPersonalisedAds
        .asObservable()
        .distinctUntilChanged()
        .doOnNext {
            if (it) {
                grantConsent()
            } else {
                revokeConsent()
            }
        }

    fun addListener(listener: Listener) {
        synchronized(lock) { listeners.add(listener) }
    }

    fun removeListener(listener: Listener) {
        synchronized(lock) { listeners.remove(listener) }
    }

    /**
     * Every caller already holds the lock. This clears loading and notifies every listener,
     * including any added while the consent request was pending.
     */
    private fun initializeSdk(appId: String) {
        MobileAds.initialize(activity, appId)
        initialized = true
        loading = false
        listeners.forEach { it.onInitialized() }
    }

    /**
     * Initializes the ads SDK once; for EU users the consent status is refreshed first.
     */
    fun loadAds() {
        synchronized(lock) {
            // A call made while loading returns without notifying; listeners registered by then
            // are told when initializeSdk runs.
            if (loading) return
            if (initialized) {
                // Already initialized, so the notification is repeated for listeners added since.
                listeners.forEach { it.onInitialized() }
            } else {
                val appId = adsFunctions.adsAppId.get()
                // With an empty app id nothing is initialized and no listener is notified; loading
                // stays false, so a later call tries again.
                if (appId.isNotEmpty()) {
                    loading = true

                    if (adsFunctions.isEuBased.get()) {
                        val consentInformation = ConsentInformation.getInstance(activity)
                        consentInformation
                            .requestConsentInfoUpdate(arrayOf("pub-0000000000000000"), object :
                                ConsentInfoUpdateListener() {
                                override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                                    // The status reported by the consent SDK is ignored; the
                                    // stored preference alone decides between personalised and
                                    // non-personalised.
                                    if (adsFunctions.dataPrivacyIsAgreedToPersonalisedAds.get()) {
                                        consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED)
                                    } else {
                                        consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED)
                                    }

                                    synchronized(lock) { initializeSdk(appId) }
                                }

                                override fun onFailedToUpdateConsentInfo(reason: String?) {
                                    // Initialization goes ahead even when the consent update
                                    // fails, and the consent status is left as it was.
                                    synchronized(lock) { initializeSdk(appId) }
                                }
                            })
                    } else {
                        initializeSdk(appId)
                    }
                }
            }
        }
    }

    /**
     * Applies the same mapping as observePersonalizedAds, but once and without waiting for a
     * change.
     */
    fun syncConsent() {
        if (adsFunctions.dataPrivacyIsAgreedToPersonalisedAds.get()) {
            grantConsent()
        } else {
            revokeConsent()
        }
    }

    fun buildAdRequest(includeFacebook: Boolean): AdRequest {
        val adRequestBuilder = AdRequest.Builder()
        if (!adsFunctions.dataPrivacyIsAgreedToPersonalisedAds.get()) {
            val extras = Bundle()
            // The AdMob "npa" extra set to "1" asks for non-personalised ads when the user has not
            // agreed.
            extras.putString("npa", "1")
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        // The Facebook mediation extras request the native banner format.
        if (includeFacebook) {
            adRequestBuilder
                .addNetworkExtrasBundle(
                    FacebookAdapter::class.java,
                    com.google.ads.mediation.facebook.FacebookExtras()
                        .setNativeBanner(true)
                        .build()
                )
        }
        return adRequestBuilder.build()
    }

    /**
     * A plain request without the Facebook extras.
     */
    fun createAdRequest(): AdRequest = buildAdRequest(false)

    /**
     * A loader for the feed view's native ads that hands each loaded ad to [onLoaded]; null when
     * the feed view placement is disabled or has no ad unit id.
     */
    fun createNativeAdLoader(onLoaded: (NativeAd) -> Unit): AdLoader? {
        val config = adsFunctions.getFeedViewAd()
        // A missing, disabled or id-less feed placement yields null, so callers must handle having
        // no loader.
        if (config == null || !config.enabled || config.nativeAdId.isEmpty()) {
            return null
        }
        // Video starts muted, custom mute-this-ad is requested, and the AdChoices icon sits
        // top-left.
        val options = NativeAdOptions.Builder()
            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
            .setRequestCustomMuteThisAd(true)
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
            .build()
        return AdLoader.Builder(activity, config.nativeAdId)
            .withNativeAdOptions(options)
            .forNativeAd { onLoaded(it) }
            .build()
    }

    /**
     * Called with the lock held, either from loadAds or from inside the consent update callback.
     */
    interface Listener {
        fun onInitialized()
    }
}
