package cool.f3.di

import javax.inject.Scope

/**
 * One instance per activity: what an activity and the screens it hosts share (the sign-up
 * details that the e-mail sign-up's steps fill in one after another).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
