/*
 * Produces the PreferenceHolder used as the questions rate limiter. get() takes a Long preference
 * from its provider and passes it, with the stored module, to the static provideRateLimiter, which
 * calls the module's provideQuestionsRateLimiter.
 */
package cool.f3.data.questions;

import com.f2prateek.rx.preferences3.Preference;

import cool.app.utils.PreferenceHolder;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionsRateLimiterFactory implements Factory<PreferenceHolder> {
  private final QuestionsModule module;

  private final Provider<Preference<Long>> rateLimitPreferenceProvider;

  public QuestionsRateLimiterFactory(QuestionsModule module,
      Provider<Preference<Long>> rateLimitPreferenceProvider) {
    this.module = module;
    this.rateLimitPreferenceProvider = rateLimitPreferenceProvider;
  }

  @Override
  public PreferenceHolder get() {
    return provideRateLimiter(module, rateLimitPreferenceProvider.get());
  }

  public static PreferenceHolder provideRateLimiter(QuestionsModule instance,
      Preference<Long> rateLimitPreference) {
    // A null result from the module makes checkNotNullFromProvides throw instead of passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionsRateLimiter(rateLimitPreference));
  }
}
