/*
 * Picks a Kotlin callable's parameters by kind. The extension receiver and the instance parameter
 * come back null unless exactly one parameter of that kind exists, and the value parameters keep
 * their declared order.
 */
package app.reflection

import kotlin.reflect.KCallable
import kotlin.reflect.KParameter

fun KCallable<*>.getExtensionReceiverParameter(): KParameter? =
  parameters.singleOrNull { it.kind == KParameter.Kind.EXTENSION_RECEIVER }

fun KCallable<*>.getInstanceParameter(): KParameter? =
  parameters.singleOrNull { it.kind == KParameter.Kind.INSTANCE }

fun KCallable<*>.getValueParameters(): List<KParameter> =
  parameters.filter { it.kind == KParameter.Kind.VALUE }
