/*
 * Creates a new PrivacySettingsFragmentViewModel on each get() call. It fills the view model's API
 * helper and six Boolean settings preferences through the static setters of
 * PrivacySettingsFragmentViewModelMembersInjector. Reusing those setters means the factory and the
 * injector write the same seven fields, although the two classes take their providers in different
 * constructor orders.
 */
package cool.f3.ui.settings.privacy;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.api.ApiFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsFragmentViewModelFactory implements Factory<PrivacySettingsFragmentViewModel> {
  private final Provider<ApiFunctions> apiFunctionsProvider;

  private final Provider<Preference<Boolean>> allowAnonymousQuestionsProvider;

  private final Provider<Preference<Boolean>> allowMediaQuestionsProvider;

  private final Provider<Preference<Boolean>> notificationQuestionsProvider;

  private final Provider<Preference<Boolean>> notificationInterestGroupQuestionProvider;

  private final Provider<Preference<Boolean>> notificationNearbyQuestionProvider;

  private final Provider<Preference<Boolean>> onlyDirectQuestionsProvider;

  /**
   * The parameter order here is notificationQuestions, then interest group, then nearby.
   * PrivacySettingsFragmentViewModelMembersInjector instead puts notificationQuestions after
   * nearby. All six preferences share one type, so a caller wiring both classes must follow each
   * constructor's own order, or the settings land in the wrong fields.
   */
  public PrivacySettingsFragmentViewModelFactory(
      Provider<ApiFunctions> apiFunctionsProvider,
      Provider<Preference<Boolean>> allowAnonymousQuestionsProvider,
      Provider<Preference<Boolean>> allowMediaQuestionsProvider,
      Provider<Preference<Boolean>> notificationQuestionsProvider,
      Provider<Preference<Boolean>> notificationInterestGroupQuestionProvider,
      Provider<Preference<Boolean>> notificationNearbyQuestionProvider,
      Provider<Preference<Boolean>> onlyDirectQuestionsProvider) {
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.allowAnonymousQuestionsProvider = allowAnonymousQuestionsProvider;
    this.allowMediaQuestionsProvider = allowMediaQuestionsProvider;
    this.notificationQuestionsProvider = notificationQuestionsProvider;
    this.notificationInterestGroupQuestionProvider = notificationInterestGroupQuestionProvider;
    this.notificationNearbyQuestionProvider = notificationNearbyQuestionProvider;
    this.onlyDirectQuestionsProvider = onlyDirectQuestionsProvider;
  }

  /**
   * The setters run in this class's field order, not the injector's, and each one writes its own
   * field. The view model's constructor has already finished before any of them runs.
   */
  @Override
  public PrivacySettingsFragmentViewModel get() {
    PrivacySettingsFragmentViewModel instance = newInstance();
    PrivacySettingsFragmentViewModelMembersInjector.setApiFunctions(instance, apiFunctionsProvider.get());
    PrivacySettingsFragmentViewModelMembersInjector.setSettingsAllowAnonymousQuestions(instance, allowAnonymousQuestionsProvider.get());
    PrivacySettingsFragmentViewModelMembersInjector.setSettingsAllowMediaQuestions(instance, allowMediaQuestionsProvider.get());
    PrivacySettingsFragmentViewModelMembersInjector.setSettingsNotificationQuestions(instance, notificationQuestionsProvider.get());
    PrivacySettingsFragmentViewModelMembersInjector.setSettingsNotificationInterestGroupQuestion(instance, notificationInterestGroupQuestionProvider.get());
    PrivacySettingsFragmentViewModelMembersInjector.setSettingsNotificationNearbyQuestion(instance, notificationNearbyQuestionProvider.get());
    PrivacySettingsFragmentViewModelMembersInjector.setSettingsOnlyDirectQuestionsInPersonalInbox(instance, onlyDirectQuestionsProvider.get());
    return instance;
  }

  /**
   * Public and static, so a caller can construct the view model without any provider and without
   * touching the seven injected fields.
   */
  public static PrivacySettingsFragmentViewModel newInstance() {
    return new PrivacySettingsFragmentViewModel();
  }
}
