/*
 * Provides the Preference<String> created by AlertsModule.provideAlertsPreference8. The module is
 * supplied once in the constructor, while RxSharedPreferences is looked up through its provider on
 * each get().
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertsPreferenceFactory8 implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> rxPreferences;

  public AlertsPreferenceFactory8(AlertsModule module, Provider<RxSharedPreferences> rxPreferences) {
    this.module = module;
    this.rxPreferences = rxPreferences;
  }

  /**
   * Throws NullPointerException when the module yields null, so callers may rely on a non-null
   * preference.
   */
  public static Preference<String> provide(AlertsModule module, RxSharedPreferences rxPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideAlertsPreference8(rxPreferences));
  }

  /**
   * Every invocation calls the module again.
   */
  @Override
  public Preference<String> get() {
    return provide(module, rxPreferences.get());
  }
}
