/*
 * Unlike the alert-state factories, this one yields a Preference<Boolean>, obtained from
 * AlertsModule.provideDirtyAlerts with the RxSharedPreferences from preferencesProvider.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its Boolean type keeps it apart from the String alert-state bindings; AlertsFunctions receives
 * the matching value as isDirtyAlerts.
 */
public final class IsDirtyAlertsFactory implements Factory<Preference<Boolean>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public IsDirtyAlertsFactory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideIsDirtyAlerts(module, preferencesProvider.get());
  }

  public static Preference<Boolean> provideIsDirtyAlerts(AlertsModule instance,
      RxSharedPreferences preferences) {
    // A null from provideDirtyAlerts makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDirtyAlerts(preferences));
  }
}
