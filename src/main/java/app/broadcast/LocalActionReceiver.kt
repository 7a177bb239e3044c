package app.broadcast

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Helper for LocalBroadcastManager.
 */
abstract class LocalActionReceiver : BroadcastReceiver() {

    /**
     * Returns string action to subscribe to via [register].
     */
    abstract val action: String

    /**
     * Register this broadcast receiver to LBM with predetermined [action].
     */
    fun register(localBroadcastManager: LocalBroadcastManager) {
        // The filter is built from action at call time, so action must be ready before register is
        // called.
        val filter = IntentFilter(action)
        localBroadcastManager.registerReceiver(this, filter)
    }

    /**
     * Removes this receiver from every action it was registered for with this manager.
     */
    fun unregister(localBroadcastManager: LocalBroadcastManager) {
        localBroadcastManager.unregisterReceiver(this)
    }
}
