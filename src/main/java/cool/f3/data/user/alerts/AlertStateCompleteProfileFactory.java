/*
 * Supplies a Preference<String> from AlertsModule.provideCompleteProfileAlertState, feeding it the
 * RxSharedPreferences obtained from preferencesProvider each time get() runs.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertStateCompleteProfileFactory implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public AlertStateCompleteProfileFactory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAlertStateCompleteProfile(module, preferencesProvider.get());
  }

  /**
   * Being static, it lets a caller that already holds a module and preferences get the same
   * checked result without a factory instance. A null from the module raises NullPointerException
   * through checkNotNullFromProvides.
   */
  public static Preference<String> provideAlertStateCompleteProfile(AlertsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompleteProfileAlertState(preferences));
  }
}
