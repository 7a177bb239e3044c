package network

import android.content.Context
import android.net.ConnectivityManager

/**
 * The device's connection as the app records it: the state is "available" or "not_available",
 * the type the active network's type name ("WIFI", "MOBILE", ...) or "none".
 */
object ConnectivityUtils {

    @JvmStatic
    fun getInternetState(context: Context): String =
        if (activeNetwork(context)?.isConnected == true) "available" else "not_available"

    @JvmStatic
    fun getInternetType(context: Context): String = activeNetwork(context)?.typeName ?: "none"

    @Suppress("DEPRECATION")
    private fun activeNetwork(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
}
