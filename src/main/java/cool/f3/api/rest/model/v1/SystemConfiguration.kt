/*
 * Models the remote configuration a client app receives as Jackson-annotated Kotlin classes. There
 * is one root type per platform, Android and iOS, holding links, numeric limits and toggles.
 * Nested sections cover ads, features, GIF search, uploads, sharing, analytics toggles, store
 * purchases and YooKassa payments. Each type is built through a @JsonCreator constructor, and its
 * JSON keys come from @field:JsonProperty, with @get:JsonProperty added where the getter must map
 * to the same key. Every property is a val. AdsConfiguration alone has logic: its init block nulls
 * the settings of banners that are not enabled, so its NON_NULL rule then omits those keys from
 * output.
 */
package cool.f3.api.rest.model.v1

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
class SystemConfiguration {

    /**
     * Android root of the configuration. Every property is non-null and has no default, so the
     * constructor needs a value for every key, including each nested section object. Its keys and
     * types match IosConfiguration one for one, so a key added to one class and not the other
     * reaches one platform only. The ask_around_enabled here is a separate value from the
     * ask_around_enabled inside FeaturesConfiguration, and nothing in this file keeps the two in
     * step.
     */
    class AndroidConfiguration @JsonCreator constructor(
        @field:JsonProperty("terms_url")
        val termsUrl: String,
        @field:JsonProperty("privacy_url")
        val privacyUrl: String,
        @field:JsonProperty("feedback_email")
        val feedbackEmail: String,
        @field:JsonProperty("share_url")
        val shareUrl: String,
        @field:JsonProperty("share_answer_url")
        val shareAnswerUrl: String,
        @field:JsonProperty("new_version_notification_interval_seconds")
        val newVersionNotificationIntervalSeconds: Int,
        @field:JsonProperty("max_followings")
        val maxFollowings: Int,
        @field:JsonProperty("max_followings_for_select_all")
        val maxFollowingsForSelectAll: Int,
        @field:JsonProperty("max_followings_for_media_question_select_all")
        val maxFollowingsForMediaQuestionSelectAll: Int,
        @field:JsonProperty("ask_around_select_all_enabled")
        val askAroundSelectAllEnabled: Boolean,
        @field:JsonProperty("ask_around_media_question_select_all_enabled")
        val askAroundMediaQuestionSelectAllEnabled: Boolean,
        @field:JsonProperty("max_new_followings_per_request")
        val maxNewFollowingsPerRequest: Int,
        @field:JsonProperty("max_new_followings_per_media_request")
        val maxNewFollowingsPerMediaRequest: Int,
        @field:JsonProperty("hide_answer_viewers")
        @get:JsonProperty("hide_answer_viewers")
        val isHideAnswerViewers: Boolean,
        @field:JsonProperty("ask_around_enabled")
        @get:JsonProperty("ask_around_enabled")
        val isAskAroundEnabled: Boolean,
        @field:JsonProperty("nearby_people_limit")
        @get:JsonProperty("nearby_people_limit")
        val nearbyPeopleLimit: Int,
        @field:JsonProperty("nearby_people_blurred_count")
        @get:JsonProperty("nearby_people_blurred_count")
        val nearbyPeopleBlurredCount: Int,
        @field:JsonProperty("min_answer_viewers")
        val minAnswerViewers: Int,
        @field:JsonProperty("ads")
        val adsConfiguration: AdsConfiguration,
        @field:JsonProperty("features")
        val featuresConfiguration: FeaturesConfiguration,
        @field:JsonProperty("giphy")
        val giphyConfiguration: GiphyConfiguration,
        @field:JsonProperty("upload")
        val uploadConfiguration: UploadConfiguration,
        @field:JsonProperty("share")
        val shareConfiguration: ShareConfiguration,
        @field:JsonProperty("stats")
        val statsConfiguration: StatsConfiguration,
        @field:JsonProperty("personalized_ads_popup_interval_minutes")
        val personalizedAdsPopupIntervalMinutes: Int,
        @field:JsonProperty("third_party_analytics_popup_interval_minutes")
        val thirdPartyAnalyticsPopupIntervalMinutes: Int,
        @field:JsonProperty("web_base_url")
        val webBaseUrl: String,
        @field:JsonProperty("purchases")
        val purchasesConfiguration: PurchasesConfiguration,
        @field:JsonProperty("yookassa")
        val yooKassaConfiguration: YooKassaConfiguration,
        @field:JsonProperty("alt_permission_screen_enabled")
        @get:JsonProperty("alt_permission_screen_enabled")
        val altPermissionScreenEnabled: Boolean,
        @field:JsonProperty("bff_super_request_free_count")
        val bffSuperRequestFreeCount: Int,
        @field:JsonProperty("max_hashtags")
        val maxHashtags: Int,
        @field:JsonProperty("max_mentions")
        val maxMentions: Int,
        @field:JsonProperty("max_user_interest_groups")
        val maxUserInterestGroups: Int,
        @field:JsonProperty("min_user_interest_groups")
        val minUserInterestGroups: Int,
        @field:JsonProperty("room_inactivity_max_duration_in_seconds")
        val roomInactivityMaxDurationInSeconds: Int,
        @field:JsonProperty("room_max_participants")
        val roomMaxParticipants: Int
    )

    /**
     * iOS root, with the same keys, types and getter annotations as AndroidConfiguration. Because
     * it is a distinct type, its instances are built separately and may carry different values
     * from the Android ones. Any change to the key set must be repeated by hand in both classes.
     * For is-prefixed Booleans such as isHideAnswerViewers, the getter annotation gives the JVM
     * getter the same key as the field.
     */
    class IosConfiguration @JsonCreator constructor(
        @field:JsonProperty("terms_url")
        val termsUrl: String,
        @field:JsonProperty("privacy_url")
        val privacyUrl: String,
        @field:JsonProperty("feedback_email")
        val feedbackEmail: String,
        @field:JsonProperty("share_url")
        val shareUrl: String,
        @field:JsonProperty("share_answer_url")
        val shareAnswerUrl: String,
        @field:JsonProperty("new_version_notification_interval_seconds")
        val newVersionNotificationIntervalSeconds: Int,
        @field:JsonProperty("max_followings")
        val maxFollowings: Int,
        @field:JsonProperty("max_followings_for_select_all")
        val maxFollowingsForSelectAll: Int,
        @field:JsonProperty("max_followings_for_media_question_select_all")
        val maxFollowingsForMediaQuestionSelectAll: Int,
        @field:JsonProperty("ask_around_select_all_enabled")
        val askAroundSelectAllEnabled: Boolean,
        @field:JsonProperty("ask_around_media_question_select_all_enabled")
        val askAroundMediaQuestionSelectAllEnabled: Boolean,
        @field:JsonProperty("max_new_followings_per_request")
        val maxNewFollowingsPerRequest: Int,
        @field:JsonProperty("max_new_followings_per_media_request")
        val maxNewFollowingsPerMediaRequest: Int,
        @field:JsonProperty("hide_answer_viewers")
        @get:JsonProperty("hide_answer_viewers")
        val isHideAnswerViewers: Boolean,
        @field:JsonProperty("ask_around_enabled")
        @get:JsonProperty("ask_around_enabled")
        val isAskAroundEnabled: Boolean,
        @field:JsonProperty("nearby_people_limit")
        @get:JsonProperty("nearby_people_limit")
        val nearbyPeopleLimit: Int,
        @field:JsonProperty("nearby_people_blurred_count")
        @get:JsonProperty("nearby_people_blurred_count")
        val nearbyPeopleBlurredCount: Int,
        @field:JsonProperty("min_answer_viewers")
        val minAnswerViewers: Int,
        @field:JsonProperty("ads")
        val adsConfiguration: AdsConfiguration,
        @field:JsonProperty("features")
        val featuresConfiguration: FeaturesConfiguration,
        @field:JsonProperty("giphy")
        val giphyConfiguration: GiphyConfiguration,
        @field:JsonProperty("upload")
        val uploadConfiguration: UploadConfiguration,
        @field:JsonProperty("share")
        val shareConfiguration: ShareConfiguration,
        @field:JsonProperty("stats")
        val statsConfiguration: StatsConfiguration,
        @field:JsonProperty("personalized_ads_popup_interval_minutes")
        val personalizedAdsPopupIntervalMinutes: Int,
        @field:JsonProperty("third_party_analytics_popup_interval_minutes")
        val thirdPartyAnalyticsPopupIntervalMinutes: Int,
        @field:JsonProperty("web_base_url")
        val webBaseUrl: String,
        @field:JsonProperty("purchases")
        val purchasesConfiguration: PurchasesConfiguration,
        @field:JsonProperty("yookassa")
        val yooKassaConfiguration: YooKassaConfiguration,
        @field:JsonProperty("alt_permission_screen_enabled")
        @get:JsonProperty("alt_permission_screen_enabled")
        val altPermissionScreenEnabled: Boolean,
        @field:JsonProperty("bff_super_request_free_count")
        val bffSuperRequestFreeCount: Int,
        @field:JsonProperty("max_hashtags")
        val maxHashtags: Int,
        @field:JsonProperty("max_mentions")
        val maxMentions: Int,
        @field:JsonProperty("max_user_interest_groups")
        val maxUserInterestGroups: Int,
        @field:JsonProperty("min_user_interest_groups")
        val minUserInterestGroups: Int,
        @field:JsonProperty("room_inactivity_max_duration_in_seconds")
        val roomInactivityMaxDurationInSeconds: Int,
        @field:JsonProperty("room_max_participants")
        val roomMaxParticipants: Int
    )

    /**
     * The constructor takes plain parameters rather than properties, and the body declares the
     * stored properties. Some of those are copied directly and the rest are assigned in init.
     * Every parameter has a default, so Kotlin callers can pass only what they need: enabled falls
     * back to false and everything else to null. Under NON_NULL, a property left null is omitted
     * on serialization. isEnabled is a non-null Boolean, so it is always written.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class AdsConfiguration @JsonCreator constructor(
        @JsonProperty("enabled")
        enabled: Boolean = false,
        @JsonProperty("small_banner_enabled")
        smallBannerEnabled: Boolean? = null,
        @JsonProperty("small_banner_platform")
        smallBannerPlatform: String? = null,
        @JsonProperty("interstitial_banner_enabled")
        interstitialBannerEnabled: Boolean? = null,
        @JsonProperty("interstitial_banner_platform")
        interstitialBannerPlatform: String? = null,
        @JsonProperty("interstitial_banner_frequency")
        interstitialBannerFrequency: Int? = null,
        @JsonProperty("interstitial2_banner_enabled")
        interstitial2BannerEnabled: Boolean? = null,
        @JsonProperty("interstitial2_banner_platform")
        interstitial2BannerPlatform: String? = null,
        @JsonProperty("interstitial2_banner_frequency")
        interstitial2BannerFrequency: Int? = null,
        @JsonProperty("native_banner_enabled")
        nativeBannerEnabled: Boolean? = null,
        @JsonProperty("native_banner_platform")
        nativeBannerPlatform: String? = null,
        @JsonProperty("native_banner_frequency")
        nativeBannerFrequency: Int? = null,
        @JsonProperty("native_banner_frequency1")
        nativeBannerFrequency1: Int? = null,
        @JsonProperty("native_banner_frequency2")
        nativeBannerFrequency2: Int? = null,
        @JsonProperty("native_banner_frequency3")
        nativeBannerFrequency3: Int? = null,
        @JsonProperty("nearby_answers_native_banner_enabled")
        nearbyAnswersNativeBannerEnabled: Boolean? = null,
        @JsonProperty("nearby_answers_native_banner_frequency1")
        nearbyAnswersNativeBannerFrequency1: Int? = null,
        @JsonProperty("nearby_answers_native_banner_frequency2")
        nearbyAnswersNativeBannerFrequency2: Int? = null,
        @JsonProperty("nearby_answers_native_banner_frequency3")
        nearbyAnswersNativeBannerFrequency3: Int? = null,
        @JsonProperty("featured_feed_native_banner_enabled")
        featuredFeedNativeBannerEnabled: Boolean? = null,
        @JsonProperty("featured_feed_native_banner_platform")
        featuredFeedNativeBannerPlatform: String? = null,
        @JsonProperty("featured_feed_native_banner_frequency1")
        featuredFeedNativeBannerFrequency1: Int? = null,
        @JsonProperty("featured_feed_native_banner_frequency2")
        featuredFeedNativeBannerFrequency2: Int? = null,
        @JsonProperty("featured_feed_native_banner_frequency3")
        featuredFeedNativeBannerFrequency3: Int? = null,
        @JsonProperty("featured_users_native_banner_enabled")
        featuredUsersNativeBannerEnabled: Boolean? = null,
        @JsonProperty("featured_users_native_banner_platform")
        featuredUsersNativeBannerPlatform: String? = null,
        @JsonProperty("featured_users_native_banner_frequency1")
        featuredUsersNativeBannerFrequency1: Int? = null,
        @JsonProperty("featured_users_native_banner_frequency2")
        featuredUsersNativeBannerFrequency2: Int? = null,
        @JsonProperty("featured_users_native_banner_frequency3")
        featuredUsersNativeBannerFrequency3: Int? = null,
        @JsonProperty("notifications_native_banner_enabled")
        notificationsNativeBannerEnabled: Boolean? = null,
        @JsonProperty("notifications_native_banner_platform")
        notificationsNativeBannerPlatform: String? = null,
        @JsonProperty("notifications_native_banner_interval_seconds")
        notificationsNativeBannerIntervalInSeconds: Int? = null,
        @JsonProperty("pymk_answers_native_banner_enabled")
        pymkAnswersNativeBannerEnabled: Boolean? = null,
        @JsonProperty("pymk_answers_native_banner_frequency1")
        pymkAnswersNativeBannerFrequency1: Int? = null,
        @JsonProperty("pymk_answers_native_banner_frequency2")
        pymkAnswersNativeBannerFrequency2: Int? = null,
        @JsonProperty("pymk_answers_native_banner_frequency3")
        pymkAnswersNativeBannerFrequency3: Int? = null,
        @JsonProperty("question_feed_native_banner_enabled")
        questionFeedNativeBannerEnabled: Boolean? = null,
        @JsonProperty("question_feed_native_banner_frequency1")
        questionFeedNativeBannerFrequency1: Int? = null,
        @JsonProperty("question_feed_native_banner_frequency2")
        questionFeedNativeBannerFrequency2: Int? = null,
        @JsonProperty("question_feed_native_banner_frequency3")
        questionFeedNativeBannerFrequency3: Int? = null,
        @JsonProperty("questions_native_banner_enabled")
        questionsNativeBannerEnabled: Boolean? = null,
        @JsonProperty("questions_native_banner_platform")
        questionsNativeBannerPlatform: String? = null,
        @JsonProperty("questions_native_banner_interval_seconds")
        questionsNativeBannerIntervalInSeconds: Int? = null,
        @JsonProperty("rewarded_banner_enabled")
        rewardedBannerEnabled: Boolean? = null,
        @JsonProperty("rewarded_banner_platform")
        rewardedBannerPlatform: String? = null,
        @JsonProperty("platform")
        platform: String? = null,
        @JsonProperty("admob")
        adMobConfiguration: AdMobConfiguration? = null,
        @JsonProperty("mopub")
        moPubConfiguration: MoPubConfiguration? = null,
    ) {

        // Master ad flag, stored exactly as given. The init block never reads it, so turning it
        // off leaves every per-banner setting below as it was. Only each banner's own flag decides
        // what is kept.
        @field:JsonProperty("enabled")
        val isEnabled: Boolean = enabled

        // Per-banner flags such as this one are stored as given, null included, even though they
        // gate settings below. A null flag is therefore omitted from output, while false is
        // written out as false.
        @field:JsonProperty("small_banner_enabled")
        val smallBannerEnabled: Boolean? = smallBannerEnabled

        // Gates interstitial_banner_platform and interstitial_banner_frequency together. Both are
        // nulled unless this flag is true.
        @field:JsonProperty("interstitial_banner_enabled")
        val interstitialBannerEnabled: Boolean? = interstitialBannerEnabled

        // Independent of the first interstitial flag. Enabling interstitial alone still leaves the
        // interstitial2 platform and frequency nulled.
        @field:JsonProperty("interstitial2_banner_enabled")
        val interstitial2BannerEnabled: Boolean? = interstitial2BannerEnabled

        // Gates five values at once: the native platform, native_banner_frequency and
        // native_banner_frequency1 to 3.
        @field:JsonProperty("native_banner_enabled")
        val nativeBannerEnabled: Boolean? = nativeBannerEnabled

        // The nearby-answers banner has a flag and three frequencies but no platform parameter, so
        // it has no per-banner platform. The pymk-answers and question-feed banners have the same
        // shape.
        @field:JsonProperty("nearby_answers_native_banner_enabled")
        val nearbyAnswersNativeBannerEnabled: Boolean? = nearbyAnswersNativeBannerEnabled

        // Gates the featured-feed platform and its three frequencies.
        @field:JsonProperty("featured_feed_native_banner_enabled")
        val featuredFeedNativeBannerEnabled: Boolean? = featuredFeedNativeBannerEnabled

        // Gates the featured-users platform and its three frequencies, separately from the
        // featured-feed group.
        @field:JsonProperty("featured_users_native_banner_enabled")
        val featuredUsersNativeBannerEnabled: Boolean? = featuredUsersNativeBannerEnabled

        // Gates only rewarded_banner_platform. The class has no rewarded frequency or interval.
        @field:JsonProperty("rewarded_banner_enabled")
        val rewardedBannerEnabled: Boolean? = rewardedBannerEnabled

        // Gates a platform and an interval in seconds rather than the frequency values the other
        // native banners use.
        @field:JsonProperty("notifications_native_banner_enabled")
        val notificationsNativeBannerEnabled: Boolean? = notificationsNativeBannerEnabled

        @field:JsonProperty("pymk_answers_native_banner_enabled")
        val pymkAnswersNativeBannerEnabled: Boolean? = pymkAnswersNativeBannerEnabled

        @field:JsonProperty("question_feed_native_banner_enabled")
        val questionFeedNativeBannerEnabled: Boolean? = questionFeedNativeBannerEnabled

        // Gates the questions platform and interval. This is a different banner from the
        // question-feed one above it, with a different key set.
        @field:JsonProperty("questions_native_banner_enabled")
        val questionsNativeBannerEnabled: Boolean? = questionsNativeBannerEnabled

        // This general platform and the two provider sections below are copied with no gating.
        // They survive even when isEnabled or every banner flag is false, and are dropped from
        // output only when null.
        @field:JsonProperty("platform")
        val platform: String? = platform

        @field:JsonProperty("admob")
        val adMobConfiguration: AdMobConfiguration? = adMobConfiguration

        // MoPub section, nullable like the AdMob one. Both may be present at once, and nothing
        // here chooses between them.
        @field:JsonProperty("mopub")
        val moPubConfiguration: MoPubConfiguration? = moPubConfiguration

        // The properties from here on have no initializer. Kotlin requires each one to be assigned
        // exactly once before construction ends, and the init block does this on both branches of
        // every if. Dropping an else branch, or adding a property here without assigning it there,
        // fails to compile.
        @field:JsonProperty("small_banner_platform")
        val smallBannerPlatform: String?

        @field:JsonProperty("interstitial_banner_platform")
        val interstitialBannerPlatform: String?

        @field:JsonProperty("interstitial_banner_frequency")
        val interstitialBannerFrequency: Int?

        @field:JsonProperty("interstitial2_banner_platform")
        val interstitial2BannerPlatform: String?

        @field:JsonProperty("interstitial2_banner_frequency")
        val interstitial2BannerFrequency: Int?

        @field:JsonProperty("native_banner_platform")
        val nativeBannerPlatform: String?

        @field:JsonProperty("native_banner_frequency")
        val nativeBannerFrequency: Int?

        @field:JsonProperty("native_banner_frequency1")
        val nativeBannerFrequency1: Int?

        @field:JsonProperty("native_banner_frequency2")
        val nativeBannerFrequency2: Int?

        @field:JsonProperty("native_banner_frequency3")
        val nativeBannerFrequency3: Int?

        @field:JsonProperty("nearby_answers_native_banner_frequency1")
        val nearbyAnswersNativeBannerFrequency1: Int?

        @field:JsonProperty("nearby_answers_native_banner_frequency2")
        val nearbyAnswersNativeBannerFrequency2: Int?

        @field:JsonProperty("nearby_answers_native_banner_frequency3")
        val nearbyAnswersNativeBannerFrequency3: Int?

        @field:JsonProperty("featured_feed_native_banner_platform")
        val featuredFeedNativeBannerPlatform: String?

        @field:JsonProperty("featured_feed_native_banner_frequency1")
        val featuredFeedNativeBannerFrequency1: Int?

        @field:JsonProperty("featured_feed_native_banner_frequency2")
        val featuredFeedNativeBannerFrequency2: Int?

        @field:JsonProperty("featured_feed_native_banner_frequency3")
        val featuredFeedNativeBannerFrequency3: Int?

        @field:JsonProperty("featured_users_native_banner_platform")
        val featuredUsersNativeBannerPlatform: String?

        @field:JsonProperty("featured_users_native_banner_frequency1")
        val featuredUsersNativeBannerFrequency1: Int?

        @field:JsonProperty("featured_users_native_banner_frequency2")
        val featuredUsersNativeBannerFrequency2: Int?

        @field:JsonProperty("featured_users_native_banner_frequency3")
        val featuredUsersNativeBannerFrequency3: Int?

        @field:JsonProperty("rewarded_banner_platform")
        val rewardedBannerPlatform: String?

        @field:JsonProperty("notifications_native_banner_platform")
        val notificationsNativeBannerPlatform: String?

        @field:JsonProperty("notifications_native_banner_interval_seconds")
        val notificationsNativeBannerIntervalInSeconds: Int?

        @field:JsonProperty("pymk_answers_native_banner_frequency1")
        val pymkAnswersNativeBannerFrequency1: Int?

        @field:JsonProperty("pymk_answers_native_banner_frequency2")
        val pymkAnswersNativeBannerFrequency2: Int?

        @field:JsonProperty("pymk_answers_native_banner_frequency3")
        val pymkAnswersNativeBannerFrequency3: Int?

        @field:JsonProperty("question_feed_native_banner_frequency1")
        val questionFeedNativeBannerFrequency1: Int?

        @field:JsonProperty("question_feed_native_banner_frequency2")
        val questionFeedNativeBannerFrequency2: Int?

        @field:JsonProperty("question_feed_native_banner_frequency3")
        val questionFeedNativeBannerFrequency3: Int?

        @field:JsonProperty("questions_native_banner_platform")
        val questionsNativeBannerPlatform: String?

        @field:JsonProperty("questions_native_banner_interval_seconds")
        val questionsNativeBannerIntervalInSeconds: Int?

        // Platform and frequency settings are kept only when the matching banner is enabled
        init {
            // The flag is a Boolean?, so the test is written as == true. Null and false both take
            // the else branch, which means a missing flag counts as disabled. Inside init the
            // constructor parameter shadows the property of the same name, so this reads the value
            // as passed in.
            if (smallBannerEnabled == true) {
                // The left side needs this. because the bare name refers to the constructor
                // parameter, which cannot be assigned. The right side is the parameter value.
                this.smallBannerPlatform = smallBannerPlatform
            } else {
                // Example: with small_banner_enabled false and small_banner_platform set, this
                // stores null. The serialized object then has "small_banner_enabled": false and no
                // small_banner_platform key.
                this.smallBannerPlatform = null
            }

            // Platform and frequency move together. With the flag true, platform "p" and frequency
            // 3, both are kept. With the flag null, both become null, and the output has neither
            // key nor the flag itself.
            if (interstitialBannerEnabled == true) {
                this.interstitialBannerPlatform = interstitialBannerPlatform
                // A kept frequency is copied as it is, null included. No range check or default is
                // applied, so an enabled banner may still carry no frequency.
                this.interstitialBannerFrequency = interstitialBannerFrequency
            } else {
                this.interstitialBannerPlatform = null
                this.interstitialBannerFrequency = null
            }

            // Gated only by the interstitial2 flag, whatever the first interstitial flag says.
            if (interstitial2BannerEnabled == true) {
                this.interstitial2BannerPlatform = interstitial2BannerPlatform
                this.interstitial2BannerFrequency = interstitial2BannerFrequency
            } else {
                this.interstitial2BannerPlatform = null
                this.interstitial2BannerFrequency = null
            }

            // All five native values are cleared together, so a partial setup cannot survive. If
            // the platform and frequencies are set but the flag is false, every native_banner_*
            // key except the flag is left out.
            if (nativeBannerEnabled == true) {
                this.nativeBannerPlatform = nativeBannerPlatform
                this.nativeBannerFrequency = nativeBannerFrequency
                this.nativeBannerFrequency1 = nativeBannerFrequency1
                this.nativeBannerFrequency2 = nativeBannerFrequency2
                this.nativeBannerFrequency3 = nativeBannerFrequency3
            } else {
                this.nativeBannerPlatform = null
                this.nativeBannerFrequency = null
                this.nativeBannerFrequency1 = null
                this.nativeBannerFrequency2 = null
                this.nativeBannerFrequency3 = null
            }

            // Only frequencies here, matching the parameter list, which has no nearby-answers
            // platform.
            if (nearbyAnswersNativeBannerEnabled == true) {
                this.nearbyAnswersNativeBannerFrequency1 = nearbyAnswersNativeBannerFrequency1
                this.nearbyAnswersNativeBannerFrequency2 = nearbyAnswersNativeBannerFrequency2
                this.nearbyAnswersNativeBannerFrequency3 = nearbyAnswersNativeBannerFrequency3
            } else {
                this.nearbyAnswersNativeBannerFrequency1 = null
                this.nearbyAnswersNativeBannerFrequency2 = null
                this.nearbyAnswersNativeBannerFrequency3 = null
            }

            // Keeps the platform plus three frequencies, the same shape as the featured-users
            // group below.
            if (featuredFeedNativeBannerEnabled == true) {
                this.featuredFeedNativeBannerPlatform = featuredFeedNativeBannerPlatform
                this.featuredFeedNativeBannerFrequency1 = featuredFeedNativeBannerFrequency1
                this.featuredFeedNativeBannerFrequency2 = featuredFeedNativeBannerFrequency2
                this.featuredFeedNativeBannerFrequency3 = featuredFeedNativeBannerFrequency3
            } else {
                this.featuredFeedNativeBannerPlatform = null
                this.featuredFeedNativeBannerFrequency1 = null
                this.featuredFeedNativeBannerFrequency2 = null
                this.featuredFeedNativeBannerFrequency3 = null
            }

            // Judged by its own flag only. Enabling the featured feed does not keep these values.
            if (featuredUsersNativeBannerEnabled == true) {
                this.featuredUsersNativeBannerPlatform = featuredUsersNativeBannerPlatform
                this.featuredUsersNativeBannerFrequency1 = featuredUsersNativeBannerFrequency1
                this.featuredUsersNativeBannerFrequency2 = featuredUsersNativeBannerFrequency2
                this.featuredUsersNativeBannerFrequency3 = featuredUsersNativeBannerFrequency3
            } else {
                this.featuredUsersNativeBannerPlatform = null
                this.featuredUsersNativeBannerFrequency1 = null
                this.featuredUsersNativeBannerFrequency2 = null
                this.featuredUsersNativeBannerFrequency3 = null
            }

            // Only a platform is gated here, since the rewarded banner has no frequency.
            if (rewardedBannerEnabled == true) {
                this.rewardedBannerPlatform = rewardedBannerPlatform
            } else {
                this.rewardedBannerPlatform = null
            }

            // When enabled, the interval is copied unchanged. Nothing checks that it is positive
            // or that the platform is present.
            if (notificationsNativeBannerEnabled == true) {
                this.notificationsNativeBannerPlatform = notificationsNativeBannerPlatform
                this.notificationsNativeBannerIntervalInSeconds =
                    notificationsNativeBannerIntervalInSeconds
            } else {
                this.notificationsNativeBannerPlatform = null
                this.notificationsNativeBannerIntervalInSeconds = null
            }

            // Three frequencies, no platform, as with the nearby-answers group.
            if (pymkAnswersNativeBannerEnabled == true) {
                this.pymkAnswersNativeBannerFrequency1 = pymkAnswersNativeBannerFrequency1
                this.pymkAnswersNativeBannerFrequency2 = pymkAnswersNativeBannerFrequency2
                this.pymkAnswersNativeBannerFrequency3 = pymkAnswersNativeBannerFrequency3
            } else {
                this.pymkAnswersNativeBannerFrequency1 = null
                this.pymkAnswersNativeBannerFrequency2 = null
                this.pymkAnswersNativeBannerFrequency3 = null
            }

            // Gated by the question-feed flag, not by the questions flag handled below.
            if (questionFeedNativeBannerEnabled == true) {
                this.questionFeedNativeBannerFrequency1 = questionFeedNativeBannerFrequency1
                this.questionFeedNativeBannerFrequency2 = questionFeedNativeBannerFrequency2
                this.questionFeedNativeBannerFrequency3 = questionFeedNativeBannerFrequency3
            } else {
                this.questionFeedNativeBannerFrequency1 = null
                this.questionFeedNativeBannerFrequency2 = null
                this.questionFeedNativeBannerFrequency3 = null
            }

            // Last gated group. A new gated banner needs three things: its parameter, a property
            // declared without an initializer above, and a branch here that assigns it on both
            // paths.
            if (questionsNativeBannerEnabled == true) {
                this.questionsNativeBannerPlatform = questionsNativeBannerPlatform
                this.questionsNativeBannerIntervalInSeconds =
                    questionsNativeBannerIntervalInSeconds
            } else {
                this.questionsNativeBannerPlatform = null
                this.questionsNativeBannerIntervalInSeconds = null
            }
        }

        // AdMob identifiers, one per ad slot. Only app_id is non-null, so the constructor requires
        // it, while every slot id may be null. It also holds
        // mopub_ad_unit_id_for_app_initialization, which MoPubConfiguration lacks. This type
        // declares no @JsonInclude of its own.
        class AdMobConfiguration @JsonCreator constructor(
            @field:JsonProperty("app_id")
            val appId: String,
            @field:JsonProperty("mopub_ad_unit_id_for_app_initialization")
            val moPubAdUnitIdForAppInitialization: String?,
            @field:JsonProperty("small_banner_id")
            val smallBannerId: String?,
            @field:JsonProperty("interstitial_banner_id")
            val interstitialBannerId: String?,
            @field:JsonProperty("interstitial2_banner_id")
            val interstitial2BannerId: String?,
            @field:JsonProperty("native_banner_id")
            val nativeBannerId: String?,
            @field:JsonProperty("nearby_answers_banner_id")
            val nearbyAnswersBannerId: String?,
            @field:JsonProperty("nearby_answers_native_banner_id")
            val nearbyAnswersNativeBannerId: String?,
            @field:JsonProperty("featured_feed_native_banner_id")
            val featuredFeedNativeBannerId: String?,
            @field:JsonProperty("featured_users_native_banner_id")
            val featuredUsersNativeBannerId: String?,
            @field:JsonProperty("notifications_native_banner_id")
            val notificationsNativeBannerId: String?,
            @field:JsonProperty("pymk_answers_native_banner_id")
            val pymkAnswersNativeBannerId: String?,
            @field:JsonProperty("question_feed_native_banner_id")
            val questionFeedNativeBannerId: String?,
            @field:JsonProperty("questions_native_banner_id")
            val questionsNativeBannerId: String?,
            @field:JsonProperty("rewarded_banner_id")
            val rewardedBannerId: String?
        )

        // MoPub identifiers for the same thirteen slots as AdMobConfiguration, without app_id and
        // the extra initialization key. Every id is nullable. Neither provider object is tied to
        // the banner flags, so a slot's id is kept here even when that banner is disabled.
        class MoPubConfiguration @JsonCreator constructor(
            @field:JsonProperty("small_banner_id")
            val smallBannerId: String?,
            @field:JsonProperty("interstitial_banner_id")
            val interstitialBannerId: String?,
            @field:JsonProperty("interstitial2_banner_id")
            val interstitial2BannerId: String?,
            @field:JsonProperty("native_banner_id")
            val nativeBannerId: String?,
            @field:JsonProperty("nearby_answers_banner_id")
            val nearbyAnswersBannerId: String?,
            @field:JsonProperty("nearby_answers_native_banner_id")
            val nearbyAnswersNativeBannerId: String?,
            @field:JsonProperty("featured_feed_native_banner_id")
            val featuredFeedNativeBannerId: String?,
            @field:JsonProperty("featured_users_native_banner_id")
            val featuredUsersNativeBannerId: String?,
            @field:JsonProperty("notifications_native_banner_id")
            val notificationsNativeBannerId: String?,
            @field:JsonProperty("pymk_answers_native_banner_id")
            val pymkAnswersNativeBannerId: String?,
            @field:JsonProperty("question_feed_native_banner_id")
            val questionFeedNativeBannerId: String?,
            @field:JsonProperty("questions_native_banner_id")
            val questionsNativeBannerId: String?,
            @field:JsonProperty("rewarded_banner_id")
            val rewardedBannerId: String?,
        )
    }

    /**
     * Feature toggles, all non-null Booleans with no defaults, so each must be supplied. Each
     * property carries both a field and a getter annotation; for is-prefixed names like
     * isChatEnabled, the getter annotation keeps the JVM getter on the same key.
     * questionTopicAsPostEnabled is written under question_topic_as_post, and isBFFUnlockEnabled
     * under bff_unlock_enabled. In neither case can the key be read off the Kotlin name.
     */
    class FeaturesConfiguration @JsonCreator constructor(
        @field:JsonProperty("answer_likes_enabled")
        @get:JsonProperty("answer_likes_enabled")
        val isAnswerLikesEnabled: Boolean,
        @field:JsonProperty("answer_without_question_enabled")
        @get:JsonProperty("answer_without_question_enabled")
        val isAnswerWithoutQuestionEnabled: Boolean,
        @field:JsonProperty("ask_nearby_in_new_question_enabled")
        @get:JsonProperty("ask_nearby_in_new_question_enabled")
        val isAskNearbyInNewQuestionEnabled: Boolean,
        @field:JsonProperty("ask_around_enabled")
        @get:JsonProperty("ask_around_enabled")
        val isAskAroundEnabled: Boolean,
        @field:JsonProperty("bff_unlock_enabled")
        @get:JsonProperty("bff_unlock_enabled")
        val isBFFUnlockEnabled: Boolean,
        @field:JsonProperty("chat_enabled")
        @get:JsonProperty("chat_enabled")
        val isChatEnabled: Boolean,
        @field:JsonProperty("chat_audios_enabled")
        @get:JsonProperty("chat_audios_enabled")
        val isChatAudiosEnabled: Boolean,
        @field:JsonProperty("chat_videos_enabled")
        @get:JsonProperty("chat_videos_enabled")
        val isChatVideosEnabled: Boolean,
        @field:JsonProperty("discovery_answers_enabled")
        @get:JsonProperty("discovery_answers_enabled")
        val isDiscoveryAnswersEnabled: Boolean,
        @field:JsonProperty("discovery_people_enabled")
        @get:JsonProperty("discovery_people_enabled")
        val isDiscoveryPeopleEnabled: Boolean,
        @field:JsonProperty("featured_feed_enabled")
        @get:JsonProperty("featured_feed_enabled")
        val isFeaturedFeedEnabled: Boolean,
        @field:JsonProperty("green_button_options_enabled")
        @get:JsonProperty("green_button_options_enabled")
        val isGreenButtonOptionsEnabled: Boolean,
        @field:JsonProperty("plus_enabled")
        @get:JsonProperty("plus_enabled")
        val isPlusEnabled: Boolean,
        @field:JsonProperty("private_account_enabled")
        @get:JsonProperty("private_account_enabled")
        val isPrivateAccountEnabled: Boolean,
        @field:JsonProperty("question_topic_as_post")
        @get:JsonProperty("question_topic_as_post")
        val questionTopicAsPostEnabled: Boolean,
        @field:JsonProperty("rewarded_ads_enabled")
        @get:JsonProperty("rewarded_ads_enabled")
        val isRewardedAdsEnabled: Boolean,
        @field:JsonProperty("signup_with_email_enabled")
        @get:JsonProperty("signup_with_email_enabled")
        val isSignupWithEmailEnabled: Boolean,
        @field:JsonProperty("snapchat_auto_share_enabled")
        @get:JsonProperty("snapchat_auto_share_enabled")
        val isSnapchatAutoShareEnabled: Boolean,
        @field:JsonProperty("snapchat_backgrounds_enabled")
        @get:JsonProperty("snapchat_backgrounds_enabled")
        val isSnapchatBackgroundsEnabled: Boolean,
        @field:JsonProperty("ask_followers_enabled")
        @get:JsonProperty("ask_followers_enabled")
        val isAskFollowersEnabled: Boolean,
        @field:JsonProperty("red_button_enabled")
        @get:JsonProperty("red_button_enabled")
        val isRedButtonEnabled: Boolean,
        @field:JsonProperty("apply_to_featured_enabled")
        @get:JsonProperty("apply_to_featured_enabled")
        val isApplyToFeaturedEnabled: Boolean,
        @field:JsonProperty("daily_question_submission_enabled")
        @get:JsonProperty("daily_question_submission_enabled")
        val isDailyQuestionSubmissionEnabled: Boolean,
        @field:JsonProperty("rooms_enabled")
        @get:JsonProperty("rooms_enabled")
        val isRoomsEnabled: Boolean
    )

    /**
     * Upload limits, all required Ints. maxAnswerVideoDurationInSeconds is written under
     * max_answer_video_duration, so renaming the property leaves the wire key unchanged. The key
     * itself names no unit, and nothing here checks the sign or range of any limit.
     */
    class UploadConfiguration @JsonCreator constructor(
        @field:JsonProperty("max_profile_photo_size")
        val maxProfilePhotoSize: Int,
        @field:JsonProperty("max_answer_photo_size")
        val maxAnswerPhotoSize: Int,
        @field:JsonProperty("max_answer_video_duration")
        val maxAnswerVideoDurationInSeconds: Int
    )

    /**
     * Holds only the Facebook section, which is required and non-null.
     */
    class ShareConfiguration @JsonCreator constructor(
        @field:JsonProperty("facebook")
        val facebookShareConfiguration: FacebookShareConfiguration
    ) {
        // NON_NULL here drops hashtag, the only nullable value, from output when it is absent.
        // share_media and share_mode are free-form Strings, and their values are not checked here.
        @JsonInclude(JsonInclude.Include.NON_NULL)
        class FacebookShareConfiguration @JsonCreator constructor(
            @field:JsonProperty("share_media")
            val shareMedia: String,
            @field:JsonProperty("share_mode")
            val shareMode: String,
            @field:JsonProperty("hashtag")
            val hashtag: String?,
            @field:JsonProperty("share_to_facebook_button_enabled")
            @get:JsonProperty("share_to_facebook_button_enabled")
            val isShareToFacebookButtonEnabled: Boolean
        )
    }

    /**
     * Holds a single required String under api_key.
     */
    class GiphyConfiguration @JsonCreator constructor(
        @field:JsonProperty("api_key")
        val apiKey: String
    )

    /**
     * Analytics toggles, one required sub-object per provider under amplitude, app_metrica,
     * facebook, firebase and f3. The five classes have the same single enabled flag but are
     * distinct types, so one cannot be passed where another is expected.
     */
    class StatsConfiguration @JsonCreator constructor(
        @field:JsonProperty("amplitude")
        val amplitudeStatsConfiguration: AmplitudeStatsConfiguration,
        @field:JsonProperty("app_metrica")
        val appMetricaStatsConfiguration: AppMetricaConfiguration,
        @field:JsonProperty("facebook")
        val facebookStatsConfiguration: FacebookStatsConfiguration,
        @field:JsonProperty("firebase")
        val firebaseStatsConfiguration: FirebaseStatsConfiguration,
        @field:JsonProperty("f3")
        val f3StatsConfiguration: F3StatsConfiguration
    ) {

        /**
         * The plain enabled name has no is prefix, so the field annotation alone sets the key, and
         * the getter shares the same implicit name.
         */
        class AmplitudeStatsConfiguration @JsonCreator constructor(
            @field:JsonProperty("enabled")
            val enabled: Boolean
        )

        class AppMetricaConfiguration @JsonCreator constructor(
            @field:JsonProperty("enabled")
            val enabled: Boolean
        )

        class FacebookStatsConfiguration @JsonCreator constructor(
            @field:JsonProperty("enabled")
            val enabled: Boolean
        )

        class FirebaseStatsConfiguration @JsonCreator constructor(
            @field:JsonProperty("enabled")
            val enabled: Boolean
        )

        /**
         * Toggle for the f3 provider; same shape and rules as its four siblings.
         */
        class F3StatsConfiguration @JsonCreator constructor(
            @field:JsonProperty("enabled")
            val enabled: Boolean
        )
    }

    /**
     * Store purchase settings, with a String under each subscription and super-request key.
     * YooKassaConfiguration uses the same keys but maps each to a YooKassaItem with an id and a
     * price, so code reading both must not treat their values as one type. The two alt_screen
     * flags have no is prefix, so their getters need no annotation.
     */
    class PurchasesConfiguration @JsonCreator constructor(
        @field:JsonProperty("plus_1week_subscription")
        val plus1WeekSubscription: String,
        @field:JsonProperty("plus_1month_subscription")
        val plus1MonthSubscription: String,
        @field:JsonProperty("plus_3months_subscription")
        val plus3MonthsSubscription: String,
        @field:JsonProperty("plus_1year_subscription")
        val plus1YearSubscription: String,
        @field:JsonProperty("plus_1year_trial_subscription")
        val plus1YearTrialSubscription: String,
        @field:JsonProperty("plus_1month_trial_subscription")
        val plus1MonthTrialSubscription: String,
        @field:JsonProperty("plus_1month_discount_subscription")
        val plus1MonthDiscountSubscription: String,
        @field:JsonProperty("plus_1year_alt_screen_enabled")
        val plus1YearAltScreenEnabled: Boolean,
        @field:JsonProperty("plus_12month_alt_screen_enabled")
        val plus12MonthAltScreenEnabled: Boolean,
        @field:JsonProperty("super_request_10")
        val superRequest10: String,
        @field:JsonProperty("super_request_25")
        val superRequest25: String,
        @field:JsonProperty("super_request_50")
        val superRequest50: String
    )

    /**
     * YooKassa payment settings, every value required. enabled=false does not relax this, because
     * the constructor still needs the shop id, keys, currency and each item. The flag is not read
     * anywhere in this file.
     */
    class YooKassaConfiguration @JsonCreator constructor(
        @field:JsonProperty("enabled")
        val enabled: Boolean,
        @field:JsonProperty("shop_id")
        val shopId: String,
        @field:JsonProperty("auto_payments")
        val autoPayments: Boolean,
        @field:JsonProperty("client_application_key")
        val clientApplicationKey: String,
        @field:JsonProperty("currency")
        val currency: String,
        @field:JsonProperty("plus_1week_subscription")
        val plus1WeekSubscription: YooKassaItem,
        @field:JsonProperty("plus_1month_subscription")
        val plus1MonthSubscription: YooKassaItem,
        @field:JsonProperty("plus_3months_subscription")
        val plus3MonthsSubscription: YooKassaItem,
        @field:JsonProperty("plus_1year_subscription")
        val plus1YearSubscription: YooKassaItem,
        @field:JsonProperty("plus_1year_trial_subscription")
        val plus1YearTrialSubscription: YooKassaItem,
        @field:JsonProperty("plus_1month_trial_subscription")
        val plus1MonthTrialSubscription: YooKassaItem,
        @field:JsonProperty("plus_1month_discount_subscription")
        val plus1MonthDiscountSubscription: YooKassaItem,
        @field:JsonProperty("plus_1year_alt_screen_enabled")
        val plus1YearAltScreenEnabled: Boolean,
        @field:JsonProperty("plus_12month_alt_screen_enabled")
        val plus12MonthAltScreenEnabled: Boolean,
        @field:JsonProperty("super_request_10")
        val superRequest10: YooKassaItem,
        @field:JsonProperty("super_request_25")
        val superRequest25: YooKassaItem,
        @field:JsonProperty("super_request_50")
        val superRequest50: YooKassaItem
    )

    /**
     * One payable product: an id string and an Int price. The currency is held by the parent's
     * currency field, not here. This code gives no unit for the price, and Int caps it at
     * 2147483647.
     */
    class YooKassaItem @JsonCreator constructor(
        @field:JsonProperty("id")
        val id: String,
        @field:JsonProperty("price")
        val price: Int
    )
}
