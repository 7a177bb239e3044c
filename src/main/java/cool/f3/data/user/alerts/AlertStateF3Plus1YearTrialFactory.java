/*
 * Supplies a Preference<String> produced by AlertsModule.provideF3PlusOneYearTrialAlertState. That
 * method receives the RxSharedPreferences fetched from preferencesProvider on every get() call.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertStateF3Plus1YearTrialFactory implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public AlertStateF3Plus1YearTrialFactory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAlertStateF3Plus1YearTrial(module, preferencesProvider.get());
  }

  public static Preference<String> provideAlertStateF3Plus1YearTrial(AlertsModule instance,
      RxSharedPreferences preferences) {
    // The factory name says 1Year while the module method says OneYear, yet this method calls that
    // one module method. A null module result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideF3PlusOneYearTrialAlertState(preferences));
  }
}
