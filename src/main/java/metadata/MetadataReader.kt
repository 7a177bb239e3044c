package metadata

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.PackageFragment
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/**
 * Reads metadata from a stream and closes it.
 *
 * The metadata is only parsed when the version read first is supported; otherwise it is null.
 */
fun InputStream.readMetadata(): Pair<PackageFragment?, Version> {
    use { stream ->
        val version = Version.readVersion(stream)
        // An unsupported version leaves the rest of the stream unread; use still closes it.
        val metadata = if (version.isSupported()) {
            val extensionRegistry = ExtensionRegistryLite.newInstance()
            MetadataExtensions.register(extensionRegistry)
            // Parsing continues on the same stream, right after the version numbers.
            PackageFragment.parseFrom(stream, extensionRegistry)
        } else {
            null
        }
        return metadata to version
    }
}
