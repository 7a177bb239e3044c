/*
 * Keeps per-chat "is typing" state that expires on its own. setTyping stores an expiry based on
 * server time, tells listeners on the main thread, and arms a one-shot timeout that later calls
 * removeTyping. removeTyping clears the entry, notifies listeners with false and cancels that
 * chat's timer. The two maps are changed under one lock, while listener callbacks always run later
 * on the main looper.
 */
package cool.f3.data.chat

import android.os.Handler
import android.os.Looper
import cool.f3.data.core.ServerTimeProvider
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class TypingTracker @Inject constructor() {

    @Inject
    lateinit var timeProvider: ServerTimeProvider

    /**
     * Callbacks always arrive on the main thread through the handler.
     */
    interface TypingListener {
        fun onTypingChanged(chatId: String, isTyping: Boolean)
    }

    private val mutableListeners: MutableSet<TypingListener> = HashSet()

    val listeners: MutableSet<TypingListener>
        get() = mutableListeners

    /**
     * The key is the chat id, with at most one entry and one pending timeout per chat.
     */
    private val typingEntries: MutableMap<String, TypingEntry> = HashMap()
    private val timerTasks: MutableMap<String, TimerTask> = HashMap()
    private val handler = Handler(Looper.getMainLooper())
    private val timer = Timer()

    private val lock = Any()

    private fun cancelTimer(chatId: String) {
        timerTasks[chatId]?.cancel()
    }

    /**
     * The previous task is cancelled so an older timeout cannot clear a renewed typing state. All
     * calls share one Timer.
     */
    private fun scheduleTimeout(chatId: String, timeoutMillis: Long) {
        timerTasks[chatId]?.cancel()

        val timerTask = object : TimerTask() {
            override fun run() {
                removeTyping(chatId)
            }
        }
        timer.schedule(timerTask, maxOf(0L, timeoutMillis))
        timerTasks[chatId] = timerTask
    }

    /**
     * Equality and hashing use only chatId, so two entries for the same chat count as equal
     * whatever their expiry.
     */
    class TypingEntry(private val chatId: String, private val expireTime: Long) {
        /**
         * The expiry is exclusive: with expireTime 1000, time 999 is active and 1000 is not.
         */
        fun isActiveAt(time: Long): Boolean = time < expireTime

        override fun equals(other: Any?): Boolean = (other is TypingEntry) && chatId == other.chatId
        override fun hashCode(): Int = chatId.hashCode()
    }

    /**
     * Even before the timer fires, an entry whose expiry has passed reads as not typing.
     */
    fun isTyping(chatId: String): Boolean {
        synchronized(lock) {
            val entry = typingEntries[chatId]
            return entry?.isActiveAt(timeProvider.getServerTimeMillis()) ?: false
        }
    }

    /**
     * This is also called from the Timer thread when a timeout fires, and in that case it cancels
     * the very task that is running.
     */
    fun removeTyping(chatId: String) {
        synchronized(lock) {
            Timber.d("Remove typing: $chatId")

            typingEntries.remove(chatId)
            handler.post {
                listeners.forEach { it.onTypingChanged(chatId, false) }
            }
            cancelTimer(chatId)
        }
    }

    /**
     * If durationMillis is 5000, isTyping is true for 5 s and removeTyping runs after 5000 ms. If
     * it is zero or negative, listeners get false and the timeout is scheduled at once.
     */
    fun setTyping(chatId: String, durationMillis: Long) {
        synchronized(lock) {
            Timber.d("Set typing: $chatId $durationMillis")
            val now = timeProvider.getServerTimeMillis()
            val expireTime = now + durationMillis

            typingEntries[chatId] = TypingEntry(chatId, expireTime)
            handler.post {
                listeners.forEach { it.onTypingChanged(chatId, now < expireTime) }
            }
            scheduleTimeout(chatId, durationMillis)
        }
    }
}
