/*
 * Shows one row of feed answers as a horizontal, non-scrolling list inside an outer list. The row
 * starts filled with empty placeholder slots. observeFeed first shows items the callbacks already
 * hold, then subscribes once to their feed LiveData. Each emission goes through showItems, which
 * pads the list with null placeholders, applies any pending layout state, passes the real items
 * back through submitFeed and hides the row when it is empty. release undoes the subscription so
 * observeFeed can register again.
 */
package cool.f3.ui.feed.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.f3.db.pojo.AnswerFeedItem
import cool.f3.db.pojo.FeedItem
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.feed.adapter.answers.AnswersAdapter
import cool.f3.ui.feed.adapter.answers.AnswersCallbacks
import cool.f3.utils.LinearLayoutManager
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt

class FeedRecyclerViewHolder(
    view: View
    , inflater: LayoutInflater
    , username: Preference<String>
    , picassoForAvatars: Picasso
    , private val visibleSlots: Float
    , answersLimit: Int
    , private val callbacks: Callbacks
) : RecyclerView.ViewHolder(view), AnswersCallbacks {

    @BindView(R.id.container_user_feed)
    lateinit var containerAnswersFeed: View

    @BindView(R.id.recycler_view_feed)
    lateinit var feedRecyclerView: RecyclerView

    private val answersAdapter = AnswersAdapter(inflater, username, picassoForAvatars, answersLimit, this)
    private var feedLiveData: LiveData<Resource<List<FeedItem>>>? = null
    private var feedDisposable: Disposable? = null

    /**
     * Layout state handed in by restoreState and held until the next showItems call, so it is
     * applied only once items are present.
     */
    private var pendingLayoutState: Parcelable? = null

    init {
        ButterKnife.bind(this, view)

        // Before any data arrives the adapter holds round(visibleSlots) null slots, e.g. 3.5 gives
        // 4 placeholders.
        val list = mutableListOf<FeedItem?>()
        repeat(visibleSlots.roundToInt()) {
            list.add(null)
        }
        this.answersAdapter.setItems(list)

        this.feedRecyclerView.adapter = this.answersAdapter

        val layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        // Scrolling starts off; padWithPlaceholders switches it back on once the items fill every
        // slot.
        layoutManager.isScrollEnabled = false

        this.feedRecyclerView.layoutManager = layoutManager
    }

    override fun onAnswerClick(answerFeedItem: AnswerFeedItem) {
        this.callbacks.onAnswerClick(answerFeedItem)
    }

    fun observeFeed() {
        val feedItems = this.callbacks.getFeedItems()

        if (feedItems != null) {
            showItems(feedItems)
        }

        // Registers only while no LiveData is held, so repeated calls do not add observers until
        // release clears it.
        if (feedLiveData == null) {
            feedLiveData = this.callbacks.getFeedLiveData(Observer { resource ->
                if (resource != null) {
                    // A missing payload becomes an empty list, which showItems turns into a hidden
                    // row.
                    val data = resource.data ?: mutableListOf<FeedItem>()
                    when (resource.status) {
                        ResourceStatus.SUCCESS -> {
                            // Read before showItems replaces the items, so it reflects the scroll
                            // position from before this update.
                            val firstAnswerPosition = answersAdapter.getFirstVisiblePosition()
                            showItems(data)

                            if (callbacks.isRefreshed() || firstAnswerPosition == 0) {
                                callbacks.setIsRefreshed(true)
                            }
                        }

                        ResourceStatus.LOADING -> {
                            // Loading data is shown only while the adapter reports no items, so it
                            // never overwrites a populated row.
                            if (answersAdapter.itemCount == 0) {
                                showItems(data)
                            }
                        }

                        ResourceStatus.ERROR -> {
                            // Uses the default argument, marking the feed as not refreshed.
                            this.callbacks.setIsRefreshed()
                            showItems(data)
                        }

                        else -> {
                        }
                    }
                }
            })

            // Maps an adapter position to the id of the item at that position, or null when
            // getItem returns nothing.
            feedDisposable = this.callbacks.observeItemIds(feedRecyclerView) {
                answersAdapter.getItem(it)?.id
            }
        }
    }

    fun saveLayoutState(): Parcelable? {
        // The layout manager is always set in init, so the non-null assertion holds after
        // construction.
        return this.feedRecyclerView.layoutManager!!.onSaveInstanceState()
    }

    override fun onFeedItemClick(feedItem: FeedItem) {
        this.callbacks.onFeedItemClick(feedItem)
    }

    fun release() {
        feedLiveData?.let { this.callbacks.removeObserver(it) }
        feedLiveData = null

        this.feedDisposable?.dispose()
        this.feedDisposable = null
    }

    fun restoreState(container: Parcelable) {
        this.pendingLayoutState = container
    }

    fun scrollToTop() {
        this.feedRecyclerView.scrollToPosition(0)
    }

    private fun <T> padWithPlaceholders(items: List<T>, recyclerView: RecyclerView, maxAnswersInRow: Float): List<T?> {
        // Example: visibleSlots 4.0 with 2 items gives 2 placeholders, and 4 % 2 is 0, so the list
        // has 4 entries. With 3.5 and 1 item there are 3 placeholders, and 3.5 % 3 leaves 0.5, so
        // 4 nulls are added for 5 entries.
        val placeholdersCount = maxAnswersInRow.roundToInt() - items.size
        val hasPlaceholders = placeholdersCount > 0
        (recyclerView.layoutManager as LinearLayoutManager).isScrollEnabled = !hasPlaceholders

        return if (hasPlaceholders) {
            val list = mutableListOf<T?>()
            list.addAll(items)

            // one more placeholder when maxAnswersInRow is not a multiple of the placeholder count
            val limit = if (maxAnswersInRow % placeholdersCount > 0) placeholdersCount + 1 else placeholdersCount

            repeat(limit) {
                list.add(null)
            }

            list
        } else {
            // When the items fill or exceed the rounded slot count, the list is returned as it is
            // and scrolling stays enabled.
            items
        }
    }

    private fun showItems(items: List<FeedItem>) {
        val listWithPlaceholders = padWithPlaceholders(items, this.feedRecyclerView, this.visibleSlots)

        // The pending state is cleared before it is applied, so it is restored at most once.
        this.pendingLayoutState?.let {
            this.pendingLayoutState = null

            // The scroll state is restored before the new items are handed to the adapter.
            this.feedRecyclerView.layoutManager!!.onRestoreInstanceState(it)
            this.answersAdapter.updateItems(listWithPlaceholders)

            if (it == null) {
                this.answersAdapter.setItems(listWithPlaceholders)
            }
        } ?: this.answersAdapter.setItems(listWithPlaceholders)

        // Only the real items are submitted here, without the null placeholders.
        this.callbacks.submitFeed(items)
        setRecyclerVisible(items.isNotEmpty())
    }

    private fun setRecyclerVisible(visible: Boolean) {
        this.feedRecyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    interface Callbacks : AnswersCallbacks {
        fun getFeedItems(): List<FeedItem>?

        fun getFeedLiveData(observer: Observer<Resource<List<FeedItem>>>): LiveData<Resource<List<FeedItem>>>

        fun observeItemIds(recyclerView: RecyclerView, idProvider: (Int) -> String?): Disposable

        fun submitFeed(feed: List<FeedItem>)

        fun isRefreshed(): Boolean

        fun setIsRefreshed(refreshed: Boolean = false)

        fun removeObserver(observer: LiveData<*>)
    }
}
