/*
 * Provides the Preference<String> returned by
 * SystemConfigurationModule.getPlus1YearTrialSubscriptionSku for an RxSharedPreferences, acting as
 * a Dagger factory. get() asks the provider for that RxSharedPreferences on each call and forwards
 * it with the stored module to the static providePreference.
 */
package app.prefs.factory;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;
import cool.f3.data.system.configuration.SystemConfigurationModule;

import javax.inject.Provider;

public final class SystemConfigStringPreferenceFactory implements dagger.internal.Factory<Preference<String>> {
  private final SystemConfigurationModule systemConfigModule;

  private final Provider<RxSharedPreferences> rxPreferencesProvider;

  public SystemConfigStringPreferenceFactory(SystemConfigurationModule systemConfigModule,
      Provider<RxSharedPreferences> rxPreferencesProvider) {
    this.systemConfigModule = systemConfigModule;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  /**
   * The same logic is reachable without a factory instance. checkNotNullFromProvides turns a null
   * from getPlus1YearTrialSubscriptionSku into a NullPointerException, so callers never receive
   * null.
   */
  public static Preference<String> providePreference(SystemConfigurationModule systemConfigModule,
      RxSharedPreferences rxPreferences) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(systemConfigModule.getPlus1YearTrialSubscriptionSku(rxPreferences));
  }

  @Override
  public Preference<String> get() {
    return providePreference(systemConfigModule, rxPreferencesProvider.get());
  }
}
