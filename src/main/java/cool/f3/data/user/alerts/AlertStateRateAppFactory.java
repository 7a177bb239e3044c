/*
 * Produces the Preference<String> injected for the rate-app alert state by calling
 * AlertsModule.provideRateAppAlertState with RxSharedPreferences from its provider.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertStateRateAppFactory implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public AlertStateRateAppFactory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    // The provider is read again on every call.
    return provideAlertStateRateApp(module, preferencesProvider.get());
  }

  public static Preference<String> provideAlertStateRateApp(AlertsModule instance,
      RxSharedPreferences preferences) {
    // If provideRateAppAlertState returns null, checkNotNullFromProvides throws
    // NullPointerException instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideRateAppAlertState(preferences));
  }
}
