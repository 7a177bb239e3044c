/*
 * Fills a LocationRequest3Fragment in the same three steps as LocationDialogMembersInjector does
 * for LocationRequest1Fragment: the alert-shown AtomicBoolean cache, then LocationFunctions, then
 * a Boolean rx preference. Because the two classes target different fragment types, a change to
 * the fields of one fragment does not carry over to the other injector by itself.
 */
package cool.f3.ui.main.dialog;

import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.location.LocationFunctions;
import cool.app.InMemory;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

public final class LocationSettingsDialogMembersInjector implements MembersInjector<LocationRequest3Fragment> {
  private final Provider<leakcanary.ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringCacheProvider;

  private final Provider<InMemory<AtomicBoolean>> atomicBooleanCacheProvider;

  private final Provider<LocationFunctions> locationFunctionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider;

  /**
   * The parameter order is fixed: callers must pass the six providers in exactly this sequence.
   */
  public LocationSettingsDialogMembersInjector(Provider<leakcanary.ObjectWatcher> leakCanaryProvider,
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
  public void injectMembers(LocationRequest3Fragment instance) {
    // The shared base-class setter must accept LocationRequest3Fragment as its argument, just as
    // it accepts the other location fragments.
    cool.f3.ui.common.BaseActivityFlagMembersInjector.injectAlertIsShownState(instance, atomicBooleanCacheProvider.get());
    injectLocationFunctions(instance, locationFunctionsProvider.get());
    injectBooleanPreference(instance, booleanPreferenceProvider.get());
  }

  /**
   * This writes the fragment's locationFunctions field directly, so that field has to stay
   * reachable from this package.
   */
  public static void injectLocationFunctions(LocationRequest3Fragment instance,
      LocationFunctions locationFunctions) {
    instance.locationFunctions = locationFunctions;
  }

  /**
   * The stored value is the rx Preference object, so the fragment can read or change the setting
   * later, rather than holding a Boolean fixed at injection time.
   */
  public static void injectBooleanPreference(LocationRequest3Fragment instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> booleanPreference) {
    instance.showLocationPermissionRequest = booleanPreference;
  }
}
