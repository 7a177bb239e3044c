/*
 * Copies a server-sent Android configuration into injected preference handles and an in-memory
 * timestamp, so other code can read limits, URLs, feature flags and billing product data locally.
 * applyAndroidConfigurationAsync returns a Completable that runs the private
 * applyAndroidConfiguration when subscribed. That method writes the top-level values itself, hands
 * ads settings to AdsFunctions, and passes each nested section (upload, share, stats, features,
 * purchases, YooKassa) to its own helper method. The lastConfigurationUpdateTime holder is stamped
 * with server time during an apply and set back to 0 by resetLastUpdateTimeCompletable. Nothing is
 * written until one of the returned Completables is subscribed.
 */
package cool.f3.data.system.configuration

import android.net.Uri
import com.f2prateek.rx.preferences3.Preference
import cool.app.InMemory
import cool.app.data.billing.Billing
import cool.f3.data.core.ServerTimeProvider
import cool.f3.data.system.configuration.ads.AdsFunctions
import cool.f3.api.rest.model.v1.SystemConfiguration
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Singleton scope means every injection site in the component shares this one instance and its
 * preference handles, so one apply is visible to all readers.
 */
@Singleton
class SystemConfigurationFunctions @Inject constructor() {

    @Inject @Named("maxFollowings")
    lateinit var maxFollowings: Preference<Int>

    /**
     * Unlike the other fields, this is an InMemory holder assigned through value rather than a
     * Preference set. It holds the server-time millis taken during the last apply, or 0 after a
     * reset.
     */
    @Inject @Named("lastConfigurationUpdateTime")
    lateinit var lastConfigurationUpdateTime: InMemory<Long>

    @Inject @Named("feedbackEmail")
    lateinit var feedbackEmail: Preference<String>

    @Inject @Named("privacyUrl")
    lateinit var privacyUrl: Preference<String>

    @Inject @Named("termsUrl")
    lateinit var termsUrl: Preference<String>

    /**
     * Holds only the host part of the server's web base URL, not the full URL; see the parsing in
     * applyAndroidConfiguration.
     */
    @Inject @Named("webBaseUri")
    lateinit var webBaseUri: Preference<String>

    @Inject @Named("shareAnswerUrl")
    lateinit var shareAnswerUrl: Preference<String>

    @Inject @Named("shareUrl")
    lateinit var shareUrl: Preference<String>

    @Inject @Named("statsFacebookEnabled")
    lateinit var statsFacebookEnabled: Preference<Boolean>

    @Inject @Named("statsF3Enabled")
    lateinit var statsF3Enabled: Preference<Boolean>

    @Inject @Named("statsFirebaseEnabled")
    lateinit var statsFirebaseEnabled: Preference<Boolean>

    @Inject @Named("minAnswerViewers")
    lateinit var minAnswerViewers: Preference<Int>

    /**
     * Stored in seconds, although the server sends the interval in minutes.
     */
    @Inject @Named("personalizedAdsShowIntervalSeconds")
    lateinit var personalizedAdsShowIntervalSeconds: Preference<Long>

    @Inject @Named("maxNewFollowingsPerRequest")
    lateinit var maxNewFollowingsPerRequest: Preference<Int>

    @Inject @Named("maxNewFollowingsPerMediaRequest")
    lateinit var maxNewFollowingsPerMediaRequest: Preference<Int>
    
    @Inject @Named("maxFollowingsForSelectAll")
    lateinit var maxFollowingsForSelectAll: Preference<Int>

    /**
     * Fed from the server's maxFollowingsForMediaQuestionSelectAll field.
     */
    @Inject @Named("maxFollowingsForMediaSelectAll")
    lateinit var maxFollowingsForMediaSelectAll: Preference<Int>

    /**
     * Never written as 0 by an apply, because a zero from the server is replaced with 7200.
     */
    @Inject @Named("newVersionNotificationIntervalSeconds")
    lateinit var newVersionNotificationIntervalSeconds: Preference<Int>

    @Inject @Named("bffSuperRequestFreeCount")
    lateinit var bffSuperRequestFreeCount: Preference<Int>

    /**
     * Receives the ads sub-configuration unchanged; this class stores none of its values.
     */
    @Inject
    lateinit var adsFunctions: AdsFunctions

    @Inject @Named("shareFacebookMedia")
    lateinit var shareFacebookMedia: Preference<String>

    /**
     * Written as an empty string when the server sends no hashtag.
     */
    @Inject @Named("shareFacebookHashtag")
    lateinit var shareFacebookHashtag: Preference<String>

    @Inject @Named("shareFacebookMode")
    lateinit var shareFacebookMode: Preference<String>

    @Inject @Named("shareFacebookButtonEnabled")
    lateinit var shareFacebookButtonEnabled: Preference<Boolean>

    @Inject @Named("maxProfilePhotoSize")
    lateinit var maxProfilePhotoSize: Preference<Int>

    @Inject @Named("maxAnswerPhotoSize")
    lateinit var maxAnswerPhotoSize: Preference<Int>

    @Inject @Named("answerLikesEnabled")
    lateinit var answerLikesEnabled: Preference<Boolean>

    @Inject @Named("askAroundEnabled")
    lateinit var askAroundEnabled: Preference<Boolean>

    @Inject @Named("askFollowersEnabled")
    lateinit var askFollowersEnabled: Preference<Boolean>

    @Inject @Named("chatEnabled")
    lateinit var chatEnabled: Preference<Boolean>

    /**
     * This flag and answerViewsEnabled are both written from the same server field,
     * isDiscoveryAnswersEnabled, so they always change together on an apply.
     */
    @Inject @Named("discoveryEnabled")
    lateinit var discoveryEnabled: Preference<Boolean>

    @Inject @Named("answerViewsEnabled")
    lateinit var answerViewsEnabled: Preference<Boolean>

    @Inject @Named("snapchatBackgroundsEnabled")
    lateinit var snapchatBackgroundsEnabled: Preference<Boolean>

    @Inject @Named("snapchatAutoShareEnabled")
    lateinit var snapchatAutoShareEnabled: Preference<Boolean>

    @Inject @Named("featureBffUnlockEnabled")
    lateinit var featureBffUnlockEnabled: Preference<Boolean>

    @Inject @Named("answerWithoutQuestionEnabled")
    lateinit var answerWithoutQuestionEnabled: Preference<Boolean>

    @Inject @Named("featurePlusEnabled")
    lateinit var featurePlusEnabled: Preference<Boolean>

    @Inject @Named("featureRewardedAdsEnabled")
    lateinit var featureRewardedAdsEnabled: Preference<Boolean>

    @Inject @Named("privateAccountEnabled")
    lateinit var privateAccountEnabled: Preference<Boolean>

    @Inject @Named("topicAsPostEnabled")
    lateinit var topicAsPostEnabled: Preference<Boolean>

    @Inject @Named("nearbyPeopleLimit")
    lateinit var nearbyPeopleLimit: Preference<Int>

    @Inject @Named("nearbyPeopleBlurredCount")
    lateinit var nearbyPeopleBlurredCount: Preference<Int>

    /**
     * Supplies the timestamp written to lastConfigurationUpdateTime.
     */
    @Inject
    lateinit var timeProvider: ServerTimeProvider

    @Inject @Named("hideAnswerViewers")
    lateinit var hideAnswerViewers: Preference<Boolean>

    @Inject @Named("maxAnswerVideoDurationInSeconds")
    lateinit var maxAnswerVideoDurationInSeconds: Preference<Int>

    @Inject @Named("featureFeaturedAnswersEnabled")
    lateinit var featureFeaturedAnswersEnabled: Preference<Boolean>

    @Inject @Named("maxHashtags")
    lateinit var maxHashtags: Preference<Int>

    @Inject @Named("maxMentions")
    lateinit var maxMentions: Preference<Int>

    @Inject @Named("redButtonEnabled")
    lateinit var redButtonEnabled: Preference<Boolean>

    @Inject @Named("applyToFeaturedEnabled")
    lateinit var applyToFeaturedEnabled: Preference<Boolean>

    @Inject @Named("dailyQuestionSubmissionEnabled")
    lateinit var dailyQuestionSubmissionEnabled: Preference<Boolean>

    @Inject @Named("featureGreenButtonOptionsEnabled")
    lateinit var featureGreenButtonOptionsEnabled: Preference<Boolean>

    @Inject @Named("altPermissionScreenEnabled")
    lateinit var altPermissionScreenEnabled: Preference<Boolean>

    @Inject @Named("maxUserInterestsGroups")
    lateinit var maxUserInterestsGroups: Preference<Int>

    @Inject @Named("minUserInterestsGroups")
    lateinit var minUserInterestsGroups: Preference<Int>

    /**
     * Filled from roomInactivityMaxDurationInSeconds, so the stored unit is seconds.
     */
    @Inject @Named("voiceRoomInactivityMaxDuration")
    lateinit var voiceRoomInactivityMaxDuration: Preference<Int>

    /**
     * This flag and mediaSelectAllOnNearbyEnabled come from the server's askAround select-all
     * fields.
     */
    @Inject @Named("selectAllOnNearbyEnabled")
    lateinit var selectAllOnNearbyEnabled: Preference<Boolean>

    @Inject @Named("mediaSelectAllOnNearbyEnabled")
    lateinit var mediaSelectAllOnNearbyEnabled: Preference<Boolean>

    /**
     * Each YooKassa product preference is built from one server item's id and price plus the
     * currency shared by the whole YooKassa section.
     */
    @Inject
    @Named("yooKassa10SuperRequests") lateinit var yooKassa10SuperRequests: Preference<Billing.YooKassaProduct>

    @Inject
    @Named("yooKassa25SuperRequests") lateinit var yooKassa25SuperRequests: Preference<Billing.YooKassaProduct>

    @Inject
    @Named("yooKassa50SuperRequests") lateinit var yooKassa50SuperRequests: Preference<Billing.YooKassaProduct>

    @Inject
    @Named("yooKassa1WeekSubscription") lateinit var yooKassa1WeekSubscription: Preference<Billing.YooKassaProduct>

    @Inject
    @Named("yooKassa1MonthSubscription") lateinit var yooKassa1MonthSubscription: Preference<Billing.YooKassaProduct>

    @Inject
    @Named("yooKassa3MonthsSubscription") lateinit var yooKassa3MonthsSubscription: Preference<Billing.YooKassaProduct>

    @Inject
    @Named("yooKassa1YearSubscription") lateinit var yooKassa1YearSubscription: Preference<Billing.YooKassaProduct>

    @Inject
    @Named("yooKassa1YearTrialSubscription") lateinit var yooKassa1YearTrialSubscription: Preference<Billing.YooKassaProduct>

    @Inject
    @Named("yooKassa1MonthTrialSubscription") lateinit var yooKassa1MonthTrialSubscription: Preference<Billing.YooKassaProduct>
    
    @Inject
    @Named("yooKassa1MonthDiscountSubscription") lateinit var yooKassa1MonthDiscountSubscription: Preference<Billing.YooKassaProduct>

    @Inject @Named("yooKassaShopId")
    lateinit var yooKassaShopId: Preference<String>

    @Inject @Named("yooKassaAppKey")
    lateinit var yooKassaAppKey: Preference<String>

    @Inject @Named("yooKassaIsEnabled")
    lateinit var yooKassaIsEnabled: Preference<Boolean>

    @Inject @Named("yooKassaIsAutoPaymentsEnabled")
    lateinit var yooKassaIsAutoPaymentsEnabled: Preference<Boolean>

    @Inject @Named("superRequest10Sku")
    lateinit var superRequest10Sku: Preference<String>

    @Inject @Named("superRequest25Sku")
    lateinit var superRequest25Sku: Preference<String>

    @Inject @Named("superRequest50Sku")
    lateinit var superRequest50Sku: Preference<String>

    @Inject @Named("f3Plus1MonthSubscription")
    lateinit var f3Plus1MonthSubscription: Preference<String>

    @Inject @Named("f3Plus1YearSubscription")
    lateinit var f3Plus1YearSubscription: Preference<String>

    @Inject @Named("f3Plus1WeekSubscription")
    lateinit var f3Plus1WeekSubscription: Preference<String>

    @Inject @Named("f3Plus1YearWithTrialSubscription")
    lateinit var f3Plus1YearWithTrialSubscription: Preference<String>

    @Inject @Named("f3Plus3MonthsSubscription")
    lateinit var f3Plus3MonthsSubscription: Preference<String>

    @Inject @Named("f3Plus1MonthWithDiscountSubscription")
    lateinit var f3Plus1MonthWithDiscountSubscription: Preference<String>

    /**
     * Fed from plus12MonthAltScreenEnabled, while f3Plus1YearScreenEnabled is fed from
     * plus1YearAltScreenEnabled.
     */
    @Inject @Named("f3Plus1YearOptionEnabled")
    lateinit var f3Plus1YearOptionEnabled: Preference<Boolean>

    @Inject @Named("f3Plus1YearScreenEnabled")
    lateinit var f3Plus1YearScreenEnabled: Preference<Boolean>

    @Inject @Named("f3Plus1MonthWithTrialSubscription")
    lateinit var f3Plus1MonthWithTrialSubscription: Preference<String>

    @Inject @Named("voiceRoomsEnabled")
    lateinit var voiceRoomsEnabled: Preference<Boolean>

    /**
     * A null configuration makes this a no-op: no preference changes and the timestamp is left as
     * it was. Writes happen one by one with no rollback, so if a step throws, the values set
     * before it stay and the later ones are skipped. It is only called with this as functions.
     */
    private fun applyAndroidConfiguration(configuration: SystemConfiguration.AndroidConfiguration?, functions: SystemConfigurationFunctions) {
        configuration?.let {
            functions.bffSuperRequestFreeCount.set(it.bffSuperRequestFreeCount)
            // A zero interval from the server falls back to two hours
            if (it.newVersionNotificationIntervalSeconds == 0) {
                functions.newVersionNotificationIntervalSeconds.set(7200)
            } else {
                // Only an exact 0 is replaced. Any other value, negative ones included, is stored
                // as sent.
                functions.newVersionNotificationIntervalSeconds.set(it.newVersionNotificationIntervalSeconds)
            }

            // The Int minutes value is widened to Long before conversion. For example, 30 minutes
            // becomes 1800 seconds.
            functions.personalizedAdsShowIntervalSeconds.set(TimeUnit.MINUTES.toSeconds(it.personalizedAdsPopupIntervalMinutes.toLong()))
            functions.hideAnswerViewers.set(it.isHideAnswerViewers)

            functions.maxFollowingsForSelectAll.set(it.maxFollowingsForSelectAll)
            functions.maxNewFollowingsPerRequest.set(it.maxNewFollowingsPerRequest)
            functions.maxNewFollowingsPerMediaRequest.set(it.maxNewFollowingsPerMediaRequest)
            functions.maxFollowingsForMediaSelectAll.set(it.maxFollowingsForMediaQuestionSelectAll)
            functions.maxFollowings.set(it.maxFollowings)
            functions.minAnswerViewers.set(it.minAnswerViewers)
            functions.feedbackEmail.set(it.feedbackEmail)
            functions.privacyUrl.set(it.privacyUrl)
            functions.termsUrl.set(it.termsUrl)

            // The ads section goes to AdsFunctions as it is, null or not. This class adds no
            // handling of its own.
            functions.adsFunctions.applyConfiguration(it.adsConfiguration)

            functions.shareAnswerUrl.set(it.shareAnswerUrl)
            functions.shareUrl.set(it.shareUrl)

            // Only the host is kept. For a URL made of scheme, host and path, just the host string
            // is stored. If parsing yields no host, the previous preference value stays unchanged.
            val webBaseUri = Uri.parse(it.webBaseUrl)
            webBaseUri.host?.let { host -> functions.webBaseUri.set(host) }


            // The upload, share, stats, purchases and YooKassa helpers each skip their section
            // when it is null. applyFeaturesConfiguration declares a non-null parameter and has no
            // such guard, so a missing features section is not skipped the way the others are.
            functions.applyUploadConfiguration(it.uploadConfiguration)
            functions.applyShareConfiguration(it.shareConfiguration)
            functions.applyStatsConfiguration(it.statsConfiguration)
            functions.applyFeaturesConfiguration(it.featuresConfiguration)
            functions.applyPurchasesConfiguration(it.purchasesConfiguration)
            functions.applyYooKassaConfiguration(it.yooKassaConfiguration)

            functions.nearbyPeopleLimit.set(it.nearbyPeopleLimit)
            functions.nearbyPeopleBlurredCount.set(it.nearbyPeopleBlurredCount)

            // The timestamp is taken after the nested sections but before the remaining fields. A
            // failure in an earlier step leaves the old timestamp in place. A failure in a later
            // step leaves the new timestamp set even though those fields were not written.
            functions.lastConfigurationUpdateTime.value = functions.timeProvider.getServerTimeMillis()

            functions.altPermissionScreenEnabled.set(it.altPermissionScreenEnabled)
            functions.selectAllOnNearbyEnabled.set(it.askAroundSelectAllEnabled)
            functions.mediaSelectAllOnNearbyEnabled.set(it.askAroundMediaQuestionSelectAllEnabled)

            functions.maxUserInterestsGroups.set(it.maxUserInterestGroups)
            functions.minUserInterestsGroups.set(it.minUserInterestGroups)

            functions.maxHashtags.set(it.maxHashtags)
            functions.maxMentions.set(it.maxMentions)

            functions.voiceRoomInactivityMaxDuration.set(it.roomInactivityMaxDurationInSeconds)
        }
    }

    /**
     * Two levels can be null: the share section and its Facebook subsection. If either is missing,
     * none of the four Facebook preferences is touched.
     */
    private fun applyShareConfiguration(configuration: SystemConfiguration.ShareConfiguration?) {
        configuration?.let {
            it.facebookShareConfiguration?.let { facebookShareConfiguration ->
                shareFacebookMedia.set(facebookShareConfiguration.shareMedia)
                shareFacebookMode.set(facebookShareConfiguration.shareMode)
                // A null hashtag is stored as an empty string, so this preference is never given
                // null here.
                shareFacebookHashtag.set(facebookShareConfiguration.hashtag ?: "")
                shareFacebookButtonEnabled.set(facebookShareConfiguration.isShareToFacebookButtonEnabled)
            }
        }
    }

    /**
     * Writes every feature flag straight from the section with no conversion. Each flag is set on
     * every call, whatever its previous value.
     */
    private fun applyFeaturesConfiguration(configuration: SystemConfiguration.FeaturesConfiguration) {
        answerLikesEnabled.set(configuration.isAnswerLikesEnabled)
        askAroundEnabled.set(configuration.isAskAroundEnabled)
        askFollowersEnabled.set(configuration.isAskFollowersEnabled)
        featureBffUnlockEnabled.set(configuration.isBFFUnlockEnabled)
        chatEnabled.set(configuration.isChatEnabled)
        discoveryEnabled.set(configuration.isDiscoveryAnswersEnabled)
        // Reads the same server field as the line above, not a separate answer-views flag.
        answerViewsEnabled.set(configuration.isDiscoveryAnswersEnabled)
        answerWithoutQuestionEnabled.set(configuration.isAnswerWithoutQuestionEnabled)
        privateAccountEnabled.set(configuration.isPrivateAccountEnabled)
        snapchatBackgroundsEnabled.set(configuration.isSnapchatBackgroundsEnabled)
        snapchatAutoShareEnabled.set(configuration.isSnapchatAutoShareEnabled)
        featurePlusEnabled.set(configuration.isPlusEnabled)
        featureRewardedAdsEnabled.set(configuration.isRewardedAdsEnabled)
        featureFeaturedAnswersEnabled.set(configuration.isFeaturedFeedEnabled)
        topicAsPostEnabled.set(configuration.questionTopicAsPostEnabled)
        redButtonEnabled.set(configuration.isRedButtonEnabled)
        dailyQuestionSubmissionEnabled.set(configuration.isDailyQuestionSubmissionEnabled)
        applyToFeaturedEnabled.set(configuration.isApplyToFeaturedEnabled)
        featureGreenButtonOptionsEnabled.set(configuration.isGreenButtonOptionsEnabled)
        voiceRoomsEnabled.set(configuration.isRoomsEnabled)
    }

    /**
     * A null purchases section leaves all stored SKUs and option flags unchanged. Otherwise each
     * value is copied as sent.
     */
    private fun applyPurchasesConfiguration(configuration: SystemConfiguration.PurchasesConfiguration?) {
        configuration?.let {
            superRequest10Sku.set(it.superRequest10)
            superRequest25Sku.set(it.superRequest25)
            superRequest50Sku.set(it.superRequest50)
            f3Plus1MonthSubscription.set(it.plus1MonthSubscription)
            f3Plus1WeekSubscription.set(it.plus1WeekSubscription)
            f3Plus1YearSubscription.set(it.plus1YearSubscription)
            f3Plus1YearWithTrialSubscription.set(it.plus1YearTrialSubscription)
            f3Plus3MonthsSubscription.set(it.plus3MonthsSubscription)
            f3Plus1MonthWithDiscountSubscription.set(it.plus1MonthDiscountSubscription)
            f3Plus1MonthWithTrialSubscription.set(it.plus1MonthTrialSubscription)
            // The 1-year option flag takes its value from the 12-month alt-screen field, and the
            // next line takes the 1-year screen flag from the 1-year alt-screen field.
            f3Plus1YearOptionEnabled.set(it.plus12MonthAltScreenEnabled)
            f3Plus1YearScreenEnabled.set(it.plus1YearAltScreenEnabled)
        }
    }

    /**
     * A null upload section keeps the previous photo size and video duration limits.
     */
    private fun applyUploadConfiguration(configuration: SystemConfiguration.UploadConfiguration?) {
        configuration?.let {
            maxAnswerPhotoSize.set(it.maxAnswerPhotoSize)
            maxAnswerVideoDurationInSeconds.set(it.maxAnswerVideoDurationInSeconds)
            maxProfilePhotoSize.set(it.maxProfilePhotoSize)
        }
    }

    /**
     * Each statistics provider is handled on its own. A missing provider subsection leaves only
     * that provider's flag unchanged, and a null section leaves all three unchanged.
     */
    private fun applyStatsConfiguration(configuration: SystemConfiguration.StatsConfiguration?) {
        configuration?.firebaseStatsConfiguration?.let {
            statsFirebaseEnabled.set(it.enabled)
        }

        configuration?.f3StatsConfiguration?.let {
            statsF3Enabled.set(it.enabled)
        }

        configuration?.facebookStatsConfiguration?.let {
            statsFacebookEnabled.set(it.enabled)
        }
    }

    /**
     * After a null check on the section, the flags, key and shop id are copied directly. Then each
     * of the ten products is rebuilt with buildYooKassaProduct, and all of them take the currency
     * from this one section.
     */
    private fun applyYooKassaConfiguration(configuration: SystemConfiguration.YooKassaConfiguration?) {
        configuration?.let {
            yooKassaIsEnabled.set(it.enabled)
            yooKassaIsAutoPaymentsEnabled.set(it.autoPayments)
            yooKassaAppKey.set(it.clientApplicationKey)
            yooKassaShopId.set(it.shopId)

            yooKassa10SuperRequests.set(buildYooKassaProduct(it.superRequest10, it))
            yooKassa25SuperRequests.set(buildYooKassaProduct(it.superRequest25, it))
            yooKassa50SuperRequests.set(buildYooKassaProduct(it.superRequest50, it))
            yooKassa1WeekSubscription.set(buildYooKassaProduct(it.plus1WeekSubscription, it))
            yooKassa1MonthSubscription.set(buildYooKassaProduct(it.plus1MonthSubscription, it))
            yooKassa3MonthsSubscription.set(buildYooKassaProduct(it.plus3MonthsSubscription, it))
            yooKassa1YearSubscription.set(buildYooKassaProduct(it.plus1YearSubscription, it))
            yooKassa1YearTrialSubscription.set(buildYooKassaProduct(it.plus1YearTrialSubscription, it))
            yooKassa1MonthTrialSubscription.set(buildYooKassaProduct(it.plus1MonthTrialSubscription, it))
            yooKassa1MonthDiscountSubscription.set(buildYooKassaProduct(it.plus1MonthDiscountSubscription, it))
        }
    }

    /**
     * Builds a product from the item's id and price (converted with toLong) and from the
     * section-wide currency, not from any per-item currency.
     */
    private fun buildYooKassaProduct(item: SystemConfiguration.YooKassaItem, configuration: SystemConfiguration.YooKassaConfiguration): Billing.YooKassaProduct =
            Billing.YooKassaProduct.newBuilder()
                    .setId(item.id)
                    .setPrice(item.price.toLong())
                    .setPriceCurrency(configuration.currency)
                    .build()

    /**
     * Sets the same in-memory holder that an apply stamps with server time, putting it back to 0.
     */
    private fun resetLastUpdateTime(functions: SystemConfigurationFunctions) {
        functions.lastConfigurationUpdateTime.value = 0L
    }

    /**
     * fromAction defers the work until subscription. It runs on the subscribing thread unless a
     * scheduler is applied, every subscription repeats the full apply, and an exception thrown
     * during the apply reaches the subscriber as onError.
     */
    fun applyAndroidConfigurationAsync(configuration: SystemConfiguration.AndroidConfiguration?): Completable =
            Completable.fromAction {
                applyAndroidConfiguration(configuration, this)
            }

    /**
     * The reset is also deferred: the timestamp becomes 0 only when the returned Completable is
     * subscribed, and once for each subscription.
     */
    fun resetLastUpdateTimeCompletable(): Completable =
            Completable.fromAction {
                resetLastUpdateTime(this)
            }
}
