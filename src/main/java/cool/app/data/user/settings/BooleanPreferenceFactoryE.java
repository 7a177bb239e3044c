/*
 * Dagger factory producing the Preference<Boolean> from
 * SettingsModule.provideAgreedThirdPartyAnalytics. get() pairs the stored module with an
 * RxSharedPreferences from its provider and calls the static provide method.
 */
package cool.app.data.user.settings;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import javax.inject.Provider;

public final class BooleanPreferenceFactoryE implements dagger.internal.Factory<Preference<Boolean>> {
  private final SettingsModule module;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public BooleanPreferenceFactoryE(SettingsModule module,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.module = module;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // The provider and the module method both run again on every call, and no instance is reused
    // here.
    return provideBooleanPreferenceE(module, rxPreferencesProvider.get());
  }

  public static Preference<Boolean> provideBooleanPreferenceE(SettingsModule instance,
      RxSharedPreferences rxPreferences) {
    // A null from the module is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAgreedThirdPartyAnalytics(rxPreferences));
  }
}
