/*
 * Reports changes in four runtime permissions to the backend from a background job, and does
 * nothing without an auth token. onHandleWork reads the last reported states from a shared
 * preference, compares each with checkSelfPermission, and sends only the changed ones as granted
 * or not-granted flags. Only after the request completes are all current states written back, so
 * the next run compares against them. If the request fails nothing is stored, and the same changes
 * are sent again next time.
 */
package cool.f3.service

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.JobIntentService
import com.f2prateek.rx.preferences3.Preference
import com.f2prateek.rx.preferences3.RxSharedPreferences
import cool.app.F3App
import cool.f3.data.api.ApiFunctions
import javax.inject.Inject
import javax.inject.Named

class PermissionSyncService : JobIntentService() {
    /**
     * Writes each entry as key, keyValueSeparator, value, then joins those pieces with separator;
     * for example {CAMERA=0, RECORD_AUDIO=-1} with "," and ":" gives "CAMERA:0,RECORD_AUDIO:-1".
     */
    private fun <K, V> Map<K, V>.joinEntries(
        separator: String,
        keyValueSeparator: String
    ) = entries
        .fold(mutableListOf<String>()) { acc, entry ->
            acc += "${entry.key}$keyValueSeparator${entry.value}"
            acc
        }
        .joinToString(separator)

    /**
     * Reverses joinEntries by splitting on separator, then each piece on keyValueSeparator,
     * keeping the first two parts. A piece without keyValueSeparator, such as the one an empty
     * stored string produces, becomes key "" with a null value, so lookups of real permissions
     * return null.
     */
    private fun String.parseStateMap(separator: String, keyValueSeparator: String): Map<String, String?> {
        return split(separator).map { entry ->
            val kv = if (entry.contains(keyValueSeparator)) {
                entry.split(keyValueSeparator).run { get(0) to get(1) }
            } else {
                "" to null
            }
            kv.first to kv.second
        }.toMap()
    }

    companion object {
        private val requiredPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

        private fun persistState(pref: Preference<String>, service: PermissionSyncService, stateMap: List<Pair<String, Int>>) {
            // with(service) supplies the dispatch receiver needed to call the private member
            // extension joinEntries from inside the companion object.
            pref.set(with(service) { stateMap.toMap().joinEntries(",", ":") })
        }

        fun start(context: Context) {
            // JobIntentService requires the same job id on every enqueue for a given service
            // class.
            JobIntentService.enqueueWork(context, PermissionSyncService::class.java, 10, Intent())
        }
    }

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var rxSharedPreferences: RxSharedPreferences

    @Inject @Named("authToken")
    lateinit var authToken: Preference<String>

    override fun onCreate() {
        super.onCreate()
        (application as F3App).serviceInjector().injectPermissionSyncService(this)
    }

    override fun onHandleWork(intent: Intent) {
        val authToken = authToken.get()
        if (authToken.isEmpty()) {
            return
        }

        // Last reported states, stored as "permission:state" pairs separated by commas.
        val stateStorage = rxSharedPreferences.getString("perf_permission_state_storage", "")
        val states = stateStorage.get()
            .parseStateMap(",", ":")

        val stateDiff = mutableMapOf<String, Boolean>()
        val originalStates = mutableListOf<Pair<String, Int>>()
        requiredPermissions.forEach { permission ->
            val newState = applicationContext.checkSelfPermission(permission)
            // The stored value is the raw checkSelfPermission result, and null means this
            // permission was never reported. Example: a stored "-1" (denied) with newState 0
            // (granted) sets stateDiff[CAMERA] to true.
            val currentState = states[permission]
            if (currentState == null || currentState.toInt() != newState) {
                stateDiff[permission] = newState == PackageManager.PERMISSION_GRANTED
            }

            // Every permission is recorded, changed or not, so the persisted string always holds
            // the full current set.
            originalStates.add(permission to newState)
        }

        if (stateDiff.isEmpty()) {
            return
        }

        try {
            // Permissions missing from stateDiff are passed as null, so only the changed ones
            // carry a value. blockingAwait keeps the job running until the request ends, and any
            // error is printed and swallowed.
            apiFunctions
                .updatePermissions(
                    stateDiff[Manifest.permission.CAMERA],
                    stateDiff[Manifest.permission.ACCESS_FINE_LOCATION],
                    stateDiff[Manifest.permission.RECORD_AUDIO],
                    stateDiff[Manifest.permission.WRITE_EXTERNAL_STORAGE]
                )
                .doOnComplete {
                    persistState(stateStorage, this, originalStates)
                }
                .blockingAwait()
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }
}
