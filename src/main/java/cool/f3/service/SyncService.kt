/*
 * Runs a full app sync as a background job. start enqueues an intent carrying the force flag, and
 * onHandleWork reads it back (defaulting to false) and blocks until F3Functions.syncAll completes.
 * Failures are logged with Timber and not rethrown.
 */
package cool.f3.service

import android.content.Context
import android.content.Intent
import androidx.core.app.SafeJobIntentService
import androidx.core.app.JobIntentService
import cool.app.F3App
import cool.app.F3Functions
import javax.inject.Inject
import timber.log.Timber

class SyncService : SafeJobIntentService() {
    companion object {
        fun start(context: Context, force: Boolean = false) {
            val intent = Intent().apply {
                putExtra("arg.force", force)
            }

            // JobIntentService requires the same job id on every enqueue for a given service
            // class.
            JobIntentService.enqueueWork(context, SyncService::class.java, 6, intent)
        }
    }

    @Inject
    lateinit var f3Functions: F3Functions

    override fun onCreate() {
        super.onCreate()
        (application as F3App).serviceInjector().injectSyncService(this)
    }

    override fun onHandleWork(intent: Intent) {
        val force = intent.getBooleanExtra("arg.force", false)

        try {
            f3Functions.syncAll(force).blockingAwait()
        } catch (error: Throwable) {
            Timber.e(error, "Failed to sync")
        }
    }
}
