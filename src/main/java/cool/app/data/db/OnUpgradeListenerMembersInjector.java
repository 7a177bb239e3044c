/*
 * Fills the nine injectable fields of an OnUpgradeListener: one LocationFunctions, seven Boolean
 * preferences and one InMemory<Long>. injectMembers takes one value from each stored provider and
 * hands it to a static setter that assigns the matching field directly, so those fields must stay
 * reachable from this package. OnUpgradeListenerProvider also calls these static setters after it
 * constructs a listener, so both paths assign fields the same way.
 */
package cool.app.data.db;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.location.LocationFunctions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnUpgradeListenerMembersInjector implements MembersInjector<OnUpgradeListener> {
  private final Provider<LocationFunctions> locationFunctionsProvider;

  private final Provider<Preference<Boolean>> isDirtyAlertsProvider;

  private final Provider<Preference<Boolean>> isDirtyChatsProvider;

  private final Provider<Preference<Boolean>> isDirtySettingsProvider;

  /**
   * This is the only provider of an in-memory value rather than a stored preference. Its Long goes
   * into lastConfigurationUpdateTime.
   */
  private final Provider<InMemory<Long>> lastConfigurationUpdateTimeProvider;

  private final Provider<Preference<Boolean>> showHintAnswerWithoutQuestionProvider;

  private final Provider<Preference<Boolean>> shouldShowF3PlusProvider;

  private final Provider<Preference<Boolean>> showLocationPermissionRequestProvider;

  private final Provider<Preference<Boolean>> showAddInterestGroupFragmentProvider;

  /**
   * Parameter order is the only thing that ties each Boolean preference provider to its field.
   * Seven arguments share the type Provider<Preference<Boolean>>, so swapping two of them still
   * compiles but writes, for example, the chats dirty flag into isDirtyAlerts.
   */
  public OnUpgradeListenerMembersInjector(Provider<LocationFunctions> locationFunctionsProvider,
      Provider<Preference<Boolean>> isDirtyAlertsProvider,
      Provider<Preference<Boolean>> isDirtyChatsProvider,
      Provider<Preference<Boolean>> isDirtySettingsProvider,
      Provider<InMemory<Long>> lastConfigurationUpdateTimeProvider,
      Provider<Preference<Boolean>> showHintAnswerWithoutQuestionProvider,
      Provider<Preference<Boolean>> shouldShowF3PlusProvider,
      Provider<Preference<Boolean>> showLocationPermissionRequestProvider,
      Provider<Preference<Boolean>> showAddInterestGroupFragmentProvider) {
    this.locationFunctionsProvider = locationFunctionsProvider;
    this.isDirtyAlertsProvider = isDirtyAlertsProvider;
    this.isDirtyChatsProvider = isDirtyChatsProvider;
    this.isDirtySettingsProvider = isDirtySettingsProvider;
    this.lastConfigurationUpdateTimeProvider = lastConfigurationUpdateTimeProvider;
    this.showHintAnswerWithoutQuestionProvider = showHintAnswerWithoutQuestionProvider;
    this.shouldShowF3PlusProvider = shouldShowF3PlusProvider;
    this.showLocationPermissionRequestProvider = showLocationPermissionRequestProvider;
    this.showAddInterestGroupFragmentProvider = showAddInterestGroupFragmentProvider;
  }

  /**
   * Calls each provider's get() once, in the order listed, and assigns each result at once. If a
   * provider throws partway through, fields set before it keep their new values and the later ones
   * stay as they were, which can leave a listener partly injected.
   */
  @Override
  public void injectMembers(OnUpgradeListener instance) {
    injectLocationFunctions(instance, locationFunctionsProvider.get());
    injectIsDirtyAlerts(instance, isDirtyAlertsProvider.get());
    injectIsDirtyChats(instance, isDirtyChatsProvider.get());
    injectIsDirtySettings(instance, isDirtySettingsProvider.get());
    injectLastConfigurationUpdateTime(instance, lastConfigurationUpdateTimeProvider.get());
    injectShowHintAnswerWithoutQuestion(instance, showHintAnswerWithoutQuestionProvider.get());
    injectShouldShowF3Plus(instance, shouldShowF3PlusProvider.get());
    injectShowLocationPermissionRequest(instance, showLocationPermissionRequestProvider.get());
    injectShowAddInterestGroupFragment(instance, showAddInterestGroupFragmentProvider.get());
  }

  /**
   * Each static setter only assigns one field and does no null check, so passing null leaves that
   * field null. Calling a setter twice replaces the earlier value.
   */
  public static void injectLocationFunctions(OnUpgradeListener instance,
      LocationFunctions locationFunctions) {
    instance.locationFunctions = locationFunctions;
  }

  public static void injectIsDirtyAlerts(OnUpgradeListener instance,
      Preference<Boolean> isDirtyAlerts) {
    instance.isDirtyAlerts = isDirtyAlerts;
  }

  public static void injectIsDirtyChats(OnUpgradeListener instance,
      Preference<Boolean> isDirtyChats) {
    instance.isDirtyChats = isDirtyChats;
  }

  public static void injectIsDirtySettings(OnUpgradeListener instance,
      Preference<Boolean> isDirtySettings) {
    instance.isDirtySettings = isDirtySettings;
  }

  public static void injectLastConfigurationUpdateTime(OnUpgradeListener instance,
      InMemory<Long> lastConfigurationUpdateTime) {
    instance.lastConfigurationUpdateTime = lastConfigurationUpdateTime;
  }

  public static void injectShouldShowF3Plus(OnUpgradeListener instance,
      Preference<Boolean> shouldShowF3Plus) {
    instance.shouldShowF3Plus = shouldShowF3Plus;
  }

  public static void injectShowHintAnswerWithoutQuestion(OnUpgradeListener instance,
      Preference<Boolean> showHintAnswerWithoutQuestion) {
    instance.showHintAnswerWithoutQuestion = showHintAnswerWithoutQuestion;
  }

  public static void injectShowAddInterestGroupFragment(OnUpgradeListener instance,
      Preference<Boolean> showAddInterestGroupFragment) {
    instance.showAddInterestGroupFragment = showAddInterestGroupFragment;
  }

  public static void injectShowLocationPermissionRequest(OnUpgradeListener instance,
      Preference<Boolean> showLocationPermissionRequest) {
    instance.showLocationPermissionRequest = showLocationPermissionRequest;
  }
}
