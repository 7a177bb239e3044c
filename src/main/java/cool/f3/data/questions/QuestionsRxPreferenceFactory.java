/*
 * Produces the Long preference that the module's provideLastFetchTimePreference builds from an
 * RxSharedPreferences instance. get() fetches that instance from its provider on each call and
 * delegates through the static provideRateLimitPreference.
 */
package cool.f3.data.questions;

import com.f2prateek.rx.preferences3.Preference;

import com.f2prateek.rx.preferences3.RxSharedPreferences;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionsRxPreferenceFactory implements Factory<Preference<Long>> {
  private final QuestionsModule module;

  private final Provider<RxSharedPreferences> rxPreferenceProvider;

  public QuestionsRxPreferenceFactory(QuestionsModule module,
      Provider<RxSharedPreferences> rxPreferenceProvider) {
    this.module = module;
    this.rxPreferenceProvider = rxPreferenceProvider;
  }

  @Override
  public Preference<Long> get() {
    return provideRateLimitPreference(module, rxPreferenceProvider.get());
  }

  public static Preference<Long> provideRateLimitPreference(QuestionsModule instance,
      RxSharedPreferences rxPreference) {
    // Throws rather than returning null when the module method yields no preference.
    return Preconditions.checkNotNullFromProvides(instance.provideLastFetchTimePreference(rxPreference));
  }
}
