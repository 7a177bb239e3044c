/*
 * Allocates direct buffers in native byte order with the limit at capacity; sizes count elements,
 * so allocateFloatBuffer(4) takes 16 bytes.
 */
package nativebuffer

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

fun allocateNativeBuffer(size: Int): ByteBuffer {
    return ByteBuffer.allocateDirect(size * Byte.SIZE_BYTES).order(ByteOrder.nativeOrder())
        .also { it.limit(it.capacity()) }
}

fun allocateFloatBuffer(size: Int): FloatBuffer {
    return allocateNativeBuffer(size * Float.SIZE_BYTES).asFloatBuffer()
}
