/*
 * Fills the dependency fields of a PrivacySettingsDialogFragment from ten providers that are held
 * since construction. injectMembers takes one value from each provider. The first three go through
 * the dialog base-class setters, and the view-model factory goes through the view-model fragment
 * setter. Six Boolean preferences are then written with this class's static setters, each
 * assigning one field directly, so those fields must stay visible to this package.
 */
package cool.f3.ui.settings.privacy;

import androidx.lifecycle.ViewModelProvider;

import com.f2prateek.rx.preferences3.Preference;

import cool.f3.data.analytics.AnalyticsFunctions;
import cool.app.InMemory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type argument is PrivacySettingsDialogFragment, and every static setter below takes that
 * class.
 */
public final class PrivacySettingsFragmentMembersInjector implements MembersInjector<PrivacySettingsDialogFragment> {
  private final Provider<leakcanary.ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  /**
   * Only one String relay is taken here, and it feeds the current screen name.
   */
  private final Provider<InMemory<String>> stringRelayProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Preference<Boolean>> allowAnonymousQuestionsProvider;

  private final Provider<Preference<Boolean>> allowMediaQuestionsProvider;

  private final Provider<Preference<Boolean>> notificationInterestGroupQuestionProvider;

  private final Provider<Preference<Boolean>> notificationNearbyQuestionProvider;

  private final Provider<Preference<Boolean>> notificationQuestionsProvider;

  private final Provider<Preference<Boolean>> onlyDirectQuestionsProvider;

  /**
   * The six Preference<Boolean> parameters share one type, so each is matched to its setter only
   * by position. Reordering them compiles but routes one setting's preference into another
   * setting's field. This order also differs from PrivacySettingsFragmentViewModelFactory's
   * constructor, where notificationQuestionsProvider comes before the interest-group and nearby
   * providers.
   */
  public PrivacySettingsFragmentMembersInjector(Provider<leakcanary.ObjectWatcher> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringRelayProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Preference<Boolean>> allowAnonymousQuestionsProvider,
      Provider<Preference<Boolean>> allowMediaQuestionsProvider,
      Provider<Preference<Boolean>> notificationInterestGroupQuestionProvider,
      Provider<Preference<Boolean>> notificationNearbyQuestionProvider,
      Provider<Preference<Boolean>> notificationQuestionsProvider,
      Provider<Preference<Boolean>> onlyDirectQuestionsProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringRelayProvider = stringRelayProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.allowAnonymousQuestionsProvider = allowAnonymousQuestionsProvider;
    this.allowMediaQuestionsProvider = allowMediaQuestionsProvider;
    this.notificationInterestGroupQuestionProvider = notificationInterestGroupQuestionProvider;
    this.notificationNearbyQuestionProvider = notificationNearbyQuestionProvider;
    this.notificationQuestionsProvider = notificationQuestionsProvider;
    this.onlyDirectQuestionsProvider = onlyDirectQuestionsProvider;
  }

  /**
   * Each provider is read once per call, and each value is stored without a null check.
   */
  @Override
  public void injectMembers(PrivacySettingsDialogFragment instance) {
    cool.f3.ui.common.BaseDialogMembersInjector.injectObjectWatcher(instance, leakCanaryProvider.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    cool.f3.ui.common.BaseDialogMembersInjector.injectCurrentScreenName(instance, stringRelayProvider.get());
    cool.f3.ui.common.BaseViewModelFragmentMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    // All four base-class members are in place before any of the six preferences is assigned. Each
    // preference setter writes its own field.
    setSettingsAllowAnonymousQuestions(instance, allowAnonymousQuestionsProvider.get());
    setSettingsAllowMediaQuestions(instance, allowMediaQuestionsProvider.get());
    setSettingsNotificationInterestGroupQuestion(instance, notificationInterestGroupQuestionProvider.get());
    setSettingsNotificationNearbyQuestion(instance, notificationNearbyQuestionProvider.get());
    setSettingsNotificationQuestions(instance, notificationQuestionsProvider.get());
    setSettingsOnlyDirectQuestionsInPersonalInbox(instance, onlyDirectQuestionsProvider.get());
  }

  public static void setSettingsAllowAnonymousQuestions(PrivacySettingsDialogFragment instance,
      Preference<Boolean> settingsAllowAnonymousQuestions) {
    instance.settingsAllowAnonymousQuestions = settingsAllowAnonymousQuestions;
  }

  public static void setSettingsAllowMediaQuestions(PrivacySettingsDialogFragment instance,
      Preference<Boolean> settingsAllowMediaQuestions) {
    instance.settingsAllowMediaQuestions = settingsAllowMediaQuestions;
  }

  public static void setSettingsNotificationInterestGroupQuestion(
      PrivacySettingsDialogFragment instance,
      Preference<Boolean> settingsNotificationInterestGroupQuestion) {
    instance.settingsNotificationInterestGroupQuestion = settingsNotificationInterestGroupQuestion;
  }

  public static void setSettingsNotificationNearbyQuestion(
      PrivacySettingsDialogFragment instance,
      Preference<Boolean> settingsNotificationNearbyQuestion) {
    instance.settingsNotificationNearbyQuestion = settingsNotificationNearbyQuestion;
  }

  public static void setSettingsNotificationQuestions(PrivacySettingsDialogFragment instance,
      Preference<Boolean> settingsNotificationQuestions) {
    instance.settingsNotificationQuestions = settingsNotificationQuestions;
  }

  public static void setSettingsOnlyDirectQuestionsInPersonalInbox(
      PrivacySettingsDialogFragment instance,
      Preference<Boolean> settingsOnlyDirectQuestionsInPersonalInbox) {
    // The value comes from onlyDirectQuestionsProvider and is stored in
    // settingsOnlyDirectQuestionsInPersonalInbox.
    instance.settingsOnlyDirectQuestionsInPersonalInbox = settingsOnlyDirectQuestionsInPersonalInbox;
  }
}
