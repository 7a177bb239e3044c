/*
 * Creates a fully wired SettingsFragmentViewModel on request. The constructor stores thirty-nine
 * providers, and get builds a bare view model with createViewModel, then reads each provider
 * exactly once. The values go in turn to static setters of three injector classes. Six go to
 * ProfilePhotosViewModelMembersInjector: four service objects and two string preferences. Eleven
 * go to BaseEditActivityMembersInjector: the database, nine boolean preferences and one string
 * preference. Twenty-two go to SettingsFragmentViewModel_MembersInjector: the features service and
 * twenty-one boolean preferences. Nothing is cached, so each get returns a new instance.
 */
package cool.f3.ui.settings;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.upload.UploadFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.data.user.features.UserFeaturesFunctions;
import cool.f3.db.F3Database;
import cool.f3.ui.common.edit.BaseEditActivityMembersInjector;
import cool.f3.ui.common.profile.ProfilePhotosViewModelMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFragmentViewModelFactory implements Factory<SettingsFragmentViewModel> {
  /**
   * apiFunctionsProvider through f3FunctionsProvider feed, in field order, injectApiFunctions,
   * injectAlertsFunctions, injectUploadFunctions and injectF3Functions of
   * ProfilePhotosViewModelMembersInjector.
   */
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AlertsFunctions> alertsFunctionsProvider;

  private final Provider<UploadFunctions> uploadFunctionsProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  /**
   * Becomes the auth token through injectAuthToken.
   */
  private final Provider<Preference<String>> profileStringProvider;

  /**
   * Becomes the profile-photo-removed alert state through injectAlertStateProfilePhotoRemoved; it
   * has the same type as the field above, so only position keeps the two apart.
   */
  private final Provider<Preference<String>> profileStringProvider2;

  /**
   * Feeds setF3Database, the first BaseEditActivityMembersInjector call in get.
   */
  private final Provider<F3Database> f3DatabaseProvider;

  /**
   * Flags 1 to 9 go to BaseEditActivityMembersInjector setters in number order. They are: 1
   * anonymous questions, 2 media questions, 3 private account, 4 hiding a linked connection, 5
   * hiding from nearby, 6 hiding from the BFF game, 7 hiding the city, 8 autoplay, and 9 only
   * direct questions in the personal inbox.
   */
  private final Provider<Preference<Boolean>> notificationFlagProvider1;

  private final Provider<Preference<Boolean>> notificationFlagProvider2;

  private final Provider<Preference<Boolean>> notificationFlagProvider3;

  private final Provider<Preference<Boolean>> notificationFlagProvider4;

  private final Provider<Preference<Boolean>> notificationFlagProvider5;

  private final Provider<Preference<Boolean>> notificationFlagProvider6;

  private final Provider<Preference<Boolean>> notificationFlagProvider7;

  private final Provider<Preference<Boolean>> notificationFlagProvider8;

  private final Provider<Preference<Boolean>> notificationFlagProvider9;

  /**
   * Feeds setUserId. In the constructor it sits between the ninth and tenth boolean parameters, so
   * inserting a parameter before it shifts every later position.
   */
  private final Provider<Preference<String>> settingsStringProvider;

  /**
   * Feeds injectUserFeaturesFunctions, the first of the view model's own setters called in get.
   */
  private final Provider<UserFeaturesFunctions> userFeaturesFunctionsProvider;

  /**
   * Flag 10 feeds injectIsDirtySettings, the first boolean of the view model's own group.
   */
  private final Provider<Preference<Boolean>> notificationFlagProvider10;

  /**
   * Flags 11 to 20 feed, in number order, the answers, daily questions, followers, friends, in-app
   * vibration, questions, reactions, red button, likes and mentions preferences.
   */
  private final Provider<Preference<Boolean>> notificationFlagProvider11;

  private final Provider<Preference<Boolean>> notificationFlagProvider12;

  private final Provider<Preference<Boolean>> notificationFlagProvider13;

  private final Provider<Preference<Boolean>> notificationFlagProvider14;

  private final Provider<Preference<Boolean>> notificationFlagProvider15;

  private final Provider<Preference<Boolean>> notificationFlagProvider16;

  private final Provider<Preference<Boolean>> notificationFlagProvider17;

  private final Provider<Preference<Boolean>> notificationFlagProvider18;

  private final Provider<Preference<Boolean>> notificationFlagProvider19;

  private final Provider<Preference<Boolean>> notificationFlagProvider20;

  /**
   * Flag 21 feeds the save-my-answers-to-gallery preference. Flags 22 and 23 feed chat requests
   * and chat messages, and 24 to 28 feed BFF match, like, super request, like summary and news.
   * Flag 29 feeds interest group question and flag 30 nearby question.
   */
  private final Provider<Preference<Boolean>> notificationFlagProvider21;

  private final Provider<Preference<Boolean>> notificationFlagProvider22;

  private final Provider<Preference<Boolean>> notificationFlagProvider23;

  private final Provider<Preference<Boolean>> notificationFlagProvider24;

  private final Provider<Preference<Boolean>> notificationFlagProvider25;

  private final Provider<Preference<Boolean>> notificationFlagProvider26;

  private final Provider<Preference<Boolean>> notificationFlagProvider27;

  private final Provider<Preference<Boolean>> notificationFlagProvider28;

  private final Provider<Preference<Boolean>> notificationFlagProvider29;

  private final Provider<Preference<Boolean>> notificationFlagProvider30;

  /**
   * Stores the providers without calling any of them, so a null or failing provider only shows up
   * when get runs. All thirty Preference<Boolean> parameters share one type and are bound purely
   * by position: notificationFlagProvider24, for example, ends up as the BFF match preference, and
   * swapping any two compiles without complaint. SettingsFragmentViewModel_MembersInjector takes
   * the same thirty-nine providers in the same order, so both lists must change together.
   */
  public SettingsFragmentViewModelFactory(Provider<ApiFunctions> apiFunctionsProvider,
      Provider<AlertsFunctions> alertsFunctionsProvider,
      Provider<UploadFunctions> uploadFunctionsProvider, Provider<F3Functions> f3FunctionsProvider,
      Provider<Preference<String>> profileStringProvider,
      Provider<Preference<String>> profileStringProvider2, Provider<F3Database> f3DatabaseProvider,
      Provider<Preference<Boolean>> notificationFlagProvider1,
      Provider<Preference<Boolean>> notificationFlagProvider2,
      Provider<Preference<Boolean>> notificationFlagProvider3,
      Provider<Preference<Boolean>> notificationFlagProvider4,
      Provider<Preference<Boolean>> notificationFlagProvider5,
      Provider<Preference<Boolean>> notificationFlagProvider6,
      Provider<Preference<Boolean>> notificationFlagProvider7,
      Provider<Preference<Boolean>> notificationFlagProvider8,
      Provider<Preference<Boolean>> notificationFlagProvider9,
      Provider<Preference<String>> settingsStringProvider,
      Provider<UserFeaturesFunctions> userFeaturesFunctionsProvider,
      Provider<Preference<Boolean>> notificationFlagProvider10,
      Provider<Preference<Boolean>> notificationFlagProvider11,
      Provider<Preference<Boolean>> notificationFlagProvider12,
      Provider<Preference<Boolean>> notificationFlagProvider13,
      Provider<Preference<Boolean>> notificationFlagProvider14,
      Provider<Preference<Boolean>> notificationFlagProvider15,
      Provider<Preference<Boolean>> notificationFlagProvider16,
      Provider<Preference<Boolean>> notificationFlagProvider17,
      Provider<Preference<Boolean>> notificationFlagProvider18,
      Provider<Preference<Boolean>> notificationFlagProvider19,
      Provider<Preference<Boolean>> notificationFlagProvider20,
      Provider<Preference<Boolean>> notificationFlagProvider21,
      Provider<Preference<Boolean>> notificationFlagProvider22,
      Provider<Preference<Boolean>> notificationFlagProvider23,
      Provider<Preference<Boolean>> notificationFlagProvider24,
      Provider<Preference<Boolean>> notificationFlagProvider25,
      Provider<Preference<Boolean>> notificationFlagProvider26,
      Provider<Preference<Boolean>> notificationFlagProvider27,
      Provider<Preference<Boolean>> notificationFlagProvider28,
      Provider<Preference<Boolean>> notificationFlagProvider29,
      Provider<Preference<Boolean>> notificationFlagProvider30) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.alertsFunctionsProvider = alertsFunctionsProvider;
    this.uploadFunctionsProvider = uploadFunctionsProvider;
    this.f3FunctionsProvider = f3FunctionsProvider;
    this.profileStringProvider = profileStringProvider;
    this.profileStringProvider2 = profileStringProvider2;
    this.f3DatabaseProvider = f3DatabaseProvider;
    this.notificationFlagProvider1 = notificationFlagProvider1;
    this.notificationFlagProvider2 = notificationFlagProvider2;
    this.notificationFlagProvider3 = notificationFlagProvider3;
    this.notificationFlagProvider4 = notificationFlagProvider4;
    this.notificationFlagProvider5 = notificationFlagProvider5;
    this.notificationFlagProvider6 = notificationFlagProvider6;
    this.notificationFlagProvider7 = notificationFlagProvider7;
    this.notificationFlagProvider8 = notificationFlagProvider8;
    this.notificationFlagProvider9 = notificationFlagProvider9;
    this.settingsStringProvider = settingsStringProvider;
    this.userFeaturesFunctionsProvider = userFeaturesFunctionsProvider;
    this.notificationFlagProvider10 = notificationFlagProvider10;
    this.notificationFlagProvider11 = notificationFlagProvider11;
    this.notificationFlagProvider12 = notificationFlagProvider12;
    this.notificationFlagProvider13 = notificationFlagProvider13;
    this.notificationFlagProvider14 = notificationFlagProvider14;
    this.notificationFlagProvider15 = notificationFlagProvider15;
    this.notificationFlagProvider16 = notificationFlagProvider16;
    this.notificationFlagProvider17 = notificationFlagProvider17;
    this.notificationFlagProvider18 = notificationFlagProvider18;
    this.notificationFlagProvider19 = notificationFlagProvider19;
    this.notificationFlagProvider20 = notificationFlagProvider20;
    this.notificationFlagProvider21 = notificationFlagProvider21;
    this.notificationFlagProvider22 = notificationFlagProvider22;
    this.notificationFlagProvider23 = notificationFlagProvider23;
    this.notificationFlagProvider24 = notificationFlagProvider24;
    this.notificationFlagProvider25 = notificationFlagProvider25;
    this.notificationFlagProvider26 = notificationFlagProvider26;
    this.notificationFlagProvider27 = notificationFlagProvider27;
    this.notificationFlagProvider28 = notificationFlagProvider28;
    this.notificationFlagProvider29 = notificationFlagProvider29;
    this.notificationFlagProvider30 = notificationFlagProvider30;
  }

  /**
   * Static so a caller can build the view model without the factory; it returns before any of the
   * setters used by get have run.
   */
  public static SettingsFragmentViewModel createViewModel() {
    return new SettingsFragmentViewModel();
  }

  @Override
  public SettingsFragmentViewModel get() {
    SettingsFragmentViewModel instance = createViewModel();
    // Every provider is read once per get, so each new view model receives whatever the providers
    // return at that moment; whether two calls share objects depends on how the providers are
    // bound.
    ProfilePhotosViewModelMembersInjector.injectApiFunctions(instance, apiFunctionsProvider.get());
    ProfilePhotosViewModelMembersInjector.injectAlertsFunctions(instance, alertsFunctionsProvider.get());
    ProfilePhotosViewModelMembersInjector.injectUploadFunctions(instance, uploadFunctionsProvider.get());
    ProfilePhotosViewModelMembersInjector.injectF3Functions(instance, f3FunctionsProvider.get());
    // Both string preferences have the type Preference<String>, so exchanging
    // profileStringProvider and profileStringProvider2 here would compile yet store the auth token
    // in the alert-state field.
    ProfilePhotosViewModelMembersInjector.injectAuthToken(instance, profileStringProvider.get());
    ProfilePhotosViewModelMembersInjector.injectAlertStateProfilePhotoRemoved(instance, profileStringProvider2.get());
    // The same instance goes to the profile-photo injector, the base-edit injector and its own
    // injector, so its type must be accepted by the parameter of every one of these static
    // setters.
    BaseEditActivityMembersInjector.setF3Database(instance, f3DatabaseProvider.get());
    BaseEditActivityMembersInjector.setSettingsAllowAnonymousQuestions(instance, notificationFlagProvider1.get());
    BaseEditActivityMembersInjector.setSettingsAllowMediaQuestions(instance, notificationFlagProvider2.get());
    BaseEditActivityMembersInjector.setSettingsPrivateAccount(instance, notificationFlagProvider3.get());
    BaseEditActivityMembersInjector.setSettingsHideVkontakteConnection(instance, notificationFlagProvider4.get());
    BaseEditActivityMembersInjector.setSettingsHideMeFromNearby(instance, notificationFlagProvider5.get());
    BaseEditActivityMembersInjector.setSettingsHideMeFromBffGame(instance, notificationFlagProvider6.get());
    BaseEditActivityMembersInjector.setSettingsHideMyCity(instance, notificationFlagProvider7.get());
    BaseEditActivityMembersInjector.setSettingsSpotifyAutoplay(instance, notificationFlagProvider8.get());
    BaseEditActivityMembersInjector.setSettingsOnlyDirectQuestionsInPersonalInbox(instance, notificationFlagProvider9.get());
    BaseEditActivityMembersInjector.setUserId(instance, settingsStringProvider.get());
    // The view model's own fields are set last, through public static setters that each assign one
    // field directly and do nothing else.
    SettingsFragmentViewModel_MembersInjector.injectUserFeaturesFunctions(instance, userFeaturesFunctionsProvider.get());
    // Flags 10 to 30 are passed in number order, so flag n is the (n − 9)th flag call of this
    // block: flag 24, for example, is the fifteenth and sets the BFF match preference.
    SettingsFragmentViewModel_MembersInjector.injectIsDirtySettings(instance, notificationFlagProvider10.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationAnswers(instance, notificationFlagProvider11.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationDailyQuestions(instance, notificationFlagProvider12.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationFollowers(instance, notificationFlagProvider13.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationFriends(instance, notificationFlagProvider14.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationInAppVibration(instance, notificationFlagProvider15.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationQuestions(instance, notificationFlagProvider16.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationReactions(instance, notificationFlagProvider17.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationRedButton(instance, notificationFlagProvider18.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationLikes(instance, notificationFlagProvider19.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationMentions(instance, notificationFlagProvider20.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsSaveMyAnswersToGallery(instance, notificationFlagProvider21.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationChatRequests(instance, notificationFlagProvider22.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationChatMessages(instance, notificationFlagProvider23.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationBffMatch(instance, notificationFlagProvider24.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationBffLike(instance, notificationFlagProvider25.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationBffSuperRequest(instance, notificationFlagProvider26.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationBffLikeSummary(instance, notificationFlagProvider27.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationBffNews(instance, notificationFlagProvider28.get());
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationInterestGroupQuestion(instance, notificationFlagProvider29.get());
    // The returned instance belongs to the caller; the factory keeps no reference to it.
    SettingsFragmentViewModel_MembersInjector.injectSettingsNotificationNearbyQuestion(instance, notificationFlagProvider30.get());
    return instance;
  }
}
