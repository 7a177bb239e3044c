/*
 * Turns AlertsModule.provideAlertsPreference5 into a Factory<Preference<String>>. The module is
 * held directly; RxSharedPreferences is requested from its provider only inside get().
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsPreferenceFactory5 implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public AlertsPreferenceFactory5(AlertsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * Rejects a null result from the module with NullPointerException, so the declared non-null
   * return holds.
   */
  public static Preference<String> provide(AlertsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideAlertsPreference5(rxPreferences));
  }

  /**
   * Repeats the provider lookup and the module call on every invocation.
   */
  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
