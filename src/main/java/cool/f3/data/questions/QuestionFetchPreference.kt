package cool.f3.data.questions

import javax.inject.Qualifier

/**
 * Names the Long preference that holds the time questions were last fetched.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class QuestionFetchPreference
