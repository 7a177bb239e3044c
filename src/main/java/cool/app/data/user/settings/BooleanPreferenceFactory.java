/*
 * Exposes SettingsModule.provideAgreedPersonalisedAds to Dagger as a Preference<Boolean> factory.
 * get() takes an RxSharedPreferences from its provider and passes it, with the stored module, to
 * the static method.
 */
package cool.app.data.user.settings;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import javax.inject.Provider;

public final class BooleanPreferenceFactory implements dagger.internal.Factory<Preference<Boolean>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public BooleanPreferenceFactory(SettingsModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Nothing is cached, so every get() asks the provider again and runs the module method again.
    return provideBooleanPreference(module, rxPreferencesProvider.get());
  }

  public static Preference<Boolean> provideBooleanPreference(SettingsModule instance,
      RxSharedPreferences rxPreferences) {
    // A null result makes checkNotNullFromProvides throw NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAgreedPersonalisedAds(rxPreferences));
  }
}
