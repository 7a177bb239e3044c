/*
 * Builds a fresh OnUpgradeListener on every get() call. The no-argument constructor runs first,
 * then the nine dependencies are taken from providers and written into the new object's fields
 * through OnUpgradeListenerMembersInjector's static setters. Nothing is cached here, so two get()
 * calls yield two distinct listeners, each with its own injected references.
 */
package cool.app.data.db;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.InMemory;
import cool.f3.data.location.LocationFunctions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnUpgradeListenerProvider implements Factory<OnUpgradeListener> {
  private final Provider<LocationFunctions> locationFunctionsProvider;

  private final Provider<Preference<Boolean>> isDirtyAlertsProvider;

  private final Provider<Preference<Boolean>> isDirtyChatsProvider;

  private final Provider<Preference<Boolean>> isDirtySettingsProvider;

  private final Provider<InMemory<Long>> lastConfigurationUpdateTimeProvider;

  private final Provider<Preference<Boolean>> showHintAnswerWithoutQuestionProvider;

  private final Provider<Preference<Boolean>> shouldShowF3PlusProvider;

  private final Provider<Preference<Boolean>> showLocationPermissionRequestProvider;

  private final Provider<Preference<Boolean>> showAddInterestGroupFragmentProvider;

  /**
   * Takes the same nine providers in the same order as OnUpgradeListenerMembersInjector. Seven of
   * them share one Boolean preference type, so a caller that changes the order sends the wrong
   * preference to a field without any compile error.
   */
  public OnUpgradeListenerProvider(Provider<LocationFunctions> locationFunctionsProvider,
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

  @Override
  public OnUpgradeListener get() {
    // The instance is created before any provider is asked for a value. If one of the following
    // get() calls throws, the half-built listener is discarded and never returned.
    OnUpgradeListener instance = createOnUpgradeListener();
    // These calls repeat OnUpgradeListenerMembersInjector.injectMembers step by step instead of
    // delegating to it, so adding a field means updating both classes.
    OnUpgradeListenerMembersInjector.injectLocationFunctions(instance, locationFunctionsProvider.get());
    OnUpgradeListenerMembersInjector.injectIsDirtyAlerts(instance, isDirtyAlertsProvider.get());
    OnUpgradeListenerMembersInjector.injectIsDirtyChats(instance, isDirtyChatsProvider.get());
    OnUpgradeListenerMembersInjector.injectIsDirtySettings(instance, isDirtySettingsProvider.get());
    OnUpgradeListenerMembersInjector.injectLastConfigurationUpdateTime(instance, lastConfigurationUpdateTimeProvider.get());
    OnUpgradeListenerMembersInjector.injectShowHintAnswerWithoutQuestion(instance, showHintAnswerWithoutQuestionProvider.get());
    OnUpgradeListenerMembersInjector.injectShouldShowF3Plus(instance, shouldShowF3PlusProvider.get());
    OnUpgradeListenerMembersInjector.injectShowLocationPermissionRequest(instance, showLocationPermissionRequestProvider.get());
    OnUpgradeListenerMembersInjector.injectShowAddInterestGroupFragment(instance, showAddInterestGroupFragmentProvider.get());
    return instance;
  }

  /**
   * Returns a listener with none of its injected fields set. A caller that uses this directly must
   * run the injector's setters, or injectMembers, before the listener is used.
   */
  public static OnUpgradeListener createOnUpgradeListener() {
    return new OnUpgradeListener();
  }
}
