/*
 * Builds SettingsFunctions objects for dependency injection. get() creates an empty instance
 * through newInstance() and then sets its members one by one through the static methods of
 * SettingsFunctions_MembersInjector. The factory holds 37 providers: one for ApiFunctions and 36
 * for preferences, of which 34 are Boolean and two are String. The constructor only stores these
 * providers. Each get() call resolves all of them, in the order the injections are written. Unlike
 * the single-preference factories beside it, no module is involved, and no null check is applied
 * to the injected values.
 */
package cool.app.data.user.settings;

import cool.f3.data.api.ApiFunctions;
import com.f2prateek.rx.preferences3.Preference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so get() is the one entry point for obtaining instances. The
 * factory keeps no field referring to the objects it returns.
 */
public final class SettingsFunctionsFactory implements Factory<SettingsFunctions> {
  /**
   * Every field keeps the same position in three places: the field list, the constructor
   * parameters and the injection sequence in get(). Keeping them aligned makes a missing or
   * misplaced setting easy to spot. This provider comes first and is injected first.
   */
  private final Provider<ApiFunctions> apiFunctionsProvider;

  /**
   * First of four consent preferences. They are declared and injected consecutively, right after
   * ApiFunctions.
   */
  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAdsProvider;

  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToPrivacyPolicyProvider;

  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToTermsOfUseProvider;

  private final Provider<Preference<Boolean>> dataPrivacyIsAgreedToThirdPartyAnalyticsProvider;

  private final Provider<Preference<Boolean>> isEuBasedProvider;

  /**
   * Injected just after isEuBased and before the question settings. Like every provider here, it
   * is asked again for each SettingsFunctions that get() builds.
   */
  private final Provider<Preference<Boolean>> isDirtySettingsProvider;

  private final Provider<Preference<Boolean>> settingsAllowAnonymousQuestionsProvider;

  private final Provider<Preference<Boolean>> settingsAllowMediaQuestionsProvider;

  /**
   * One of only two String preferences among the providers; the other is
   * settingsBffGenderFilterProvider. Both go through the same resolve-and-inject step as the
   * Boolean ones.
   */
  private final Provider<Preference<String>> settingsDistanceUnitProvider;

  private final Provider<Preference<Boolean>> settingsHideVkontakteConnectionProvider;

  private final Provider<Preference<Boolean>> settingsNotificationAnswersProvider;

  private final Provider<Preference<Boolean>> settingsNotificationDailyQuestionsProvider;

  private final Provider<Preference<Boolean>> settingsNotificationFollowersProvider;

  private final Provider<Preference<Boolean>> settingsNotificationFriendsProvider;

  private final Provider<Preference<Boolean>> settingsNotificationInAppVibrationProvider;

  private final Provider<Preference<Boolean>> settingsNotificationQuestionsProvider;

  private final Provider<Preference<Boolean>> settingsNotificationReactionsProvider;

  private final Provider<Preference<Boolean>> settingsNotificationRedButtonProvider;

  private final Provider<Preference<Boolean>> settingsNotificationLikesProvider;

  private final Provider<Preference<Boolean>> settingsNotificationMentionsProvider;

  private final Provider<Preference<Boolean>> settingsPrivateAccountProvider;

  private final Provider<Preference<Boolean>> settingsNotificationChatRequestsProvider;

  private final Provider<Preference<Boolean>> settingsNotificationChatMessagesProvider;

  private final Provider<Preference<Boolean>> settingsHideMeFromBffGameProvider;

  private final Provider<Preference<Boolean>> settingsHideMeFromNearbyProvider;

  private final Provider<Preference<Boolean>> settingsHideMyCityProvider;

  private final Provider<Preference<Boolean>> settingsSpotifyAutoplayProvider;

  private final Provider<Preference<Boolean>> settingsNotificationBffMatchProvider;

  private final Provider<Preference<Boolean>> settingsNotificationBffNewsProvider;

  private final Provider<Preference<Boolean>> settingsNotificationBffLikeProvider;

  private final Provider<Preference<Boolean>> settingsNotificationBffLikeSummaryProvider;

  /**
   * Second String preference. Its injection sits between the BffLikeSummary and BffSuperRequest
   * injections, mirroring this field's position.
   */
  private final Provider<Preference<String>> settingsBffGenderFilterProvider;

  private final Provider<Preference<Boolean>> settingsNotificationBffSuperRequestProvider;

  private final Provider<Preference<Boolean>> settingsNotificationInterestGroupQuestionProvider;

  private final Provider<Preference<Boolean>> settingsNotificationNearbyQuestionProvider;

  /**
   * Last provider. It is also the last constructor parameter, the last assignment and the last
   * injection before get() returns.
   */
  private final Provider<Preference<Boolean>> settingsOnlyDirectQuestionsInPersonalInboxProvider;

  /**
   * Takes all 37 providers by position. Because 34 of them share the type
   * Provider<Preference<Boolean>>, swapping two of those arguments still compiles but injects each
   * preference into the wrong member. The argument order must therefore match this parameter list
   * exactly.
   */
  public SettingsFunctionsFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<Preference<Boolean>> dataPrivacyIsAgreedToPersonalisedAdsProvider,
      Provider<Preference<Boolean>> dataPrivacyIsAgreedToPrivacyPolicyProvider,
      Provider<Preference<Boolean>> dataPrivacyIsAgreedToTermsOfUseProvider,
      Provider<Preference<Boolean>> dataPrivacyIsAgreedToThirdPartyAnalyticsProvider,
      Provider<Preference<Boolean>> isEuBasedProvider,
      Provider<Preference<Boolean>> isDirtySettingsProvider,
      Provider<Preference<Boolean>> settingsAllowAnonymousQuestionsProvider,
      Provider<Preference<Boolean>> settingsAllowMediaQuestionsProvider,
      Provider<Preference<String>> settingsDistanceUnitProvider,
      Provider<Preference<Boolean>> settingsHideVkontakteConnectionProvider,
      Provider<Preference<Boolean>> settingsNotificationAnswersProvider,
      Provider<Preference<Boolean>> settingsNotificationDailyQuestionsProvider,
      Provider<Preference<Boolean>> settingsNotificationFollowersProvider,
      Provider<Preference<Boolean>> settingsNotificationFriendsProvider,
      Provider<Preference<Boolean>> settingsNotificationInAppVibrationProvider,
      Provider<Preference<Boolean>> settingsNotificationQuestionsProvider,
      Provider<Preference<Boolean>> settingsNotificationReactionsProvider,
      Provider<Preference<Boolean>> settingsNotificationRedButtonProvider,
      Provider<Preference<Boolean>> settingsNotificationLikesProvider,
      Provider<Preference<Boolean>> settingsNotificationMentionsProvider,
      Provider<Preference<Boolean>> settingsPrivateAccountProvider,
      Provider<Preference<Boolean>> settingsNotificationChatRequestsProvider,
      Provider<Preference<Boolean>> settingsNotificationChatMessagesProvider,
      Provider<Preference<Boolean>> settingsHideMeFromBffGameProvider,
      Provider<Preference<Boolean>> settingsHideMeFromNearbyProvider,
      Provider<Preference<Boolean>> settingsHideMyCityProvider,
      Provider<Preference<Boolean>> settingsSpotifyAutoplayProvider,
      Provider<Preference<Boolean>> settingsNotificationBffMatchProvider,
      Provider<Preference<Boolean>> settingsNotificationBffNewsProvider,
      Provider<Preference<Boolean>> settingsNotificationBffLikeProvider,
      Provider<Preference<Boolean>> settingsNotificationBffLikeSummaryProvider,
      Provider<Preference<String>> settingsBffGenderFilterProvider,
      Provider<Preference<Boolean>> settingsNotificationBffSuperRequestProvider,
      Provider<Preference<Boolean>> settingsNotificationInterestGroupQuestionProvider,
      Provider<Preference<Boolean>> settingsNotificationNearbyQuestionProvider,
      Provider<Preference<Boolean>> settingsOnlyDirectQuestionsInPersonalInboxProvider) {
    // The constructor stores providers and never calls get() on them. No ApiFunctions or
    // preference is obtained until the first get() call, so a provider that would fail only fails
    // then.
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.dataPrivacyIsAgreedToPersonalisedAdsProvider = dataPrivacyIsAgreedToPersonalisedAdsProvider;
    this.dataPrivacyIsAgreedToPrivacyPolicyProvider = dataPrivacyIsAgreedToPrivacyPolicyProvider;
    this.dataPrivacyIsAgreedToTermsOfUseProvider = dataPrivacyIsAgreedToTermsOfUseProvider;
    this.dataPrivacyIsAgreedToThirdPartyAnalyticsProvider = dataPrivacyIsAgreedToThirdPartyAnalyticsProvider;
    this.isEuBasedProvider = isEuBasedProvider;
    this.isDirtySettingsProvider = isDirtySettingsProvider;
    this.settingsAllowAnonymousQuestionsProvider = settingsAllowAnonymousQuestionsProvider;
    this.settingsAllowMediaQuestionsProvider = settingsAllowMediaQuestionsProvider;
    this.settingsDistanceUnitProvider = settingsDistanceUnitProvider;
    this.settingsHideVkontakteConnectionProvider = settingsHideVkontakteConnectionProvider;
    this.settingsNotificationAnswersProvider = settingsNotificationAnswersProvider;
    this.settingsNotificationDailyQuestionsProvider = settingsNotificationDailyQuestionsProvider;
    this.settingsNotificationFollowersProvider = settingsNotificationFollowersProvider;
    this.settingsNotificationFriendsProvider = settingsNotificationFriendsProvider;
    this.settingsNotificationInAppVibrationProvider = settingsNotificationInAppVibrationProvider;
    this.settingsNotificationQuestionsProvider = settingsNotificationQuestionsProvider;
    this.settingsNotificationReactionsProvider = settingsNotificationReactionsProvider;
    this.settingsNotificationRedButtonProvider = settingsNotificationRedButtonProvider;
    this.settingsNotificationLikesProvider = settingsNotificationLikesProvider;
    this.settingsNotificationMentionsProvider = settingsNotificationMentionsProvider;
    this.settingsPrivateAccountProvider = settingsPrivateAccountProvider;
    this.settingsNotificationChatRequestsProvider = settingsNotificationChatRequestsProvider;
    this.settingsNotificationChatMessagesProvider = settingsNotificationChatMessagesProvider;
    this.settingsHideMeFromBffGameProvider = settingsHideMeFromBffGameProvider;
    this.settingsHideMeFromNearbyProvider = settingsHideMeFromNearbyProvider;
    this.settingsHideMyCityProvider = settingsHideMyCityProvider;
    this.settingsSpotifyAutoplayProvider = settingsSpotifyAutoplayProvider;
    this.settingsNotificationBffMatchProvider = settingsNotificationBffMatchProvider;
    this.settingsNotificationBffNewsProvider = settingsNotificationBffNewsProvider;
    this.settingsNotificationBffLikeProvider = settingsNotificationBffLikeProvider;
    this.settingsNotificationBffLikeSummaryProvider = settingsNotificationBffLikeSummaryProvider;
    this.settingsBffGenderFilterProvider = settingsBffGenderFilterProvider;
    this.settingsNotificationBffSuperRequestProvider = settingsNotificationBffSuperRequestProvider;
    this.settingsNotificationInterestGroupQuestionProvider = settingsNotificationInterestGroupQuestionProvider;
    this.settingsNotificationNearbyQuestionProvider = settingsNotificationNearbyQuestionProvider;
    // No argument is checked. A null provider is stored as is and shows up as a
    // NullPointerException when get() calls it.
    this.settingsOnlyDirectQuestionsInPersonalInboxProvider = settingsOnlyDirectQuestionsInPersonalInboxProvider;
  }

  @Override
  public SettingsFunctions get() {
    // The instance exists before any dependency is resolved, and its members are then set one at a
    // time. It stays in a local variable until all 37 injections have run.
    SettingsFunctions instance = newInstance();
    // Each provider's get() runs right at its injection. If one throws, the remaining injections
    // are skipped and the partly filled instance is dropped with the local variable, never
    // returned.
    SettingsFunctions_MembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    // No null check wraps these calls. Whatever each provider returns, null included, goes to its
    // injector unchanged.
    SettingsFunctions_MembersInjector.injectDataPrivacyIsAgreedToPersonalisedAds(instance, dataPrivacyIsAgreedToPersonalisedAdsProvider.get());
    SettingsFunctions_MembersInjector.injectDataPrivacyIsAgreedToPrivacyPolicy(instance, dataPrivacyIsAgreedToPrivacyPolicyProvider.get());
    SettingsFunctions_MembersInjector.injectDataPrivacyIsAgreedToTermsOfUse(instance, dataPrivacyIsAgreedToTermsOfUseProvider.get());
    SettingsFunctions_MembersInjector.injectDataPrivacyIsAgreedToThirdPartyAnalytics(instance, dataPrivacyIsAgreedToThirdPartyAnalyticsProvider.get());
    SettingsFunctions_MembersInjector.injectIsEuBased(instance, isEuBasedProvider.get());
    // The isEuBased and isDirtySettings injections separate the consent group from the question
    // settings that follow, matching the field order above.
    SettingsFunctions_MembersInjector.injectIsDirtySettings(instance, isDirtySettingsProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsAllowAnonymousQuestions(instance, settingsAllowAnonymousQuestionsProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsAllowMediaQuestions(instance, settingsAllowMediaQuestionsProvider.get());
    // The distance unit is a Preference<String>, so it goes to a String-typed injector. The same
    // holds for the gender filter further down.
    SettingsFunctions_MembersInjector.injectSettingsDistanceUnit(instance, settingsDistanceUnitProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsHideVkontakteConnection(instance, settingsHideVkontakteConnectionProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationAnswers(instance, settingsNotificationAnswersProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationDailyQuestions(instance, settingsNotificationDailyQuestionsProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationFollowers(instance, settingsNotificationFollowersProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationFriends(instance, settingsNotificationFriendsProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationInAppVibration(instance, settingsNotificationInAppVibrationProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationQuestions(instance, settingsNotificationQuestionsProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationReactions(instance, settingsNotificationReactionsProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationRedButton(instance, settingsNotificationRedButtonProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationLikes(instance, settingsNotificationLikesProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationMentions(instance, settingsNotificationMentionsProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsPrivateAccount(instance, settingsPrivateAccountProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationChatRequests(instance, settingsNotificationChatRequestsProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationChatMessages(instance, settingsNotificationChatMessagesProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsHideMeFromBffGame(instance, settingsHideMeFromBffGameProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsHideMeFromNearby(instance, settingsHideMeFromNearbyProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsHideMyCity(instance, settingsHideMyCityProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsSpotifyAutoplay(instance, settingsSpotifyAutoplayProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationBffMatch(instance, settingsNotificationBffMatchProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationBffNews(instance, settingsNotificationBffNewsProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationBffLike(instance, settingsNotificationBffLikeProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationBffLikeSummary(instance, settingsNotificationBffLikeSummaryProvider.get());
    // Second String-typed injection. Every other preference injection in this method takes a
    // Preference<Boolean>.
    SettingsFunctions_MembersInjector.injectSettingsBffGenderFilter(instance, settingsBffGenderFilterProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationBffSuperRequest(instance, settingsNotificationBffSuperRequestProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationInterestGroupQuestion(instance, settingsNotificationInterestGroupQuestionProvider.get());
    SettingsFunctions_MembersInjector.injectSettingsNotificationNearbyQuestion(instance, settingsNotificationNearbyQuestionProvider.get());
    // Last of the 37 injections. Adding a setting means adding a field, a constructor parameter,
    // an assignment and an injection call here, each in the matching position.
    SettingsFunctions_MembersInjector.injectSettingsOnlyDirectQuestionsInPersonalInbox(instance, settingsOnlyDirectQuestionsInPersonalInboxProvider.get());
    // Each call returns a distinct object, because newInstance() always uses new. Any sharing or
    // scoping of SettingsFunctions has to come from outside this factory.
    return instance;
  }

  /**
   * Creates a SettingsFunctions through its no-argument constructor and injects nothing. A caller
   * using it directly must set the members itself, as get() does.
   */
  public static SettingsFunctions newInstance() {
    return new SettingsFunctions();
  }
}
