/*
 * Refreshes one answer in the background. The companion's start puts the answer id into an intent
 * and enqueues it under job id 9. After onCreate has injected the dependencies, onHandleWork
 * fetches that answer from the API and saves it to the current user's feed, blocking until both
 * steps finish. Any failure is logged and dropped, so the work item simply ends.
 */
package cool.f3.service

import android.content.Context
import android.content.Intent
import androidx.core.app.SafeJobIntentService
import androidx.core.app.JobIntentService
import cool.app.F3App
import cool.f3.api.rest.model.v1.Answer
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.api.ApiFunctions
import com.f2prateek.rx.preferences3.Preference
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class AnswerRefreshService : SafeJobIntentService() {

    @Inject
    lateinit var apiFunction: ApiFunctions
    @Inject
    lateinit var answersFunctions: AnswersFunctions
    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    override fun onHandleWork(intent: Intent) {
        val answerId: String? = intent.getStringExtra(ANSWER_ID)

        // An intent without an answer id does nothing.
        if (answerId != null) {
            try {
                // blockingAwait is acceptable here because JobIntentService calls onHandleWork on
                // a background thread, not the main thread.
                this.apiFunction
                        .getAnswer(answerId)
                        .flatMapCompletable { answer: Answer ->
                            Completable.fromAction {
                                // The user id is read when the save runs, not when the work was
                                // enqueued.
                                this.answersFunctions.saveAnswerToFeed(this.userId.get(), answer)
                            }
                        }
                        .blockingAwait()
            } catch (e: Throwable) {
                Timber.e(e, "Failed to refresh answer: $answerId")
            }
        }
    }

    override fun onCreate() {
        // Injection must happen here, before any onHandleWork call; otherwise the lateinit fields
        // throw when first read.
        super.onCreate()
        (this.application as F3App)
                .appComponent()
                .injectAnswerRefreshService(this)
    }

    companion object {

        private const val ANSWER_ID = "answer_id"

        fun start(context: Context, answerId: String) {
            val intent = Intent()
            intent.putExtra(ANSWER_ID, answerId)

            // JobIntentService expects every enqueue for one service class to use the same job id.
            JobIntentService.enqueueWork(context, AnswerRefreshService::class.java, 9, intent)
        }
    }
}
