/*
 * Builds a Preference<String> through AlertsModule.provideF3PlusTrialAlertState, keeping only the
 * module and an RxSharedPreferences provider as state.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertStateF3PlusTrialFactory implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public AlertStateF3PlusTrialFactory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    // The provider is queried on each get(), and then the static method makes the module call and
    // the null check.
    return provideAlertStateF3PlusTrial(module, preferencesProvider.get());
  }

  public static Preference<String> provideAlertStateF3PlusTrial(AlertsModule instance,
      RxSharedPreferences preferences) {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideF3PlusTrialAlertState(preferences));
  }
}
