package cool.f3.data.questions

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class QuestionFetchPreference
