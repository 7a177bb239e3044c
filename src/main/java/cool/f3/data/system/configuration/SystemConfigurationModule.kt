/*
 * Exposes app configuration values as Dagger bindings, each a reactive preference over one fixed
 * key in a SharedPreferences store, with a fallback default. A consumer injects a value by its
 * @Named qualifier. Because of @Singleton, Dagger calls the matching provider once per component,
 * and that provider asks RxSharedPreferences for a typed Preference over its key. Nothing is read
 * when the binding is created: the stored value is looked up each time the Preference is read or
 * observed, so whatever writes these keys changes what consumers see. Most providers use the
 * unqualified store, four use the store qualified as persistent, and one binding holds an
 * in-memory long instead of a preference.
 */
package cool.f3.data.system.configuration

import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import cool.app.InMemory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton

@Module
class SystemConfigurationModule {

    /**
     * The empty-string default means a read before anything is stored yields an empty id rather
     * than null. The providers below that call getString(key) without a default fall back to the
     * same empty string.
     */
    @Provides
    @Singleton
    @Named("adsAppId")
    fun getAdsAppId(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("adsAppId", "")

    /**
     * Defaults to false, so this flag reads off until true is written under the key.
     */
    @Provides
    @Singleton
    @Named("adsEnabled")
    fun isAdsEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("adsEnabled", false)

    @Provides
    @Singleton
    @Named("adsInterstitialBannerEnabled")
    fun isAdsInterstitialBannerEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("adsInterstitialBannerEnabled", false)

    /**
     * The default of 15 applies only while the key is absent. Once any value is stored, including
     * 0, that value is returned instead.
     */
    @Provides
    @Singleton
    @Named("adsInterstitialBannerFrequency")
    fun getAdsInterstitialBannerFrequency(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("adsInterstitialBannerFrequency", 15)

    /**
     * No explicit default, so rx-preferences falls back to the empty string and consumers see ""
     * until an id is stored.
     */
    @Provides
    @Singleton
    @Named("adsInterstitialBannerId")
    fun getAdsInterstitialBannerId(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("adsInterstitialBannerId")

    @Provides
    @Singleton
    @Named("adsSmallBannerId")
    fun getAdsSmallBannerId(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("adsSmallBannerId")

    /**
     * Same empty-string fallback as the other id keys without a default.
     */
    @Provides
    @Singleton
    @Named("adsMopubUnitId")
    fun getAdsMopubUnitId(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("adsMopubUnitId")

    /**
     * getBoolean without a default reads false when unset, the same result as passing false
     * explicitly.
     */
    @Provides
    @Singleton
    @Named("adsSmallBannerEnabled")
    fun isAdsSmallBannerEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("adsSmallBannerEnabled")

    @Provides
    @Singleton
    @Named("adsSmallBannerPlatform")
    fun getAdsSmallBannerPlatform(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("adsSmallBannerPlatform")

    /**
     * From here on, keys use dotted names while qualifiers stay camelCase, and the two are
     * independent. Renaming a qualifier does not move stored data. Renaming a key string leaves
     * previously stored values unreachable, and reads fall back to the default.
     */
    @Provides
    @Singleton
    @Named("adsPostitialBannerEnabled")
    fun isAdsPostitialBannerEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("ads.postitial.banner.enabled", false)

    @Provides
    @Singleton
    @Named("adsPostitialBannerFrequency")
    fun getAdsPostitialBannerFrequency(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("ads.postitial.banner.frequency", 30)

    @Provides
    @Singleton
    @Named("adsPostitialBannerId")
    fun getAdsPostitialBannerId(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("ads.postitial.banner.id")

    @Provides
    @Singleton
    @Named("adsRewardedBannerEnabled")
    fun isAdsRewardedBannerEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("ads.rewarded.banner.enabled", false)

    @Provides
    @Singleton
    @Named("adsRewardedBannerId")
    fun getAdsRewardedBannerId(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("ads.rewarded.banner.id")

    /**
     * The default is TimeUnit.DAYS.toSeconds(5), which is 5 × 86400 = 432000 seconds. getLong
     * matches the binding type Preference<Long>, so an injection site asking for Preference<Int>
     * under this qualifier would not resolve.
     */
    @Provides
    @Singleton
    @Named("personalizedAdsShowIntervalSeconds")
    fun getPersonalizedAdsShowIntervalSeconds(rxSharedPreferences: RxSharedPreferences): Preference<Long> =
        rxSharedPreferences.getLong("personalized_ads.show.interval.seconds", TimeUnit.DAYS.toSeconds(5))

    /**
     * Defaults to 3 while the key is unset.
     */
    @Provides
    @Singleton
    @Named("bffSuperRequestFreeCount")
    fun getBffSuperRequestFreeCount(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("bff.super_request.free_count", 3)

    /**
     * The default is a mailto: URI, not a bare address. A value stored under this key replaces it
     * as is, with no prefix added here.
     */
    @Provides
    @Singleton
    @Named("feedbackEmail")
    fun getFeedbackEmail(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("feedbackEmail", "mailto:help@app.example")

    /**
     * Feature flags on features.* keys follow. Those with no second argument read false when
     * unset, which matches the ones that pass false explicitly.
     */
    @Provides
    @Singleton
    @Named("chatEnabled")
    fun isChatEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.chat.enabled")

    @Provides
    @Singleton
    @Named("privateAccountEnabled")
    fun isPrivateAccountEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.privateAccount.enabled")

    @Provides
    @Singleton
    @Named("featureBffUnlockEnabled")
    fun isBffUnlockEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.bffUnlock.enabled")

    @Provides
    @Singleton
    @Named("askAroundEnabled")
    fun isAskAroundEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.askAround.enabled")

    @Provides
    @Singleton
    @Named("discoveryEnabled")
    fun isDiscoveryEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.discovery.enabled")

    /**
     * The qualifier voiceRoomsEnabled, the method isRoomsEnabled and the key
     * features.rooms.enabled all differ. Injection sites must use the qualifier string exactly.
     */
    @Provides
    @Singleton
    @Named("voiceRoomsEnabled")
    fun isRoomsEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.rooms.enabled", false)

    @Provides
    @Singleton
    @Named("answerViewsEnabled")
    fun isAnswerViewsEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.answerViews.enabled")

    @Provides
    @Singleton
    @Named("answerWithoutQuestionEnabled")
    fun isAnswerWithoutQuestionEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.answerWithoutQuestion.enabled")

    @Provides
    @Singleton
    @Named("answerLikesEnabled")
    fun isAnswerLikesEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.answerLikes.enabled")

    @Provides
    @Singleton
    @Named("topicAsPostEnabled")
    fun isTopicAsPostEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.topicAsPost.enabled", false)

    /**
     * Reads false until a value is stored.
     */
    @Provides
    @Singleton
    @Named("featurePlusEnabled")
    fun isPlusEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.plus.enabled")

    @Provides
    @Singleton
    @Named("featureRewardedAdsEnabled")
    fun isRewardedAdsEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.rewardedAds.enabled")

    /**
     * Reads false until a value is stored, like the other flags without a default.
     */
    @Provides
    @Singleton
    @Named("snapchatAutoShareEnabled")
    fun isSnapchatAutoShareEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.snapchat.auto.share.enabled")

    @Provides
    @Singleton
    @Named("snapchatBackgroundsEnabled")
    fun isSnapchatBackgroundsEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.snapchatBackgrounds.enabled")

    @Provides
    @Singleton
    @Named("askFollowersEnabled")
    fun isAskFollowersEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.askFollowers.enabled")

    @Provides
    @Singleton
    @Named("featureFeaturedAnswersEnabled")
    fun isFeaturedAnswersEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("features.featured_answers.enabled")

    /**
     * No default, so an unset limit reads 0. This provider cannot tell a stored 0 from a missing
     * key, so users of the value must decide what 0 means.
     */
    @Provides
    @Singleton
    @Named("maxAnswerPhotoSize")
    fun getMaxAnswerPhotoSize(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("maxAnswerPhotoSize")

    /**
     * Defaults to 30.
     */
    @Provides
    @Singleton
    @Named("maxAnswerVideoDurationInSeconds")
    fun getMaxAnswerVideoDurationSeconds(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("maxAnswerVideoDurationInSeconds", 30)

    /**
     * Defaults are 10000 here and 300 for maxFollowingsForSelectAll, on separate keys. Nothing
     * here keeps the select-all limit below this overall cap if stored values change.
     */
    @Provides
    @Singleton
    @Named("maxFollowings")
    fun getMaxFollowings(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("maxFollowings", 10000)

    @Provides
    @Singleton
    @Named("maxFollowingsForSelectAll")
    fun getMaxFollowingsForSelectAll(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("maxFollowingsForSelectAll", 300)

    /**
     * The qualifier is maxHashtags, but the stored key is maxHashTags with a capital T.
     * SharedPreferences keys are case-sensitive, so a value written under maxHashtags would leave
     * this binding reading its default of 5.
     */
    @Provides
    @Singleton
    @Named("maxHashtags")
    fun getMaxHashTags(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("maxHashTags", 5)

    @Provides
    @Singleton
    @Named("maxMentions")
    fun getMaxMentions(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("maxMentions", 5)

    /**
     * Defaults are 10 here and 300 for maxNewFollowingsPerRequest. The two keys are read
     * independently.
     */
    @Provides
    @Singleton
    @Named("maxNewFollowingsPerMediaRequest")
    fun getMaxNewFollowingsPerMediaRequest(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("maxNewFollowingsPerMediaRequest", 10)

    @Provides
    @Singleton
    @Named("maxNewFollowingsPerRequest")
    fun getMaxNewFollowingsPerRequest(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("maxNewFollowingsPerRequest", 300)

    /**
     * No default, so this reads 0 when unset, as with maxAnswerPhotoSize.
     */
    @Provides
    @Singleton
    @Named("maxProfilePhotoSize")
    fun getMaxProfilePhotoSize(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("maxProfilePhotoSize")

    /**
     * Unset reads as 0.
     */
    @Provides
    @Singleton
    @Named("minAnswerViewers")
    fun getMinAnswerViewers(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("minAnswerViewers")

    /**
     * Reads from the store qualified as persistent rather than the default one, so this key lives
     * apart from most others here. The default 2 * 3600 = 7200 is an Int, matching
     * Preference<Int>, unlike the Long interval bound above.
     */
    @Provides
    @Singleton
    @Named("newVersionNotificationIntervalSeconds")
    fun getNewVersionNotificationIntervalSeconds(@Named("persistent") rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("newVersionNotificationIntervalSeconds", 2 * 3600)

    /**
     * The default is a full https URL. A stored value replaces it whole.
     */
    @Provides
    @Singleton
    @Named("privacyUrl")
    fun getPrivacyUrl(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("privacyUrl", "https://about.app.example/privacy")

    /**
     * The default template carries a {0} slot, and the shareAnswerUrl template below carries {0}
     * and {1}. The string is returned verbatim, with no substitution done in this module.
     */
    @Provides
    @Singleton
    @Named("shareUrl")
    fun getShareUrl(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("shareUrl", "https://app.example/u/{0}")

    /**
     * The qualifier shareAnswerUrl maps to a pref.-prefixed key, unlike shareUrl, which uses a
     * plain key.
     */
    @Provides
    @Singleton
    @Named("shareAnswerUrl")
    fun getShareAnswerUrl(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("pref.share.answer.url", "https://app.example/u/{0}/answers/{1}")

    /**
     * The explicit 0 default is the same value getInteger would return without one. The blurred
     * count below also defaults to 0.
     */
    @Provides
    @Singleton
    @Named("nearbyPeopleLimit")
    fun getNearbyPeopleLimit(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("nearby_people.limit", 0)

    @Provides
    @Singleton
    @Named("nearbyPeopleBlurredCount")
    fun getNearbyPeopleBlurredCount(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("nearby_people.blurred.count", 0)

    /**
     * Uses the persistent store with a default of true. Unlike most flags here, this one and
     * signupWithEmailEnabled stay on until false is stored.
     */
    @Provides
    @Singleton
    @Named("featureGreenButtonOptionsEnabled")
    fun isGreenButtonOptionsEnabled(@Named("persistent") rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("pref.green_button_options.enabled", true)

    /**
     * Same store and default as the flag above, on a separate key.
     */
    @Provides
    @Singleton
    @Named("signupWithEmailEnabled")
    fun isSignUpWithEmailEnabled(@Named("persistent") rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("pref.sign_up_with_email.enabled", true)

    /**
     * Persistent store, defaulting to false.
     */
    @Provides
    @Singleton
    @Named("isEuBased")
    fun isEuBased(@Named("persistent") rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("pref.eu.based", false)

    /**
     * The default is a full https URL, replaced whole by any stored value.
     */
    @Provides
    @Singleton
    @Named("termsUrl")
    fun getTermsUrl(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("termsUrl", "https://about.app.example/terms")

    @Provides
    @Singleton
    @Named("lastConfigurationUpdateTime")
    fun getLongCounter(): InMemory<Long> = InMemory(0L)

    /**
     * Subscription product ids follow. Each default string is used only while its key is absent. A
     * stored empty string is returned as is, because only a missing key falls back.
     */
    @Provides
    @Singleton
    @Named("f3Plus1WeekSubscription")
    fun getPlus1WeekSubscriptionSku(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString(
            "f3_plus.subscription.1_week",
            "plus_1week_subscription_tier3v1"
        )

    /**
     * This 1-year option flag and the 1-year screen flag below are separate keys, both defaulting
     * to false, so one can be on while the other is off.
     */
    @Provides
    @Singleton
    @Named("f3Plus1YearOptionEnabled")
    fun isPlus1YearOptionEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("f3_plus.1_year.option_enabled", false)

    @Provides
    @Singleton
    @Named("f3Plus1YearScreenEnabled")
    fun isPlus1YearScreenEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("f3_plus.1_year.screen_enabled", false)

    /**
     * The plain, discounted and trial monthly ids each have their own key and default, so changing
     * one leaves the others as they were.
     */
    @Provides
    @Singleton
    @Named("f3Plus1MonthSubscription")
    fun getPlus1MonthSubscriptionSku(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString(
            "f3_plus.subscription.1_month",
            "plus_monthly_subscription_tier8v1"
        )

    @Provides
    @Singleton
    @Named("f3Plus1MonthWithDiscountSubscription")
    fun getPlus1MonthDiscountSubscriptionSku(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString(
            "f3_plus.subscription.1_month.with_discount",
            "plus_monthly_dscnt_subscription_tier8v1"
        )

    @Provides
    @Singleton
    @Named("f3Plus1MonthWithTrialSubscription")
    fun getPlus1MonthTrialSubscriptionSku(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString(
            "f3_plus.subscription.1_month.with_trial",
            "plus_monthly_trial_subscription_tier8v1"
        )

    /**
     * The 1-year id and its trial variant below are separate keys with separate defaults.
     */
    @Provides
    @Singleton
    @Named("f3Plus1YearSubscription")
    fun getPlus1YearSubscriptionSku(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString(
            "f3_plus.subscription.1_year",
            "plus_1year_subscription_tier39v1"
        )

    @Provides
    @Singleton
    @Named("f3Plus1YearWithTrialSubscription")
    fun getPlus1YearTrialSubscriptionSku(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString(
            "f3_plus.subscription.1_year.with_trial",
            "plus_1year_trial_subscription_tier39v1"
        )

    /**
     * Defaults to its own fixed id while unset.
     */
    @Provides
    @Singleton
    @Named("f3Plus3MonthsSubscription")
    fun getPlus3MonthsSubscriptionSku(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString(
            "f3_plus.subscription.3_months",
            "plus_3months_subscription_tier19v1"
        )

    /**
     * Defaults to false.
     */
    @Provides
    @Singleton
    @Named("hideAnswerViewers")
    fun isHideAnswerViewers(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("hideAnswerViewers", false)

    /**
     * The mode and media defaults are plain words. Nothing here limits stored values to a fixed
     * set.
     */
    @Provides
    @Singleton
    @Named("shareFacebookMode")
    fun getShareFacebookMode(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("share.facebook.mode", "auto")

    @Provides
    @Singleton
    @Named("shareFacebookMedia")
    fun getShareFacebookMedia(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("share.facebook.media", "link")


    /**
     * Defaults to the empty string, the same result as omitting the default.
     */
    @Provides
    @Singleton
    @Named("shareFacebookHashtag")
    fun getShareFacebookHashtag(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("share.facebook.hashtag", "")

    /**
     * The default is a host name without a scheme, unlike the full URLs bound above.
     */
    @Provides
    @Singleton
    @Named("webBaseUri")
    fun getWebBaseUri(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("pref.web.base.uri", "app.example")

    /**
     * TimeUnit.MINUTES.toSeconds(1) returns the Long 60. toInt() converts it because getInteger
     * needs an Int default, so the default is 60.
     */
    @Provides
    @Singleton
    @Named("voiceRoomInactivityMaxDuration")
    fun getVoiceRoomInactivityMaxDuration(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("voiceRoom.inactivity.maxDuration", TimeUnit.MINUTES.toSeconds(1).toInt())

    /**
     * Max and min interest groups both default to 5, so with no stored values the allowed range is
     * exactly 5. Nothing here checks that a stored min stays at or below a stored max.
     */
    @Provides
    @Singleton
    @Named("maxUserInterestsGroups")
    fun getMaxUserInterestsGroups(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("pref.user.max_user_interests_groups", 5)

    @Provides
    @Singleton
    @Named("minUserInterestsGroups")
    fun getMinUserInterestsGroups(rxSharedPreferences: RxSharedPreferences): Preference<Int> =
        rxSharedPreferences.getInteger("pref.user.min_user_interests_groups", 5)

    /**
     * Native ad configs are plain strings with no parsing here. Unset keys read as the empty
     * string, so anything parsing these values gets "" until a value is stored.
     */
    @Provides
    @Singleton
    @Named("adsNativeFeedViewConfig")
    fun getNativeFeedViewConfig(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("ads.native.config.feed_view")

    @Provides
    @Singleton
    @Named("adsNativeFeaturedFeedConfig")
    fun getNativeFeaturedFeedConfig(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("ads.native.config.featured_feed")

    @Provides
    @Singleton
    @Named("adsNativeQuestionFeedConfig")
    fun getNativeQuestionFeedConfig(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("ads.native.config.question_feed")

    @Provides
    @Singleton
    @Named("adsNativeNearbyFeedConfig")
    fun getNativeNearbyFeedConfig(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("ads.native.config.nearby_feed")

    @Provides
    @Singleton
    @Named("adsNativeQuestionsBannerConfig")
    fun getNativeQuestionsBannerConfig(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("ads.native.config.questions_banner")

    /**
     * Same empty-string fallback as the other native config keys.
     */
    @Provides
    @Singleton
    @Named("adsNativePymkConfig")
    fun getNativePymkConfig(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("ads.native.config.pymk")

    @Provides
    @Singleton
    @Named("adsNativeNotificationsBannerConfig")
    fun getNativeNotificationsBannerConfig(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("ads.native.config.notifications_banner")

    /**
     * The 10, 25 and 50 pack ids each have their own key and default. An absent key yields the
     * built-in id string.
     */
    @Provides
    @Singleton
    @Named("superRequest10Sku")
    fun getSuperRequest10Sku(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("purchases.super_request.10.sku", "super_request_10_tier1")

    @Provides
    @Singleton
    @Named("superRequest25Sku")
    fun getSuperRequest25Sku(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("purchases.super_request.25.sku", "super_request_25_tier1")

    @Provides
    @Singleton
    @Named("superRequest50Sku")
    fun getSuperRequest50Sku(rxSharedPreferences: RxSharedPreferences): Preference<String> =
        rxSharedPreferences.getString("purchases.super_request.50.sku", "super_request_50_tier1")

    /**
     * Defaults to false.
     */
    @Provides
    @Singleton
    @Named("altPermissionScreenEnabled")
    fun isAltPermissionScreenEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("altPermissionScreen.enabled", false)


    /**
     * Both nearby select-all flags default to true, so they read on until false is stored.
     */
    @Provides
    @Singleton
    @Named("mediaSelectAllOnNearbyEnabled")
    fun isNearbyMediaSelectAllEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("nearbyMediaSelectAll.enabled", true)

    @Provides
    @Singleton
    @Named("selectAllOnNearbyEnabled")
    fun isNearbySelectAllEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("nearbySelectAll.enabled", true)

    /**
     * Defaults to false, as does the share button flag below.
     */
    @Provides
    @Singleton
    @Named("redButtonEnabled")
    fun isRedButtonEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("redButton.enabled", false)

    @Provides
    @Singleton
    @Named("shareFacebookButtonEnabled")
    fun isShareFacebookButtonEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("share.facebook.button.enabled", false)

    /**
     * All three stats flags default to true, so each reads true until false is stored under its
     * key.
     */
    @Provides
    @Singleton
    @Named("statsF3Enabled")
    fun isStatsF3Enabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("stats.f3.enabled", true)

    @Provides
    @Singleton
    @Named("statsFacebookEnabled")
    fun isStatsFacebookEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("stats.facebook.enabled", true)

    @Provides
    @Singleton
    @Named("statsFirebaseEnabled")
    fun isStatsFirebaseEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("stats.firebase.enabled", true)

    /**
     * Defaults to false, as does the daily question flag below.
     */
    @Provides
    @Singleton
    @Named("applyToFeaturedEnabled")
    fun isApplyToFeaturedEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("applyToFeatured.enabled", false)

    @Provides
    @Singleton
    @Named("dailyQuestionSubmissionEnabled")
    fun isDailyQuestionSubmissionEnabled(rxSharedPreferences: RxSharedPreferences): Preference<Boolean> =
        rxSharedPreferences.getBoolean("dailyQuestionSubmission.enabled", false)

    companion object
}
