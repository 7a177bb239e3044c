/*
 * Supplies the Preference<String> that AlertsModule.provideAlertsPreference1 builds. The
 * RxSharedPreferences argument comes from a provider at each request. get() and the static provide
 * share one path, so wiring that already holds a module and preferences can call provide directly.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsPreferenceFactory1 implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public AlertsPreferenceFactory1(AlertsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * A null result from the module method raises NullPointerException here rather than being
   * returned.
   */
  public static Preference<String> provide(AlertsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideAlertsPreference1(rxPreferences));
  }

  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
