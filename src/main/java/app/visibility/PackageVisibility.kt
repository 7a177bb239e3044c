package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities as m1_2
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility as n1_2

object PackageVisibility : n1_2("package", false) {
    override fun getInternalDisplayName(): String = "public/*package*/"

    override fun normalize(): n1_2 = m1_2.Protected.INSTANCE

    override fun compareTo(visibility: n1_2): Int? {
        // The same object compares as 0; any other visibility yields 1 or -1, never null.
        if (this === visibility) return 0
        return when (m1_2.INSTANCE.isPrivate(visibility)) {
            true -> 1
            else -> -1
        }
    }
}
