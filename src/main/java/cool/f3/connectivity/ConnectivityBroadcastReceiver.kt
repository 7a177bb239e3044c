/*
 * Copies the device's internet state and connection type into two injected in-memory holders each
 * time a connectivity-change broadcast arrives. The owner calls register to start listening and
 * unregister to stop.
 */
package cool.f3.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import cool.app.F3App
import javax.inject.Inject
import javax.inject.Named
import network.ConnectivityUtils
import cool.app.InMemory

class ConnectivityBroadcastReceiver : BroadcastReceiver() {
    @Inject
    @Named("internetState")
    lateinit var internetState: InMemory<String>

    @Inject
    @Named("internetType")
    lateinit var internetType: InMemory<String>

    /**
     * Injection runs on every broadcast and before the lateinit holders are touched, because the
     * receiver is built without the dependency graph. The cast fails if the application context is
     * not F3App.
     */
    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as F3App).appComponent().inject(this)

        internetState.value = ConnectivityUtils.getInternetState(context)

        internetType.value = ConnectivityUtils.getInternetType(context)
    }

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }
}
