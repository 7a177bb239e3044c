/*
 * Builds scheduled thread pools of daemon threads and hands them to q1_2.b; d is the one-thread
 * case.
 */
package kotlinx.coroutines

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object z2_2 {

    @JvmStatic
    fun b(nThreads: Int, name: String): o1_2 {
        require(nThreads >= 1) { "Expected at least one thread, but $nThreads specified" }
        val nextId = AtomicInteger()
        val pool = Executors.newScheduledThreadPool(nThreads) { r ->
            Thread(r, if (nThreads == 1) name else "$name-${nextId.incrementAndGet()}").apply {
                isDaemon = true
            }
        }
        return q1_2.b(pool)
    }

    @JvmStatic
    fun d(name: String): o1_2 {
        return b(1, name)
    }


}
