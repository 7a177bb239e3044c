/*
 * Exposes AlertsModule.provideAlertsPreference7 as a Factory producing Preference<String>. get()
 * pulls RxSharedPreferences from its provider and hands it, with the module, to provide.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsPreferenceFactory7 implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public AlertsPreferenceFactory7(AlertsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * A null returned by the module becomes a NullPointerException here instead of reaching the
   * caller.
   */
  public static Preference<String> provide(AlertsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideAlertsPreference7(rxPreferences));
  }

  /**
   * Not memoised: every call re-runs the module method.
   */
  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
