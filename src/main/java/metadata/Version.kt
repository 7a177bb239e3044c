/*
 * Binary version read from a stream. It counts as supported when it is compatible with 1.0.7.
 */
package metadata

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

class Version(vararg numbers: Int) : BinaryVersion(*numbers) {

    fun isSupported(): Boolean {
        return isCompatibleTo(LATEST)
    }

    companion object {
        @JvmField
        val LATEST = Version(1, 0, 7)

        @JvmField
        val EMPTY = Version()

        // Reads a count followed by that many version numbers
        @Throws(IOException::class)
        fun readVersion(stream: InputStream): Version {
            val data = DataInputStream(stream)
            // Example: a count of 3, then 1, 0, 7, gives Version(1, 0, 7). A count of zero or less
            // gives an empty version.
            return Version(*(1..data.readInt()).map { data.readInt() }.toIntArray())
        }
    }
}
