package cool.f3.data.core

import javax.inject.Inject
import javax.inject.Singleton
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * The older screens' clock: the server's time, as [ServerTimeProvider] reckons it from the
 * device clock and the known delta, in the device's zone or in milliseconds.
 */
@Singleton
class TimeProvider @Inject constructor(private val serverTimeProvider: ServerTimeProvider) {

    fun now(): ZonedDateTime = ZonedDateTime.of(serverTimeProvider.getCurrentServerTime(), ZoneId.systemDefault())

    fun currentTime(): Long = getTimeMillis()

    fun getTimeMillis(): Long = serverTimeProvider.getServerTimeMillis()
}
