/*
 * Returns the Preference<String> from AlertsModule.provideF3PlusAlertState, passing it the
 * RxSharedPreferences from preferencesProvider. The factory keeps the module and provider it was
 * built with and holds no other state.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertStateF3PlusFactory implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public AlertStateF3PlusFactory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAlertStateF3Plus(module, preferencesProvider.get());
  }

  /**
   * Both get() and direct callers end here. checkNotNullFromProvides throws NullPointerException
   * if provideF3PlusAlertState returns null, so the result is never null.
   */
  public static Preference<String> provideAlertStateF3Plus(AlertsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideF3PlusAlertState(preferences));
  }
}
