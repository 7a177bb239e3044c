/*
 * Builds a Preference<String> for injection by handing the RxSharedPreferences from its provider
 * to AlertsModule.provideAbuseTutorialAlertState. Both get() and the static method follow this one
 * path, so both yield the module's result.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertStateAbuseTutorialFactory implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public AlertStateAbuseTutorialFactory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAlertStateAbuseTutorial(module, preferencesProvider.get());
  }

  public static Preference<String> provideAlertStateAbuseTutorial(AlertsModule instance,
      RxSharedPreferences preferences) {
    // The module result passes through checkNotNullFromProvides, which throws NullPointerException
    // on null rather than letting a null Preference reach consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideAbuseTutorialAlertState(preferences));
  }
}
