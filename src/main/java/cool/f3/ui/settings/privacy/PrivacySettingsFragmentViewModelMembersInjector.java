/*
 * Sets the API helper and six Boolean settings preferences on an existing
 * PrivacySettingsFragmentViewModel, taking one value from each provider per injectMembers call.
 * PrivacySettingsFragmentViewModelFactory uses the same public static setters after construction,
 * so both routes write the same seven fields. Every setter is one direct field assignment, so
 * those fields must stay visible to this package.
 */
package cool.f3.ui.settings.privacy;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingsFragmentViewModelMembersInjector implements MembersInjector<PrivacySettingsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<Preference<Boolean>> allowAnonymousQuestionsProvider;

  private final Provider<Preference<Boolean>> allowMediaQuestionsProvider;

  private final Provider<Preference<Boolean>> notificationInterestGroupQuestionProvider;

  private final Provider<Preference<Boolean>> notificationNearbyQuestionProvider;

  private final Provider<Preference<Boolean>> notificationQuestionsProvider;

  private final Provider<Preference<Boolean>> onlyDirectQuestionsProvider;

  /**
   * All six preference parameters are Preference<Boolean>, so only position ties each one to its
   * setter. Here notificationQuestions follows nearby, which is not the order
   * PrivacySettingsFragmentViewModelFactory uses.
   */
  public PrivacySettingsFragmentViewModelMembersInjector(
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<Preference<Boolean>> allowAnonymousQuestionsProvider,
      Provider<Preference<Boolean>> allowMediaQuestionsProvider,
      Provider<Preference<Boolean>> notificationInterestGroupQuestionProvider,
      Provider<Preference<Boolean>> notificationNearbyQuestionProvider,
      Provider<Preference<Boolean>> notificationQuestionsProvider,
      Provider<Preference<Boolean>> onlyDirectQuestionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.allowAnonymousQuestionsProvider = allowAnonymousQuestionsProvider;
    this.allowMediaQuestionsProvider = allowMediaQuestionsProvider;
    this.notificationInterestGroupQuestionProvider = notificationInterestGroupQuestionProvider;
    this.notificationNearbyQuestionProvider = notificationNearbyQuestionProvider;
    this.notificationQuestionsProvider = notificationQuestionsProvider;
    this.onlyDirectQuestionsProvider = onlyDirectQuestionsProvider;
  }

  /**
   * Each provider is read once per call, and no value is null-checked. Injecting the same view
   * model again overwrites all seven fields with the providers' current results.
   */
  @Override
  public void injectMembers(PrivacySettingsFragmentViewModel instance) {
    setApiFunctions(instance, apiFunctionsProvider.get());
    setSettingsAllowAnonymousQuestions(instance, allowAnonymousQuestionsProvider.get());
    setSettingsAllowMediaQuestions(instance, allowMediaQuestionsProvider.get());
    setSettingsNotificationInterestGroupQuestion(instance, notificationInterestGroupQuestionProvider.get());
    setSettingsNotificationNearbyQuestion(instance, notificationNearbyQuestionProvider.get());
    setSettingsNotificationQuestions(instance, notificationQuestionsProvider.get());
    setSettingsOnlyDirectQuestionsInPersonalInbox(instance, onlyDirectQuestionsProvider.get());
  }

  /**
   * Also called by PrivacySettingsFragmentViewModelFactory, so changing this signature changes
   * that class too.
   */
  public static void setApiFunctions(PrivacySettingsFragmentViewModel instance,
      ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setSettingsAllowAnonymousQuestions(
      PrivacySettingsFragmentViewModel instance,
      Preference<Boolean> settingsAllowAnonymousQuestions) {
    instance.settingsAllowAnonymousQuestions = settingsAllowAnonymousQuestions;
  }

  public static void setSettingsAllowMediaQuestions(PrivacySettingsFragmentViewModel instance,
      Preference<Boolean> settingsAllowMediaQuestions) {
    instance.settingsAllowMediaQuestions = settingsAllowMediaQuestions;
  }

  /**
   * The order in which the setters are declared has no effect on injection. The assignment order
   * is the one written in injectMembers.
   */
  public static void setSettingsNotificationQuestions(PrivacySettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationQuestions) {
    instance.settingsNotificationQuestions = settingsNotificationQuestions;
  }

  public static void setSettingsNotificationInterestGroupQuestion(
      PrivacySettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationInterestGroupQuestion) {
    instance.settingsNotificationInterestGroupQuestion = settingsNotificationInterestGroupQuestion;
  }

  public static void setSettingsNotificationNearbyQuestion(
      PrivacySettingsFragmentViewModel instance,
      Preference<Boolean> settingsNotificationNearbyQuestion) {
    instance.settingsNotificationNearbyQuestion = settingsNotificationNearbyQuestion;
  }

  /**
   * The value comes from onlyDirectQuestionsProvider, while the field and the setter carry the
   * longer name ending in InPersonalInbox.
   */
  public static void setSettingsOnlyDirectQuestionsInPersonalInbox(
      PrivacySettingsFragmentViewModel instance,
      Preference<Boolean> settingsOnlyDirectQuestionsInPersonalInbox) {
    instance.settingsOnlyDirectQuestionsInPersonalInbox = settingsOnlyDirectQuestionsInPersonalInbox;
  }
}
