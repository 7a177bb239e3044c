/*
 * Puts a wrapping adapter in place of the list's own, which adds one loading row after the list
 * rows, and checks for the list's end on every scroll event and once at construction. Because the
 * loading row always comes last, the list adapter's positions stay the same in the wrapper, so its
 * change events pass through unchanged. The caller tells the paginator through setHasMore whether
 * to keep the loading row, and calls unbind when the list's view goes away.
 */
package cool.f3.ui.common.pagination

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Endless scrolling for a list: once the last visible row comes within the threshold of the
 * list's end, it asks the callbacks for the next page, unless a load is running or no pages are
 * left. While more pages are to come, a loading row from the [PageItemFactory] ends the list.
 * The list's adapter must be set before [PaginatorBuilder.build].
 */
class Paginator private constructor(
    private val recyclerView: RecyclerView,
    private val callbacks: PaginatorCallbacks,
    private val threshold: Int,
    pageItemFactory: PageItemFactory
) {

    interface PaginatorCallbacks {
        fun loadMore()

        fun isLoading(): Boolean

        fun hasMorePages(): Boolean
    }

    /**
     * The cast is unchecked; the wrapper only hands the list adapter holders that it created
     * itself.
     */
    @Suppress("UNCHECKED_CAST")
    private val loadingRowAdapter = LoadingRowAdapter(
        checkNotNull(recyclerView.adapter) { "Set the adapter before the paginator" }
            as RecyclerView.Adapter<RecyclerView.ViewHolder>,
        pageItemFactory
    )

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkEndReached()
        }
    }

    /**
     * The wrapper gets the list adapter's stable-ids setting before it is attached here, because
     * RecyclerView refuses that change once an adapter has observers.
     */
    init {
        recyclerView.adapter = loadingRowAdapter
        recyclerView.addOnScrollListener(scrollListener)
        (recyclerView.layoutManager as? GridLayoutManager)?.let { grid ->
            val listSpans = grid.spanSizeLookup
            // In a grid, the loading row spans the full width, and every other position keeps the
            // list's own span sizes.
            grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (loadingRowAdapter.isLoadingRow(position)) grid.spanCount else listSpans.getSpanSize(position)
            }
        }
        // A first page that is shorter than the screen never scrolls, so the end is checked now too.
        checkEndReached()
    }

    /**
     * Shows or hides the loading row at the end of the list.
     */
    /** Stops following the list's scrolling (its view is being replaced). */
    fun unbind() {
        recyclerView.removeOnScrollListener(scrollListener)
    }

    fun setHasMore(hasMore: Boolean) {
        loadingRowAdapter.setLoadingRowShown(hasMore)
    }

    /**
     * itemCount includes the loading row. Example with threshold 5 and 20 list rows plus the
     * loading row (21 items): last visible position 15 gives 15 + 5 = 20 ≥ 20, so the next page is
     * asked for, while 14 gives 19 and nothing happens. An empty list always asks, as long as no
     * load is running and more pages are left.
     */
    private fun checkEndReached() {
        val itemCount = recyclerView.layoutManager?.itemCount ?: return
        val lastVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        if (itemCount == 0 || lastVisible + threshold >= itemCount - 1) {
            if (!callbacks.isLoading() && callbacks.hasMorePages()) {
                callbacks.loadMore()
            }
        }
    }

    class PaginatorBuilder(private val recyclerView: RecyclerView, private val callbacks: PaginatorCallbacks) {
        private var pageItemFactory: PageItemFactory? = null
        /**
         * Unless it is set, a load starts when the last visible row is five rows or fewer from the
         * last row.
         */
        private var threshold = 5

        fun setLoadingItemFactory(pageItemFactory: PageItemFactory): PaginatorBuilder {
            this.pageItemFactory = pageItemFactory
            return this
        }

        fun setThreshold(threshold: Int): PaginatorBuilder {
            this.threshold = threshold
            return this
        }

        fun build(): Paginator = Paginator(
            recyclerView,
            callbacks,
            threshold,
            checkNotNull(pageItemFactory) { "Set the loading item factory" }
        )
    }

    /**
     * Passes the list's own rows through and adds the loading row after them while it is shown.
     */
    private class LoadingRowAdapter(
        private val listAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private val pageItemFactory: PageItemFactory
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The loading row starts out shown and stays until setHasMore(false).
         */
        private var loadingRowShown = true

        init {
            setHasStableIds(listAdapter.hasStableIds())
            listAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() = notifyDataSetChanged()

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                    notifyItemRangeChanged(positionStart, itemCount)

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                    notifyItemRangeChanged(positionStart, itemCount, payload)

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                    notifyItemRangeInserted(positionStart, itemCount)

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                    notifyItemRangeRemoved(positionStart, itemCount)

                // One move can cover several rows, but notifyItemMoved moves only a single
                // position, so the whole list is refreshed.
                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                    notifyDataSetChanged()
            })
        }

        /**
         * The loading row's position is one past the last list row, so list positions need no
         * shifting.
         */
        fun isLoadingRow(position: Int) = loadingRowShown && position == listAdapter.itemCount

        /**
         * The early return keeps a repeated call from sending a second insert or remove, which
         * would make the notified count differ from getItemCount.
         */
        fun setLoadingRowShown(shown: Boolean) {
            if (loadingRowShown == shown) return
            loadingRowShown = shown
            if (shown) notifyItemInserted(listAdapter.itemCount) else notifyItemRemoved(listAdapter.itemCount)
        }

        override fun getItemCount() = listAdapter.itemCount + if (loadingRowShown) 1 else 0

        override fun getItemViewType(position: Int) =
            if (isLoadingRow(position)) LOADING_ROW_TYPE else listAdapter.getItemViewType(position)

        override fun getItemId(position: Int) =
            if (isLoadingRow(position)) RecyclerView.NO_ID else listAdapter.getItemId(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == LOADING_ROW_TYPE) pageItemFactory.onCreateViewHolder(parent, viewType)
            else listAdapter.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (isLoadingRow(position)) pageItemFactory.onBindViewHolder(holder, position)
            else listAdapter.onBindViewHolder(holder, position)
        }

        /**
         * The loading row ignores payloads; list rows get them so they can be partly rebound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (isLoadingRow(position)) pageItemFactory.onBindViewHolder(holder, position)
            else listAdapter.onBindViewHolder(holder, position, payloads)
        }

        /**
         * Loading row holders come from the factory, so the list adapter never gets their
         * lifecycle callbacks.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            if (holder.itemViewType != LOADING_ROW_TYPE) listAdapter.onViewRecycled(holder)
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            if (holder.itemViewType != LOADING_ROW_TYPE) listAdapter.onViewAttachedToWindow(holder)
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            if (holder.itemViewType != LOADING_ROW_TYPE) listAdapter.onViewDetachedFromWindow(holder)
        }
    }

    private companion object {
        /**
         * This must not match any view type the list adapter returns, because the view type
         * decides which of the two creates a holder.
         */
        const val LOADING_ROW_TYPE = Int.MAX_VALUE - 7
    }
}
