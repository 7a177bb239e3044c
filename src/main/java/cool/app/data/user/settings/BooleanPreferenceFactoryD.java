/*
 * Dagger factory that yields SettingsModule.provideAgreedTermsOfUse as a Preference<Boolean>.
 * get() fetches an RxSharedPreferences from its provider and forwards it with the module to the
 * static method.
 */
package cool.app.data.user.settings;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import javax.inject.Provider;

public final class BooleanPreferenceFactoryD implements dagger.internal.Factory<Preference<Boolean>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public BooleanPreferenceFactoryD(SettingsModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // There is no caching: each call fetches from the provider and invokes the module method
    // again.
    return provideBooleanPreferenceD(module, rxPreferencesProvider.get());
  }

  public static Preference<Boolean> provideBooleanPreferenceD(SettingsModule instance,
      RxSharedPreferences rxPreferences) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAgreedTermsOfUse(rxPreferences));
  }
}
