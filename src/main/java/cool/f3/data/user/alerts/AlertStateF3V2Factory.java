/*
 * Supplies a Preference<String> from AlertsModule.provideF3V2AlertState, which is given the
 * RxSharedPreferences obtained from preferencesProvider.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertStateF3V2Factory implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public AlertStateF3V2Factory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAlertStateF3V2(module, preferencesProvider.get());
  }

  /**
   * This static entry point is shared with get(). checkNotNullFromProvides turns a null module
   * result into a NullPointerException, so callers receive either a non-null Preference or an
   * exception.
   */
  public static Preference<String> provideAlertStateF3V2(AlertsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideF3V2AlertState(preferences));
  }
}
