package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

/**
 * Does not override compareTo, so comparison comes from the base class.
 */
object ProtectedStaticVisibility : Visibility("protected_static", true) {
    override fun getInternalDisplayName(): String = "protected/*protected static*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE
}
