package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as m1_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as n1_2

/**
 * Does not override a, so comparison comes from the base class.
 */
object ProtectedStaticVisibility : n1_2("protected_static", true) {
    override fun b(): String = "protected/*protected static*/"

    override fun d(): n1_2 = m1_2.g_2.c
}
