package cool.f3.utils

import com.f2prateek.rx.preferences2.Preference

/**
 * Lets a fetch through at most once per timeout window. The time of the last fetch let through is
 * kept in the preference, so the window holds across restarts.
 */
class RateLimiter(
        private val lastFetchTime: Preference<Long>,
        private val timeout: Long) {

    @Synchronized
    fun canFetch(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastFetchTime.get() > timeout) {
            lastFetchTime.set(now)
            return true
        }
        return false
    }

    /**
     * Forgets the last fetch, so the next canFetch lets one through.
     */
    @Synchronized
    fun reset() {
        lastFetchTime.delete()
    }
}
