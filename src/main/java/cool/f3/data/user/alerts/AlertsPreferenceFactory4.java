/*
 * Yields the Preference<String> made by AlertsModule.provideAlertsPreference4. Each get() takes a
 * fresh value from the RxSharedPreferences provider and forwards it with the stored module to
 * provide.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsPreferenceFactory4 implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public AlertsPreferenceFactory4(AlertsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * If the module returns null, this throws NullPointerException.
   */
  public static Preference<String> provide(AlertsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideAlertsPreference4(rxPreferences));
  }

  /**
   * Nothing is cached, so the module method runs once per call.
   */
  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
