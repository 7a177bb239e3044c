package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as m1_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as n1_2

object ProtectedAndPackageVisibility : n1_2("protected_and_package", true) {
    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): n1_2 = m1_2.Protected.INSTANCE

    override fun compareTo(visibility: n1_2): Int? {
        // Uses equals here, unlike the identity check in PackageVisibility.
        if (this == visibility) return 0
        when (visibility) {
            // Only this case returns null, and it is matched before the 1 or -1 test.
            m1_2.Internal.INSTANCE -> return null
            else -> when (m1_2.INSTANCE.isPrivate(visibility)) {
                true -> return 1
                else -> return -1
            }
        }
    }
}
