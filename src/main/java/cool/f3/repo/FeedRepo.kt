/*
 * Exposes one feed LiveData whose content is rebuilt on each refreshFeed call. The call detaches
 * the previous network-bound resource and builds a new one that reads posts and suggestions from
 * the database and fetches from the API when needed. Its resources are then forwarded into
 * feedResult. Two observers sharing two references merge the database sources, and observers of
 * feedData keep their subscription across refreshes.
 */
package cool.f3.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import cool.f3.api.rest.model.v1.FeedItems
import cool.f3.data.api.ApiFunctions
import cool.f3.data.feed.FeedFunctions
import cool.f3.db.F3Database
import cool.f3.data.core.TimeProvider
import livedata.asLiveData
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.Observable
import cool.f3.repo.NetworkBoundResource
import com.f2prateek.rx.preferences3.Preference
import model.FeedListItem
import model.FeedPost
import model.FeedSuggestion
import cool.app.vo.Resource
import javax.inject.Inject

class FeedRepo @Inject constructor() {

    private val feedResult = MediatorLiveData<Resource<List<FeedListItem>>>()

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var feedFunctions: FeedFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var myId: Preference<String>

    @Inject
    lateinit var shouldRefreshFeed: Preference<Boolean>

    /**
     * Held only so the next refreshFeed can detach it; it is null before the first call.
     */
    private var feedSource: LiveData<Resource<List<FeedListItem>>>? = null

    val feedData: LiveData<Resource<List<FeedListItem>>>
        get() = feedResult

    private fun combineFeedSources(
            postsSource: LiveData<List<FeedPost>>,
            suggestionsSource: LiveData<List<FeedSuggestion>>
    ): LiveData<List<FeedListItem>> {
        val result = MediatorLiveData<List<FeedListItem>>()
        // Each observer writes its own reference and reads the other's, so whichever source
        // delivers second triggers the first publish. After that, an emission from either source
        // republishes the merged list with the other's last value.
        val aList = Ref.ObjectRef<List<FeedPost>?>()
        val bList = Ref.ObjectRef<List<FeedSuggestion>?>()

        result.addSource(postsSource, FeedFirstListObserver(aList, bList, result))
        result.addSource(suggestionsSource, FeedSecondListObserver(bList, aList, result))

        return result
    }

    companion object {
        // Publishes the merged feed only once both sources have delivered a list.
        internal fun onFeedListsReady(
                posts: List<FeedPost>?,
                suggestions: List<FeedSuggestion>?,
                result: MediatorLiveData<List<FeedListItem>>
        ) {
            if (posts != null && suggestions != null) {
                // Posts come first: 3 posts and 2 suggestions yield 5 items, with the posts at
                // indexes 0 to 2. A null from either source publishes nothing and leaves the last
                // merged list in place.
                result.setValue(posts + suggestions)
            }
        }
    }

    fun refreshFeed(refresh: Boolean) {
        val oldFeed = this.feedSource
        // Detaching the old resource stops it from pushing its outdated resources into feedResult
        // alongside the new one.
        if (oldFeed != null) {
            this.feedResult.removeSource(oldFeed)
        }

        val feed = object : NetworkBoundResource<List<out FeedListItem>, FeedItems>() {
            override fun shouldFetch(data: List<out FeedListItem>?): Boolean =
                    when {
                        // The stored flag works once: it is cleared here, so only the first
                        // shouldFetch after it is set forces a fetch.
                        shouldRefreshFeed.get() -> {
                            shouldRefreshFeed.set(false)
                            true
                        }

                        (refresh || data == null || data.isEmpty()) -> true

                        else -> false
                    }

            override fun createCall(): Observable<FeedItems> = apiFunctions.feedItems

            override fun saveCallResult(result: FeedItems) = feedFunctions.storeFeed(result)

            override fun loadFromDb(): LiveData<List<FeedListItem>> {
                // myId is read at each database load, so both queries use the id stored at that
                // moment.
                val postsSource = f3Database.feedDao().getFeedLive(myId.get())
                val suggestionsSource = f3Database.feedDao().getSecondFeedLive(myId.get()).asLiveData()
                return combineFeedSources(postsSource, suggestionsSource)
            }
        }.asLiveData()

        feedResult.addSource(feed, FeedListForwarder())
        this.feedSource = feed
    }

    private inner class FeedListForwarder : (Resource<List<FeedListItem>>?) -> Unit {
        override fun invoke(resource: Resource<List<FeedListItem>>?) {
            feedResult.setValue(resource)
        }
    }
}
