package cool.f3.ui.common.receivers

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Abstract broadcast receiver
 */
abstract class ABroadcastReceiver : BroadcastReceiver() {

    /**
     * Action
     */
    abstract val action: String

    /**
     * Register your receiver in order to listen for messages
     * @param localBroadcastManager Local broadcast manager to register this instance to
     */
    fun register(localBroadcastManager: LocalBroadcastManager) {
        // Only local intents whose action equals action are delivered. Nothing from other apps is
        // received.
        localBroadcastManager.registerReceiver(this, IntentFilter(action))
    }

    /**
     * Unregister your previously registered receiver
     * @param localBroadcastManager Local broadcast manager passed to [register]
     */
    fun unregister(localBroadcastManager: LocalBroadcastManager) {
        // Must be the same manager that was passed to register.
        localBroadcastManager.unregisterReceiver(this)
    }
}
