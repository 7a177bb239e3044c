package cool.f3.data.questions

import javax.inject.Qualifier

/**
 * Names the PreferenceHolder that limits how often questions are fetched (QuestionsModule provides it).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class QuestionsRateLimiter
