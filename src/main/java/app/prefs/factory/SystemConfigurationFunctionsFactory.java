/*
 * Builds a SystemConfigurationFunctions object for Dagger by creating it empty and then pushing
 * its dependencies in one at a time. The constructor only stores 85 javax.inject Providers, so
 * building the factory reads no preference and touches no ads or time object. Each call to get()
 * creates a new instance through createFunctions. It then asks every stored provider for its value
 * in declaration order and passes the instance plus that value to one static
 * SystemConfigurationInjector method, 85 calls in all. The instance leaves get() only after the
 * last of those calls has returned.
 */
package app.prefs.factory;

import com.f2prateek.rx.preferences3.Preference;
import cool.app.InMemory;
import cool.app.data.billing.Billing.YooKassaProduct;
import cool.f3.data.core.ServerTimeProvider;
import cool.f3.data.system.configuration.SystemConfigurationFunctions;
import cool.f3.data.system.configuration.ads.AdsFunctions;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so whoever owns it calls get() each time a
 * SystemConfigurationFunctions is needed. Nothing in this class caches the result, so two calls
 * yield two distinct objects.
 */
public final class SystemConfigurationFunctionsFactory implements dagger.internal.Factory<SystemConfigurationFunctions> {
  /**
   * Resolved first in get(). Its AdsFunctions value goes to
   * SystemConfigurationInjector.adsFunctions before any preference is read, and it is one of the
   * few fields not wrapping a Preference.
   */
  private final Provider<AdsFunctions> adsFunctionsProvider;

  /**
   * Yields a ServerTimeProvider, which get() hands to SystemConfigurationInjector.setTimeProvider
   * right after the ads dependency and before the first preference.
   */
  private final Provider<ServerTimeProvider> coreRepositoryProvider;

  /**
   * This field and the other Preference fields hold a Provider of the Preference, not the
   * Preference itself. The lookup therefore happens only inside get(), so a provider that fails
   * does so at that call and not when the factory is constructed.
   */
  private final Provider<Preference<Integer>> maxAnswerVideoDurationInSecondsProvider;

  private final Provider<Preference<String>> setWebBaseUriProvider;

  /**
   * Carries a Preference<String>. It is a different dependency from feedbackEmailProvider further
   * down, which carries a Preference<Boolean> and is injected through feedbackEmail rather than
   * setFeedbackEmail.
   */
  private final Provider<Preference<String>> setFeedbackEmailProvider;

  private final Provider<Preference<Boolean>> setHideAnswerViewersProvider;

  /**
   * The one field whose value type is InMemory<Long> rather than a Preference. Its injector
   * method, answerLikesEnabled, must keep a matching parameter type, or the call in get() stops
   * compiling.
   */
  private final Provider<InMemory<Long>> answerLikesEnabledProvider;

  private final Provider<Preference<Integer>> answerViewsEnabledProvider;

  private final Provider<Preference<Integer>> answerWithoutQuestionEnabledProvider;

  private final Provider<Preference<Integer>> privateAccountEnabledProvider;

  /**
   * Integer-valued and injected through setNewVersionNotificationIntervalSeconds.
   * newVersionNotificationIntervalSecondsProvider is a separate field holding a YooKassaProduct
   * preference, with its own injector call.
   */
  private final Provider<Preference<Integer>> setNewVersionNotificationIntervalSecondsProvider;

  private final Provider<Preference<Integer>> applyToFeaturedEnabledProvider;

  private final Provider<Preference<Integer>> askFollowersEnabledProvider;

  private final Provider<Preference<Integer>> chatEnabledProvider;

  private final Provider<Preference<Integer>> dailyQuestionSubmissionEnabledProvider;

  private final Provider<Preference<Integer>> mediaSelectAllOnNearbyEnabledProvider;

  private final Provider<Preference<Integer>> discoveryEnabledProvider;

  private final Provider<Preference<Integer>> redButtonEnabledProvider;

  private final Provider<Preference<Integer>> setMinAnswerViewersProvider;

  private final Provider<Preference<Integer>> setMinUserInterestsGroupsProvider;

  /**
   * Preference<String> passed to setPrivacyUrl. privacyUrlProvider below is an unrelated Boolean
   * preference sent to privacyUrl, so the two must not be exchanged when editing the constructor.
   */
  private final Provider<Preference<String>> setPrivacyUrlProvider;

  /**
   * The only Preference<Long> here. Every other preference field carries Integer, String, Boolean
   * or YooKassaProduct.
   */
  private final Provider<Preference<Long>> setPersonalizedAdsShowIntervalSecondsProvider;

  private final Provider<Preference<String>> setShareAnswerUrlProvider;

  private final Provider<Preference<String>> plus1MonthSubscriptionProvider;

  private final Provider<Preference<String>> setTermsUrlProvider;

  private final Provider<Preference<String>> featureFeaturedAnswersEnabledProvider;

  private final Provider<Preference<String>> setShareFacebookModeProvider;

  private final Provider<Preference<String>> featureBffUnlockEnabledProvider;

  private final Provider<Preference<Boolean>> setShareFacebookButtonEnabledProvider;

  private final Provider<Preference<Boolean>> featurePlusEnabledProvider;

  private final Provider<Preference<Boolean>> plus3MonthsSubscriptionProvider;

  private final Provider<Preference<Boolean>> featureRewardedAdsEnabledProvider;

  private final Provider<Preference<Boolean>> lastConfigurationUpdateTimeProvider;

  /**
   * Each field type must match both its constructor parameter and the parameter of the injector
   * method it feeds. get() passes every value straight through with no conversion, so changing one
   * of the three means changing all of them.
   */
  private final Provider<Preference<Boolean>> maxAnswerPhotoSizeProvider;

  private final Provider<Preference<Boolean>> bffSuperRequestFreeCountProvider;

  private final Provider<Preference<Boolean>> maxFollowingsProvider;

  private final Provider<Preference<Boolean>> setFeatureFeaturedAnswersEnabledProvider;

  private final Provider<Preference<Boolean>> maxFollowingsForSelectAllProvider;

  private final Provider<Preference<Boolean>> feedbackEmailProvider;

  private final Provider<Preference<Boolean>> privacyUrlProvider;

  private final Provider<Preference<Boolean>> personalizedAdsShowIntervalSecondsProvider;

  private final Provider<Preference<Boolean>> setPrivateAccountEnabledProvider;

  private final Provider<Preference<Boolean>> setFeatureGreenButtonOptionsEnabledProvider;

  private final Provider<Preference<Boolean>> setFeaturePlusEnabledProvider;

  private final Provider<Preference<Boolean>> setFeatureRewardedAdsEnabledProvider;

  /**
   * This field and the next are Boolean preferences injected one after the other through
   * plus1YearSubscription and plus1WeekSubscription. Both share a type, so only constructor
   * position tells them apart.
   */
  private final Provider<Preference<Boolean>> plus1YearSubscriptionProvider;

  private final Provider<Preference<Boolean>> plus1WeekSubscriptionProvider;

  /**
   * This field and the next five are Preference<String>. get() injects them as one consecutive
   * run, maxHashtags through minUserInterestsGroups, in this same order.
   */
  private final Provider<Preference<String>> maxHashtagsProvider;

  private final Provider<Preference<String>> maxMentionsProvider;

  private final Provider<Preference<String>> maxNewFollowingsPerMediaRequestProvider;

  private final Provider<Preference<String>> maxNewFollowingsPerRequestProvider;

  private final Provider<Preference<String>> minAnswerViewersProvider;

  private final Provider<Preference<String>> minUserInterestsGroupsProvider;

  private final Provider<Preference<Boolean>> maxProfilePhotoSizeProvider;

  private final Provider<Preference<Boolean>> maxUserInterestsGroupsProvider;

  /**
   * A String preference for setPlus3MonthsSubscription, separate from
   * plus3MonthsSubscriptionProvider, which carries a Boolean preference and feeds
   * plus3MonthsSubscription.
   */
  private final Provider<Preference<String>> setPlus3MonthsSubscriptionProvider;

  private final Provider<Preference<String>> plus1YearWithTrialSubscriptionProvider;

  private final Provider<Preference<String>> setSuperRequest25SkuProvider;

  private final Provider<Preference<String>> setSuperRequest50SkuProvider;

  /**
   * This field and the next are Boolean preferences feeding setYooKassaIsEnabled and
   * setYooKassaIsAutoPaymentsEnabled, injected back to back.
   */
  private final Provider<Preference<Boolean>> setYooKassaIsEnabledProvider;

  private final Provider<Preference<Boolean>> setYooKassaIsAutoPaymentsEnabledProvider;

  private final Provider<Preference<String>> maxNewFollowingsPerRequestEnabledProvider;

  private final Provider<Preference<String>> bffSuperRequestEnabledProvider;

  /**
   * First of ten consecutive Preference<YooKassaProduct> fields, using the YooKassaProduct type
   * nested in Billing. The run ends with setYooKassa50SuperRequestsProvider, and get() injects the
   * ten fields in the same order.
   */
  private final Provider<Preference<YooKassaProduct>> featureGreenButtonOptionsEnabledProvider;

  private final Provider<Preference<YooKassaProduct>> nearbyPeopleLimitProvider;

  private final Provider<Preference<YooKassaProduct>> setYooKassa3MonthsSubscriptionProvider;

  private final Provider<Preference<YooKassaProduct>> plus1YearOptionEnabledProvider;

  private final Provider<Preference<YooKassaProduct>> nearbyPeopleBlurredCountProvider;

  private final Provider<Preference<YooKassaProduct>> newVersionNotificationIntervalSecondsProvider;

  private final Provider<Preference<YooKassaProduct>> setYooKassa1MonthDiscountSubscriptionProvider;

  private final Provider<Preference<YooKassaProduct>> setYooKassa10SuperRequestsProvider;

  private final Provider<Preference<YooKassaProduct>> plus1YearScreenEnabledProvider;

  private final Provider<Preference<YooKassaProduct>> setYooKassa50SuperRequestsProvider;

  /**
   * This field and the next carry Integer preferences and go to setNearbyPeopleLimit and
   * setNearbyPeopleBlurredCount. nearbyPeopleLimitProvider and nearbyPeopleBlurredCountProvider
   * are separate YooKassaProduct fields with their own injector calls.
   */
  private final Provider<Preference<Integer>> setNearbyPeopleLimitProvider;

  private final Provider<Preference<Integer>> setNearbyPeopleBlurredCountProvider;

  private final Provider<Preference<Boolean>> setAltPermissionScreenEnabledProvider;

  private final Provider<Preference<Boolean>> setTopicAsPostEnabledProvider;

  private final Provider<Preference<Integer>> askAroundEnabledProvider;

  /**
   * setSelectAllOnNearbyEnabledProvider and selectAllOnNearbyEnabledProvider are two distinct
   * providers of the same type feeding two different injector methods. Swapping them in the
   * constructor call still compiles.
   */
  private final Provider<Preference<Boolean>> setSelectAllOnNearbyEnabledProvider;

  private final Provider<Preference<Boolean>> selectAllOnNearbyEnabledProvider;

  private final Provider<Preference<Boolean>> setRedButtonEnabledProvider;

  private final Provider<Preference<Boolean>> maxFollowingsForMediaSelectAllProvider;

  private final Provider<Preference<Boolean>> altPermissionScreenEnabledProvider;

  /**
   * Integer preference for setVoiceRoomInactivityMaxDuration. The next field is the last
   * dependency, and its injector call is the final step before get() returns.
   */
  private final Provider<Preference<Integer>> setVoiceRoomInactivityMaxDurationProvider;

  private final Provider<Preference<Boolean>> setVoiceRoomsEnabledProvider;

  /**
   * Takes exactly one Provider per field, in field order, 85 in all. Arguments are matched by
   * position only, and long runs share a type, such as the ten YooKassaProduct providers. Passing
   * two same-typed providers in swapped order therefore compiles and quietly routes each value to
   * the other injector method. Adding a dependency means one new field, one parameter in the
   * matching position, one assignment and one call in get(), taking each count from 85 to 86.
   */
  public SystemConfigurationFunctionsFactory(Provider<AdsFunctions> adsFunctionsProvider,
      Provider<ServerTimeProvider> coreRepositoryProvider,
      Provider<Preference<Integer>> maxAnswerVideoDurationInSecondsProvider,
      Provider<Preference<String>> setWebBaseUriProvider,
      Provider<Preference<String>> setFeedbackEmailProvider,
      Provider<Preference<Boolean>> setHideAnswerViewersProvider,
      Provider<InMemory<Long>> answerLikesEnabledProvider,
      Provider<Preference<Integer>> answerViewsEnabledProvider,
      Provider<Preference<Integer>> answerWithoutQuestionEnabledProvider,
      Provider<Preference<Integer>> privateAccountEnabledProvider,
      Provider<Preference<Integer>> setNewVersionNotificationIntervalSecondsProvider,
      Provider<Preference<Integer>> applyToFeaturedEnabledProvider,
      Provider<Preference<Integer>> askFollowersEnabledProvider,
      Provider<Preference<Integer>> chatEnabledProvider,
      Provider<Preference<Integer>> dailyQuestionSubmissionEnabledProvider,
      Provider<Preference<Integer>> mediaSelectAllOnNearbyEnabledProvider,
      Provider<Preference<Integer>> discoveryEnabledProvider,
      Provider<Preference<Integer>> redButtonEnabledProvider,
      Provider<Preference<Integer>> setMinAnswerViewersProvider,
      Provider<Preference<Integer>> setMinUserInterestsGroupsProvider,
      Provider<Preference<String>> setPrivacyUrlProvider,
      Provider<Preference<Long>> setPersonalizedAdsShowIntervalSecondsProvider,
      Provider<Preference<String>> setShareAnswerUrlProvider,
      Provider<Preference<String>> plus1MonthSubscriptionProvider,
      Provider<Preference<String>> setTermsUrlProvider,
      Provider<Preference<String>> featureFeaturedAnswersEnabledProvider,
      Provider<Preference<String>> setShareFacebookModeProvider,
      Provider<Preference<String>> featureBffUnlockEnabledProvider,
      Provider<Preference<Boolean>> setShareFacebookButtonEnabledProvider,
      Provider<Preference<Boolean>> featurePlusEnabledProvider,
      Provider<Preference<Boolean>> plus3MonthsSubscriptionProvider,
      Provider<Preference<Boolean>> featureRewardedAdsEnabledProvider,
      Provider<Preference<Boolean>> lastConfigurationUpdateTimeProvider,
      Provider<Preference<Boolean>> maxAnswerPhotoSizeProvider,
      Provider<Preference<Boolean>> bffSuperRequestFreeCountProvider,
      Provider<Preference<Boolean>> maxFollowingsProvider,
      Provider<Preference<Boolean>> setFeatureFeaturedAnswersEnabledProvider,
      Provider<Preference<Boolean>> maxFollowingsForSelectAllProvider,
      Provider<Preference<Boolean>> feedbackEmailProvider,
      Provider<Preference<Boolean>> privacyUrlProvider,
      Provider<Preference<Boolean>> personalizedAdsShowIntervalSecondsProvider,
      Provider<Preference<Boolean>> setPrivateAccountEnabledProvider,
      Provider<Preference<Boolean>> setFeatureGreenButtonOptionsEnabledProvider,
      Provider<Preference<Boolean>> setFeaturePlusEnabledProvider,
      Provider<Preference<Boolean>> setFeatureRewardedAdsEnabledProvider,
      Provider<Preference<Boolean>> plus1YearSubscriptionProvider,
      Provider<Preference<Boolean>> plus1WeekSubscriptionProvider,
      Provider<Preference<String>> maxHashtagsProvider,
      Provider<Preference<String>> maxMentionsProvider,
      Provider<Preference<String>> maxNewFollowingsPerMediaRequestProvider,
      Provider<Preference<String>> maxNewFollowingsPerRequestProvider,
      Provider<Preference<String>> minAnswerViewersProvider,
      Provider<Preference<String>> minUserInterestsGroupsProvider,
      Provider<Preference<Boolean>> maxProfilePhotoSizeProvider,
      Provider<Preference<Boolean>> maxUserInterestsGroupsProvider,
      Provider<Preference<String>> setPlus3MonthsSubscriptionProvider,
      Provider<Preference<String>> plus1YearWithTrialSubscriptionProvider,
      Provider<Preference<String>> setSuperRequest25SkuProvider,
      Provider<Preference<String>> setSuperRequest50SkuProvider,
      Provider<Preference<Boolean>> setYooKassaIsEnabledProvider,
      Provider<Preference<Boolean>> setYooKassaIsAutoPaymentsEnabledProvider,
      Provider<Preference<String>> maxNewFollowingsPerRequestEnabledProvider,
      Provider<Preference<String>> bffSuperRequestEnabledProvider,
      Provider<Preference<YooKassaProduct>> featureGreenButtonOptionsEnabledProvider,
      Provider<Preference<YooKassaProduct>> nearbyPeopleLimitProvider,
      Provider<Preference<YooKassaProduct>> setYooKassa3MonthsSubscriptionProvider,
      Provider<Preference<YooKassaProduct>> plus1YearOptionEnabledProvider,
      Provider<Preference<YooKassaProduct>> nearbyPeopleBlurredCountProvider,
      Provider<Preference<YooKassaProduct>> newVersionNotificationIntervalSecondsProvider,
      Provider<Preference<YooKassaProduct>> setYooKassa1MonthDiscountSubscriptionProvider,
      Provider<Preference<YooKassaProduct>> setYooKassa10SuperRequestsProvider,
      Provider<Preference<YooKassaProduct>> plus1YearScreenEnabledProvider,
      Provider<Preference<YooKassaProduct>> setYooKassa50SuperRequestsProvider,
      Provider<Preference<Integer>> setNearbyPeopleLimitProvider,
      Provider<Preference<Integer>> setNearbyPeopleBlurredCountProvider,
      Provider<Preference<Boolean>> setAltPermissionScreenEnabledProvider,
      Provider<Preference<Boolean>> setTopicAsPostEnabledProvider,
      Provider<Preference<Integer>> askAroundEnabledProvider,
      Provider<Preference<Boolean>> setSelectAllOnNearbyEnabledProvider,
      Provider<Preference<Boolean>> selectAllOnNearbyEnabledProvider,
      Provider<Preference<Boolean>> setRedButtonEnabledProvider,
      Provider<Preference<Boolean>> maxFollowingsForMediaSelectAllProvider,
      Provider<Preference<Boolean>> altPermissionScreenEnabledProvider,
      Provider<Preference<Integer>> setVoiceRoomInactivityMaxDurationProvider,
      Provider<Preference<Boolean>> setVoiceRoomsEnabledProvider) {
    // Providers are stored as given, with no null check. A null provider is only noticed when
    // get() calls get() on it; the resulting NullPointerException ends that call and no instance
    // is returned.
    this.adsFunctionsProvider = adsFunctionsProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.maxAnswerVideoDurationInSecondsProvider = maxAnswerVideoDurationInSecondsProvider;
    this.setWebBaseUriProvider = setWebBaseUriProvider;
    this.setFeedbackEmailProvider = setFeedbackEmailProvider;
    this.setHideAnswerViewersProvider = setHideAnswerViewersProvider;
    this.answerLikesEnabledProvider = answerLikesEnabledProvider;
    this.answerViewsEnabledProvider = answerViewsEnabledProvider;
    this.answerWithoutQuestionEnabledProvider = answerWithoutQuestionEnabledProvider;
    this.privateAccountEnabledProvider = privateAccountEnabledProvider;
    this.setNewVersionNotificationIntervalSecondsProvider = setNewVersionNotificationIntervalSecondsProvider;
    this.applyToFeaturedEnabledProvider = applyToFeaturedEnabledProvider;
    this.askFollowersEnabledProvider = askFollowersEnabledProvider;
    this.chatEnabledProvider = chatEnabledProvider;
    this.dailyQuestionSubmissionEnabledProvider = dailyQuestionSubmissionEnabledProvider;
    this.mediaSelectAllOnNearbyEnabledProvider = mediaSelectAllOnNearbyEnabledProvider;
    this.discoveryEnabledProvider = discoveryEnabledProvider;
    this.redButtonEnabledProvider = redButtonEnabledProvider;
    this.setMinAnswerViewersProvider = setMinAnswerViewersProvider;
    this.setMinUserInterestsGroupsProvider = setMinUserInterestsGroupsProvider;
    this.setPrivacyUrlProvider = setPrivacyUrlProvider;
    this.setPersonalizedAdsShowIntervalSecondsProvider = setPersonalizedAdsShowIntervalSecondsProvider;
    this.setShareAnswerUrlProvider = setShareAnswerUrlProvider;
    this.plus1MonthSubscriptionProvider = plus1MonthSubscriptionProvider;
    this.setTermsUrlProvider = setTermsUrlProvider;
    this.featureFeaturedAnswersEnabledProvider = featureFeaturedAnswersEnabledProvider;
    this.setShareFacebookModeProvider = setShareFacebookModeProvider;
    this.featureBffUnlockEnabledProvider = featureBffUnlockEnabledProvider;
    this.setShareFacebookButtonEnabledProvider = setShareFacebookButtonEnabledProvider;
    this.featurePlusEnabledProvider = featurePlusEnabledProvider;
    this.plus3MonthsSubscriptionProvider = plus3MonthsSubscriptionProvider;
    this.featureRewardedAdsEnabledProvider = featureRewardedAdsEnabledProvider;
    this.lastConfigurationUpdateTimeProvider = lastConfigurationUpdateTimeProvider;
    this.maxAnswerPhotoSizeProvider = maxAnswerPhotoSizeProvider;
    this.bffSuperRequestFreeCountProvider = bffSuperRequestFreeCountProvider;
    this.maxFollowingsProvider = maxFollowingsProvider;
    this.setFeatureFeaturedAnswersEnabledProvider = setFeatureFeaturedAnswersEnabledProvider;
    this.maxFollowingsForSelectAllProvider = maxFollowingsForSelectAllProvider;
    this.feedbackEmailProvider = feedbackEmailProvider;
    this.privacyUrlProvider = privacyUrlProvider;
    this.personalizedAdsShowIntervalSecondsProvider = personalizedAdsShowIntervalSecondsProvider;
    this.setPrivateAccountEnabledProvider = setPrivateAccountEnabledProvider;
    this.setFeatureGreenButtonOptionsEnabledProvider = setFeatureGreenButtonOptionsEnabledProvider;
    this.setFeaturePlusEnabledProvider = setFeaturePlusEnabledProvider;
    this.setFeatureRewardedAdsEnabledProvider = setFeatureRewardedAdsEnabledProvider;
    this.plus1YearSubscriptionProvider = plus1YearSubscriptionProvider;
    this.plus1WeekSubscriptionProvider = plus1WeekSubscriptionProvider;
    this.maxHashtagsProvider = maxHashtagsProvider;
    this.maxMentionsProvider = maxMentionsProvider;
    this.maxNewFollowingsPerMediaRequestProvider = maxNewFollowingsPerMediaRequestProvider;
    this.maxNewFollowingsPerRequestProvider = maxNewFollowingsPerRequestProvider;
    this.minAnswerViewersProvider = minAnswerViewersProvider;
    this.minUserInterestsGroupsProvider = minUserInterestsGroupsProvider;
    this.maxProfilePhotoSizeProvider = maxProfilePhotoSizeProvider;
    this.maxUserInterestsGroupsProvider = maxUserInterestsGroupsProvider;
    this.setPlus3MonthsSubscriptionProvider = setPlus3MonthsSubscriptionProvider;
    this.plus1YearWithTrialSubscriptionProvider = plus1YearWithTrialSubscriptionProvider;
    this.setSuperRequest25SkuProvider = setSuperRequest25SkuProvider;
    this.setSuperRequest50SkuProvider = setSuperRequest50SkuProvider;
    this.setYooKassaIsEnabledProvider = setYooKassaIsEnabledProvider;
    this.setYooKassaIsAutoPaymentsEnabledProvider = setYooKassaIsAutoPaymentsEnabledProvider;
    this.maxNewFollowingsPerRequestEnabledProvider = maxNewFollowingsPerRequestEnabledProvider;
    this.bffSuperRequestEnabledProvider = bffSuperRequestEnabledProvider;
    this.featureGreenButtonOptionsEnabledProvider = featureGreenButtonOptionsEnabledProvider;
    this.nearbyPeopleLimitProvider = nearbyPeopleLimitProvider;
    this.setYooKassa3MonthsSubscriptionProvider = setYooKassa3MonthsSubscriptionProvider;
    this.plus1YearOptionEnabledProvider = plus1YearOptionEnabledProvider;
    this.nearbyPeopleBlurredCountProvider = nearbyPeopleBlurredCountProvider;
    this.newVersionNotificationIntervalSecondsProvider = newVersionNotificationIntervalSecondsProvider;
    this.setYooKassa1MonthDiscountSubscriptionProvider = setYooKassa1MonthDiscountSubscriptionProvider;
    this.setYooKassa10SuperRequestsProvider = setYooKassa10SuperRequestsProvider;
    this.plus1YearScreenEnabledProvider = plus1YearScreenEnabledProvider;
    this.setYooKassa50SuperRequestsProvider = setYooKassa50SuperRequestsProvider;
    this.setNearbyPeopleLimitProvider = setNearbyPeopleLimitProvider;
    this.setNearbyPeopleBlurredCountProvider = setNearbyPeopleBlurredCountProvider;
    this.setAltPermissionScreenEnabledProvider = setAltPermissionScreenEnabledProvider;
    this.setTopicAsPostEnabledProvider = setTopicAsPostEnabledProvider;
    this.askAroundEnabledProvider = askAroundEnabledProvider;
    this.setSelectAllOnNearbyEnabledProvider = setSelectAllOnNearbyEnabledProvider;
    this.selectAllOnNearbyEnabledProvider = selectAllOnNearbyEnabledProvider;
    this.setRedButtonEnabledProvider = setRedButtonEnabledProvider;
    this.maxFollowingsForMediaSelectAllProvider = maxFollowingsForMediaSelectAllProvider;
    this.altPermissionScreenEnabledProvider = altPermissionScreenEnabledProvider;
    this.setVoiceRoomInactivityMaxDurationProvider = setVoiceRoomInactivityMaxDurationProvider;
    this.setVoiceRoomsEnabledProvider = setVoiceRoomsEnabledProvider;
  }

  /**
   * Uses the no-argument constructor, so the returned object has not received any of the values
   * that get() injects afterwards. A caller using this static method directly must supply those
   * dependencies itself before relying on the object.
   */
  public static SystemConfigurationFunctions createFunctions() {
    return new SystemConfigurationFunctions();
  }

  @Override
  public SystemConfigurationFunctions get() {
    // A new object on every call. After two get() calls the caller holds two distinct
    // SystemConfigurationFunctions, each wired to whatever the providers returned at that moment.
    SystemConfigurationFunctions instance = createFunctions();
    // The ads and server-time dependencies are set before any preference. All 85 calls run
    // strictly one after another on the calling thread.
    SystemConfigurationInjector.adsFunctions(instance, adsFunctionsProvider.get());
    SystemConfigurationInjector.setTimeProvider(instance, coreRepositoryProvider.get());
    // From here on, each preference provider is asked exactly once per get(). If a provider or
    // injector call throws, the calls after it never run, and the partly filled instance is lost
    // because the return is not reached.
    SystemConfigurationInjector.maxAnswerVideoDurationInSeconds(instance, maxAnswerVideoDurationInSecondsProvider.get());
    SystemConfigurationInjector.setWebBaseUri(instance, setWebBaseUriProvider.get());
    SystemConfigurationInjector.setFeedbackEmail(instance, setFeedbackEmailProvider.get());
    SystemConfigurationInjector.setHideAnswerViewers(instance, setHideAnswerViewersProvider.get());
    // Passes the InMemory<Long> value, the only setting here that is not a Preference.
    SystemConfigurationInjector.answerLikesEnabled(instance, answerLikesEnabledProvider.get());
    SystemConfigurationInjector.answerViewsEnabled(instance, answerViewsEnabledProvider.get());
    SystemConfigurationInjector.answerWithoutQuestionEnabled(instance, answerWithoutQuestionEnabledProvider.get());
    SystemConfigurationInjector.privateAccountEnabled(instance, privateAccountEnabledProvider.get());
    SystemConfigurationInjector.setNewVersionNotificationIntervalSeconds(instance, setNewVersionNotificationIntervalSecondsProvider.get());
    SystemConfigurationInjector.applyToFeaturedEnabled(instance, applyToFeaturedEnabledProvider.get());
    SystemConfigurationInjector.askFollowersEnabled(instance, askFollowersEnabledProvider.get());
    SystemConfigurationInjector.chatEnabled(instance, chatEnabledProvider.get());
    SystemConfigurationInjector.dailyQuestionSubmissionEnabled(instance, dailyQuestionSubmissionEnabledProvider.get());
    SystemConfigurationInjector.mediaSelectAllOnNearbyEnabled(instance, mediaSelectAllOnNearbyEnabledProvider.get());
    SystemConfigurationInjector.discoveryEnabled(instance, discoveryEnabledProvider.get());
    SystemConfigurationInjector.redButtonEnabled(instance, redButtonEnabledProvider.get());
    SystemConfigurationInjector.setMinAnswerViewers(instance, setMinAnswerViewersProvider.get());
    SystemConfigurationInjector.setMinUserInterestsGroups(instance, setMinUserInterestsGroupsProvider.get());
    SystemConfigurationInjector.setPrivacyUrl(instance, setPrivacyUrlProvider.get());
    // Passes the lone Preference<Long> through unchanged.
    SystemConfigurationInjector.setPersonalizedAdsShowIntervalSeconds(instance, setPersonalizedAdsShowIntervalSecondsProvider.get());
    SystemConfigurationInjector.setShareAnswerUrl(instance, setShareAnswerUrlProvider.get());
    // This factory never reads a preference's stored value. It only hands over the Preference
    // object, so any reading happens later inside SystemConfigurationFunctions or the injector.
    SystemConfigurationInjector.plus1MonthSubscription(instance, plus1MonthSubscriptionProvider.get());
    SystemConfigurationInjector.setTermsUrl(instance, setTermsUrlProvider.get());
    SystemConfigurationInjector.featureFeaturedAnswersEnabled(instance, featureFeaturedAnswersEnabledProvider.get());
    SystemConfigurationInjector.setShareFacebookMode(instance, setShareFacebookModeProvider.get());
    SystemConfigurationInjector.featureBffUnlockEnabled(instance, featureBffUnlockEnabledProvider.get());
    SystemConfigurationInjector.setShareFacebookButtonEnabled(instance, setShareFacebookButtonEnabledProvider.get());
    SystemConfigurationInjector.featurePlusEnabled(instance, featurePlusEnabledProvider.get());
    // Receives the Boolean preference, while setPlus3MonthsSubscription below receives a separate
    // String preference. The two calls draw from different providers.
    SystemConfigurationInjector.plus3MonthsSubscription(instance, plus3MonthsSubscriptionProvider.get());
    SystemConfigurationInjector.featureRewardedAdsEnabled(instance, featureRewardedAdsEnabledProvider.get());
    SystemConfigurationInjector.lastConfigurationUpdateTime(instance, lastConfigurationUpdateTimeProvider.get());
    SystemConfigurationInjector.maxAnswerPhotoSize(instance, maxAnswerPhotoSizeProvider.get());
    SystemConfigurationInjector.bffSuperRequestFreeCount(instance, bffSuperRequestFreeCountProvider.get());
    SystemConfigurationInjector.maxFollowings(instance, maxFollowingsProvider.get());
    SystemConfigurationInjector.setFeatureFeaturedAnswersEnabled(instance, setFeatureFeaturedAnswersEnabledProvider.get());
    SystemConfigurationInjector.maxFollowingsForSelectAll(instance, maxFollowingsForSelectAllProvider.get());
    SystemConfigurationInjector.feedbackEmail(instance, feedbackEmailProvider.get());
    SystemConfigurationInjector.privacyUrl(instance, privacyUrlProvider.get());
    SystemConfigurationInjector.personalizedAdsShowIntervalSeconds(instance, personalizedAdsShowIntervalSecondsProvider.get());
    SystemConfigurationInjector.setPrivateAccountEnabled(instance, setPrivateAccountEnabledProvider.get());
    SystemConfigurationInjector.setFeatureGreenButtonOptionsEnabled(instance, setFeatureGreenButtonOptionsEnabledProvider.get());
    SystemConfigurationInjector.setFeaturePlusEnabled(instance, setFeaturePlusEnabledProvider.get());
    SystemConfigurationInjector.setFeatureRewardedAdsEnabled(instance, setFeatureRewardedAdsEnabledProvider.get());
    SystemConfigurationInjector.plus1YearSubscription(instance, plus1YearSubscriptionProvider.get());
    SystemConfigurationInjector.plus1WeekSubscription(instance, plus1WeekSubscriptionProvider.get());
    // Start of the six consecutive String preferences, in the same order as their fields.
    SystemConfigurationInjector.maxHashtags(instance, maxHashtagsProvider.get());
    SystemConfigurationInjector.maxMentions(instance, maxMentionsProvider.get());
    SystemConfigurationInjector.maxNewFollowingsPerMediaRequest(instance, maxNewFollowingsPerMediaRequestProvider.get());
    SystemConfigurationInjector.maxNewFollowingsPerRequest(instance, maxNewFollowingsPerRequestProvider.get());
    SystemConfigurationInjector.minAnswerViewers(instance, minAnswerViewersProvider.get());
    SystemConfigurationInjector.minUserInterestsGroups(instance, minUserInterestsGroupsProvider.get());
    SystemConfigurationInjector.maxProfilePhotoSize(instance, maxProfilePhotoSizeProvider.get());
    SystemConfigurationInjector.maxUserInterestsGroups(instance, maxUserInterestsGroupsProvider.get());
    SystemConfigurationInjector.setPlus3MonthsSubscription(instance, setPlus3MonthsSubscriptionProvider.get());
    SystemConfigurationInjector.plus1YearWithTrialSubscription(instance, plus1YearWithTrialSubscriptionProvider.get());
    SystemConfigurationInjector.setSuperRequest25Sku(instance, setSuperRequest25SkuProvider.get());
    SystemConfigurationInjector.setSuperRequest50Sku(instance, setSuperRequest50SkuProvider.get());
    SystemConfigurationInjector.setYooKassaIsEnabled(instance, setYooKassaIsEnabledProvider.get());
    SystemConfigurationInjector.setYooKassaIsAutoPaymentsEnabled(instance, setYooKassaIsAutoPaymentsEnabledProvider.get());
    SystemConfigurationInjector.maxNewFollowingsPerRequestEnabled(instance, maxNewFollowingsPerRequestEnabledProvider.get());
    SystemConfigurationInjector.bffSuperRequestEnabled(instance, bffSuperRequestEnabledProvider.get());
    // Start of the ten YooKassaProduct preferences, injected in field order up to and including
    // setYooKassa50SuperRequests.
    SystemConfigurationInjector.featureGreenButtonOptionsEnabled(instance, featureGreenButtonOptionsEnabledProvider.get());
    SystemConfigurationInjector.nearbyPeopleLimit(instance, nearbyPeopleLimitProvider.get());
    SystemConfigurationInjector.setYooKassa3MonthsSubscription(instance, setYooKassa3MonthsSubscriptionProvider.get());
    SystemConfigurationInjector.plus1YearOptionEnabled(instance, plus1YearOptionEnabledProvider.get());
    SystemConfigurationInjector.nearbyPeopleBlurredCount(instance, nearbyPeopleBlurredCountProvider.get());
    SystemConfigurationInjector.newVersionNotificationIntervalSeconds(instance, newVersionNotificationIntervalSecondsProvider.get());
    // Split over two lines only for length; it is a single injector call like the others.
    SystemConfigurationInjector.setYooKassa1MonthDiscountSubscription(instance,
        setYooKassa1MonthDiscountSubscriptionProvider.get());
    SystemConfigurationInjector.setYooKassa10SuperRequests(instance, setYooKassa10SuperRequestsProvider.get());
    SystemConfigurationInjector.plus1YearScreenEnabled(instance, plus1YearScreenEnabledProvider.get());
    SystemConfigurationInjector.setYooKassa50SuperRequests(instance, setYooKassa50SuperRequestsProvider.get());
    // The Integer-valued nearby settings. They are distinct from nearbyPeopleLimit and
    // nearbyPeopleBlurredCount, which were injected above with YooKassaProduct preferences.
    SystemConfigurationInjector.setNearbyPeopleLimit(instance, setNearbyPeopleLimitProvider.get());
    SystemConfigurationInjector.setNearbyPeopleBlurredCount(instance, setNearbyPeopleBlurredCountProvider.get());
    SystemConfigurationInjector.setAltPermissionScreenEnabled(instance, setAltPermissionScreenEnabledProvider.get());
    SystemConfigurationInjector.setTopicAsPostEnabled(instance, setTopicAsPostEnabledProvider.get());
    SystemConfigurationInjector.askAroundEnabled(instance, askAroundEnabledProvider.get());
    // These two adjacent calls take same-typed Boolean preferences from different providers. The
    // constructor's argument order alone decides which value each one receives.
    SystemConfigurationInjector.setSelectAllOnNearbyEnabled(instance, setSelectAllOnNearbyEnabledProvider.get());
    SystemConfigurationInjector.selectAllOnNearbyEnabled(instance, selectAllOnNearbyEnabledProvider.get());
    SystemConfigurationInjector.setRedButtonEnabled(instance, setRedButtonEnabledProvider.get());
    SystemConfigurationInjector.maxFollowingsForMediaSelectAll(instance, maxFollowingsForMediaSelectAllProvider.get());
    SystemConfigurationInjector.altPermissionScreenEnabled(instance, altPermissionScreenEnabledProvider.get());
    SystemConfigurationInjector.setVoiceRoomInactivityMaxDuration(instance, setVoiceRoomInactivityMaxDurationProvider.get());
    // Final injector call. Only after it returns does get() hand the instance back.
    SystemConfigurationInjector.setVoiceRoomsEnabled(instance, setVoiceRoomsEnabledProvider.get());
    // Returned without caching or copying; the factory keeps no reference to it once get() ends.
    return instance;
  }
}
