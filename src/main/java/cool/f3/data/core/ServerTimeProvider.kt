/*
 * Estimates server time by subtracting a stored clock offset, in milliseconds, from the device
 * clock.
 */
package cool.f3.data.core

import cool.app.InMemory
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import org.threeten.bp.LocalDateTime

@Singleton
class ServerTimeProvider @Inject constructor(
    @Named("serverTimeDelta") private val serverTimeDelta: InMemory<Long>
) {

    fun getCurrentServerTime(): LocalDateTime {
        // The delta is the device time minus the server time, in ms. A delta of 1500 puts server
        // time 1.5 s behind the device.
        val delta: Long = serverTimeDelta.value
        // Milliseconds are turned into nanoseconds by multiplying by 1,000,000.
        return LocalDateTime.now().minusNanos(delta * 1000 * 1000)
    }

    fun getServerTimeMillis(): Long {
        val delta: Long = serverTimeDelta.value
        return System.currentTimeMillis() - delta
    }
}
