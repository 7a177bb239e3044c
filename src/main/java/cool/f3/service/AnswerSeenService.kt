/*
 * Records in the background that the user has seen an answer. The companion's enqueue packs a feed
 * id, answer id, answer create time and source into an intent under job id 4. onHandleWork always
 * reports the view to the API first and then marks the answer viewed in the local answer table.
 * For any source other than "featured_feed", it also reads the stored feed item and may move its
 * last-seen pointer forward to this answer. Each path blocks until done. An error inside the try
 * is printed and dropped.
 */
package cool.f3.service

import android.content.Context
import android.content.Intent
import androidx.core.app.SafeJobIntentService
import androidx.core.app.JobIntentService
import cool.app.F3App
import cool.app.db.entities.FeedItemIn
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class AnswerSeenService : SafeJobIntentService() {
    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    override fun onHandleWork(intent: Intent) {
        val feedId: String? = intent.getStringExtra(FEED_ID)
        val answerId: String? = intent.getStringExtra(ANSWER_ID)
        // A missing create time becomes 0, so any stored last-seen time compares as at or after it
        // and the feed item is left unchanged.
        val answerCreateTime: Long = intent.getLongExtra(ANSWER_CREATE_TIME, 0)
        // enqueue always sets the source. An intent without one throws here, outside the try, so
        // the error is not caught.
        val source: String = intent.getStringExtra(SOURCE)!!

        if (feedId == null || answerId == null) {
            return
        }

        try {
            // Featured answers never touch the feed item; they only get the API call and the
            // viewed mark.
            if (source == "featured_feed") {
                this.apiFunctions.markAnswerSeen(answerId, source)
                        .andThen(Completable.fromAction {
                            this.f3Database.answerLiveDao().markAnswerViewed(answerId)
                        })
                        .blockingAwait()
            } else {
                val feedItem: FeedItemIn? = this.f3Database.feedItemDao().findById(feedId)

                val lastSeenTime: Long? = feedItem?.lastSeenItemTime

                // No pointer update when there is no stored item or it is already at or past this
                // answer. For example, last seen 500 and create time 400 take this branch.
                if (feedItem == null || (lastSeenTime != null && lastSeenTime >= answerCreateTime)) {
                    this.apiFunctions.markAnswerSeen(answerId, source)
                            .andThen(Completable.fromAction {
                                this.f3Database.answerLiveDao().markAnswerViewed(answerId)
                            })
                            .blockingAwait()
                } else {
                    // Here feedItem is non-null and its last-seen time is either null or earlier
                    // than this answer's create time.
                    this.apiFunctions.markAnswerSeen(answerId, source)
                            .andThen(Completable.fromAction {
                                // Update FeedItem if we see latest items or items that were open from Discovery
                                val lastItemId: String? = feedItem?.lastItemId
                                // The pointer moves only for "feed" or "discovery", or when this
                                // answer is the feed's last item. For example, last seen 300,
                                // create time 400, source "profile" and a different last item id
                                // leave the row as it is.
                                if (source == "feed" || source == "discovery" || lastItemId == answerId) {
                                    this.f3Database.feedItemDao().insertOne(feedItem.copy(lastSeenItemId = answerId, lastSeenItemTime = answerCreateTime))
                                }
                                this.f3Database.answerLiveDao().markAnswerViewed(answerId)
                            })
                            .blockingAwait()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        // Dependencies are injected before any work is handled, so the lateinit fields are set
        // when onHandleWork reads them.
        super.onCreate()

        (this.getApplication() as F3App)
                .appComponent()
                .injectAnswerSeenService(this)
    }

    companion object {
        private const val FEED_ID: String = "feed_id"

        private const val ANSWER_ID: String = "answer_id"

        private const val ANSWER_CREATE_TIME: String = "answer_create_time"

        private const val SOURCE: String = "source"

        fun enqueue(context: Context, userId: String, answerId: String, createTime: Long, source: String) {
            val intent: Intent = Intent()
            // The user id is stored as the feed id, so the feed item is looked up by the user's
            // id.
            intent.putExtra(FEED_ID, userId)
            intent.putExtra(ANSWER_ID, answerId)
            intent.putExtra(ANSWER_CREATE_TIME, createTime)
            intent.putExtra(SOURCE, source)

            JobIntentService.enqueueWork(context, AnswerSeenService::class.java, 4, intent)
        }
    }
}
