package app.paging

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import java.util.concurrent.atomic.AtomicBoolean

/**
 * [InvalidationTracker.Observer] that forwards invalidations to [onInvalidated] and
 * registers itself with a database at most once.
 */
class TableInvalidationObserver(
        tables: Array<String>,
        private val onInvalidated: () -> Unit
) : InvalidationTracker.Observer(tables) {
    private val registered = AtomicBoolean(false)

    fun register(db: RoomDatabase) {
        // Only the first call, from any thread, adds the observer. The flag is never cleared, so
        // later calls do nothing.
        if (registered.compareAndSet(false, true)) {
            db.invalidationTracker.addObserver(this)
        }
    }

    override fun onInvalidated(tables: Set<String>) = onInvalidated.invoke()
}
