/*
 * Declares a Visibility singleton named protected_and_package that displays and normalizes as
 * protected, with its own ordering rules.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object ProtectedAndPackageVisibility : Visibility("protected_and_package", true) {
    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    override fun compareTo(visibility: Visibility): Int? {
        if (this == visibility) return 0
        when (visibility) {
            // Internal is treated as incomparable, so null is returned rather than an ordering.
            Visibilities.Internal.INSTANCE -> return null
            else -> when (Visibilities.INSTANCE.isPrivate(visibility)) {
                true -> return 1
                else -> return -1
            }
        }
    }
}
