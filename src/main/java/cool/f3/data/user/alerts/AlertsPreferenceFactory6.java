/*
 * Delivers the Preference<String> that AlertsModule.provideAlertsPreference6 returns. It draws
 * RxSharedPreferences from a provider each time get() is called, then routes through the static
 * provide.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsPreferenceFactory6 implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public AlertsPreferenceFactory6(AlertsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * Usable without constructing the factory. A null from the module surfaces as
   * NullPointerException.
   */
  public static Preference<String> provide(AlertsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideAlertsPreference6(rxPreferences));
  }

  /**
   * Each call consults the provider and the module again; no result is kept.
   */
  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
