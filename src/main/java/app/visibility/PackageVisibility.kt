/*
 * Models package visibility as a Kotlin reflection Visibility that reports itself as protected
 * when normalized.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility

object PackageVisibility : Visibility("package", false) {
    override fun getInternalDisplayName(): String = "public/*package*/"

    override fun normalize(): Visibility = Visibilities.Protected.INSTANCE

    override fun compareTo(visibility: Visibility): Int? {
        if (this === visibility) return 0
        // Ranks higher only than private visibilities; every other visibility compares as greater.
        return when (Visibilities.INSTANCE.isPrivate(visibility)) {
            true -> 1
            else -> -1
        }
    }
}
