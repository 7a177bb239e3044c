/*
 * Fills a LocationRequest2Fragment from five of its eight constructor providers: the alert-shown
 * AtomicBoolean cache, LocationFunctions, a Boolean rx preference, a Picasso instance and a String
 * rx preference, in that order. Each static setter writes one field directly, so those fields must
 * stay non-private. Every injectMembers call calls get() again on the five providers it reads.
 */
package cool.f3.ui.main.dialog;

import com.squareup.picasso.Picasso;

import cool.f3.data.analytics.AnalyticsFunctions;
import cool.f3.data.location.LocationFunctions;
import cool.app.InMemory;

import dagger.MembersInjector;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

public final class PicassoLocationDialogMembersInjector implements MembersInjector<LocationRequest2Fragment> {
  private final Provider<leakcanary.ObjectWatcher> leakCanaryProvider;

  private final Provider<AnalyticsFunctions> analyticsFunctionsProvider;

  private final Provider<InMemory<String>> stringCacheProvider;

  private final Provider<InMemory<AtomicBoolean>> atomicBooleanCacheProvider;

  private final Provider<LocationFunctions> locationFunctionsProvider;

  private final Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * Its type argument differs from booleanPreferenceProvider's, so the compiler rejects swapping
   * the two preference providers.
   */
  private final Provider<com.f2prateek.rx.preferences3.Preference<String>> stringPreferenceProvider;

  public PicassoLocationDialogMembersInjector(Provider<leakcanary.ObjectWatcher> leakCanaryProvider,
      Provider<AnalyticsFunctions> analyticsFunctionsProvider,
      Provider<InMemory<String>> stringCacheProvider,
      Provider<InMemory<AtomicBoolean>> atomicBooleanCacheProvider,
      Provider<LocationFunctions> locationFunctionsProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<Boolean>> booleanPreferenceProvider,
      Provider<Picasso> picassoProvider,
      Provider<com.f2prateek.rx.preferences3.Preference<String>> stringPreferenceProvider) {
    this.leakCanaryProvider = leakCanaryProvider;
    this.analyticsFunctionsProvider = analyticsFunctionsProvider;
    this.stringCacheProvider = stringCacheProvider;
    this.atomicBooleanCacheProvider = atomicBooleanCacheProvider;
    this.locationFunctionsProvider = locationFunctionsProvider;
    this.booleanPreferenceProvider = booleanPreferenceProvider;
    this.picassoProvider = picassoProvider;
    this.stringPreferenceProvider = stringPreferenceProvider;
  }

  @Override
  public void injectMembers(LocationRequest2Fragment instance) {
    // If a provider's get() throws here or later, the remaining fields stay unset on the fragment.
    cool.f3.ui.common.BaseActivityFlagMembersInjector.injectAlertIsShownState(instance, atomicBooleanCacheProvider.get());
    injectLocationFunctions(instance, locationFunctionsProvider.get());
    injectBooleanPreference(instance, booleanPreferenceProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectStringPreference(instance, stringPreferenceProvider.get());
  }

  public static void injectLocationFunctions(LocationRequest2Fragment instance,
      LocationFunctions locationFunctions) {
    instance.locationFunctions = locationFunctions;
  }

  /**
   * The Picasso instance is stored under the field name picassoForAvatars.
   */
  public static void injectPicasso(LocationRequest2Fragment instance, Picasso picasso) {
    instance.picassoForAvatars = picasso;
  }

  public static void injectBooleanPreference(LocationRequest2Fragment instance,
      com.f2prateek.rx.preferences3.Preference<Boolean> booleanPreference) {
    // The Preference object itself is kept in showLocationPermissionRequest, so it is not fixed to
    // the value it had at injection time.
    instance.showLocationPermissionRequest = booleanPreference;
  }

  public static void injectStringPreference(LocationRequest2Fragment instance,
      com.f2prateek.rx.preferences3.Preference<String> stringPreference) {
    // The String preference is held as a Preference in userAvatarUrl, not as a String snapshot.
    instance.userAvatarUrl = stringPreference;
  }
}
