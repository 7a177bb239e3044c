package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    /**
     * Fetched on each call, so each thread uses its own generator.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
}
