/*
 * Dagger factory for the Preference<Boolean> returned by SettingsModule.provideBffSuperRequest.
 * get() hands a newly requested RxSharedPreferences and the module to provideBooleanPreferenceB.
 */
package cool.app.data.user.settings;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import javax.inject.Provider;

public final class BooleanPreferenceFactoryB implements dagger.internal.Factory<Preference<Boolean>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public BooleanPreferenceFactoryB(SettingsModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Each call requests from the provider anew and reruns the module method, so no result is
    // shared between calls.
    return provideBooleanPreferenceB(module, rxPreferencesProvider.get());
  }

  public static Preference<Boolean> provideBooleanPreferenceB(SettingsModule instance,
      RxSharedPreferences rxPreferences) {
    // Being static, it can build the preference without a factory instance. A null from the module
    // throws here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBffSuperRequest(rxPreferences));
  }
}
