/*
 * Background job that tells the server a discovery profile was seen and records that locally.
 * start() packs the profile id and create time into an Intent and enqueues it. onHandleWork reads
 * the discovery feed item and lets it through only if its last-seen time is missing or older. It
 * then calls the API and, once that completes, writes the item back with the new id and time.
 */
package cool.f3.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService
import androidx.core.app.SafeJobIntentService

import cool.app.F3App
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.FeedItemIn as DiscoveryFeedItem

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

import javax.inject.Inject

private class StaleItemPredicate(private val time: Long) : Predicate<DiscoveryFeedItem> {

    override fun test(item: DiscoveryFeedItem): Boolean {
        // Worked: with last seen 1000, a time of 1500 passes; 1000 or less is skipped, so
        // repeating the same profile sends nothing.
        return item.lastSeenItemTime == null || item.lastSeenItemTime!! < time
    }
}

class DiscoveryProfileSeenService : SafeJobIntentService() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    /**
     * Injects the fields that onHandleWork needs, before any work is handled.
     */
    override fun onCreate() {
        super.onCreate()

        (application as F3App).component().inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        // A missing id throws here. A missing create time becomes 0, which lets through only items
        // never seen or with negative times.
        val profileId = intent.getStringExtra(ARG_PROFILE_ID)!!
        val createTime = intent.getLongExtra(ARG_CREATE_TIME, 0L)

        // onHandleWork runs off the main thread, so blocking is allowed. blockingSubscribe hands
        // the error to its callback instead of throwing.
        f3Database.feedItemDao()
            .observeById("discover_people_feed_item_id")
            .filter(StaleItemPredicate(createTime))
            .flatMapCompletable(SeenRequestMapper(profileId, createTime))
            .blockingSubscribe({}, { error -> error.printStackTrace() })
    }

    private inner class SeenRequestMapper(
        private val profileId: String,
        private val profileCreateTime: Long
    ) : Function<DiscoveryFeedItem, CompletableSource> {
        override fun apply(feedItem: DiscoveryFeedItem): CompletableSource {
            // The local write is chained after the API call, so a failed request leaves the item
            // unchanged and reaches the error callback.
            return apiFunctions.markProfileSeen(profileId)
                .andThen(Completable.fromAction(MarkSeenAction(feedItem)))
        }

        private inner class MarkSeenAction(private val feedItem: DiscoveryFeedItem) : Action {
            override fun run() {
                f3Database.feedItemDao().insertOne(
                    feedItem.copy(
                        lastSeenItemId = profileId,
                        lastSeenItemTime = profileCreateTime
                    )
                )
            }
        }
    }

    companion object {
        private const val ARG_PROFILE_ID = "profile.id"
        private const val ARG_CREATE_TIME = "profile.create_time"

        fun start(context: Context, profileId: String, createTime: Long) {
            val intent = Intent()
            intent.putExtra(ARG_PROFILE_ID, profileId)
            intent.putExtra(ARG_CREATE_TIME, createTime)

            JobIntentService.enqueueWork(context, DiscoveryProfileSeenService::class.java, 13, intent)
        }
    }
}
