/*
 * Runtime-retained qualifier; injection points marked with it receive a binding of their own.
 */
package cool.f3.data.pymk

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PymkSignUpFlag
