/*
 * Provides a Boolean preference by passing the RxSharedPreferences from the injected provider to
 * BffModule.provideSuperRequestPopupPref; get() fetches the preferences on every call and then
 * defers to the static method.
 */
package cool.data.bff;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffFirstBooleanPreferenceFactory implements Factory<Preference<Boolean>> {
  private final BffModule bffModule;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public BffFirstBooleanPreferenceFactory(BffModule bffModule,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.bffModule = bffModule;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static form lets a caller that already holds the module and preferences skip the provider
   * lookup.
   */
  public static Preference<Boolean> provideFirstBooleanPreference(BffModule instance,
      RxSharedPreferences preferences) {
    // Throws NullPointerException if the module returns null, failing at injection time instead of
    // at first read.
    return Preconditions.checkNotNullFromProvides(instance.provideSuperRequestPopupPref(preferences));
  }

  @Override
  public Preference<Boolean> get() {
    return provideFirstBooleanPreference(bffModule, preferencesProvider.get());
  }
}
