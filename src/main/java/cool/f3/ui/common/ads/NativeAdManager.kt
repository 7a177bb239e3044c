/*
 * Keeps one loader per ad type whose remote config is enabled, loads native ads through the Google
 * Mobile Ads AdLoader, and tells one listener per type when an ad is ready. registerLoaders must
 * run first, or requestAds and register find no loaders. Each loader holds at most one ad: request
 * loads one when none is held, or tells the listener when one is. The listener then takes the ad
 * with takeAd. After an impression the loader requests again, and all loaders share one lock.
 */
package cool.f3.ui.common.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import cool.app.ads.AdsConsentManager
import cool.f3.data.system.configuration.ads.AdsFunctions
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class NativeAdManager(private val context: Context) {

    private val lock = Any()

    /**
     * A type has at most one listener, so a later register for the same type replaces the earlier
     * listener.
     */
    private val loaders = ConcurrentHashMap<NativeAdType, BaseNativeLoader>()
    private val listeners = mutableMapOf<NativeAdType, NativeAdListener>()

    /**
     * Only non-null, enabled configs get a loader. Calling this again replaces loaders for those
     * types, but keeps loaders for types that are now disabled.
     */
    fun registerLoaders(adsFunctions: AdsFunctions, adsManager: AdsConsentManager) {
        mapOf(
                NativeAdType.FEATURED_FEED to adsFunctions.getFeaturedFeedAd(),
                NativeAdType.FEED_VIEW to adsFunctions.getFeedViewAd(),
                NativeAdType.BANNER_QUESTIONS to adsFunctions.getQuestionsBannerAd(),
                NativeAdType.BANNER_NOTIFICATIONS to adsFunctions.getNotificationsBannerAd(),
                NativeAdType.NEARBY_FEED to adsFunctions.getNearbyFeedAd(),
                NativeAdType.QUESTION_FEED to adsFunctions.getQuestionFeedAd(),
                NativeAdType.PYMK to adsFunctions.getPymkAd(),
        ).forEach { (type, config) ->
            if (config != null && config.enabled) {
                loaders[type] = AdmobLoader(config, adsManager, type)
            }
        }
    }

    // Requests the given type; without a type or a loader for it, requests all loaders
    fun requestAds(nativeAdType: NativeAdType? = null) {
        nativeAdType?.let { loaders[it]?.request() } ?: loaders.values.forEach { it.request() }
    }

    /**
     * [listener] is told when an ad of [type] is ready, and a load is started for it.
     */
    fun register(listener: NativeAdListener, type: NativeAdType = NativeAdType.FEED_VIEW) {
        // The listener is stored before requesting so that, if an ad is already held, request can
        // notify it at once.
        listeners[type] = listener
        requestAds(type)
    }

    fun unregister(listener: NativeAdListener) {
        // Removes the listener from every type it was registered under, matching by identity.
        listeners.values.removeAll { it === listener }
    }

    /**
     * Inner class, so every loader reads the manager's listeners and uses its single lock;
     * requests for different types therefore run one at a time.
     */
    abstract inner class BaseNativeLoader(private val adType: NativeAdType) {

        private var currentAd: NativeAdWrap? = null
        /**
         * Set when a load starts and cleared on success or failure, so only one load runs at a
         * time.
         */
        private var loading = AtomicBoolean(false)

        /**
         * A load starts only when none is in flight and no ad is held; while an ad is held, calls
         * tell the listener for this type that it is ready.
         */
        fun request() {
            synchronized(lock) {
                // While a load is in flight, request neither starts another load nor notifies.
                if (loading.get()) return
                if (currentAd == null) {
                    loading.set(true)
                    loadAd()
                } else {
                    notifyListener()
                }
            }
        }


        protected abstract fun loadAd()

        /**
         * Hands the held ad over (null when none is held); the next request loads a new one.
         */
        fun takeAd(): NativeAdWrap? = synchronized(lock) {
            // Returns the held ad and clears it in the same locked step.
            currentAd.also { currentAd = null }
        }

        protected open fun notifyListener() {
            // With no listener for this type, the ad stays held until a later request or register.
            listeners[adType]?.onReady(this@BaseNativeLoader)
        }

        /**
         * Clears loading before storing the ad, so a later request notifies with this ad instead
         * of returning early.
         */
        protected fun onAdLoaded(ad: NativeAdWrap) {
            loading.set(false)
            currentAd = ad
            notifyListener()
        }

        /**
         * currentAd stays null, so the next request tries a fresh load.
         */
        protected fun onFailed(message: String?) {
            loading.set(false)
            Timber.w(message)
        }
    }

    inner class AdmobLoader(nativeAdConfig: NativeAdConfig, adsManager: AdsConsentManager, nativeAdType: NativeAdType) : BaseNativeLoader(nativeAdType) {
        /**
         * The two banner types pass true to buildAdRequest; every other type passes false.
         */
        private val adRequest: AdRequest = adsManager.buildAdRequest(nativeAdType == NativeAdType.BANNER_NOTIFICATIONS || nativeAdType == NativeAdType.BANNER_QUESTIONS)
        private val adOptions: NativeAdOptions
        private val adLoader: AdLoader

        init {
            val builder = NativeAdOptions.Builder()
            val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
            builder.setVideoOptions(videoOptions)
            builder.setRequestCustomMuteThisAd(true)

            if (nativeAdType == NativeAdType.BANNER_NOTIFICATIONS || nativeAdType == NativeAdType.BANNER_QUESTIONS) {
                // The AdChoices icon goes top-right for the banner types and top-left for all feed
                // types.
                builder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            } else {
                builder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
            }

            adOptions = builder.build()

            adLoader = AdLoader.Builder(context, nativeAdConfig.nativeAdId)
                    .withNativeAdOptions(adOptions)
                    .forNativeAd(this::onNativeAdLoaded)
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            onFailed("Admob failed: $loadAdError")
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            // Once an ad is shown, this loads the next ad if the shown one was
                            // taken; if the ad is still held, it only notifies the listener again.
                            request()
                        }
                    })
                    .build()
        }

        private fun onNativeAdLoaded(ad: NativeAd) = onAdLoaded(NativeAdWrap(ad))

        override fun loadAd() {
            adLoader.loadAd(adRequest)
        }
    }


    enum class NativeAdType {
        FEED_VIEW, BANNER_QUESTIONS, BANNER_NOTIFICATIONS, FEATURED_FEED,
        NEARBY_FEED, QUESTION_FEED, PYMK
    }

    data class NativeAdWrap(val admobAd: NativeAd? = null)

    /**
     * The listener gets the loader itself and calls takeAd on it to get the ad.
     */
    interface NativeAdListener {
        fun onReady(loader: BaseNativeLoader)
    }
}
