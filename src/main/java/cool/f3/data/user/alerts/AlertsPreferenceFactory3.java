/*
 * Wraps AlertsModule.provideAlertsPreference3 as a Factory. get() resolves RxSharedPreferences
 * from its provider and passes the module and preferences to the static provide.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsPreferenceFactory3 implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public AlertsPreferenceFactory3(AlertsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * Returns the module's value unchanged when it is non-null and throws NullPointerException
   * otherwise, so callers never receive null.
   */
  public static Preference<String> provide(AlertsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideAlertsPreference3(rxPreferences));
  }

  /**
   * Two get() calls yield whatever two module calls return.
   */
  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
