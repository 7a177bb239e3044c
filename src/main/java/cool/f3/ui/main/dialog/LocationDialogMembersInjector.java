/*
 * Fills a LocationRequest1Fragment's alert-shown AtomicBoolean cache, its LocationFunctions and a
 * Boolean rx preference, in that order, from providers captured at construction. Every
 * injectMembers call asks those three providers for values again, so each fragment instance gets
 * whatever the providers return at that moment.
 */
package cool.f3.ui.main.dialog;

import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.location.LocationFunctions;
import cool.app.InMemory;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

public final class LocationDialogMembersInjector implements MembersInjector<LocationRequest1Fragment> {
  private final Provider<leakcanary.ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringCacheProvider;

  private final Provider<InMemory<AtomicBoolean>> atomicBooleanCacheProvider;

  private final Provider<LocationFunctions> locationFunctionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider;

  /**
   * Two pairs of parameters share a generic shape but differ in type arguments, so the compiler
   * catches a swapped order among them.
   */
  public LocationDialogMembersInjector(Provider<leakcanary.ObjectWatcher> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringCacheProvider,
      Provider<InMemory<AtomicBoolean>> atomicBooleanCacheProvider,
      Provider<LocationFunctions> locationFunctionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringCacheProvider = stringCacheProvider;
    this.atomicBooleanCacheProvider = atomicBooleanCacheProvider;
    this.locationFunctionsProvider = locationFunctionsProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
  }

  @Override
  public void injectMembers(LocationRequest1Fragment instance) {
    // If a provider throws, the fields after it stay unset on the fragment.
    cool.f3.ui.common.BaseActivityFlagMembersInjector.injectAlertIsShownState(instance, atomicBooleanCacheProvider.get());
    injectLocationFunctions(instance, locationFunctionsProvider.get());
    injectBooleanPreference(instance, booleanPreferenceProvider.get());
  }

  /**
   * This is static so the field can be set without an injector. locationFunctions must stay
   * non-private, because the code writes it directly.
   */
  public static void injectLocationFunctions(LocationRequest1Fragment instance,
      LocationFunctions locationFunctions) {
    instance.locationFunctions = locationFunctions;
  }

  /**
   * The fragment keeps the Preference object itself in showLocationPermissionRequest, not a
   * Boolean snapshot taken at injection time.
   */
  public static void injectBooleanPreference(LocationRequest1Fragment instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> booleanPreference) {
    instance.showLocationPermissionRequest = booleanPreference;
  }
}
