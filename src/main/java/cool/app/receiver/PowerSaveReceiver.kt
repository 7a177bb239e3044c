/*
 * Reports changes to the system's power-save mode. register and unregister must be called as a
 * pair, because unregisterReceiver throws IllegalArgumentException for a receiver that is not
 * registered.
 */
package cool.app.receiver

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build.VERSION_CODES

@TargetApi(VERSION_CODES.LOLLIPOP)
internal class PowerSaveReceiver(private val listener: Listener) : BroadcastReceiver() {

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"))
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The intent is not read at all. The listener learns only that the mode changed and must
        // query the current mode itself.
        listener.onPowerSaveModeChanged()
    }

    interface Listener {
        fun onPowerSaveModeChanged()
    }
}
