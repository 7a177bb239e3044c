/*
 * Fills the public fields of a SystemConfigurationFunctions object with the preferences and
 * helpers that Dagger supplies. The constructor only stores one javax.inject Provider per
 * dependency and fetches nothing. When injectMembers runs, it calls get() on every provider once,
 * in field-declaration order, and hands each result to a static setter that assigns one field of
 * the target. The static setters keep no state, so other code can also set a single field without
 * building an injector. Many provider fields are named after something other than the target field
 * they feed, so the call lines in injectMembers define the wiring, not the field names.
 */
package app.prefs.factory;

import cool.app.InMemory;
import cool.app.data.billing.Billing;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.system.configuration.SystemConfigurationFunctions;
import cool.f3.data.system.configuration.ads.AdsFunctions;

import com.f2prateek.rx.preferences3.Preference;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger MembersInjector for SystemConfigurationFunctions. All of its own fields are final, so one
 * instance can inject any number of targets. Each injectMembers call reads every provider again
 * rather than reusing earlier results.
 */
public final class SystemConfigurationInjector
    implements MembersInjector<SystemConfigurationFunctions> {
  /**
   * Supplies the AdsFunctions helper, one of only two dependencies that is not a preference
   * holder. It is read first in injectMembers, so with a null target this get() still runs before
   * the NullPointerException is thrown.
   */
  private final Provider<AdsFunctions> adsFunctions;

  /**
   * Supplies the ServerTimeProvider stored through setTimeProvider. Do not confuse it with
   * timeProviderProvider, which holds a billing-product preference and feeds a subscription field.
   */
  private final Provider<ServerTimeProvider> timeProvider;

  /**
   * Integer preference passed unchanged to setBffSuperRequestFreeCount.
   */
  private final Provider<Preference<Integer>> bffSuperRequestFreeCount;

  /**
   * Feeds setFeedbackEmail. A second Preference<String>, feedbackEmailProvider, exists, but
   * injectMembers routes that one to setShareUrl.
   */
  private final Provider<Preference<String>> feedbackEmail;

  /**
   * Feeds setPrivacyUrl. The similarly named privacyUrlProvider goes to setSuperRequest25Sku
   * instead.
   */
  private final Provider<Preference<String>> privacyUrl;

  /**
   * Boolean preference passed to setAltPermissionScreenEnabled.
   */
  private final Provider<Preference<Boolean>> altPermissionScreenEnabled;

  /**
   * The only dependency held as an InMemory<Long> rather than a Preference. The injector assigns
   * the holder itself and never reads its value.
   */
  private final Provider<InMemory<Long>> lastConfigurationUpdateTime;

  /**
   * This field and each Integer preference after it, up to minUserInterestsGroups, feeds the
   * setter with its own name. The Preference object is passed, not a snapshot of its value, so the
   * target reads whatever is stored when it calls get() later.
   */
  private final Provider<Preference<Integer>> maxAnswerPhotoSize;

  private final Provider<Preference<Integer>> maxAnswerVideoDurationInSeconds;

  private final Provider<Preference<Integer>> maxFollowings;

  private final Provider<Preference<Integer>> maxFollowingsForMediaSelectAll;

  private final Provider<Preference<Integer>> maxFollowingsForSelectAll;

  private final Provider<Preference<Integer>> maxHashtags;

  private final Provider<Preference<Integer>> maxMentions;

  private final Provider<Preference<Integer>> maxNewFollowingsPerMediaRequest;

  private final Provider<Preference<Integer>> maxNewFollowingsPerRequest;

  private final Provider<Preference<Integer>> maxProfilePhotoSize;

  private final Provider<Preference<Integer>> maxUserInterestsGroups;

  private final Provider<Preference<Integer>> minAnswerViewers;

  private final Provider<Preference<Integer>> minUserInterestsGroups;

  /**
   * Despite its Provider suffix, this feeds setF3Plus3MonthsSubscription. The suffix-free
   * f3Plus3MonthsSubscription field further down supplies webBaseUri instead.
   */
  private final Provider<Preference<String>> f3Plus3MonthsSubscriptionProvider;

  /**
   * The only Preference<Long> in this injector. It feeds setPersonalizedAdsShowIntervalSeconds,
   * while the Boolean-typed personalizedAdsShowIntervalSecondsProvider feeds setStatsF3Enabled.
   */
  private final Provider<Preference<Long>> personalizedAdsShowIntervalSeconds;

  /**
   * Supplies the String preference stored by setYooKassaAppKey. It has nothing to do with the
   * Boolean featureFeaturedAnswersEnabled flag.
   */
  private final Provider<Preference<String>> featureFeaturedAnswersEnabledProvider;

  /**
   * Supplies the String preference stored by setYooKassaShopId, not the green-button Boolean flag.
   */
  private final Provider<Preference<String>> featureGreenButtonOptionsEnabledProvider;

  /**
   * Supplies the String preference stored by setShareFacebookHashtag.
   */
  private final Provider<Preference<String>> featurePlusEnabledProvider;

  /**
   * Supplies the String preference stored by setShareFacebookMedia.
   */
  private final Provider<Preference<String>> featureRewardedAdsEnabledProvider;

  /**
   * Supplies the String preference stored by setShareUrl. The feedback email itself comes from the
   * feedbackEmail field.
   */
  private final Provider<Preference<String>> feedbackEmailProvider;

  /**
   * Supplies the String preference stored by setSuperRequest10Sku. The hideAnswerViewers field is
   * filled from minAnswerViewersProvider.
   */
  private final Provider<Preference<String>> hideAnswerViewersProvider;

  /**
   * From here through selectAllOnNearbyEnabled, each Boolean preference feeds the setter with its
   * own name, in the same order.
   */
  private final Provider<Preference<Boolean>> answerLikesEnabled;

  private final Provider<Preference<Boolean>> answerViewsEnabled;

  private final Provider<Preference<Boolean>> answerWithoutQuestionEnabled;

  private final Provider<Preference<Boolean>> applyToFeaturedEnabled;

  private final Provider<Preference<Boolean>> askAroundEnabled;

  private final Provider<Preference<Boolean>> askFollowersEnabled;

  private final Provider<Preference<Boolean>> chatEnabled;

  private final Provider<Preference<Boolean>> dailyQuestionSubmissionEnabled;

  private final Provider<Preference<Boolean>> discoveryEnabled;

  private final Provider<Preference<Boolean>> mediaSelectAllOnNearbyEnabled;

  private final Provider<Preference<Boolean>> privateAccountEnabled;

  private final Provider<Preference<Boolean>> redButtonEnabled;

  private final Provider<Preference<Boolean>> selectAllOnNearbyEnabled;

  /**
   * A Boolean preference that feeds setHideAnswerViewers. The Integer minAnswerViewers field above
   * feeds setMinAnswerViewers.
   */
  private final Provider<Preference<Boolean>> minAnswerViewersProvider;

  /**
   * Boolean preference that feeds setYooKassaIsEnabled. It is unrelated to the Integer
   * minUserInterestsGroups.
   */
  private final Provider<Preference<Boolean>> minUserInterestsGroupsProvider;

  /**
   * Boolean preference that feeds setShareFacebookButtonEnabled. The blurred count itself comes
   * from the Integer nearbyPeopleBlurredCount.
   */
  private final Provider<Preference<Boolean>> nearbyPeopleBlurredCountProvider;

  /**
   * Boolean preference that feeds setSnapchatAutoShareEnabled. The Integer nearbyPeopleLimit field
   * supplies the limit.
   */
  private final Provider<Preference<Boolean>> nearbyPeopleLimitProvider;

  /**
   * Boolean preference that feeds setSnapchatBackgroundsEnabled. The Integer interval comes from
   * newVersionNotificationIntervalSeconds.
   */
  private final Provider<Preference<Boolean>> newVersionNotificationIntervalSecondsProvider;

  /**
   * Boolean preference that feeds setStatsF3Enabled. The ad interval is the Long preference
   * personalizedAdsShowIntervalSeconds.
   */
  private final Provider<Preference<Boolean>> personalizedAdsShowIntervalSecondsProvider;

  /**
   * String preference that feeds setSuperRequest25Sku. It is different from
   * superRequest25SkuProvider, which holds a billing product for setYooKassa25SuperRequests.
   */
  private final Provider<Preference<String>> privacyUrlProvider;

  /**
   * String preference that feeds setSuperRequest50Sku. The private-account flag comes from the
   * Boolean privateAccountEnabled.
   */
  private final Provider<Preference<String>> privateAccountEnabledProvider;

  /**
   * String preference that feeds setF3Plus1MonthWithDiscountSubscription.
   */
  private final Provider<Preference<String>> redButtonEnabledProvider;

  /**
   * String preference that feeds setTermsUrl. termsUrlProvider, a billing product, goes to
   * setYooKassa50SuperRequests.
   */
  private final Provider<Preference<String>> selectAllOnNearbyEnabledProvider;

  /**
   * Feeds setShareAnswerUrl, one of the few suffixed fields whose name matches its destination.
   */
  private final Provider<Preference<String>> shareAnswerUrlProvider;

  /**
   * String preference that feeds setF3Plus1MonthWithTrialSubscription. The Facebook button flag
   * comes from nearbyPeopleBlurredCountProvider.
   */
  private final Provider<Preference<String>> shareFacebookButtonEnabledProvider;

  private final Provider<Preference<Boolean>> featureBffUnlockEnabled;

  private final Provider<Preference<Boolean>> featureFeaturedAnswersEnabled;

  /**
   * Feeds setShareFacebookMode, a name that matches its destination.
   */
  private final Provider<Preference<String>> shareFacebookModeProvider;

  private final Provider<Preference<String>> f3Plus1MonthSubscription;

  private final Provider<Preference<String>> f3Plus1WeekSubscription;

  private final Provider<Preference<String>> f3Plus1YearSubscription;

  private final Provider<Preference<Boolean>> featureRewardedAdsEnabled;

  private final Provider<Preference<Boolean>> featurePlusEnabled;

  /**
   * Feeds setWebBaseUri, not the three-month subscription. That one is filled from
   * f3Plus3MonthsSubscriptionProvider.
   */
  private final Provider<Preference<String>> f3Plus3MonthsSubscription;

  private final Provider<Preference<String>> f3Plus1YearWithTrialSubscription;

  /**
   * The billing-product providers from here to webBaseUriProvider feed the YooKassa product
   * setters in declaration order. This one goes to setYooKassa25SuperRequests.
   */
  private final Provider<Preference<Billing.YooKassaProduct>> superRequest25SkuProvider;

  /**
   * Billing-product preference that feeds setYooKassa3MonthsSubscription.
   */
  private final Provider<Preference<Billing.YooKassaProduct>> superRequest50SkuProvider;

  /**
   * Billing-product preference that feeds setYooKassa50SuperRequests.
   */
  private final Provider<Preference<Billing.YooKassaProduct>> termsUrlProvider;

  /**
   * Billing-product preference that feeds setYooKassa1MonthSubscription, unrelated to the
   * ServerTimeProvider field.
   */
  private final Provider<Preference<Billing.YooKassaProduct>> timeProviderProvider;

  /**
   * Billing-product preference that feeds setYooKassa1MonthTrialSubscription. The topic flag comes
   * from maxNewFollowingsPerRequestEnabled.
   */
  private final Provider<Preference<Billing.YooKassaProduct>> topicAsPostEnabledProvider;

  /**
   * Billing-product preference that feeds setYooKassa1WeekSubscription.
   */
  private final Provider<Preference<Billing.YooKassaProduct>> voiceRoomInactivityMaxDurationProvider;

  /**
   * Billing-product preference that feeds setYooKassa1YearSubscription. The voice-room flag comes
   * from bffSuperRequestEnabled.
   */
  private final Provider<Preference<Billing.YooKassaProduct>> voiceRoomsEnabledProvider;

  /**
   * Billing-product preference that feeds setYooKassa1YearTrialSubscription. The URI comes from
   * f3Plus3MonthsSubscription.
   */
  private final Provider<Preference<Billing.YooKassaProduct>> webBaseUriProvider;

  private final Provider<Preference<Billing.YooKassaProduct>> yooKassa10SuperRequestsProvider;

  private final Provider<Preference<Billing.YooKassaProduct>> yooKassa1MonthDiscountSubscriptionProvider;

  private final Provider<Preference<Integer>> nearbyPeopleLimit;

  private final Provider<Preference<Integer>> newVersionNotificationIntervalSeconds;

  private final Provider<Preference<Boolean>> featureGreenButtonOptionsEnabled;

  private final Provider<Preference<Boolean>> f3Plus1YearOptionEnabled;

  private final Provider<Preference<Integer>> nearbyPeopleBlurredCount;

  private final Provider<Preference<Boolean>> f3Plus1YearScreenEnabled;

  /**
   * Declared as a Boolean preference, this feeds setStatsFacebookEnabled. The three-month product
   * comes from superRequest50SkuProvider.
   */
  private final Provider<Preference<Boolean>> yooKassa3MonthsSubscriptionProvider;

  /**
   * Boolean preference that feeds setStatsFirebaseEnabled. The fifty-request product comes from
   * termsUrlProvider.
   */
  private final Provider<Preference<Boolean>> yooKassa50SuperRequestsProvider;

  /**
   * Boolean preference that feeds setTopicAsPostEnabled.
   */
  private final Provider<Preference<Boolean>> maxNewFollowingsPerRequestEnabled;

  private final Provider<Preference<Boolean>> yooKassaIsAutoPaymentsEnabledProvider;

  /**
   * Integer preference that feeds setVoiceRoomInactivityMaxDuration. The Boolean yooKassaIsEnabled
   * field is filled from minUserInterestsGroupsProvider.
   */
  private final Provider<Preference<Integer>> yooKassaIsEnabledProvider;

  /**
   * Boolean preference that feeds setVoiceRoomsEnabled, the last assignment injectMembers makes.
   */
  private final Provider<Preference<Boolean>> bffSuperRequestEnabled;

  /**
   * Stores each provider without calling it, so building the injector triggers no preference
   * lookups. Many parameters share a type, for example the many Provider<Preference<Boolean>>
   * entries, so swapping two arguments at a call site still compiles and silently reroutes values.
   * A null provider is stored as given and only fails when injectMembers calls get() on it.
   */
  public SystemConfigurationInjector(Provider<AdsFunctions> adsFunctions,
      Provider<ServerTimeProvider> timeProvider,
      Provider<Preference<Integer>> bffSuperRequestFreeCount,
      Provider<Preference<String>> feedbackEmail, Provider<Preference<String>> privacyUrl,
      Provider<Preference<Boolean>> altPermissionScreenEnabled,
      Provider<InMemory<Long>> lastConfigurationUpdateTime,
      Provider<Preference<Integer>> maxAnswerPhotoSize,
      Provider<Preference<Integer>> maxAnswerVideoDurationInSeconds,
      Provider<Preference<Integer>> maxFollowings,
      Provider<Preference<Integer>> maxFollowingsForMediaSelectAll,
      Provider<Preference<Integer>> maxFollowingsForSelectAll,
      Provider<Preference<Integer>> maxHashtags, Provider<Preference<Integer>> maxMentions,
      Provider<Preference<Integer>> maxNewFollowingsPerMediaRequest,
      Provider<Preference<Integer>> maxNewFollowingsPerRequest,
      Provider<Preference<Integer>> maxProfilePhotoSize,
      Provider<Preference<Integer>> maxUserInterestsGroups,
      Provider<Preference<Integer>> minAnswerViewers,
      Provider<Preference<Integer>> minUserInterestsGroups,
      Provider<Preference<String>> f3Plus3MonthsSubscriptionProvider,
      Provider<Preference<Long>> personalizedAdsShowIntervalSeconds,
      Provider<Preference<String>> featureFeaturedAnswersEnabledProvider,
      Provider<Preference<String>> featureGreenButtonOptionsEnabledProvider,
      Provider<Preference<String>> featurePlusEnabledProvider,
      Provider<Preference<String>> featureRewardedAdsEnabledProvider,
      Provider<Preference<String>> feedbackEmailProvider,
      Provider<Preference<String>> hideAnswerViewersProvider,
      Provider<Preference<Boolean>> answerLikesEnabled,
      Provider<Preference<Boolean>> answerViewsEnabled,
      Provider<Preference<Boolean>> answerWithoutQuestionEnabled,
      Provider<Preference<Boolean>> applyToFeaturedEnabled,
      Provider<Preference<Boolean>> askAroundEnabled,
      Provider<Preference<Boolean>> askFollowersEnabled,
      Provider<Preference<Boolean>> chatEnabled,
      Provider<Preference<Boolean>> dailyQuestionSubmissionEnabled,
      Provider<Preference<Boolean>> discoveryEnabled,
      Provider<Preference<Boolean>> mediaSelectAllOnNearbyEnabled,
      Provider<Preference<Boolean>> privateAccountEnabled,
      Provider<Preference<Boolean>> redButtonEnabled,
      Provider<Preference<Boolean>> selectAllOnNearbyEnabled,
      Provider<Preference<Boolean>> minAnswerViewersProvider,
      Provider<Preference<Boolean>> minUserInterestsGroupsProvider,
      Provider<Preference<Boolean>> nearbyPeopleBlurredCountProvider,
      Provider<Preference<Boolean>> nearbyPeopleLimitProvider,
      Provider<Preference<Boolean>> newVersionNotificationIntervalSecondsProvider,
      Provider<Preference<Boolean>> personalizedAdsShowIntervalSecondsProvider,
      Provider<Preference<String>> privacyUrlProvider,
      Provider<Preference<String>> privateAccountEnabledProvider,
      Provider<Preference<String>> redButtonEnabledProvider,
      Provider<Preference<String>> selectAllOnNearbyEnabledProvider,
      Provider<Preference<String>> shareAnswerUrlProvider,
      Provider<Preference<String>> shareFacebookButtonEnabledProvider,
      Provider<Preference<Boolean>> featureBffUnlockEnabled,
      Provider<Preference<Boolean>> featureFeaturedAnswersEnabled,
      Provider<Preference<String>> shareFacebookModeProvider,
      Provider<Preference<String>> f3Plus1MonthSubscription,
      Provider<Preference<String>> f3Plus1WeekSubscription,
      Provider<Preference<String>> f3Plus1YearSubscription,
      Provider<Preference<Boolean>> featureRewardedAdsEnabled,
      Provider<Preference<Boolean>> featurePlusEnabled,
      Provider<Preference<String>> f3Plus3MonthsSubscription,
      Provider<Preference<String>> f3Plus1YearWithTrialSubscription,
      Provider<Preference<Billing.YooKassaProduct>> superRequest25SkuProvider,
      Provider<Preference<Billing.YooKassaProduct>> superRequest50SkuProvider,
      Provider<Preference<Billing.YooKassaProduct>> termsUrlProvider,
      Provider<Preference<Billing.YooKassaProduct>> timeProviderProvider,
      Provider<Preference<Billing.YooKassaProduct>> topicAsPostEnabledProvider,
      Provider<Preference<Billing.YooKassaProduct>> voiceRoomInactivityMaxDurationProvider,
      Provider<Preference<Billing.YooKassaProduct>> voiceRoomsEnabledProvider,
      Provider<Preference<Billing.YooKassaProduct>> webBaseUriProvider,
      Provider<Preference<Billing.YooKassaProduct>> yooKassa10SuperRequestsProvider,
      Provider<Preference<Billing.YooKassaProduct>> yooKassa1MonthDiscountSubscriptionProvider,
      Provider<Preference<Integer>> nearbyPeopleLimit,
      Provider<Preference<Integer>> newVersionNotificationIntervalSeconds,
      Provider<Preference<Boolean>> featureGreenButtonOptionsEnabled,
      Provider<Preference<Boolean>> f3Plus1YearOptionEnabled,
      Provider<Preference<Integer>> nearbyPeopleBlurredCount,
      Provider<Preference<Boolean>> f3Plus1YearScreenEnabled,
      Provider<Preference<Boolean>> yooKassa3MonthsSubscriptionProvider,
      Provider<Preference<Boolean>> yooKassa50SuperRequestsProvider,
      Provider<Preference<Boolean>> maxNewFollowingsPerRequestEnabled,
      Provider<Preference<Boolean>> yooKassaIsAutoPaymentsEnabledProvider,
      Provider<Preference<Integer>> yooKassaIsEnabledProvider,
      Provider<Preference<Boolean>> bffSuperRequestEnabled) {
    // The assignments mirror the parameter list one for one. Every field is final, so this is the
    // only place each one is set.
    this.adsFunctions = adsFunctions;
    this.timeProvider = timeProvider;
    this.bffSuperRequestFreeCount = bffSuperRequestFreeCount;
    this.feedbackEmail = feedbackEmail;
    this.privacyUrl = privacyUrl;
    this.altPermissionScreenEnabled = altPermissionScreenEnabled;
    this.lastConfigurationUpdateTime = lastConfigurationUpdateTime;
    this.maxAnswerPhotoSize = maxAnswerPhotoSize;
    this.maxAnswerVideoDurationInSeconds = maxAnswerVideoDurationInSeconds;
    this.maxFollowings = maxFollowings;
    this.maxFollowingsForMediaSelectAll = maxFollowingsForMediaSelectAll;
    this.maxFollowingsForSelectAll = maxFollowingsForSelectAll;
    this.maxHashtags = maxHashtags;
    this.maxMentions = maxMentions;
    this.maxNewFollowingsPerMediaRequest = maxNewFollowingsPerMediaRequest;
    this.maxNewFollowingsPerRequest = maxNewFollowingsPerRequest;
    this.maxProfilePhotoSize = maxProfilePhotoSize;
    this.maxUserInterestsGroups = maxUserInterestsGroups;
    this.minAnswerViewers = minAnswerViewers;
    this.minUserInterestsGroups = minUserInterestsGroups;
    this.f3Plus3MonthsSubscriptionProvider = f3Plus3MonthsSubscriptionProvider;
    this.personalizedAdsShowIntervalSeconds = personalizedAdsShowIntervalSeconds;
    this.featureFeaturedAnswersEnabledProvider = featureFeaturedAnswersEnabledProvider;
    this.featureGreenButtonOptionsEnabledProvider = featureGreenButtonOptionsEnabledProvider;
    this.featurePlusEnabledProvider = featurePlusEnabledProvider;
    this.featureRewardedAdsEnabledProvider = featureRewardedAdsEnabledProvider;
    this.feedbackEmailProvider = feedbackEmailProvider;
    this.hideAnswerViewersProvider = hideAnswerViewersProvider;
    this.answerLikesEnabled = answerLikesEnabled;
    this.answerViewsEnabled = answerViewsEnabled;
    this.answerWithoutQuestionEnabled = answerWithoutQuestionEnabled;
    this.applyToFeaturedEnabled = applyToFeaturedEnabled;
    this.askAroundEnabled = askAroundEnabled;
    this.askFollowersEnabled = askFollowersEnabled;
    this.chatEnabled = chatEnabled;
    this.dailyQuestionSubmissionEnabled = dailyQuestionSubmissionEnabled;
    this.discoveryEnabled = discoveryEnabled;
    this.mediaSelectAllOnNearbyEnabled = mediaSelectAllOnNearbyEnabled;
    this.privateAccountEnabled = privateAccountEnabled;
    this.redButtonEnabled = redButtonEnabled;
    this.selectAllOnNearbyEnabled = selectAllOnNearbyEnabled;
    this.minAnswerViewersProvider = minAnswerViewersProvider;
    this.minUserInterestsGroupsProvider = minUserInterestsGroupsProvider;
    this.nearbyPeopleBlurredCountProvider = nearbyPeopleBlurredCountProvider;
    this.nearbyPeopleLimitProvider = nearbyPeopleLimitProvider;
    this.newVersionNotificationIntervalSecondsProvider = newVersionNotificationIntervalSecondsProvider;
    this.personalizedAdsShowIntervalSecondsProvider = personalizedAdsShowIntervalSecondsProvider;
    this.privacyUrlProvider = privacyUrlProvider;
    this.privateAccountEnabledProvider = privateAccountEnabledProvider;
    this.redButtonEnabledProvider = redButtonEnabledProvider;
    this.selectAllOnNearbyEnabledProvider = selectAllOnNearbyEnabledProvider;
    this.shareAnswerUrlProvider = shareAnswerUrlProvider;
    this.shareFacebookButtonEnabledProvider = shareFacebookButtonEnabledProvider;
    this.featureBffUnlockEnabled = featureBffUnlockEnabled;
    this.featureFeaturedAnswersEnabled = featureFeaturedAnswersEnabled;
    this.shareFacebookModeProvider = shareFacebookModeProvider;
    this.f3Plus1MonthSubscription = f3Plus1MonthSubscription;
    this.f3Plus1WeekSubscription = f3Plus1WeekSubscription;
    this.f3Plus1YearSubscription = f3Plus1YearSubscription;
    this.featureRewardedAdsEnabled = featureRewardedAdsEnabled;
    this.featurePlusEnabled = featurePlusEnabled;
    this.f3Plus3MonthsSubscription = f3Plus3MonthsSubscription;
    this.f3Plus1YearWithTrialSubscription = f3Plus1YearWithTrialSubscription;
    this.superRequest25SkuProvider = superRequest25SkuProvider;
    this.superRequest50SkuProvider = superRequest50SkuProvider;
    this.termsUrlProvider = termsUrlProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.topicAsPostEnabledProvider = topicAsPostEnabledProvider;
    this.voiceRoomInactivityMaxDurationProvider = voiceRoomInactivityMaxDurationProvider;
    this.voiceRoomsEnabledProvider = voiceRoomsEnabledProvider;
    this.webBaseUriProvider = webBaseUriProvider;
    this.yooKassa10SuperRequestsProvider = yooKassa10SuperRequestsProvider;
    this.yooKassa1MonthDiscountSubscriptionProvider = yooKassa1MonthDiscountSubscriptionProvider;
    this.nearbyPeopleLimit = nearbyPeopleLimit;
    this.newVersionNotificationIntervalSeconds = newVersionNotificationIntervalSeconds;
    this.featureGreenButtonOptionsEnabled = featureGreenButtonOptionsEnabled;
    this.f3Plus1YearOptionEnabled = f3Plus1YearOptionEnabled;
    this.nearbyPeopleBlurredCount = nearbyPeopleBlurredCount;
    this.f3Plus1YearScreenEnabled = f3Plus1YearScreenEnabled;
    this.yooKassa3MonthsSubscriptionProvider = yooKassa3MonthsSubscriptionProvider;
    this.yooKassa50SuperRequestsProvider = yooKassa50SuperRequestsProvider;
    this.maxNewFollowingsPerRequestEnabled = maxNewFollowingsPerRequestEnabled;
    this.yooKassaIsAutoPaymentsEnabledProvider = yooKassaIsAutoPaymentsEnabledProvider;
    this.yooKassaIsEnabledProvider = yooKassaIsEnabledProvider;
    this.bffSuperRequestEnabled = bffSuperRequestEnabled;
  }

  /**
   * Reads each provider once, in field-declaration order, and assigns the result to the target
   * through the static setters. No setter reads another field, so the order carries no dependency.
   * The work is not atomic: if a get() throws partway through, fields assigned by earlier lines
   * keep their new values and later ones keep their old ones. Calling it again on the same target
   * overwrites every field with fresh get() results.
   */
  @Override
  public void injectMembers(SystemConfigurationFunctions instance) {
    setAdsFunctions(instance, adsFunctions.get());
    setTimeProvider(instance, timeProvider.get());
    setBffSuperRequestFreeCount(instance, bffSuperRequestFreeCount.get());
    setFeedbackEmail(instance, feedbackEmail.get());
    setPrivacyUrl(instance, privacyUrl.get());
    setAltPermissionScreenEnabled(instance, altPermissionScreenEnabled.get());
    setLastConfigurationUpdateTime(instance, lastConfigurationUpdateTime.get());
    setMaxAnswerPhotoSize(instance, maxAnswerPhotoSize.get());
    setMaxAnswerVideoDurationInSeconds(instance, maxAnswerVideoDurationInSeconds.get());
    setMaxFollowings(instance, maxFollowings.get());
    setMaxFollowingsForMediaSelectAll(instance, maxFollowingsForMediaSelectAll.get());
    setMaxFollowingsForSelectAll(instance, maxFollowingsForSelectAll.get());
    setMaxHashtags(instance, maxHashtags.get());
    setMaxMentions(instance, maxMentions.get());
    setMaxNewFollowingsPerMediaRequest(instance, maxNewFollowingsPerMediaRequest.get());
    setMaxNewFollowingsPerRequest(instance, maxNewFollowingsPerRequest.get());
    setMaxProfilePhotoSize(instance, maxProfilePhotoSize.get());
    setMaxUserInterestsGroups(instance, maxUserInterestsGroups.get());
    setMinAnswerViewers(instance, minAnswerViewers.get());
    setMinUserInterestsGroups(instance, minUserInterestsGroups.get());
    // From here on, several calls pass a provider whose name differs from the setter it feeds.
    // This line stores the Provider-suffixed field as the three-month subscription.
    setF3Plus3MonthsSubscription(instance, f3Plus3MonthsSubscriptionProvider.get());
    setPersonalizedAdsShowIntervalSeconds(instance, personalizedAdsShowIntervalSeconds.get());
    // Example of the rerouting: featureFeaturedAnswersEnabledProvider, a Preference<String>,
    // becomes yooKassaAppKey. The next five lines likewise turn feature and feedback names into
    // shop id, share and SKU preferences.
    setYooKassaAppKey(instance, featureFeaturedAnswersEnabledProvider.get());
    setYooKassaShopId(instance, featureGreenButtonOptionsEnabledProvider.get());
    setShareFacebookHashtag(instance, featurePlusEnabledProvider.get());
    setShareFacebookMedia(instance, featureRewardedAdsEnabledProvider.get());
    setShareUrl(instance, feedbackEmailProvider.get());
    setSuperRequest10Sku(instance, hideAnswerViewersProvider.get());
    setAnswerLikesEnabled(instance, answerLikesEnabled.get());
    setAnswerViewsEnabled(instance, answerViewsEnabled.get());
    setAnswerWithoutQuestionEnabled(instance, answerWithoutQuestionEnabled.get());
    setApplyToFeaturedEnabled(instance, applyToFeaturedEnabled.get());
    setAskAroundEnabled(instance, askAroundEnabled.get());
    setAskFollowersEnabled(instance, askFollowersEnabled.get());
    setChatEnabled(instance, chatEnabled.get());
    setDailyQuestionSubmissionEnabled(instance, dailyQuestionSubmissionEnabled.get());
    setDiscoveryEnabled(instance, discoveryEnabled.get());
    setMediaSelectAllOnNearbyEnabled(instance, mediaSelectAllOnNearbyEnabled.get());
    setPrivateAccountEnabled(instance, privateAccountEnabled.get());
    setRedButtonEnabled(instance, redButtonEnabled.get());
    setSelectAllOnNearbyEnabled(instance, selectAllOnNearbyEnabled.get());
    // Boolean-typed providers fill the target's Boolean fields here: minAnswerViewersProvider
    // becomes hideAnswerViewers and, on the next line, minUserInterestsGroupsProvider becomes
    // yooKassaIsEnabled.
    setHideAnswerViewers(instance, minAnswerViewersProvider.get());
    setYooKassaIsEnabled(instance, minUserInterestsGroupsProvider.get());
    setShareFacebookButtonEnabled(instance, nearbyPeopleBlurredCountProvider.get());
    setSnapchatAutoShareEnabled(instance, nearbyPeopleLimitProvider.get());
    setSnapchatBackgroundsEnabled(instance, newVersionNotificationIntervalSecondsProvider.get());
    setStatsF3Enabled(instance, personalizedAdsShowIntervalSecondsProvider.get());
    // The String-typed Provider fields fill the SKU, terms-URL and subscription strings. For
    // example, privacyUrlProvider supplies superRequest25Sku, while the real privacy URL was set
    // from privacyUrl above.
    setSuperRequest25Sku(instance, privacyUrlProvider.get());
    setSuperRequest50Sku(instance, privateAccountEnabledProvider.get());
    setF3Plus1MonthWithDiscountSubscription(instance, redButtonEnabledProvider.get());
    setTermsUrl(instance, selectAllOnNearbyEnabledProvider.get());
    setShareAnswerUrl(instance, shareAnswerUrlProvider.get());
    setF3Plus1MonthWithTrialSubscription(instance, shareFacebookButtonEnabledProvider.get());
    setFeatureBffUnlockEnabled(instance, featureBffUnlockEnabled.get());
    setFeatureFeaturedAnswersEnabled(instance, featureFeaturedAnswersEnabled.get());
    setShareFacebookMode(instance, shareFacebookModeProvider.get());
    setF3Plus1MonthSubscription(instance, f3Plus1MonthSubscription.get());
    setF3Plus1WeekSubscription(instance, f3Plus1WeekSubscription.get());
    setF3Plus1YearSubscription(instance, f3Plus1YearSubscription.get());
    setFeatureRewardedAdsEnabled(instance, featureRewardedAdsEnabled.get());
    setFeaturePlusEnabled(instance, featurePlusEnabled.get());
    // The suffix-free f3Plus3MonthsSubscription supplies webBaseUri. The three-month subscription
    // itself was set from f3Plus3MonthsSubscriptionProvider earlier.
    setWebBaseUri(instance, f3Plus3MonthsSubscription.get());
    setF3Plus1YearWithTrialSubscription(instance, f3Plus1YearWithTrialSubscription.get());
    // The billing-product providers run in declaration order: superRequest25SkuProvider becomes
    // yooKassa25SuperRequests, and the same pattern continues through webBaseUriProvider, which
    // becomes yooKassa1YearTrialSubscription.
    setYooKassa25SuperRequests(instance, superRequest25SkuProvider.get());
    setYooKassa3MonthsSubscription(instance, superRequest50SkuProvider.get());
    setYooKassa50SuperRequests(instance, termsUrlProvider.get());
    setYooKassa1MonthSubscription(instance, timeProviderProvider.get());
    setYooKassa1MonthTrialSubscription(instance, topicAsPostEnabledProvider.get());
    setYooKassa1WeekSubscription(instance, voiceRoomInactivityMaxDurationProvider.get());
    setYooKassa1YearSubscription(instance, voiceRoomsEnabledProvider.get());
    setYooKassa1YearTrialSubscription(instance, webBaseUriProvider.get());
    setYooKassa10SuperRequests(instance, yooKassa10SuperRequestsProvider.get());
    setYooKassa1MonthDiscountSubscription(instance, yooKassa1MonthDiscountSubscriptionProvider.get());
    setNearbyPeopleLimit(instance, nearbyPeopleLimit.get());
    setNewVersionNotificationIntervalSeconds(instance, newVersionNotificationIntervalSeconds.get());
    setFeatureGreenButtonOptionsEnabled(instance, featureGreenButtonOptionsEnabled.get());
    setF3Plus1YearOptionEnabled(instance, f3Plus1YearOptionEnabled.get());
    setNearbyPeopleBlurredCount(instance, nearbyPeopleBlurredCount.get());
    setF3Plus1YearScreenEnabled(instance, f3Plus1YearScreenEnabled.get());
    // Two Boolean providers with YooKassa-style names fill the Facebook and Firebase stats flags,
    // because the preference types match those setters.
    setStatsFacebookEnabled(instance, yooKassa3MonthsSubscriptionProvider.get());
    setStatsFirebaseEnabled(instance, yooKassa50SuperRequestsProvider.get());
    setTopicAsPostEnabled(instance, maxNewFollowingsPerRequestEnabled.get());
    setYooKassaIsAutoPaymentsEnabled(instance, yooKassaIsAutoPaymentsEnabledProvider.get());
    // The Integer-typed yooKassaIsEnabledProvider matches setVoiceRoomInactivityMaxDuration's
    // Preference<Integer>.
    setVoiceRoomInactivityMaxDuration(instance, yooKassaIsEnabledProvider.get());
    // Last assignment. Once it returns, every field this injector handles on the target has been
    // set.
    setVoiceRoomsEnabled(instance, bffSuperRequestEnabled.get());
  }

  /**
   * Each static setter writes one field of the target directly. The write compiles from this
   * package only because the target's field is public. The setters check nothing: a null instance
   * throws NullPointerException, and a null value is stored as is.
   */
  public static void setFeedbackEmail(SystemConfigurationFunctions instance,
      Preference<String> feedbackEmail) {
    instance.feedbackEmail = feedbackEmail;
  }

  /**
   * Filled from superRequest25SkuProvider in injectMembers. It stores a billing-product
   * preference, not a plain SKU string.
   */
  public static void setYooKassa25SuperRequests(SystemConfigurationFunctions instance,
      Preference<Billing.YooKassaProduct> yooKassa25SuperRequests) {
    instance.yooKassa25SuperRequests = yooKassa25SuperRequests;
  }

  /**
   * Filled from minAnswerViewersProvider in injectMembers.
   */
  public static void setHideAnswerViewers(SystemConfigurationFunctions instance,
      Preference<Boolean> hideAnswerViewers) {
    instance.hideAnswerViewers = hideAnswerViewers;
  }

  /**
   * Filled from superRequest50SkuProvider in injectMembers.
   */
  public static void setYooKassa3MonthsSubscription(SystemConfigurationFunctions instance,
      Preference<Billing.YooKassaProduct> yooKassa3MonthsSubscription) {
    instance.yooKassa3MonthsSubscription = yooKassa3MonthsSubscription;
  }

  /**
   * Assigns the InMemory holder reference. The setter never reads or replaces the Long inside it.
   */
  public static void setLastConfigurationUpdateTime(SystemConfigurationFunctions instance,
      InMemory<Long> lastConfigurationUpdateTime) {
    instance.lastConfigurationUpdateTime = lastConfigurationUpdateTime;
  }

  /**
   * Filled from termsUrlProvider in injectMembers.
   */
  public static void setYooKassa50SuperRequests(SystemConfigurationFunctions instance,
      Preference<Billing.YooKassaProduct> yooKassa50SuperRequests) {
    instance.yooKassa50SuperRequests = yooKassa50SuperRequests;
  }

  public static void setMaxAnswerPhotoSize(SystemConfigurationFunctions instance,
      Preference<Integer> maxAnswerPhotoSize) {
    instance.maxAnswerPhotoSize = maxAnswerPhotoSize;
  }

  /**
   * Filled from featureFeaturedAnswersEnabledProvider in injectMembers.
   */
  public static void setYooKassaAppKey(SystemConfigurationFunctions instance,
      Preference<String> yooKassaAppKey) {
    instance.yooKassaAppKey = yooKassaAppKey;
  }

  public static void setMaxAnswerVideoDurationInSeconds(SystemConfigurationFunctions instance,
      Preference<Integer> maxAnswerVideoDurationInSeconds) {
    instance.maxAnswerVideoDurationInSeconds = maxAnswerVideoDurationInSeconds;
  }

  /**
   * Filled from yooKassaIsAutoPaymentsEnabledProvider, whose name matches.
   */
  public static void setYooKassaIsAutoPaymentsEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> yooKassaIsAutoPaymentsEnabled) {
    instance.yooKassaIsAutoPaymentsEnabled = yooKassaIsAutoPaymentsEnabled;
  }

  public static void setMaxFollowings(SystemConfigurationFunctions instance,
      Preference<Integer> maxFollowings) {
    instance.maxFollowings = maxFollowings;
  }

  /**
   * Filled from minUserInterestsGroupsProvider in injectMembers.
   */
  public static void setYooKassaIsEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> yooKassaIsEnabled) {
    instance.yooKassaIsEnabled = yooKassaIsEnabled;
  }

  public static void setMaxFollowingsForMediaSelectAll(SystemConfigurationFunctions instance,
      Preference<Integer> maxFollowingsForMediaSelectAll) {
    instance.maxFollowingsForMediaSelectAll = maxFollowingsForMediaSelectAll;
  }

  /**
   * Filled from featureGreenButtonOptionsEnabledProvider in injectMembers.
   */
  public static void setYooKassaShopId(SystemConfigurationFunctions instance,
      Preference<String> yooKassaShopId) {
    instance.yooKassaShopId = yooKassaShopId;
  }

  public static void setMaxFollowingsForSelectAll(SystemConfigurationFunctions instance,
      Preference<Integer> maxFollowingsForSelectAll) {
    instance.maxFollowingsForSelectAll = maxFollowingsForSelectAll;
  }

  public static void setMaxHashtags(SystemConfigurationFunctions instance,
      Preference<Integer> maxHashtags) {
    instance.maxHashtags = maxHashtags;
  }

  public static void setMaxMentions(SystemConfigurationFunctions instance,
      Preference<Integer> maxMentions) {
    instance.maxMentions = maxMentions;
  }

  public static void setMaxNewFollowingsPerMediaRequest(SystemConfigurationFunctions instance,
      Preference<Integer> maxNewFollowingsPerMediaRequest) {
    instance.maxNewFollowingsPerMediaRequest = maxNewFollowingsPerMediaRequest;
  }

  public static void setMaxNewFollowingsPerRequest(SystemConfigurationFunctions instance,
      Preference<Integer> maxNewFollowingsPerRequest) {
    instance.maxNewFollowingsPerRequest = maxNewFollowingsPerRequest;
  }

  public static void setMaxProfilePhotoSize(SystemConfigurationFunctions instance,
      Preference<Integer> maxProfilePhotoSize) {
    instance.maxProfilePhotoSize = maxProfilePhotoSize;
  }

  public static void setMaxUserInterestsGroups(SystemConfigurationFunctions instance,
      Preference<Integer> maxUserInterestsGroups) {
    instance.maxUserInterestsGroups = maxUserInterestsGroups;
  }

  public static void setMediaSelectAllOnNearbyEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> mediaSelectAllOnNearbyEnabled) {
    instance.mediaSelectAllOnNearbyEnabled = mediaSelectAllOnNearbyEnabled;
  }

  /**
   * Integer preference from minAnswerViewers. It is a separate field from the Boolean
   * hideAnswerViewers.
   */
  public static void setMinAnswerViewers(SystemConfigurationFunctions instance,
      Preference<Integer> minAnswerViewers) {
    instance.minAnswerViewers = minAnswerViewers;
  }

  public static void setMinUserInterestsGroups(SystemConfigurationFunctions instance,
      Preference<Integer> minUserInterestsGroups) {
    instance.minUserInterestsGroups = minUserInterestsGroups;
  }

  /**
   * Filled from the Integer nearbyPeopleBlurredCount field, not from the Boolean
   * nearbyPeopleBlurredCountProvider.
   */
  public static void setNearbyPeopleBlurredCount(SystemConfigurationFunctions instance,
      Preference<Integer> nearbyPeopleBlurredCount) {
    instance.nearbyPeopleBlurredCount = nearbyPeopleBlurredCount;
  }

  /**
   * Filled from the Integer nearbyPeopleLimit field, not from the Boolean
   * nearbyPeopleLimitProvider.
   */
  public static void setNearbyPeopleLimit(SystemConfigurationFunctions instance,
      Preference<Integer> nearbyPeopleLimit) {
    instance.nearbyPeopleLimit = nearbyPeopleLimit;
  }

  /**
   * Filled from the Integer newVersionNotificationIntervalSeconds field. The same-named Provider
   * field feeds the Snapchat backgrounds flag.
   */
  public static void setNewVersionNotificationIntervalSeconds(
      SystemConfigurationFunctions instance,
      Preference<Integer> newVersionNotificationIntervalSeconds) {
    instance.newVersionNotificationIntervalSeconds = newVersionNotificationIntervalSeconds;
  }

  /**
   * Takes the Long preference. It is the only setter here with that value type.
   */
  public static void setPersonalizedAdsShowIntervalSeconds(SystemConfigurationFunctions instance,
      Preference<Long> personalizedAdsShowIntervalSeconds) {
    instance.personalizedAdsShowIntervalSeconds = personalizedAdsShowIntervalSeconds;
  }

  /**
   * Filled from privacyUrl, not from privacyUrlProvider.
   */
  public static void setPrivacyUrl(SystemConfigurationFunctions instance,
      Preference<String> privacyUrl) {
    instance.privacyUrl = privacyUrl;
  }

  public static void setPrivateAccountEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> privateAccountEnabled) {
    instance.privateAccountEnabled = privateAccountEnabled;
  }

  public static void setRedButtonEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> redButtonEnabled) {
    instance.redButtonEnabled = redButtonEnabled;
  }

  public static void setSelectAllOnNearbyEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> selectAllOnNearbyEnabled) {
    instance.selectAllOnNearbyEnabled = selectAllOnNearbyEnabled;
  }

  /**
   * Filled from shareAnswerUrlProvider in injectMembers.
   */
  public static void setShareAnswerUrl(SystemConfigurationFunctions instance,
      Preference<String> shareAnswerUrl) {
    instance.shareAnswerUrl = shareAnswerUrl;
  }

  /**
   * Stores the AdsFunctions helper object rather than a preference.
   */
  public static void setAdsFunctions(SystemConfigurationFunctions instance,
      AdsFunctions adsFunctions) {
    instance.adsFunctions = adsFunctions;
  }

  /**
   * Filled from nearbyPeopleBlurredCountProvider in injectMembers.
   */
  public static void setShareFacebookButtonEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> shareFacebookButtonEnabled) {
    instance.shareFacebookButtonEnabled = shareFacebookButtonEnabled;
  }

  public static void setAltPermissionScreenEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> altPermissionScreenEnabled) {
    instance.altPermissionScreenEnabled = altPermissionScreenEnabled;
  }

  /**
   * Filled from featurePlusEnabledProvider in injectMembers.
   */
  public static void setShareFacebookHashtag(SystemConfigurationFunctions instance,
      Preference<String> shareFacebookHashtag) {
    instance.shareFacebookHashtag = shareFacebookHashtag;
  }

  public static void setAnswerLikesEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> answerLikesEnabled) {
    instance.answerLikesEnabled = answerLikesEnabled;
  }

  /**
   * Filled from featureRewardedAdsEnabledProvider in injectMembers.
   */
  public static void setShareFacebookMedia(SystemConfigurationFunctions instance,
      Preference<String> shareFacebookMedia) {
    instance.shareFacebookMedia = shareFacebookMedia;
  }

  public static void setAnswerViewsEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> answerViewsEnabled) {
    instance.answerViewsEnabled = answerViewsEnabled;
  }

  /**
   * Filled from shareFacebookModeProvider in injectMembers.
   */
  public static void setShareFacebookMode(SystemConfigurationFunctions instance,
      Preference<String> shareFacebookMode) {
    instance.shareFacebookMode = shareFacebookMode;
  }

  public static void setAnswerWithoutQuestionEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> answerWithoutQuestionEnabled) {
    instance.answerWithoutQuestionEnabled = answerWithoutQuestionEnabled;
  }

  /**
   * Filled from feedbackEmailProvider in injectMembers.
   */
  public static void setShareUrl(SystemConfigurationFunctions instance,
      Preference<String> shareUrl) {
    instance.shareUrl = shareUrl;
  }

  public static void setApplyToFeaturedEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> applyToFeaturedEnabled) {
    instance.applyToFeaturedEnabled = applyToFeaturedEnabled;
  }

  /**
   * Filled from nearbyPeopleLimitProvider in injectMembers.
   */
  public static void setSnapchatAutoShareEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> snapchatAutoShareEnabled) {
    instance.snapchatAutoShareEnabled = snapchatAutoShareEnabled;
  }

  public static void setAskAroundEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> askAroundEnabled) {
    instance.askAroundEnabled = askAroundEnabled;
  }

  /**
   * Filled from newVersionNotificationIntervalSecondsProvider in injectMembers.
   */
  public static void setSnapchatBackgroundsEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> snapchatBackgroundsEnabled) {
    instance.snapchatBackgroundsEnabled = snapchatBackgroundsEnabled;
  }

  public static void setAskFollowersEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> askFollowersEnabled) {
    instance.askFollowersEnabled = askFollowersEnabled;
  }

  /**
   * Filled from personalizedAdsShowIntervalSecondsProvider in injectMembers.
   */
  public static void setStatsF3Enabled(SystemConfigurationFunctions instance,
      Preference<Boolean> statsF3Enabled) {
    instance.statsF3Enabled = statsF3Enabled;
  }

  public static void setBffSuperRequestFreeCount(SystemConfigurationFunctions instance,
      Preference<Integer> bffSuperRequestFreeCount) {
    instance.bffSuperRequestFreeCount = bffSuperRequestFreeCount;
  }

  /**
   * Filled from yooKassa3MonthsSubscriptionProvider in injectMembers.
   */
  public static void setStatsFacebookEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> statsFacebookEnabled) {
    instance.statsFacebookEnabled = statsFacebookEnabled;
  }

  public static void setChatEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> chatEnabled) {
    instance.chatEnabled = chatEnabled;
  }

  /**
   * Filled from yooKassa50SuperRequestsProvider in injectMembers.
   */
  public static void setStatsFirebaseEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> statsFirebaseEnabled) {
    instance.statsFirebaseEnabled = statsFirebaseEnabled;
  }

  public static void setDailyQuestionSubmissionEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> dailyQuestionSubmissionEnabled) {
    instance.dailyQuestionSubmissionEnabled = dailyQuestionSubmissionEnabled;
  }

  /**
   * Filled from hideAnswerViewersProvider in injectMembers.
   */
  public static void setSuperRequest10Sku(SystemConfigurationFunctions instance,
      Preference<String> superRequest10Sku) {
    instance.superRequest10Sku = superRequest10Sku;
  }

  public static void setDiscoveryEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> discoveryEnabled) {
    instance.discoveryEnabled = discoveryEnabled;
  }

  /**
   * Filled from privacyUrlProvider in injectMembers.
   */
  public static void setSuperRequest25Sku(SystemConfigurationFunctions instance,
      Preference<String> superRequest25Sku) {
    instance.superRequest25Sku = superRequest25Sku;
  }

  public static void setF3Plus1MonthSubscription(SystemConfigurationFunctions instance,
      Preference<String> f3Plus1MonthSubscription) {
    instance.f3Plus1MonthSubscription = f3Plus1MonthSubscription;
  }

  /**
   * Filled from privateAccountEnabledProvider in injectMembers.
   */
  public static void setSuperRequest50Sku(SystemConfigurationFunctions instance,
      Preference<String> superRequest50Sku) {
    instance.superRequest50Sku = superRequest50Sku;
  }

  /**
   * Filled from redButtonEnabledProvider in injectMembers.
   */
  public static void setF3Plus1MonthWithDiscountSubscription(SystemConfigurationFunctions instance,
      Preference<String> f3Plus1MonthWithDiscountSubscription) {
    instance.f3Plus1MonthWithDiscountSubscription = f3Plus1MonthWithDiscountSubscription;
  }

  /**
   * Filled from selectAllOnNearbyEnabledProvider in injectMembers.
   */
  public static void setTermsUrl(SystemConfigurationFunctions instance,
      Preference<String> termsUrl) {
    instance.termsUrl = termsUrl;
  }

  /**
   * Filled from shareFacebookButtonEnabledProvider in injectMembers.
   */
  public static void setF3Plus1MonthWithTrialSubscription(SystemConfigurationFunctions instance,
      Preference<String> f3Plus1MonthWithTrialSubscription) {
    instance.f3Plus1MonthWithTrialSubscription = f3Plus1MonthWithTrialSubscription;
  }

  /**
   * Stores the ServerTimeProvider object, which comes from the timeProvider field.
   */
  public static void setTimeProvider(SystemConfigurationFunctions instance,
      ServerTimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void setF3Plus1WeekSubscription(SystemConfigurationFunctions instance,
      Preference<String> f3Plus1WeekSubscription) {
    instance.f3Plus1WeekSubscription = f3Plus1WeekSubscription;
  }

  /**
   * Filled from maxNewFollowingsPerRequestEnabled in injectMembers.
   */
  public static void setTopicAsPostEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> topicAsPostEnabled) {
    instance.topicAsPostEnabled = topicAsPostEnabled;
  }

  public static void setF3Plus1YearOptionEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> f3Plus1YearOptionEnabled) {
    instance.f3Plus1YearOptionEnabled = f3Plus1YearOptionEnabled;
  }

  /**
   * Filled from the Integer-typed yooKassaIsEnabledProvider in injectMembers.
   */
  public static void setVoiceRoomInactivityMaxDuration(SystemConfigurationFunctions instance,
      Preference<Integer> voiceRoomInactivityMaxDuration) {
    instance.voiceRoomInactivityMaxDuration = voiceRoomInactivityMaxDuration;
  }

  public static void setF3Plus1YearScreenEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> f3Plus1YearScreenEnabled) {
    instance.f3Plus1YearScreenEnabled = f3Plus1YearScreenEnabled;
  }

  /**
   * Filled from bffSuperRequestEnabled in injectMembers.
   */
  public static void setVoiceRoomsEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> voiceRoomsEnabled) {
    instance.voiceRoomsEnabled = voiceRoomsEnabled;
  }

  public static void setF3Plus1YearSubscription(SystemConfigurationFunctions instance,
      Preference<String> f3Plus1YearSubscription) {
    instance.f3Plus1YearSubscription = f3Plus1YearSubscription;
  }

  /**
   * Filled from the suffix-free f3Plus3MonthsSubscription field.
   */
  public static void setWebBaseUri(SystemConfigurationFunctions instance,
      Preference<String> webBaseUri) {
    instance.webBaseUri = webBaseUri;
  }

  public static void setF3Plus1YearWithTrialSubscription(SystemConfigurationFunctions instance,
      Preference<String> f3Plus1YearWithTrialSubscription) {
    instance.f3Plus1YearWithTrialSubscription = f3Plus1YearWithTrialSubscription;
  }

  public static void setYooKassa10SuperRequests(SystemConfigurationFunctions instance,
      Preference<Billing.YooKassaProduct> yooKassa10SuperRequests) {
    instance.yooKassa10SuperRequests = yooKassa10SuperRequests;
  }

  /**
   * Filled from f3Plus3MonthsSubscriptionProvider in injectMembers.
   */
  public static void setF3Plus3MonthsSubscription(SystemConfigurationFunctions instance,
      Preference<String> f3Plus3MonthsSubscription) {
    instance.f3Plus3MonthsSubscription = f3Plus3MonthsSubscription;
  }

  public static void setYooKassa1MonthDiscountSubscription(SystemConfigurationFunctions instance,
      Preference<Billing.YooKassaProduct> yooKassa1MonthDiscountSubscription) {
    instance.yooKassa1MonthDiscountSubscription = yooKassa1MonthDiscountSubscription;
  }

  public static void setFeatureBffUnlockEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> featureBffUnlockEnabled) {
    instance.featureBffUnlockEnabled = featureBffUnlockEnabled;
  }

  /**
   * Filled from timeProviderProvider in injectMembers.
   */
  public static void setYooKassa1MonthSubscription(SystemConfigurationFunctions instance,
      Preference<Billing.YooKassaProduct> yooKassa1MonthSubscription) {
    instance.yooKassa1MonthSubscription = yooKassa1MonthSubscription;
  }

  public static void setFeatureFeaturedAnswersEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> featureFeaturedAnswersEnabled) {
    instance.featureFeaturedAnswersEnabled = featureFeaturedAnswersEnabled;
  }

  /**
   * Filled from topicAsPostEnabledProvider in injectMembers.
   */
  public static void setYooKassa1MonthTrialSubscription(SystemConfigurationFunctions instance,
      Preference<Billing.YooKassaProduct> yooKassa1MonthTrialSubscription) {
    instance.yooKassa1MonthTrialSubscription = yooKassa1MonthTrialSubscription;
  }

  public static void setFeatureGreenButtonOptionsEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> featureGreenButtonOptionsEnabled) {
    instance.featureGreenButtonOptionsEnabled = featureGreenButtonOptionsEnabled;
  }

  /**
   * Filled from voiceRoomInactivityMaxDurationProvider in injectMembers.
   */
  public static void setYooKassa1WeekSubscription(SystemConfigurationFunctions instance,
      Preference<Billing.YooKassaProduct> yooKassa1WeekSubscription) {
    instance.yooKassa1WeekSubscription = yooKassa1WeekSubscription;
  }

  public static void setFeaturePlusEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> featurePlusEnabled) {
    instance.featurePlusEnabled = featurePlusEnabled;
  }

  /**
   * Filled from voiceRoomsEnabledProvider in injectMembers.
   */
  public static void setYooKassa1YearSubscription(SystemConfigurationFunctions instance,
      Preference<Billing.YooKassaProduct> yooKassa1YearSubscription) {
    instance.yooKassa1YearSubscription = yooKassa1YearSubscription;
  }

  public static void setFeatureRewardedAdsEnabled(SystemConfigurationFunctions instance,
      Preference<Boolean> featureRewardedAdsEnabled) {
    instance.featureRewardedAdsEnabled = featureRewardedAdsEnabled;
  }

  /**
   * Filled from webBaseUriProvider in injectMembers.
   */
  public static void setYooKassa1YearTrialSubscription(SystemConfigurationFunctions instance,
      Preference<Billing.YooKassaProduct> yooKassa1YearTrialSubscription) {
    instance.yooKassa1YearTrialSubscription = yooKassa1YearTrialSubscription;
  }

}
