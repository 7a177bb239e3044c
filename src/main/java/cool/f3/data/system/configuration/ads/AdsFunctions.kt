/*
 * Copies the server's ads configuration into named preferences and reads per-placement native ad
 * configs back out of them. applyConfiguration writes flags, frequencies and ids, and stores one
 * serialized NativeAdConfig string per native placement. The get...Ad getters hand those same
 * string preferences to AdConfigSource and return its result unchanged, null included. All
 * preferences are field-injected, so the instance must come from the injector before any method
 * runs; touching an uninjected lateinit field throws.
 */
package cool.f3.data.system.configuration.ads

import com.f2prateek.rx.preferences3.Preference
import cool.f3.api.rest.model.v1.SystemConfiguration
import cool.f3.data.ads.AdConfigSource
import cool.f3.ui.common.ads.NativeAdConfig
import cool.f3.ui.common.ads.NativeAdManager
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Functions for ads
 */

@Singleton
class AdsFunctions @Inject constructor() {

    /**
     * Every native-ad getter delegates to this source, passing one of the serialized config
     * preferences declared below.
     */
    @Inject
    lateinit var nativeAdsConfigProvider: AdConfigSource

    /**
     * App-level ids; applyConfiguration stores an empty string in each when the payload has no
     * adMobConfiguration.
     */
    @Inject @Named("adsAppId")
    lateinit var adsAppId: Preference<String>
    @Inject @Named("adsMopubUnitId")
    lateinit var adsMopubUnitId: Preference<String>

    /**
     * Master switch. applyConfiguration writes it first and reads it back at the end to decide
     * whether banner ids are stored or blanked.
     */
    @Inject @Named("adsEnabled")
    lateinit var adsEnabled: Preference<Boolean>
    @Inject @Named("adsInterstitialBannerEnabled")
    lateinit var adsInterstitialBannerEnabled: Preference<Boolean>
    @Inject @Named("adsInterstitialBannerId")
    lateinit var adsInterstitialBannerId: Preference<String>
    @Inject @Named("adsInterstitialBannerFrequency")
    lateinit var adsInterstitialBannerFrequency: Preference<Int>

    @Inject @Named("adsPostitialBannerEnabled")
    lateinit var adsPostitialBannerEnabled: Preference<Boolean>
    @Inject @Named("adsPostitialBannerId")
    lateinit var adsPostitialBannerId: Preference<String>
    @Inject @Named("adsPostitialBannerFrequency")
    lateinit var adsPostitialBannerFrequency: Preference<Int>

    @Inject @Named("adsSmallBannerEnabled")
    lateinit var adsSmallBannerEnabled: Preference<Boolean>
    @Inject @Named("adsSmallBannerId")
    lateinit var adsSmallBannerId: Preference<String>
    @Inject @Named("adsSmallBannerPlatform")
    lateinit var adsSmallBannerPlatform: Preference<String>

    /**
     * One serialized NativeAdConfig per native placement, each written in applyConfiguration and
     * read by its matching getter; the question feed string, for example, feeds getQuestionFeedAd.
     */
    @Inject @Named("adsNativeNotificationsBannerConfig")
    lateinit var adsNativeNotificationsBannerConfig: Preference<String>
    @Inject @Named("adsNativeQuestionsBannerConfig")
    lateinit var adsNativeQuestionsBannerConfig: Preference<String>
    @Inject @Named("adsNativeNearbyFeedConfig")
    lateinit var adsNativeNearbyFeedConfig: Preference<String>
    @Inject @Named("adsNativeFeedViewConfig")
    lateinit var adsNativeFeedViewConfig: Preference<String>
    @Inject @Named("adsNativeFeaturedFeedConfig")
    lateinit var adsNativeFeaturedFeedConfig: Preference<String>
    @Inject @Named("adsNativeQuestionFeedConfig")
    lateinit var adsNativeQuestionFeedConfig: Preference<String>
    @Inject @Named("adsNativePymkConfig")
    lateinit var adsNativePymkConfig: Preference<String>


    @Inject @Named("adsRewardedBannerEnabled")
    lateinit var adsRewardedBannerEnabled: Preference<Boolean>
    @Inject @Named("adsRewardedBannerId")
    lateinit var adsRewardedBannerId: Preference<String>

    @Inject @Named("userGender")
    lateinit var userGender: Preference<String>
    @Inject @Named("userBirthday")
    lateinit var userBirthday: Preference<String>
    @Inject @Named("isEuBased")
    lateinit var isEuBased: Preference<Boolean>
    @Inject @Named("dataPrivacyIsAgreedToPersonalisedAds")
    lateinit var dataPrivacyIsAgreedToPersonalisedAds: Preference<Boolean>

    @Inject @Named("featureRewardedAdsEnabled")
    lateinit var featureRewardedAdsEnabled: Preference<Boolean>

    /**
     * No caching here: each call asks the config source again, using the current notifications
     * string.
     */
    fun getNotificationsBannerAd(): NativeAdConfig? {
        return nativeAdsConfigProvider.getNativeConfig(adsNativeNotificationsBannerConfig)
    }

    fun getPymkAd(): NativeAdConfig? {
        return nativeAdsConfigProvider.getNativeConfig(adsNativePymkConfig)
    }

    fun getQuestionFeedAd(): NativeAdConfig? {
        return nativeAdsConfigProvider.getNativeConfig(adsNativeQuestionFeedConfig)
    }

    fun getQuestionsBannerAd(): NativeAdConfig? {
        return nativeAdsConfigProvider.getNativeConfig(adsNativeQuestionsBannerConfig)
    }

    /**
     * Order matters: every enabled flag is written before the when block at the end, because that
     * block reads the flags back from preferences rather than from config.
     */
    @Throws(IOException::class)
    fun applyConfiguration(config: SystemConfiguration.AdsConfiguration) {
        // Main ads configurations
        adsEnabled.set(config.isEnabled)
        // A missing flag is stored as false and a missing frequency as 15 or 30. A sparse payload
        // therefore switches a placement off instead of keeping its old value.
        adsInterstitialBannerEnabled.set(config.interstitialBannerEnabled ?: false)
        adsInterstitialBannerFrequency.set(config.interstitialBannerFrequency ?: 15)
        adsPostitialBannerEnabled.set(config.interstitial2BannerEnabled ?: false)
        adsPostitialBannerFrequency.set(config.interstitial2BannerFrequency ?: 30)
        adsSmallBannerEnabled.set(config.smallBannerEnabled ?: false)
        adsRewardedBannerEnabled.set(config.rewardedBannerEnabled ?: false)
        // Safe-call chain: with no adMobConfiguration, both ids fall through to the empty string.
        adsAppId.set(config.adMobConfiguration?.appId ?: "")
        adsMopubUnitId.set(config.adMobConfiguration?.moPubAdUnitIdForAppInitialization ?: "")

        // Ad config
        val notificationsConfig = NativeAdConfig.create(
                config.notificationsNativeBannerEnabled?.and(config.isEnabled),
                config.adMobConfiguration?.notificationsNativeBannerId)
        // The placement flag was ANDed with isEnabled before create. A true flag with isEnabled
        // false yields false, so the master switch overrides it. A null flag stays null and
        // reaches create unchanged.
        adsNativeNotificationsBannerConfig.set(notificationsConfig.serialize())

        // Like the notifications banner, this placement passes only an enabled flag and an id,
        // with no frequencies.
        val questionsConfig = NativeAdConfig.create(
                config.questionsNativeBannerEnabled?.and(config.isEnabled),
                config.adMobConfiguration?.questionsNativeBannerId)
        adsNativeQuestionsBannerConfig.set(questionsConfig.serialize())

        // Feed-style placements also pass three frequency values to create, after the same
        // flag-AND-master rule.
        val nearbyConfig = NativeAdConfig.create(
                config.nearbyAnswersNativeBannerEnabled?.and(config.isEnabled),
                config.adMobConfiguration?.nearbyAnswersNativeBannerId,
                config.nearbyAnswersNativeBannerFrequency1, config.nearbyAnswersNativeBannerFrequency2, config.nearbyAnswersNativeBannerFrequency3)
        adsNativeNearbyFeedConfig.set(nearbyConfig.serialize())

        // The feed view config built here is what feedNativeAdsEnabled and feedNativeAdsInterval
        // read later.
        val feedViewConfig = NativeAdConfig.create(
                config.nativeBannerEnabled?.and(config.isEnabled),
                config.adMobConfiguration?.nativeBannerId,
                config.nativeBannerFrequency1, config.nativeBannerFrequency2, config.nativeBannerFrequency3)
        adsNativeFeedViewConfig.set(feedViewConfig.serialize())

        val featuredFeedConfig = NativeAdConfig.create(
                config.featuredFeedNativeBannerEnabled?.and(config.isEnabled),
                config.adMobConfiguration?.featuredFeedNativeBannerId,
                config.featuredFeedNativeBannerFrequency1, config.featuredFeedNativeBannerFrequency2, config.featuredFeedNativeBannerFrequency3)
        adsNativeFeaturedFeedConfig.set(featuredFeedConfig.serialize())

        val questionFeedConfig = NativeAdConfig.create(
                config.questionFeedNativeBannerEnabled?.and(config.isEnabled),
                config.adMobConfiguration?.questionFeedNativeBannerId,
                config.questionFeedNativeBannerFrequency1, config.questionFeedNativeBannerFrequency2, config.questionFeedNativeBannerFrequency3)
        adsNativeQuestionFeedConfig.set(questionFeedConfig.serialize())

        val pymkConfig = NativeAdConfig.create(
                config.pymkAnswersNativeBannerEnabled?.and(config.isEnabled),
                config.adMobConfiguration?.pymkAnswersNativeBannerId,
                config.pymkAnswersNativeBannerFrequency1, config.pymkAnswersNativeBannerFrequency2, config.pymkAnswersNativeBannerFrequency3)
        adsNativePymkConfig.set(pymkConfig.serialize())

        // adsEnabled was just set from config.isEnabled, so this branches on the incoming master
        // switch.
        when (adsEnabled.get()) {
            true -> {
                // The small banner id is stored whenever ads are on; adsSmallBannerEnabled is not
                // consulted for it.
                adsSmallBannerId.set(config.adMobConfiguration?.smallBannerId ?: "")
                // An id is written only when its flag, set earlier in this method, reads true.
                // When the flag is false, the id stored earlier is left as it was.
                if (adsInterstitialBannerEnabled.get()) {
                    adsInterstitialBannerId.set(config.adMobConfiguration?.interstitialBannerId ?: "")
                }
                if (adsPostitialBannerEnabled.get()) {
                    adsPostitialBannerId.set(config.adMobConfiguration?.interstitial2BannerId ?: "")
                }
                if (adsRewardedBannerEnabled.get()) {
                    adsRewardedBannerId.set(config.adMobConfiguration?.rewardedBannerId ?: "")
                }
            }
            else -> {
                // With ads off, every banner id and the small banner platform become empty
                // strings. Native flags sent in the payload are already false through the AND with
                // isEnabled.
                adsInterstitialBannerId.set("")
                adsPostitialBannerId.set("")
                adsSmallBannerPlatform.set("")
                adsSmallBannerId.set("")
                adsRewardedBannerId.set("")
            }
        }
    }

    fun getFeaturedFeedAd(): NativeAdConfig? {
        return nativeAdsConfigProvider.getNativeConfig(adsNativeFeaturedFeedConfig)
    }

    fun getFeedViewAd(): NativeAdConfig? {
        return nativeAdsConfigProvider.getNativeConfig(adsNativeFeedViewConfig)
    }

    /**
     * Comparing with true makes a null config count as disabled instead of throwing.
     */
    fun feedNativeAdsEnabled(): Boolean = getFeedViewAd()?.enabled == true

    /**
     * The feed view's ad injection pattern: the number of pages between ads, one entry per ad,
     * the last repeating. Empty when the placement has no config.
     */
    fun feedNativeAdsInterval(): IntArray = getFeedViewAd()?.injectionPattern ?: IntArray(0)

    /**
     * Unlike the other getters, this one also passes NativeAdType.NEARBY_FEED along with the
     * stored string.
     */
    fun getNearbyFeedAd(): NativeAdConfig? {
        return nativeAdsConfigProvider.getNativeConfig(
                adsNativeNearbyFeedConfig,
                NativeAdManager.NativeAdType.NEARBY_FEED)
    }

    companion object {
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }
}
