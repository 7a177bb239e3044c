package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as m1_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as n1_2

/**
 * Does not override compareTo, so comparison comes from the base class.
 */
object ProtectedStaticVisibility : n1_2("protected_static", true) {
    override fun getInternalDisplayName(): String = "protected/*protected static*/"

    override fun normalize(): n1_2 = m1_2.Protected.INSTANCE
}
