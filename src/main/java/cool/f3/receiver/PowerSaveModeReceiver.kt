/*
 * Calls the listener on each power-save mode change the system reports between register and
 * unregister. The callback carries no state, so the listener reads the current mode itself if it
 * needs it.
 */
package cool.f3.receiver

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class PowerSaveModeReceiver(
        private val listener: Listener
) : BroadcastReceiver() {

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onPowerSaveModeChanged()
    }

    interface Listener {
        fun onPowerSaveModeChanged()
    }
}
