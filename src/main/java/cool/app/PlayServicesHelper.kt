/*
 * Checks Google Play services availability and keeps the platform security provider up to date.
 * checkPlayServices shows the library's resolution dialog when the error is one the user can
 * resolve, then reports the result to the callback. updateSecurityProvider installs a newer
 * provider if one is needed, and for repairable failures it posts the library's error
 * notification.
 */
package cool.app

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayServicesHelper @Inject constructor() {

    private val availability: GoogleApiAvailability by lazy { GoogleApiAvailability.getInstance() }

    fun checkPlayServices(context: Activity, callback: (connected: Boolean) -> Unit) {
        val status = availability.isGooglePlayServicesAvailable(context)
        // A failure the user cannot resolve gets no dialog, but the callback still runs with
        // false.
        if (status != ConnectionResult.SUCCESS && availability.isUserResolvableError(status)) {
            availability.getErrorDialog(context, status, 2004)?.apply {
                show()
            }
        }

        // Runs right away, before the user acts on any dialog, so the result reflects only the
        // status read at the start.
        callback.invoke(status == ConnectionResult.SUCCESS)
    }

    fun updateSecurityProvider(context: Context) {
        try {
            ProviderInstaller.installIfNeeded(context)
        } catch (e: GooglePlayServicesRepairableException) {
            // Indicates that Google Play services is out of date, disabled, etc.
            GoogleApiAvailability.getInstance().showErrorNotification(
                context,
                e.connectionStatusCode
            )
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Indicates a non-recoverable error; the ProviderInstaller is not able
            // to install an up-to-date Provider.
        }
    }
}
