/*
 * Supplies a Preference<Long> by delegating to the module's provideFreeDisabledUntilPref with an
 * RxSharedPreferences fetched from its provider on every get call.
 */
package cool.data.bff;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BffPreferenceFactory implements Factory<Preference<Long>> {
  private final BffModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public BffPreferenceFactory(BffModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Long> get() {
    return providePreference(module, rxPreferencesProvider.get());
  }

  public static Preference<Long> providePreference(BffModule module,
      RxSharedPreferences rxPreferences) {
    // A null from the module is rejected here with a NullPointerException instead of being handed
    // to whatever requested the preference.
    return Preconditions.checkNotNullFromProvides(module.provideFreeDisabledUntilPref(rxPreferences));
  }
}
