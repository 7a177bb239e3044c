/*
 * Broadcast receiver that, on each connectivity broadcast, injects its two relays from the
 * application component and pushes the current internet state and type into them. Broadcasts
 * arrive only between register and unregister on the same context. The application context must be
 * F3App, or the cast in onReceive fails.
 */
package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import cool.app.F3App
import cool.app.FilterRelay
import network.ConnectivityUtils as NetworkState
import javax.inject.Inject
import javax.inject.Named

class ConnectivityReceiver : BroadcastReceiver() {
    @Inject @Named("internetState") lateinit var internetState: FilterRelay<String>
    @Inject @Named("internetType") lateinit var internetType: FilterRelay<String>

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as F3App)
                .appComponent()
                .inject(this)

        // Injection must run before these writes, because the lateinit relays are unset until
        // then.
        internetState.value = NetworkState.getInternetState(context)
        internetType.value = NetworkState.getInternetType(context)
    }
}
