/*
 * Provides the Preference<Integer> that SystemConfigurationModule.getMaxHashTags builds from an
 * RxSharedPreferences, acting as a Dagger factory. get() looks up the RxSharedPreferences through
 * its provider each time and delegates to the static providePreference with the stored module.
 */
package app.prefs.factory;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;
import cool.f3.data.system.configuration.SystemConfigurationModule;

import javax.inject.Provider;

public final class SystemConfigIntPreferenceFactory implements dagger.internal.Factory<Preference<Integer>> {
  private final SystemConfigurationModule systemConfigModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public SystemConfigIntPreferenceFactory(SystemConfigurationModule systemConfigModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.systemConfigModule = systemConfigModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  /**
   * Static, so a caller holding both objects can build the preference directly. If getMaxHashTags
   * returns null, Dagger's checkNotNullFromProvides throws a NullPointerException instead of
   * returning it.
   */
  public static Preference<Integer> providePreference(SystemConfigurationModule systemConfigModule,
      RxSharedPreferences rxPreferences) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(systemConfigModule.getMaxHashTags(rxPreferences));
  }

  @Override
  public Preference<Integer> get() {
    return providePreference(systemConfigModule, rxPreferencesProvider.get());
  }
}
