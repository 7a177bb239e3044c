/*
 * Wraps AlertsModule.providesDailyTopicAlertState so that injection of the daily-topic
 * Preference<String> receives the module's result for the RxSharedPreferences taken from
 * preferencesProvider.
 */
package cool.f3.data.user.alerts;

import com.f2prateek.rx.preferences3.Preference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertStateDailyTopicFactory implements Factory<Preference<String>> {
  private final AlertsModule module;

  private final Provider<RxSharedPreferences> preferencesProvider;

  public AlertStateDailyTopicFactory(AlertsModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAlertStateDailyTopic(module, preferencesProvider.get());
  }

  public static Preference<String> provideAlertStateDailyTopic(AlertsModule instance,
      RxSharedPreferences preferences) {
    // Unlike its neighbours, the module method is spelled providesDailyTopicAlertState, with the
    // extra s. A null from it makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDailyTopicAlertState(preferences));
  }
}
