/*
 * Fills the fields of a SettingsFunctions object with one ApiFunctions and thirty-six preferences,
 * as a Dagger members injector. The constructor only stores thirty-seven providers, and nothing is
 * fetched until injectMembers runs. injectMembers then calls get() on each provider once and hands
 * the result to the matching static inject method. Each static method is a single field
 * assignment, so fields can also be set one at a time without building an injector. No value is
 * checked for null at any step.
 */
package cool.app.data.user.settings;

import cool.f3.data.api.ApiFunctions;

import javax.inject.Provider;

/**
 * It assigns SettingsFunctions fields directly from the same package, so those fields must stay at
 * least package-visible, and making one private breaks compilation here. Fields, constructor
 * parameters and injectMembers steps all follow one alphabetical order by name. The static methods
 * below do not. Its only state is the providers, so one instance can inject any number of objects.
 */
public final class SettingsFunctionsMembersInjector implements dagger.MembersInjector<SettingsFunctions> {
  /**
   * The only provider whose value is not a preference. Its field is set first in injectMembers.
   */
  private final Provider<ApiFunctions> apiFunctionsProvider;

  /**
   * The four dataPrivacy providers start here and are injected as steps two to five.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAdsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> dataPrivacyIsAgreedToPrivacyPolicyProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> dataPrivacyIsAgreedToTermsOfUseProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> dataPrivacyIsAgreedToThirdPartyAnalyticsProvider;

  /**
   * Injected sixth, then isEuBasedProvider seventh.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> isDirtySettingsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> isEuBasedProvider;

  /**
   * The two settingsAllow providers are steps eight and nine.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsAllowAnonymousQuestionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsAllowMediaQuestionsProvider;

  /**
   * Only this provider and settingsDistanceUnitProvider carry a String preference; every
   * other preference provider here carries a Boolean.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> settingsBffGenderFilterProvider;

  /**
   * Sits next to the gender filter provider at constructor positions ten and eleven. Since both
   * share the String type, swapping them in a call still compiles.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> settingsDistanceUnitProvider;

  /**
   * The four hide providers run from here and are injected as steps twelve to fifteen.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsHideMeFromBffGameProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsHideMeFromNearbyProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsHideMyCityProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsHideVkontakteConnectionProvider;

  /**
   * The nineteen settingsNotification providers run from here to
   * settingsNotificationRedButtonProvider and are injected as steps sixteen to thirty-four.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationAnswersProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationBffLikeProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationBffLikeSummaryProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationBffMatchProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationBffNewsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationBffSuperRequestProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationChatMessagesProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationChatRequestsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationDailyQuestionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationFollowersProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationFriendsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationInAppVibrationProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationInterestGroupQuestionProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationLikesProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationMentionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationNearbyQuestionProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationQuestionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationReactionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationRedButtonProvider;

  /**
   * The last three providers, injected as steps thirty-five to thirty-seven.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsOnlyDirectQuestionsInPersonalInboxProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsPrivateAccountProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsSpotifyAutoplayProvider;

  /**
   * Parameters are positional, and thirty-four of them share the type
   * Provider<Preference<Boolean>>. Passing two of those in swapped order compiles but stores each
   * preference in the other's field. No null check is made here, so a null provider only surfaces
   * as a NullPointerException when injectMembers calls its get().
   */
  public SettingsFunctionsMembersInjector(
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAdsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> dataPrivacyIsAgreedToPrivacyPolicyProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> dataPrivacyIsAgreedToTermsOfUseProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> dataPrivacyIsAgreedToThirdPartyAnalyticsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> isDirtySettingsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> isEuBasedProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsAllowAnonymousQuestionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsAllowMediaQuestionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> settingsBffGenderFilterProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> settingsDistanceUnitProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsHideMeFromBffGameProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsHideMeFromNearbyProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsHideMyCityProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsHideVkontakteConnectionProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationAnswersProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationBffLikeProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationBffLikeSummaryProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationBffMatchProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationBffNewsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationBffSuperRequestProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationChatMessagesProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationChatRequestsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationDailyQuestionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationFollowersProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationFriendsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationInAppVibrationProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationInterestGroupQuestionProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationLikesProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationMentionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationNearbyQuestionProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationQuestionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationReactionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsNotificationRedButtonProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsOnlyDirectQuestionsInPersonalInboxProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsPrivateAccountProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> settingsSpotifyAutoplayProvider) {
    // No get() is called during construction, so any work a provider does is deferred until
    // injectMembers.
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.dataPrivacyIsAgreedToPersonalisedAdsProvider = dataPrivacyIsAgreedToPersonalisedAdsProvider;
    this.dataPrivacyIsAgreedToPrivacyPolicyProvider = dataPrivacyIsAgreedToPrivacyPolicyProvider;
    this.dataPrivacyIsAgreedToTermsOfUseProvider = dataPrivacyIsAgreedToTermsOfUseProvider;
    this.dataPrivacyIsAgreedToThirdPartyAnalyticsProvider = dataPrivacyIsAgreedToThirdPartyAnalyticsProvider;
    this.isDirtySettingsProvider = isDirtySettingsProvider;
    this.isEuBasedProvider = isEuBasedProvider;
    this.settingsAllowAnonymousQuestionsProvider = settingsAllowAnonymousQuestionsProvider;
    this.settingsAllowMediaQuestionsProvider = settingsAllowMediaQuestionsProvider;
    this.settingsBffGenderFilterProvider = settingsBffGenderFilterProvider;
    this.settingsDistanceUnitProvider = settingsDistanceUnitProvider;
    this.settingsHideMeFromBffGameProvider = settingsHideMeFromBffGameProvider;
    this.settingsHideMeFromNearbyProvider = settingsHideMeFromNearbyProvider;
    this.settingsHideMyCityProvider = settingsHideMyCityProvider;
    this.settingsHideVkontakteConnectionProvider = settingsHideVkontakteConnectionProvider;
    this.settingsNotificationAnswersProvider = settingsNotificationAnswersProvider;
    this.settingsNotificationBffLikeProvider = settingsNotificationBffLikeProvider;
    this.settingsNotificationBffLikeSummaryProvider = settingsNotificationBffLikeSummaryProvider;
    this.settingsNotificationBffMatchProvider = settingsNotificationBffMatchProvider;
    this.settingsNotificationBffNewsProvider = settingsNotificationBffNewsProvider;
    this.settingsNotificationBffSuperRequestProvider = settingsNotificationBffSuperRequestProvider;
    this.settingsNotificationChatMessagesProvider = settingsNotificationChatMessagesProvider;
    this.settingsNotificationChatRequestsProvider = settingsNotificationChatRequestsProvider;
    this.settingsNotificationDailyQuestionsProvider = settingsNotificationDailyQuestionsProvider;
    this.settingsNotificationFollowersProvider = settingsNotificationFollowersProvider;
    this.settingsNotificationFriendsProvider = settingsNotificationFriendsProvider;
    this.settingsNotificationInAppVibrationProvider = settingsNotificationInAppVibrationProvider;
    this.settingsNotificationInterestGroupQuestionProvider = settingsNotificationInterestGroupQuestionProvider;
    this.settingsNotificationLikesProvider = settingsNotificationLikesProvider;
    this.settingsNotificationMentionsProvider = settingsNotificationMentionsProvider;
    this.settingsNotificationNearbyQuestionProvider = settingsNotificationNearbyQuestionProvider;
    this.settingsNotificationQuestionsProvider = settingsNotificationQuestionsProvider;
    this.settingsNotificationReactionsProvider = settingsNotificationReactionsProvider;
    this.settingsNotificationRedButtonProvider = settingsNotificationRedButtonProvider;
    this.settingsOnlyDirectQuestionsInPersonalInboxProvider = settingsOnlyDirectQuestionsInPersonalInboxProvider;
    this.settingsPrivateAccountProvider = settingsPrivateAccountProvider;
    this.settingsSpotifyAutoplayProvider = settingsSpotifyAutoplayProvider;
  }

  /**
   * Runs thirty-seven steps in field order; each calls one provider's get() and assigns the result
   * at once. If a get() throws, earlier fields keep their new values and later ones keep what they
   * held before. For example, a failure at the eleventh step, the distance unit, leaves ten fields
   * injected. A null instance throws in injectApiFunctions, but only after
   * apiFunctionsProvider.get() has already run. Calling it twice on one object calls every
   * provider again and overwrites all thirty-seven fields.
   */
  @Override
  public void injectMembers(SettingsFunctions instance) {
    // Step one, so a null instance fails here before any preference provider is called.
    injectApiFunctions(instance, apiFunctionsProvider.get());
    injectDataPrivacyIsAgreedToPersonalisedAds(instance, dataPrivacyIsAgreedToPersonalisedAdsProvider.get());
    injectDataPrivacyIsAgreedToPrivacyPolicy(instance, dataPrivacyIsAgreedToPrivacyPolicyProvider.get());
    injectDataPrivacyIsAgreedToTermsOfUse(instance, dataPrivacyIsAgreedToTermsOfUseProvider.get());
    injectDataPrivacyIsAgreedToThirdPartyAnalytics(instance, dataPrivacyIsAgreedToThirdPartyAnalyticsProvider.get());
    // Steps six and seven sit between the dataPrivacy group and the settings group because of the
    // alphabetical order.
    injectIsDirtySettings(instance, isDirtySettingsProvider.get());
    injectIsEuBased(instance, isEuBasedProvider.get());
    injectSettingsAllowAnonymousQuestions(instance, settingsAllowAnonymousQuestionsProvider.get());
    injectSettingsAllowMediaQuestions(instance, settingsAllowMediaQuestionsProvider.get());
    // Steps ten and eleven are the only Preference<String> assignments. Every other step from two
    // on assigns a Preference<Boolean>.
    injectSettingsBffGenderFilter(instance, settingsBffGenderFilterProvider.get());
    injectSettingsDistanceUnit(instance, settingsDistanceUnitProvider.get());
    injectSettingsHideMeFromBffGame(instance, settingsHideMeFromBffGameProvider.get());
    injectSettingsHideMeFromNearby(instance, settingsHideMeFromNearbyProvider.get());
    injectSettingsHideMyCity(instance, settingsHideMyCityProvider.get());
    injectSettingsHideVkontakteConnection(instance, settingsHideVkontakteConnectionProvider.get());
    // Steps sixteen to thirty-four set the nineteen notification preferences, one provider call
    // each.
    injectSettingsNotificationAnswers(instance, settingsNotificationAnswersProvider.get());
    injectSettingsNotificationBffLike(instance, settingsNotificationBffLikeProvider.get());
    injectSettingsNotificationBffLikeSummary(instance, settingsNotificationBffLikeSummaryProvider.get());
    injectSettingsNotificationBffMatch(instance, settingsNotificationBffMatchProvider.get());
    injectSettingsNotificationBffNews(instance, settingsNotificationBffNewsProvider.get());
    injectSettingsNotificationBffSuperRequest(instance, settingsNotificationBffSuperRequestProvider.get());
    injectSettingsNotificationChatMessages(instance, settingsNotificationChatMessagesProvider.get());
    injectSettingsNotificationChatRequests(instance, settingsNotificationChatRequestsProvider.get());
    injectSettingsNotificationDailyQuestions(instance, settingsNotificationDailyQuestionsProvider.get());
    injectSettingsNotificationFollowers(instance, settingsNotificationFollowersProvider.get());
    injectSettingsNotificationFriends(instance, settingsNotificationFriendsProvider.get());
    injectSettingsNotificationInAppVibration(instance, settingsNotificationInAppVibrationProvider.get());
    injectSettingsNotificationInterestGroupQuestion(instance, settingsNotificationInterestGroupQuestionProvider.get());
    injectSettingsNotificationLikes(instance, settingsNotificationLikesProvider.get());
    injectSettingsNotificationMentions(instance, settingsNotificationMentionsProvider.get());
    injectSettingsNotificationNearbyQuestion(instance, settingsNotificationNearbyQuestionProvider.get());
    injectSettingsNotificationQuestions(instance, settingsNotificationQuestionsProvider.get());
    injectSettingsNotificationReactions(instance, settingsNotificationReactionsProvider.get());
    injectSettingsNotificationRedButton(instance, settingsNotificationRedButtonProvider.get());
    injectSettingsOnlyDirectQuestionsInPersonalInbox(instance, settingsOnlyDirectQuestionsInPersonalInboxProvider.get());
    injectSettingsPrivateAccount(instance, settingsPrivateAccountProvider.get());
    // Last step. Only when it returns are all thirty-seven fields set by this call.
    injectSettingsSpotifyAutoplay(instance, settingsSpotifyAutoplayProvider.get());
  }

  /**
   * The static methods are not in injectMembers order. This one and the ten after it are steps
   * twenty-seven to thirty-seven, and the rest follow from injectApiFunctions on. Calling any of
   * them directly replaces whatever the field held, including a value set by injectMembers, with
   * no null check.
   */
  public static void injectSettingsNotificationInAppVibration(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationInAppVibration) {
    instance.settingsNotificationInAppVibration = settingsNotificationInAppVibration;
  }

  /**
   * Step twenty-eight. If its provider throws, twenty-seven fields are already set and this one
   * keeps its previous value.
   */
  public static void injectSettingsNotificationInterestGroupQuestion(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationInterestGroupQuestion) {
    instance.settingsNotificationInterestGroupQuestion = settingsNotificationInterestGroupQuestion;
  }

  /**
   * Step twenty-nine of thirty-seven. It accepts any Preference<Boolean>, so the compiler cannot
   * catch a preference meant for another notification field.
   */
  public static void injectSettingsNotificationLikes(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationLikes) {
    instance.settingsNotificationLikes = settingsNotificationLikes;
  }

  /**
   * Step thirty, reached only after twenty-nine provider calls have succeeded.
   */
  public static void injectSettingsNotificationMentions(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationMentions) {
    instance.settingsNotificationMentions = settingsNotificationMentions;
  }

  /**
   * Step thirty-one. A null from its provider is stored as is, since no inject method checks for
   * null.
   */
  public static void injectSettingsNotificationNearbyQuestion(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationNearbyQuestion) {
    instance.settingsNotificationNearbyQuestion = settingsNotificationNearbyQuestion;
  }

  /**
   * Step thirty-two. It shares its parameter type with thirty-three other inject methods, so
   * correctness rests on the caller passing the right preference.
   */
  public static void injectSettingsNotificationQuestions(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationQuestions) {
    instance.settingsNotificationQuestions = settingsNotificationQuestions;
  }

  /**
   * Step thirty-three, the second-to-last notification assignment.
   */
  public static void injectSettingsNotificationReactions(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationReactions) {
    instance.settingsNotificationReactions = settingsNotificationReactions;
  }

  /**
   * Step thirty-four, the last notification field. After it, three settings fields remain.
   */
  public static void injectSettingsNotificationRedButton(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationRedButton) {
    instance.settingsNotificationRedButton = settingsNotificationRedButton;
  }

  /**
   * Step thirty-five. A throw from its provider leaves the last three fields unchanged.
   */
  public static void injectSettingsOnlyDirectQuestionsInPersonalInbox(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsOnlyDirectQuestionsInPersonalInbox) {
    instance.settingsOnlyDirectQuestionsInPersonalInbox = settingsOnlyDirectQuestionsInPersonalInbox;
  }

  /**
   * Step thirty-six, the second-to-last assignment.
   */
  public static void injectSettingsPrivateAccount(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsPrivateAccount) {
    instance.settingsPrivateAccount = settingsPrivateAccount;
  }

  /**
   * Step thirty-seven, the final assignment in injectMembers.
   */
  public static void injectSettingsSpotifyAutoplay(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsSpotifyAutoplay) {
    instance.settingsSpotifyAutoplay = settingsSpotifyAutoplay;
  }

  /**
   * Step one. The ApiFunctions is stored without a null check, so a null from the provider ends up
   * in the field as is.
   */
  public static void injectApiFunctions(SettingsFunctions instance, ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  /**
   * Steps two to five set the four dataPrivacy preferences, starting with this one.
   */
  public static void injectDataPrivacyIsAgreedToPersonalisedAds(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> dataPrivacyIsAgreedToPersonalisedAds) {
    instance.dataPrivacyIsAgreedToPersonalisedAds = dataPrivacyIsAgreedToPersonalisedAds;
  }

  /**
   * Step three. An exception from its provider leaves only apiFunctions and the personalised-ads
   * field set.
   */
  public static void injectDataPrivacyIsAgreedToPrivacyPolicy(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> dataPrivacyIsAgreedToPrivacyPolicy) {
    instance.dataPrivacyIsAgreedToPrivacyPolicy = dataPrivacyIsAgreedToPrivacyPolicy;
  }

  /**
   * Step four. It takes the same Preference<Boolean> type as its three dataPrivacy neighbours, so
   * a mix-up between them still compiles.
   */
  public static void injectDataPrivacyIsAgreedToTermsOfUse(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> dataPrivacyIsAgreedToTermsOfUse) {
    instance.dataPrivacyIsAgreedToTermsOfUse = dataPrivacyIsAgreedToTermsOfUse;
  }

  /**
   * Step five, the last of the dataPrivacy group.
   */
  public static void injectDataPrivacyIsAgreedToThirdPartyAnalytics(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> dataPrivacyIsAgreedToThirdPartyAnalytics) {
    instance.dataPrivacyIsAgreedToThirdPartyAnalytics = dataPrivacyIsAgreedToThirdPartyAnalytics;
  }

  /**
   * Step six. Like every inject method, it only assigns, so calling it again later simply replaces
   * the field.
   */
  public static void injectIsDirtySettings(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> isDirtySettings) {
    instance.isDirtySettings = isDirtySettings;
  }

  /**
   * Step seven, reached after six successful provider calls.
   */
  public static void injectIsEuBased(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> isEuBased) {
    instance.isEuBased = isEuBased;
  }

  /**
   * Step eight, the first of the two settingsAllow assignments.
   */
  public static void injectSettingsAllowAnonymousQuestions(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsAllowAnonymousQuestions) {
    instance.settingsAllowAnonymousQuestions = settingsAllowAnonymousQuestions;
  }

  /**
   * Step nine. Its provider's get() runs just before the first String-typed step.
   */
  public static void injectSettingsAllowMediaQuestions(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsAllowMediaQuestions) {
    instance.settingsAllowMediaQuestions = settingsAllowMediaQuestions;
  }

  /**
   * Step ten. It takes a Preference<String>, so passing a Boolean preference here fails to
   * compile, unlike swaps among the Boolean inject methods.
   */
  public static void injectSettingsBffGenderFilter(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> settingsBffGenderFilter) {
    instance.settingsBffGenderFilter = settingsBffGenderFilter;
  }

  /**
   * Step eleven and the last String-typed assignment. If its provider throws, exactly ten fields
   * have been injected.
   */
  public static void injectSettingsDistanceUnit(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<String> settingsDistanceUnit) {
    instance.settingsDistanceUnit = settingsDistanceUnit;
  }

  /**
   * Step twelve, the first of four hide assignments.
   */
  public static void injectSettingsHideMeFromBffGame(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsHideMeFromBffGame) {
    instance.settingsHideMeFromBffGame = settingsHideMeFromBffGame;
  }

  /**
   * Step thirteen. A failure here leaves twelve fields set by this injectMembers call.
   */
  public static void injectSettingsHideMeFromNearby(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsHideMeFromNearby) {
    instance.settingsHideMeFromNearby = settingsHideMeFromNearby;
  }

  /**
   * Step fourteen of thirty-seven.
   */
  public static void injectSettingsHideMyCity(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsHideMyCity) {
    instance.settingsHideMyCity = settingsHideMyCity;
  }

  /**
   * Step fifteen, the last hide assignment before the nineteen notification steps begin.
   */
  public static void injectSettingsHideVkontakteConnection(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsHideVkontakteConnection) {
    instance.settingsHideVkontakteConnection = settingsHideVkontakteConnection;
  }

  /**
   * Step sixteen, the first notification preference set by injectMembers.
   */
  public static void injectSettingsNotificationAnswers(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationAnswers) {
    instance.settingsNotificationAnswers = settingsNotificationAnswers;
  }

  /**
   * Step seventeen. It shares its parameter type with the summary variant next to it.
   */
  public static void injectSettingsNotificationBffLike(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationBffLike) {
    instance.settingsNotificationBffLike = settingsNotificationBffLike;
  }

  /**
   * Step eighteen. Passing the plain like preference here instead would compile, because both take
   * Preference<Boolean>.
   */
  public static void injectSettingsNotificationBffLikeSummary(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationBffLikeSummary) {
    instance.settingsNotificationBffLikeSummary = settingsNotificationBffLikeSummary;
  }

  /**
   * Step nineteen of thirty-seven.
   */
  public static void injectSettingsNotificationBffMatch(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationBffMatch) {
    instance.settingsNotificationBffMatch = settingsNotificationBffMatch;
  }

  /**
   * Step twenty. A throw from its provider leaves nineteen fields set.
   */
  public static void injectSettingsNotificationBffNews(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationBffNews) {
    instance.settingsNotificationBffNews = settingsNotificationBffNews;
  }

  /**
   * Step twenty-one.
   */
  public static void injectSettingsNotificationBffSuperRequest(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationBffSuperRequest) {
    instance.settingsNotificationBffSuperRequest = settingsNotificationBffSuperRequest;
  }

  /**
   * Step twenty-two, the first of the two chat assignments.
   */
  public static void injectSettingsNotificationChatMessages(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationChatMessages) {
    instance.settingsNotificationChatMessages = settingsNotificationChatMessages;
  }

  /**
   * Step twenty-three, the second chat assignment.
   */
  public static void injectSettingsNotificationChatRequests(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationChatRequests) {
    instance.settingsNotificationChatRequests = settingsNotificationChatRequests;
  }

  /**
   * Step twenty-four.
   */
  public static void injectSettingsNotificationDailyQuestions(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationDailyQuestions) {
    instance.settingsNotificationDailyQuestions = settingsNotificationDailyQuestions;
  }

  /**
   * Step twenty-five.
   */
  public static void injectSettingsNotificationFollowers(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationFollowers) {
    instance.settingsNotificationFollowers = settingsNotificationFollowers;
  }

  /**
   * Step twenty-six. The next step is injectSettingsNotificationInAppVibration, which appears
   * earlier in this listing.
   */
  public static void injectSettingsNotificationFriends(SettingsFunctions instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> settingsNotificationFriends) {
    instance.settingsNotificationFriends = settingsNotificationFriends;
  }
}
