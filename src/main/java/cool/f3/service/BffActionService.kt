/*
 * Turns enqueued work intents into typed BffAction values and publishes them on an injected
 * PublishSubject; whatever subscribes to that subject carries out the fetch, refresh, hide or
 * remove. The companion's helpers encode a user id, an integer action code and, for fetch and
 * refresh, a super-request flag, and onHandleWork decodes them back. A PublishSubject does not
 * replay, so an action published while nothing is subscribed is lost.
 */
package cool.f3.service

import android.content.Context
import android.content.Intent
import androidx.core.app.SafeJobIntentService
import cool.app.F3App
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class BffActionService : SafeJobIntentService() {

    @Inject
    lateinit var bffActionSubject: PublishSubject<BffAction>

    override fun onHandleWork(intent: Intent) {
        // A missing user id drops the work silently. A missing action code reads as fetch, and a
        // missing flag reads as false.
        val userId = intent.getStringExtra(ARG_USER_ID)
        val action = intent.getIntExtra(ARG_ACTION, ACTION_FETCH)
        val isSuperRequest = intent.getBooleanExtra(ARG_IS_SUPER_REQUEST, false)

        if (userId != null) {
            // Unknown codes throw, so adding an action needs both a new constant and a branch
            // here.
            val bffAction = when (action) {
                ACTION_FETCH -> BffAction.FetchAction(userId, isSuperRequest)
                ACTION_REFRESH -> BffAction.RefreshAction(userId, isSuperRequest)
                ACTION_HIDE -> BffAction.HideAction(userId)
                ACTION_REMOVE -> BffAction.RemoveAction(userId)
                else -> throw IllegalArgumentException("Unknown action: $action")
            }

            bffActionSubject.onNext(bffAction)
        }
    }

    override fun onCreate() {
        super.onCreate()

        (this.application as F3App).appComponent().injectBffActionService(this)
    }

    /**
     * Only fetch and refresh carry the super-request flag, through SuperRequestAction; hide and
     * remove hold just the user id.
     */
    sealed class BffAction(val userId: String) {
        abstract class SuperRequestAction(userId: String, val isSuperRequest: Boolean) : BffAction(userId)

        class FetchAction(userId: String, isSuperRequest: Boolean) : SuperRequestAction(userId, isSuperRequest)
        class RemoveAction(userId: String) : BffAction(userId)
        class HideAction(userId: String) : BffAction(userId)
        class RefreshAction(userId: String, isSuperRequest: Boolean) : SuperRequestAction(userId, isSuperRequest)
    }

    companion object {
        private const val JOB_ID = 11

        private const val ARG_USER_ID = "user_id"
        private const val ARG_ACTION = "bff_action"
        private const val ARG_IS_SUPER_REQUEST = "is_super_request"

        /**
         * These codes travel as intent extras, so they must stay matched with the when branches in
         * onHandleWork.
         */
        private const val ACTION_FETCH = 0
        private const val ACTION_REFRESH = 1
        private const val ACTION_HIDE = 2
        private const val ACTION_REMOVE = 3

        fun enqueueFetch(context: Context, userId: String, isSuperRequest: Boolean) =
            sendIntent(context, userId, ACTION_FETCH, isSuperRequest)

        fun enqueueRemove(context: Context, userId: String) =
            sendIntent(context, userId, ACTION_REMOVE)

        fun enqueueHide(context: Context, userId: String) =
            sendIntent(context, userId, ACTION_HIDE)

        fun enqueueRefresh(context: Context, userId: String, isSuperRequest: Boolean) =
            sendIntent(context, userId, ACTION_REFRESH, isSuperRequest)

        /**
         * The flag extra is added only when given, so hide and remove fall back to onHandleWork's
         * false default.
         */
        private fun sendIntent(context: Context, userId: String, action: Int, isSuperRequest: Boolean? = null) {
            val intent = Intent()
            intent.putExtra(ARG_USER_ID, userId)
            intent.putExtra(ARG_ACTION, action)
            if (isSuperRequest != null) {
                intent.putExtra(ARG_IS_SUPER_REQUEST, isSuperRequest)
            }

            enqueueWork(context, BffActionService::class.java, JOB_ID, intent)
        }
    }
}
