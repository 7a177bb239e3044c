/*
 * Takes follow-state change requests as queued work and republishes each one, unchanged, as a
 * Bundle on the injected followSubject. The companion helpers build an Intent whose extras hold
 * the target user id, the current and target follow states as codes, the private-account flag and,
 * optionally, a source. onHandleWork only forwards those extras, so this service makes no request
 * itself. Injection in onCreate must run before the first work item is handled.
 */
package cool.f3.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.JobIntentService
import androidx.core.app.SafeJobIntentService
import cool.app.F3App
import cool.app.db.entities.FollowState
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import io.reactivex.rxjava3.subjects.Subject
import javax.inject.Inject
import javax.inject.Named

class FollowService : SafeJobIntentService() {

    @Inject
    internal lateinit var apiFunctions: ApiFunctions

    @Inject
    internal lateinit var f3Database: F3Database

    /**
     * The extras of each handled work item are emitted here with onNext, from the service's worker
     * thread.
     */
    @Inject @Named("followSubject")
    internal lateinit var followSubject: Subject<Bundle>

    /**
     * An intent without extras is ignored; these intents carry no action, so none is checked.
     */
    override fun onHandleWork(i: Intent) {
        i.extras?.let { followSubject.onNext(it) }
    }

    override fun onCreate() {
        super.onCreate()
        (application as F3App).appComponent.injectFollowService(this)
    }

    companion object {
        /**
         * Job id for every enqueueWork call of this service; it differs from ChatService's id 5.
         */
        private const val SERVICE_JOB_ID = 3

        private const val USER_ID_KEY = "userId"
        private const val TARGET_STATE = "targetState"
        private const val CURRENT_STATE = "currentState"
        private const val SOURCE = "source"
        private const val IS_PRIVATE_ACCOUNT = "isPrivateAccount"

        /**
         * Starts a follow-related service
         * @param context The context
         * @param userId The user id
         * @param isPrivateAccount Whether the account is private
         * @param currentState Current state of relationship with the user
         * @param targetState The state to change to
         * @param source The source of the follow action
         */
        fun startFollow(
            context: Context,
            userId: String,
            isPrivateAccount: Boolean,
            currentState: FollowState,
            targetState: FollowState,
            source: String
        ) {
            val intent = Intent().apply {
                putExtra(USER_ID_KEY, userId)
                // Both states are sent as codes from getCode rather than as FollowState values, so
                // a reader must map them back.
                putExtra(TARGET_STATE, targetState.getCode())
                putExtra(CURRENT_STATE, currentState.getCode())
                putExtra(SOURCE, source)
                putExtra(IS_PRIVATE_ACCOUNT, isPrivateAccount)
            }
            startService(context, intent)
        }

        /**
         * Sets the same extras as startFollow except SOURCE, so the emitted bundle has no source
         * key.
         */
        fun startFollowWithoutSource(
            context: Context,
            userId: String,
            isPrivateAccount: Boolean,
            currentState: FollowState,
            targetState: FollowState
        ) {
            val intent = Intent().apply {
                putExtra(USER_ID_KEY, userId)
                putExtra(TARGET_STATE, targetState.getCode())
                putExtra(CURRENT_STATE, currentState.getCode())
                putExtra(IS_PRIVATE_ACCOUNT, isPrivateAccount)
            }
            startService(context, intent)
        }

        /**
         * Sends work to the FollowService
         * @param context The context
         * @param intent The intent
         */
        private fun startService(context: Context, intent: Intent) {
            // enqueueWork hands the intent to FollowService, whose onHandleWork handles queued
            // items one at a time.
            JobIntentService.enqueueWork(context, FollowService::class.java, SERVICE_JOB_ID, intent)
        }
    }
}
