/*
 * Injects a BffFragment in three layers. injectMembers first hands the object watcher and
 * analytics to BaseBottomSheetMembersInjector, then the view model factory to
 * BaseViewModelActivityMembersInjector, then sets the fragment's own fields through the static
 * setters declared here. Each provider used is read once per call, and each setter writes one
 * field with no checks. The constructor only stores providers, so no dependency is created until
 * injectMembers runs.
 */
package cool.f3.ui.boomsnackbar;

import cool.f3.ui.common.MainNavigator;

import dagger.MembersInjector;

public final class BffMembersInjector implements MembersInjector<BffFragment> {
  private final javax.inject.Provider<leakcanary.ObjectWatcher> refWatcherProvider;

  private final javax.inject.Provider<cool.f3.data.analytics.AnalyticsFunctions> analyticsFunctionsProvider;

  private final javax.inject.Provider<cool.app.InMemory<java.lang.String>> stringFilterRelayProvider;

  private final javax.inject.Provider<cool.app.InMemory<java.lang.String>> string2FilterRelayProvider;

  /**
   * Handed to setViewModelFactory. As an androidx ViewModelProvider.Factory, it is what creates
   * view model instances for the fragment.
   */
  private final javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> daggerViewModelFactoryProvider;

  private final javax.inject.Provider<cool.f3.data.user.alerts.AlertsFunctions> alertsFunctionsProvider;

  private final javax.inject.Provider<cool.f3.data.api.ApiFunctions> apiFunctionsProvider;

  private final javax.inject.Provider<cool.f3.ui.boomsnackbar.BffController> bffControllerProvider;

  private final javax.inject.Provider<cool.data.bff.BffFunctions> bffFunctionsProvider;

  private final javax.inject.Provider<cool.f3.ui.common.MainNavigator> navigationHelperProvider;

  /**
   * Delivered to the fragment's filterRelay field by setAtomicBooleanState.
   */
  private final javax.inject.Provider<cool.app.InMemory<java.util.concurrent.atomic.AtomicBoolean>> atomicBooleanFilterRelayProvider;

  /**
   * Of the two Preference<String> providers, this one goes to preferenceString and
   * string2PreferenceProvider goes to preferenceString2.
   */
  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider;

  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string2PreferenceProvider;

  /**
   * Stored on the fragment as preferenceBoolean.
   */
  private final javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Boolean>> booleanPreferenceProvider;

  /**
   * Two InMemory<String> and two Preference<String> providers sit side by side. Swapping either
   * pair compiles but hands the fragment the wrong object.
   */
  public BffMembersInjector(
      javax.inject.Provider<leakcanary.ObjectWatcher> refWatcherProvider,
      javax.inject.Provider<cool.f3.data.analytics.AnalyticsFunctions> analyticsFunctionsProvider,
      javax.inject.Provider<cool.app.InMemory<java.lang.String>> stringFilterRelayProvider,
      javax.inject.Provider<cool.app.InMemory<java.lang.String>> string2FilterRelayProvider,
      javax.inject.Provider<androidx.lifecycle.ViewModelProvider.Factory> daggerViewModelFactoryProvider,
      javax.inject.Provider<cool.f3.data.user.alerts.AlertsFunctions> alertsFunctionsProvider,
      javax.inject.Provider<cool.f3.data.api.ApiFunctions> apiFunctionsProvider,
      javax.inject.Provider<cool.f3.ui.boomsnackbar.BffController> bffControllerProvider,
      javax.inject.Provider<cool.data.bff.BffFunctions> bffFunctionsProvider,
      javax.inject.Provider<cool.f3.ui.common.MainNavigator> navigationHelperProvider,
      javax.inject.Provider<cool.app.InMemory<java.util.concurrent.atomic.AtomicBoolean>> atomicBooleanFilterRelayProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> stringPreferenceProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.String>> string2PreferenceProvider,
      javax.inject.Provider<com.f2prateek.rx.preferences3.Preference<java.lang.Boolean>> booleanPreferenceProvider) {
    this.refWatcherProvider = refWatcherProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringFilterRelayProvider = stringFilterRelayProvider;
    this.string2FilterRelayProvider = string2FilterRelayProvider;
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
    this.alertsFunctionsProvider = alertsFunctionsProvider;
    this.apiFunctionsProvider = apiFunctionsProvider;
    this.bffControllerProvider = bffControllerProvider;
    this.bffFunctionsProvider = bffFunctionsProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.atomicBooleanFilterRelayProvider = atomicBooleanFilterRelayProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
    this.string2PreferenceProvider = string2PreferenceProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
  }

  @Override
  public void injectMembers(BffFragment instance) {
    // Base-class members come first, then the fragment's own. The setters only assign fields, so
    // the order affects nothing but the sequence of provider reads.
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectObjectWatcher(instance, refWatcherProvider.get());
    cool.f3.ui.common.BaseBottomSheetMembersInjector.injectAnalyticsFunctions(instance, analyticsFunctionsProvider.get());
    // BaseViewModelActivityMembersInjector.setViewModelFactory is given the fragment here, so
    // BffFragment has to fit that setter's parameter type.
    cool.f3.ui.common.BaseViewModelActivityMembersInjector.setViewModelFactory(instance, daggerViewModelFactoryProvider.get());
    setAlertsFunctions(instance, alertsFunctionsProvider.get());
    setApiFunctions(instance, apiFunctionsProvider.get());
    setBffController(instance, bffControllerProvider.get());
    setBffFunctions(instance, bffFunctionsProvider.get());
    setNavigationHelper(instance, navigationHelperProvider.get());
    setAtomicBooleanState(instance, atomicBooleanFilterRelayProvider.get());
    setStringPreference(instance, stringPreferenceProvider.get());
    setSecondStringPreference(instance, string2PreferenceProvider.get());
    setBooleanPreference(instance, booleanPreferenceProvider.get());
  }

  /**
   * Setter names differ from the fields they write: this one writes filterRelay, and
   * setStringPreference, setSecondStringPreference and setBooleanPreference write
   * preferenceString, preferenceString2 and preferenceBoolean.
   */
  public static void setAtomicBooleanState(BffFragment instance,
      cool.app.InMemory<java.util.concurrent.atomic.AtomicBoolean> atomicBooleanState) {
    instance.filterRelay = atomicBooleanState;
  }

  public static void setStringPreference(BffFragment instance,
      com.f2prateek.rx.preferences3.Preference<java.lang.String> stringPreference) {
    instance.preferenceString = stringPreference;
  }

  public static void setAlertsFunctions(BffFragment instance,
      cool.f3.data.user.alerts.AlertsFunctions alertsFunctions) {
    instance.alertsFunctions = alertsFunctions;
  }

  public static void setApiFunctions(BffFragment instance,
      cool.f3.data.api.ApiFunctions apiFunctions) {
    instance.apiFunctions = apiFunctions;
  }

  public static void setSecondStringPreference(BffFragment instance,
      com.f2prateek.rx.preferences3.Preference<java.lang.String> secondStringPreference) {
    instance.preferenceString2 = secondStringPreference;
  }

  public static void setBffController(BffFragment instance, BffController bffController) {
    instance.bffController = bffController;
  }

  public static void setBffFunctions(BffFragment instance,
      cool.data.bff.BffFunctions bffFunctions) {
    instance.bffFunctions = bffFunctions;
  }

  /**
   * Writes the fragment's mainNavigator field, even though the parameter is called
   * navigationHelper.
   */
  public static void setNavigationHelper(BffFragment instance, MainNavigator navigationHelper) {
    instance.mainNavigator = navigationHelper;
  }

  public static void setBooleanPreference(BffFragment instance,
      com.f2prateek.rx.preferences3.Preference<java.lang.Boolean> booleanPreference) {
    instance.preferenceBoolean = booleanPreference;
  }
}
