/*
 * Yields a Preference<String> by passing RxSharedPreferences from the injected provider to
 * AlertsModule.provideBffIntroductionAlertState. get() is the instance entry point, and the static
 * method makes the module call.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertStateBffIntroductionFactory implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public AlertStateBffIntroductionFactory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each get() asks preferencesProvider for a value again; whether that is one shared
   * RxSharedPreferences or a new one depends on how that provider is bound.
   */
  @Override
  public Preference<String> get() {
    return provideAlertStateBffIntroduction(module, preferencesProvider.get());
  }

  public static Preference<String> provideAlertStateBffIntroduction(AlertsModule instance,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideBffIntroductionAlertState(preferences));
  }
}
