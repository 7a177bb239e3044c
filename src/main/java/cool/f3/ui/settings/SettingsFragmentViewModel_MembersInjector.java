/*
 * Sets the injected fields of a SettingsFragmentViewModel that already exists, the counterpart of
 * SettingsFragmentViewModelFactory.get for objects constructed elsewhere. The constructor takes
 * the same thirty-nine providers in the same order as that factory. injectMembers first passes the
 * user id, the database and nine boolean preferences to static setters of
 * BaseEditActivityMembersInjector. It then passes the features service and twenty-one boolean
 * preferences to this class's own setters. Those twenty-two public static setters each assign one
 * field and are also called by the factory, so renaming a view-model field means changing its
 * setter and both callers.
 */
package cool.f3.ui.settings;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.F3Functions;
import cool.f3.data.api.ApiFunctions;
import cool.f3.data.upload.UploadFunctions;
import cool.f3.data.user.alerts.AlertsFunctions;
import cool.f3.data.user.features.UserFeaturesFunctions;
import cool.f3.db.F3Database;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentViewModel_MembersInjector implements MembersInjector<SettingsFragmentViewModel> {
  /**
   * Field numbering mirrors SettingsFragmentViewModelFactory, so flag n names the same setting in
   * both classes; for instance notificationFlagProvider13 feeds the followers preference in each.
   */
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<AlertsFunctions> alertsFunctionsProvider;

  private final Provider<UploadFunctions> uploadFunctionsProvider;

  private final Provider<F3Functions> f3FunctionsProvider;

  private final Provider<Preference<String>> profileStringProvider;

  private final Provider<Preference<String>> profileStringProvider2;

  private final Provider<F3Database> f3DatabaseProvider;

  /**
   * Flags 1 to 9 feed base-edit setters and flags 10 to 30 this class's setters, the same split as
   * in the factory.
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

  private final Provider<Preference<String>> settingsStringProvider;

  private final Provider<UserFeaturesFunctions> userFeaturesFunctionsProvider;

  private final Provider<Preference<Boolean>> notificationFlagProvider10;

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
   * Only stores the providers; none is asked for a value until injectMembers runs. The thirty
   * Preference<Boolean> parameters share one type, so nothing but position ties a provider to its
   * setting, and a swap compiles silently.
   */
  public SettingsFragmentViewModel_MembersInjector(Provider<ApiFunctions> apiFunctionsProvider,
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

  @Override
  public void injectMembers(SettingsFragmentViewModel instance) {
    // Base-edit values are set before the view model's own fields. After the user id and the
    // database, the boolean setters run in alphabetical order of setter name, so the flag numbers
    // appear as 1, 2, 6, 5, 7, 4, 9, 3, 8.
    cool.f3.ui.common.edit.BaseEditActivityMembersInjector.setUserId(instance, profileStringProvider.get());
    cool.f3.ui.common.edit.BaseEditActivityMembersInjector.setF3Database(instance, f3DatabaseProvider.get());
    cool.f3.ui.common.edit.BaseEditActivityMembersInjector.setSettingsAllowAnonymousQuestions(instance, notificationFlagProvider1.get());
    cool.f3.ui.common.edit.BaseEditActivityMembersInjector.setSettingsAllowMediaQuestions(instance, notificationFlagProvider2.get());
    cool.f3.ui.common.edit.BaseEditActivityMembersInjector.setSettingsHideMeFromBffGame(instance, notificationFlagProvider6.get());
    cool.f3.ui.common.edit.BaseEditActivityMembersInjector.setSettingsHideMeFromNearby(instance, notificationFlagProvider5.get());
    cool.f3.ui.common.edit.BaseEditActivityMembersInjector.setSettingsHideMyCity(instance, notificationFlagProvider7.get());
    cool.f3.ui.common.edit.BaseEditActivityMembersInjector.setSettingsHideVkontakteConnection(instance, notificationFlagProvider4.get());
    cool.f3.ui.common.edit.BaseEditActivityMembersInjector.setSettingsOnlyDirectQuestionsInPersonalInbox(instance, notificationFlagProvider9.get());
    cool.f3.ui.common.edit.BaseEditActivityMembersInjector.setSettingsPrivateAccount(instance, notificationFlagProvider3.get());
    cool.f3.ui.common.edit.BaseEditActivityMembersInjector.setSettingsSpotifyAutoplay(instance, notificationFlagProvider8.get());
    // Each of the remaining setters only assigns its own field, so their order here has no effect
    // on the finished object.
    injectUserFeaturesFunctions(instance, userFeaturesFunctionsProvider.get());
    // From here on the calls follow alphabetical order of setter name rather than flag number.
    injectIsDirtySettings(instance, notificationFlagProvider10.get());
    injectSettingsNotificationAnswers(instance, notificationFlagProvider11.get());
    // This ordering is why the numbers jump, for example 25, 27, 24, 28, 26 for the five BFF
    // settings; to trace a setting to its provider, read the flag number, not the position.
    injectSettingsNotificationBffLike(instance, notificationFlagProvider25.get());
    injectSettingsNotificationBffLikeSummary(instance, notificationFlagProvider27.get());
    injectSettingsNotificationBffMatch(instance, notificationFlagProvider24.get());
    injectSettingsNotificationBffNews(instance, notificationFlagProvider28.get());
    injectSettingsNotificationBffSuperRequest(instance, notificationFlagProvider26.get());
    injectSettingsNotificationChatMessages(instance, notificationFlagProvider23.get());
    injectSettingsNotificationChatRequests(instance, notificationFlagProvider22.get());
    injectSettingsNotificationDailyQuestions(instance, notificationFlagProvider12.get());
    injectSettingsNotificationFollowers(instance, notificationFlagProvider13.get());
    injectSettingsNotificationFriends(instance, notificationFlagProvider14.get());
    injectSettingsNotificationInAppVibration(instance, notificationFlagProvider15.get());
    injectSettingsNotificationInterestGroupQuestion(instance, notificationFlagProvider29.get());
    injectSettingsNotificationLikes(instance, notificationFlagProvider19.get());
    injectSettingsNotificationMentions(instance, notificationFlagProvider20.get());
    injectSettingsNotificationNearbyQuestion(instance, notificationFlagProvider30.get());
    injectSettingsNotificationQuestions(instance, notificationFlagProvider16.get());
    injectSettingsNotificationReactions(instance, notificationFlagProvider17.get());
    injectSettingsNotificationRedButton(instance, notificationFlagProvider18.get());
    injectSettingsSaveMyAnswersToGallery(instance, notificationFlagProvider21.get());
  }

  /**
   * Stores the Preference handle itself, not a Boolean read from it; injectMembers and the factory
   * both pass flag 10.
   */
  public static void injectIsDirtySettings(SettingsFragmentViewModel instance,
      Preference<Boolean> isDirtySettings) {
    instance.isDirtySettings = isDirtySettings;
  }

  /**
   * Receives flag 11 from both callers. Like every setter here, it overwrites any earlier value
   * without a check, so a second injection replaces the first.
   */
  public static void injectSettingsNotificationAnswers(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationAnswers) {
    instance.settingsNotificationAnswers = settingsNotificationAnswers;
  }

  /**
   * Flag 25. Name order puts it first among the BFF setters in injectMembers, even though flag 24
   * comes earlier.
   */
  public static void injectSettingsNotificationBffLike(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationBffLike) {
    instance.settingsNotificationBffLike = settingsNotificationBffLike;
  }

  /**
   * Flag 27. Its name shares a prefix with injectSettingsNotificationBffLike, so the two sort next
   * to each other while their flags are two apart.
   */
  public static void injectSettingsNotificationBffLikeSummary(
      SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationBffLikeSummary) {
    instance.settingsNotificationBffLikeSummary = settingsNotificationBffLikeSummary;
  }

  /**
   * Flag 24, the lowest of the five BFF flags; the factory calls this setter first of the five.
   */
  public static void injectSettingsNotificationBffMatch(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationBffMatch) {
    instance.settingsNotificationBffMatch = settingsNotificationBffMatch;
  }

  /**
   * Flag 28, the last BFF flag and the last setter the factory calls in that group.
   */
  public static void injectSettingsNotificationBffNews(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationBffNews) {
    instance.settingsNotificationBffNews = settingsNotificationBffNews;
  }

  /**
   * Flag 26. The factory calls it right after the like setter, while injectMembers calls it last
   * of the BFF group.
   */
  public static void injectSettingsNotificationBffSuperRequest(
      SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationBffSuperRequest) {
    instance.settingsNotificationBffSuperRequest = settingsNotificationBffSuperRequest;
  }

  /**
   * Flag 23. injectMembers sets it before chat requests (flag 22) because of name order, while the
   * factory sets it after.
   */
  public static void injectSettingsNotificationChatMessages(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationChatMessages) {
    instance.settingsNotificationChatMessages = settingsNotificationChatMessages;
  }

  /**
   * Flag 22; a null argument is stored as given, since nothing here checks it.
   */
  public static void injectSettingsNotificationChatRequests(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationChatRequests) {
    instance.settingsNotificationChatRequests = settingsNotificationChatRequests;
  }

  /**
   * Flag 12, the second notification flag in the factory's order after answers.
   */
  public static void injectSettingsNotificationDailyQuestions(
      SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationDailyQuestions) {
    instance.settingsNotificationDailyQuestions = settingsNotificationDailyQuestions;
  }

  /**
   * Flag 13 in both callers; the field must stay visible to this package because it is written
   * directly.
   */
  public static void injectSettingsNotificationFollowers(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationFollowers) {
    instance.settingsNotificationFollowers = settingsNotificationFollowers;
  }

  /**
   * Flag 14; the setter stores the reference it is given, so the view model and the provider's
   * result are the same object.
   */
  public static void injectSettingsNotificationFriends(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationFriends) {
    instance.settingsNotificationFriends = settingsNotificationFriends;
  }

  /**
   * Flag 15. It has the same type as the event flags around it, so only its number separates it
   * from them.
   */
  public static void injectSettingsNotificationInAppVibration(
      SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationInAppVibration) {
    instance.settingsNotificationInAppVibration = settingsNotificationInAppVibration;
  }

  /**
   * Flag 29, the second-to-last constructor parameter.
   */
  public static void injectSettingsNotificationInterestGroupQuestion(
      SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationInterestGroupQuestion) {
    instance.settingsNotificationInterestGroupQuestion = settingsNotificationInterestGroupQuestion;
  }

  /**
   * Flag 19, which injectMembers reaches well after flags 20 and 21 would suggest by number,
   * because of name order.
   */
  public static void injectSettingsNotificationLikes(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationLikes) {
    instance.settingsNotificationLikes = settingsNotificationLikes;
  }

  /**
   * Flag 20, the last flag before the gallery setting in constructor order.
   */
  public static void injectSettingsNotificationMentions(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationMentions) {
    instance.settingsNotificationMentions = settingsNotificationMentions;
  }

  /**
   * Flag 30, the final constructor parameter and the last call in the factory's get.
   */
  public static void injectSettingsNotificationNearbyQuestion(
      SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationNearbyQuestion) {
    instance.settingsNotificationNearbyQuestion = settingsNotificationNearbyQuestion;
  }

  /**
   * Flag 16; in injectMembers it follows the nearby-question setter because of name order.
   */
  public static void injectSettingsNotificationQuestions(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationQuestions) {
    instance.settingsNotificationQuestions = settingsNotificationQuestions;
  }

  /**
   * Flag 17, set right after the questions preference in both callers.
   */
  public static void injectSettingsNotificationReactions(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationReactions) {
    instance.settingsNotificationReactions = settingsNotificationReactions;
  }

  /**
   * Flag 18, set right after reactions in both callers.
   */
  public static void injectSettingsNotificationRedButton(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationRedButton) {
    instance.settingsNotificationRedButton = settingsNotificationRedButton;
  }

  /**
   * Flag 21. It sits among the notification flags in the constructor though its name has no
   * notification part, and it is the last call in injectMembers.
   */
  public static void injectSettingsSaveMyAnswersToGallery(SettingsFragmentViewModel instance,
      Preference<Boolean> settingsSaveMyAnswersToGallery) {
    instance.settingsSaveMyAnswersToGallery = settingsSaveMyAnswersToGallery;
  }

  /**
   * The only setter here that takes a service rather than a Preference; both injectMembers and the
   * factory call it before any flag setter.
   */
  public static void injectUserFeaturesFunctions(SettingsFragmentViewModel instance,
      UserFeaturesFunctions userFeaturesFunctions) {
    instance.userFeaturesFunctions = userFeaturesFunctions;
  }
}
