/*
 * Reflection helpers on KClass that cast the receiver to kotlin-reflect's internal KClassImpl, so
 * any other KClass makes the cast throw. They filter the callables and classes it exposes down to
 * functions, properties or a first match. The property lists drop callables whose descriptor
 * reports an extension receiver, then keep only KProperty1 instances typed to the class.
 */
package app.reflection

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.KCallableImpl

fun KClass<*>.findFirstNonInnerClass(): KClass<*>? {
  return t().firstOrNull { (it as KClassImpl<*>).j().Y() }
}

val KClass<*>.declaredFunctions: Collection<KFunction<*>>
  get() =
    (this as KClassImpl<*>).V().value.l()
      .filterIsInstance<KFunction<*>>()

val <T: Any> KClass<T>.declaredMemberProperties: Collection<KProperty1<T, *>>
  get() =
    (this as KClassImpl<*>).V().value.m()
      .filter(::hasNoExtensionReceiver)
      .filterIsInstance<KProperty1<T, *>>()

val KClass<*>.memberFunctions: Collection<KFunction<*>>
  get() =
    m().filterIsInstance<KFunction<*>>()

val <T: Any> KClass<T>.memberProperties: Collection<KProperty1<T, *>>
  get() =
    (this as KClassImpl<*>).V().value.h()
      .filter(::hasNoExtensionReceiver)
      .filterIsInstance<KProperty1<T, *>>()

fun <T : Any> KClass<T>.findFirstPublicConstructor(): KFunction<T>? =
  (this as KClassImpl<*>).f().firstOrNull {
    ((it as KFunctionImpl).E() as ConstructorDescriptor).Z()
  } as KFunction<T>?

private fun hasExtensionReceiver(callable: KCallableImpl<*>): Boolean = callable.E().M() != null
/**
 * Wraps the negation as a named function so it can be passed to filter as a function reference.
 */
private fun hasNoExtensionReceiver(callable: KCallableImpl<*>): Boolean = !hasExtensionReceiver(callable)
