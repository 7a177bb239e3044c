/*
 * Shows a horizontal reel of nearby items inside a parent list row, pads it with null placeholders
 * up to a count read from resources, and asks the listener for more items as the user scrolls near
 * the end. Data arrives through LiveData objects that the listener creates in observeReels and
 * observeNearbyCount. The holder keeps those objects so that clear can hand them back through
 * removeSource. Each reels update feeds the adapter, applies any saved layout state once, sets
 * visibility and re-subscribes to scroll events, while requestPending and isEmpty decide whether
 * another request may start.
 */
package cool.f3.ui.search.adapter

import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.jakewharton.rxbinding4.recyclerview.RecyclerViewScrollEvent
import com.jakewharton.rxbinding4.recyclerview.scrollEvents
import cool.f3.R
import cool.f3.databinding.NearbyReelBinding
import cool.f3.db.pojo.FeedItem2
import cool.f3.ui.search.nearby.NearbyAdapter
import cool.f3.utils.LinearLayoutManager
import cool.f3.utils.getFloatValue
import cool.f3.utils.rx.ErrorConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.max
import kotlin.math.roundToInt

class NearbyReelViewHolder(
    private val binding: NearbyReelBinding,
    private val nearbyAdapter: NearbyAdapter,
    private val listener: NearbyListener
) : RecyclerView.ViewHolder(binding.root) {

    private var scrollDisposable: Disposable? = null
    private var requestPending: Boolean = false
    private var isEmpty: Boolean = false
    private var savedLayoutState: Parcelable? = null
    private var itemCountLiveData: LiveData<Int>? = null
    private var reelsLiveData: LiveData<List<FeedItem2>>? = null
    /**
     * Read once, on first use, from a dimension resource; it can be fractional, and padToFill
     * rounds it.
     */
    private val desiredItemCount: Float by lazy {
        getFloatValue(binding.root.resources, R.dimen.nearby_desired_number_of_items)
    }

    init {
        // The default orientation is horizontal, and this also sets the layout manager that
        // saveState, isNearEnd and padToFill depend on.
        binding.recyclerViewNearby.setupRecycler(nearbyAdapter)

        // One listener serves both the bracket image and the fullscreen button.
        val clickListener = View.OnClickListener { listener.onFullscreenClick() }
        binding.imgNearbyBracket.setOnClickListener(clickListener)
        binding.btnFullscreenNearby.setOnClickListener(clickListener)
    }

    fun observeReels() {
        // This does nothing while a reels source is held, so a rebound holder only observes again
        // after clear has released the old source.
        if (reelsLiveData != null) {
            return
        }

        reelsLiveData = listener.observeReels(Observer { onReelsChanged(it) })
    }

    @OnClick(R.id.btn_fullscreen_nearby, R.id.img_nearby_bracket)
    fun onFullscreenNearbyClick() {
    }

    fun restoreState(state: Parcelable) {
        // The state is kept until the next reels update, because restoring it before the adapter
        // has items would have nothing to position against.
        savedLayoutState = state
    }

    fun saveState(): Parcelable? = binding.recyclerViewNearby.layoutManager!!.onSaveInstanceState()

    fun resetScroll() {
        // Clearing both flags lets scrolling trigger requests again after a return to the start.
        isEmpty = false
        requestPending = false
        binding.recyclerViewNearby.scrollToPosition(0)
    }

    fun clear() {
        // Releases every subscription and source so that a recycled holder does not receive
        // updates meant for its previous item.
        scrollDisposable?.dispose()
        reelsLiveData?.also { listener.removeSource(it) }
        reelsLiveData = null
        itemCountLiveData?.also { listener.removeSource(it) }
        itemCountLiveData = null
        requestPending = false
        isEmpty = false
    }

    private fun observeCount(offset: Int, limit: Int = 25) {
        // At most one count request runs at a time. The flag is cleared only when
        // onItemCountChanged gets a positive count, so a null count leaves further requests
        // blocked.
        if (!requestPending) {
            requestPending = true
            // The previous count source is removed before the new one replaces it.
            itemCountLiveData?.also { listener.removeSource(it) }
            itemCountLiveData =
                listener.observeNearbyCount(offset, limit, Observer { onItemCountChanged(it) })
        }
    }

    private fun onReelsChanged(reels: List<FeedItem2>?) {
        reels?.also {
            val items = it.padToFill(binding.recyclerViewNearby, desiredItemCount)

            val savedState = savedLayoutState

            if (savedState != null) {
                // Saved state is used once and then dropped, so later updates call setItems
                // instead.
                savedLayoutState = null
                binding.recyclerViewNearby.layoutManager!!.onRestoreInstanceState(savedState)
                nearbyAdapter.restoreItems(items)
            } else {
                nearbyAdapter.setItems(items)
            }
        }

        // Emptiness is judged on the raw list, not the padded one, so a reel made only of
        // placeholders is still hidden.
        val isActuallyEmpty: Boolean = reels == null || reels.isEmpty()
        updateVisibility(isActuallyEmpty)

        // Runs on every update and replaces the previous scroll subscription.
        subscribeToScrollEvents()
    }

    private fun onItemCountChanged(count: Int?) {
        // A count of zero marks the feed as exhausted, and the scroll lambdas then stop requesting
        // more.
        val isActuallyEmpty = count == 0
        isEmpty = isActuallyEmpty
        if (count != null && count > 0) {
            requestPending = false
        }
        nearbyAdapter.notifyDataSetChanged()
    }

    /**
     * Requests more items when the list is scrolled close to its end.
     */
    private fun subscribeToScrollEvents() {
        // Disposing first keeps repeated reels updates from piling up subscriptions.
        scrollDisposable?.dispose()
        scrollDisposable = binding.recyclerViewNearby.scrollEvents()
            .toFlowable(BackpressureStrategy.DROP)
            .Q(RecyclerViewScrollEvent(binding.recyclerViewNearby, 0, 0))
            .r { !requestPending && !isEmpty }
            .D { binding.recyclerViewNearby.layoutManager }
            .r { it.isNearEnd(5) }
            .E(Schedulers.c())
            .D { nearbyAdapter.itemCount }
            .E(AndroidSchedulers.mainThread())
            .o { requestMore(it) }
            .R(
                { onNearbyLoaded(it) },
                ErrorConsumer()
            )
    }

    private fun requestMore(offset: Int) {
        observeCount(offset)
    }

    private fun onNearbyLoaded(count: Int) = Unit

    private fun RecyclerView.setupRecycler(adapter: RecyclerView.Adapter<*>, orientation: Int = RecyclerView.HORIZONTAL) {
        layoutManager = LinearLayoutManager(context!!, orientation, false)
        itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        setAdapter(adapter)
    }

    /**
     * Pads the list with empty items up to the desired item count
     * and disables scrolling while padding is needed.
     */
    private fun <T> List<T>.padToFill(view: RecyclerView, desiredCount: Float): List<T?> {
        // For example, with desiredCount 3.5 and 2 items, rounding gives 4, so missingCount is 2;
        // 3.5 % 2 is 1.5, so it grows to 3 and the result holds 5 entries. With 4.0 and 2 items, 4
        // % 2 is 0, so 2 nulls make 4 entries.
        var missingCount = desiredCount.roundToInt() - size
        val needsPadding = missingCount > 0

        (view.layoutManager as LinearLayoutManager).setScrollEnabled(!needsPadding)

        if (needsPadding) {
            val padded = ArrayList<T?>()
            padded.addAll(this)
            // The remainder test is made against the unrounded desired count.
            if (desiredCount % missingCount > 0f) {
                missingCount++
            }
            for (index in 0 until missingCount) {
                padded.add(null)
            }
            return padded
        }
        return this
    }

    private fun RecyclerView.LayoutManager?.isNearEnd(threshold: Int): Boolean {
        this as LinearLayoutManager
        val lastPosition = findLastVisibleItemPosition()
        // For example, with 20 items and a threshold of 5, the limit is 14, so showing position 14
        // or later counts as near the end. With 3 items the limit floors at 0, and an empty or
        // unlaid list reports -1, which returns false.
        val loadThreshold = max(0, itemCount - 1 - threshold)

        return lastPosition >= loadThreshold
    }

    private fun View.adjustVisibility(isEmpty: Boolean) {
        visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Both the list and its two fullscreen controls are hidden together when there are no reels.
     */
    private fun updateVisibility(isEmpty: Boolean) {
        binding.recyclerViewNearby.adjustVisibility(isEmpty)
        binding.btnFullscreenNearby.adjustVisibility(isEmpty)
        binding.imgNearbyBracket.apply {
            visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    /**
     * The listener creates and owns the LiveData sources, and the holder passes each one back
     * through removeSource when it is finished with it.
     */
    interface NearbyListener {
        fun observeReels(observer: Observer<List<FeedItem2>>): LiveData<List<FeedItem2>>

        fun isRefreshing(): Boolean

        fun isLoading(): Boolean

        fun isPaused(): Boolean

        fun onNearbyEmpty()

        fun hasMore(): Boolean

        fun removeSource(source: LiveData<*>)

        fun observeNearbyCount(
            offset: Int,
            limit: Int,
            observer: Observer<Int>
        ): LiveData<Int>

        fun onFullscreenClick()
    }
}
