/*
 * Wraps the fused location provider in one app-wide instance, covering permission and feature
 * checks, the permission request, the last known location and periodic updates. Updates start from
 * checkLocationSettings, which requests them after a passing settings check; the callback then
 * pushes latitude–longitude pairs into the injected subject. stopLocationUpdates removes the
 * callback and resets the flags, while locationEnabled tracks the outcome of the last settings
 * check.
 */
package cool.f3.data.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import cool.app.F3App
import cool.app.InMemory
import cool.f3.ui.common.BaseFragment
import cool.app.utils.ScreenUtils as PermissionUtils
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationFunctions @Inject constructor(
    private val application: F3App
) {

    companion object {
        /**
         * Passed to requestPermissions and matched in onRequestPermissionsResult; the caller must
         * forward results with this code for the callback to run.
         */
        const val LOCATION_PERMISSION_REQUEST_CODE = 500
    }

    /**
     * Set as soon as checkLocationSettings is called, whatever the settings outcome, and cleared
     * only by reset.
     */
    private var updatesStarted = false
    /**
     * Holds the resolvable error from the last failed settings check, or null when that failure
     * was not resolvable.
     */
    private var resolutionException: ResolvableApiException? = null
    private var settingsApplied = false

    val locationEnabled = InMemory(false)

    /**
     * Must be injected before the first location result arrives, since the callback writes to it.
     */
    @Inject
    lateinit var locationUpdateSubject: BehaviorSubject<Pair<Double, Double>>

    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(application)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.also { loc -> locationUpdateSubject.onNext(loc.latitude to loc.longitude) }
        }
    }

    private val locationRequest = LocationRequest.create().apply {
        // With the fastest interval equal to the interval, updates arrive no more often than every
        // five minutes, even when other apps ask for more.
        setInterval(300000L) // 5 minutes
        setFastestInterval(300000L) // 5 minutes
        setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
    }

    private val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(false).build()

    private fun reset() {
        resolutionException = null
        settingsApplied = false
        updatesStarted = false
    }

    @SuppressLint("MissingPermission")
    fun requestLastLocation(onSuccess: (Location) -> Unit) {
        // Without coarse or fine permission nothing is requested and onSuccess never runs; it also
        // stays silent on a failed task or a null last location.
        if (hasLocationPermission()) {
            fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                if (task.isSuccessful) task.result?.let { onSuccess.invoke(it) }
            }
        }
    }

    fun hasLocationFeature(): Boolean {
        val pm = application.packageManager
        return pm.hasSystemFeature(PackageManager.FEATURE_LOCATION) ||
            pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
    }

    fun hasLocationPermission(): Boolean {
        return PermissionUtils.hasPermission(application, ACCESS_COARSE_LOCATION) or
            PermissionUtils.hasPermission(application, ACCESS_FINE_LOCATION)
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        onPermissionsResult: ((Boolean) -> Unit)?
    ): Boolean {
        // Returns true when the code is this class's, telling the caller the result was handled;
        // other codes return false without calling back.
        return when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // Either granted result is enough, since coarse location suffices; an empty array,
                // as on a cancelled request, counts as denied.
                onPermissionsResult?.invoke(grantResults.any { it == PackageManager.PERMISSION_GRANTED })
                true
            }

            else -> false
        }
    }

    fun requestLocationPermission(fragment: BaseFragment, onShowRationale: (() -> Unit)? = null) {
        // When a rationale is due and the caller supplies one, only the rationale runs and no
        // request is made, so the caller must request again afterwards.
        if (fragment.shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
            if (onShowRationale != null) {
                onShowRationale.invoke()
            } else {
                fragment.requestPermissions(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
            }
        } else {
            fragment.requestPermissions(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
        }
    }

    fun shouldShowPermissionRationale(fragment: BaseFragment) = fragment.shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)

    fun isRequestingLocation() = updatesStarted

    fun checkLocationSettings() {
        updatesStarted = true
        LocationServices.getSettingsClient(application).checkLocationSettings(settingsRequest).also { task ->
            // Starts location updates once the settings check passes, unless they are already running
            task.addOnSuccessListener { locationSettingsResponse ->
                if (!locationEnabled.value || !settingsApplied) {
                    // Reached only when updates are not yet marked running, so a repeated
                    // successful check does not register the callback twice.
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
                    locationEnabled.value = true
                    settingsApplied = true
                }
            }
            task.addOnFailureListener { e ->
                onSettingsFailed(e)
            }
        }
    }

    private fun onSettingsFailed(e: Exception) {
        resolutionException = e as? ResolvableApiException
        locationEnabled.value = false
        settingsApplied = false
    }

    fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        reset()
    }
}
