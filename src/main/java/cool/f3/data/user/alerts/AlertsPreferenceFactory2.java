/*
 * Produces the Preference<String> from AlertsModule.provideAlertsPreference2. The module is fixed
 * at construction, while RxSharedPreferences is fetched through its provider. That dependency is
 * resolved only when get() runs, and again on every later call.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsPreferenceFactory2 implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public AlertsPreferenceFactory2(AlertsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * Static, so it can be called without a factory instance. A null module result ends in
   * NullPointerException.
   */
  public static Preference<String> provide(AlertsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideAlertsPreference2(rxPreferences));
  }

  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
