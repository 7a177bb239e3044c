/*
 * Adapts the per-thread Java generator to Kotlin's Random by fetching the current thread's
 * instance on every call.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : kotlin.random.Random() {
    /**
     * The mask is 0 when bitCount is 0, because ushr 32 would shift by nothing and return all 32
     * bits.
     */
    override fun nextBits(bitCount: Int): Int =
        impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    val impl: Random
        get() = ThreadLocalRandom.current()
}
