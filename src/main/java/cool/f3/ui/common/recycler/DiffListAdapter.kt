/*
 * Keeps a RecyclerView adapter's item list in step with lists passed to submitList, computing a
 * DiffUtil diff on an io thread and applying it on the main thread. The adapter is its own
 * ListUpdateCallback, so the diff's inserts, removals, moves and changes pass through its open on*
 * methods, where subclasses can shift positions. A generation counter shared with UpdateConsumer
 * lets only the latest submission's diff be applied. Subclasses supply item identity, content
 * equality and binding.
 */
package cool.f3.ui.common.recycler

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.functions.Consumer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

abstract class DiffListAdapter<T, V : RecyclerView.ViewHolder> : RecyclerView.Adapter<V>(), ListUpdateCallback {

    private var items: List<T>? = null
    private var nullsEnabled: Boolean = false
    /**
     * A diff is applied only if this is unchanged when the diff finishes.
     */
    private var generation: Int = 0

    protected fun getItems(): List<T>? {
        return items
    }

    open fun submitList(newList: List<T>) {
        // Incremented on the synchronous branches too, so any diff still running for an earlier
        // list is dropped.
        generation++

        val oldList = items
        if (oldList == null) {
            // With no current items, an empty list changes nothing; a non-empty one is shown whole
            // without diffing.
            if (newList.isEmpty()) return
            items = newList
            notifyDataSetChanged()
        } else {
            if (newList.isEmpty()) {
                val count = items?.size ?: 0
                // An emptied list is stored as null, so the next non-empty submission takes the
                // no-diff branch above.
                items = null
                notifyItemRangeRemoved(0, count)
            } else {
                // Items stay on oldList until the diff returns; submitting A (generation 1) and
                // then B (generation 2) before A's diff ends means only B is applied.
                val ourGeneration = generation
                Single.fromCallable {
                    // DiffCallback calls the subclass's areItemsTheSame and areContentsTheSame on
                    // the io thread, so those must not touch main-thread-only state.
                    DiffUtil.calculateDiff(DiffCallback(oldList, newList, this))
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        UpdateConsumer(
                            ourGeneration,
                            this,
                            newList
                        ), ErrorConsumer
                    )
            }
        }
    }

    protected fun setNullsEnabled(enabled: Boolean) {
        nullsEnabled = enabled
    }


    private class DiffCallback<T, V : RecyclerView.ViewHolder>(
        private val oldList: List<T>,
        private val newList: List<T>,
        private val adapter: DiffListAdapter<T, V>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            adapter.areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            adapter.areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])

        override fun getNewListSize(): Int = newList.size

        override fun getOldListSize(): Int = oldList.size
    }

    private class UpdateConsumer<T, V : RecyclerView.ViewHolder>(
        val generation: Int,
        val adapter: DiffListAdapter<T, V>,
        val update: List<T>
    ) : Consumer<DiffUtil.DiffResult> {
        override fun accept(result: DiffUtil.DiffResult) {
            // Results of diffs superseded by a newer submitList call are dropped
            if (generation == adapter.generation) {
                // Items are swapped before dispatch so getItemCount already reports the new size
                // when the range notifications arrive.
                adapter.setItemsInternal(update)
                // Goes through the adapter's own on* overrides, so subclass position offsets
                // apply.
                result.dispatchUpdatesTo(adapter as ListUpdateCallback)
                adapter.notifyDataSetChanged()
            }
        }
    }
    private object ErrorConsumer : Consumer<Throwable> {
        /**
         * A failed diff leaves items on the old list.
         */
        override fun accept(value: Throwable) {
            // Ignored
        }
    }

    protected fun setItemsInternal(list: List<T>?) {
        items = list
    }

    override fun onChanged(start: Int, count: Int, payload: Any?) {
        notifyItemRangeChanged(start, count, payload)
    }

    override fun onInserted(start: Int, count: Int) {
        notifyItemRangeInserted(start, count)
    }

    override fun onRemoved(start: Int, count: Int) {
        notifyItemRangeRemoved(start, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: V, position: Int) {
        val item = items?.get(position)
        // When items is null or holds null at this position, binding is skipped unless
        // setNullsEnabled(true) was called, in which case bindItem receives null.
        if (item != null || nullsEnabled) {
            @Suppress("UNCHECKED_CAST")
            bindItem(holder, item as T)
        }
    }

    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    protected abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

    protected abstract fun bindItem(holder: V, item: T)
}
