/*
 * Places special rows, each keyed by an integer section id, ahead of the diffed data rows.
 * SectionCounter tracks which ids are visible, in first-registration order, and a total. Positions
 * below total map to a section id, used both as the view type and as the bind key. Positions at or
 * above it are data rows, shifted down by total. Diff callbacks are shifted up by the same total.
 */
package cool.f3.ui.common.recycler

import androidx.recyclerview.widget.RecyclerView

import cool.app.utils.toInt

abstract class SectionedAdapter<T> : DiffListAdapter<T, RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type for data rows; section ids must differ from it to be told apart.
         */
        const val DATA_VIEW_INDEX = 0
    }

    val counter = SectionCounter()

    protected fun setSpecialVisible(index: Int, visible: Boolean) {
        counter.setVisible(index, visible)
    }

    override fun onChanged(start: Int, count: Int, payload: Any?) {
        super.onChanged(start + counter.total, count, payload)
    }

    override fun onInserted(start: Int, count: Int) {
        super.onInserted(start + counter.total, count)
    }

    override fun onRemoved(start: Int, count: Int) {
        super.onRemoved(start + counter.total, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        super.onMoved(fromPosition + counter.total, toPosition + counter.total)
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + counter.total
    }

    override fun getItemViewType(position: Int): Int {
        // With total 2 and indices [-1, -2], position 1 gives view type -2 and position 5 binds
        // data item 3.
        return if (position >= counter.total) {
            DATA_VIEW_INDEX
        } else {
            counter.indexAt(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= counter.total) {
            super.onBindViewHolder(holder, position - counter.total)
        } else {
            bindItemViewHolder(holder, counter.indexAt(position))
        }
    }

    inner class SectionCounter {
        val total: Int
            get() = total_
        private var total_: Int = 0

        /**
         * The linked map keeps ids in the order they were first set; later changes update in place
         * without reordering.
         */
        private val visibilities = linkedMapOf<Int, Boolean>()
        private val indices = arrayListOf<Int>()

        private fun rebuildIndices() {
            indices.clear()
            visibilities.entries.forEach { (index, visible) ->
                if (visible) {
                    indices.add(index)
                }
            }
        }

        private fun recount() {
            total_ = visibilities.values.sumOf { it.toInt() }
        }

        fun indexAt(i: Int): Int = indices[i]

        fun indexOfItem(i: Int): Int = indices.indexOf(i)

        fun setVisible(index: Int, visible: Boolean) {
            // The first call for an id always stores it, since a missing key reads as null.
            if (visibilities[index] != visible) {
                visibilities[index] = visible
                recount()
                rebuildIndices()
                notifyDataSetChanged()
            }
        }
    }

    fun notifySpecialItemChanged(index: Int) {
        notifyItemChanged(counter.indexOfItem(index))
    }

    protected abstract fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Int)
}
