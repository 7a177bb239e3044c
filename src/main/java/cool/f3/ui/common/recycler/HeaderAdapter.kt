/*
 * Puts one optional header row at adapter position 0, ahead of the diffed list. offset is 1 while
 * the header is visible and 0 otherwise. It is added to every position the diff reports and to the
 * item count, and subtracted before data rows are bound. Subclasses create and bind the header
 * holder separately from item holders.
 */
package cool.f3.ui.common.recycler

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class HeaderAdapter<T, V : RecyclerView.ViewHolder, HV : RecyclerView.ViewHolder> : DiffListAdapter<T, RecyclerView.ViewHolder>() {
    companion object {
        const val SPECIAL_VIEW_TYPE = -1
        const val VIEW_TYPE = -2
    }

    private var visible: Boolean = true
    /**
     * Kept at 1 while visible is true and 0 while false; setVisible changes the two together.
     */
    private var offset: Int = 1

    open fun onBindSpecial(viewHolder: HV) {

    }

    protected fun getOffset(): Int {
        return offset
    }

    protected fun toDataPosition(position: Int): Int {
        return position - offset
    }

    fun isVisible() = visible

    protected fun isSpecialPosition(position: Int): Boolean {
        return visible && position == 0
    }

    fun setVisible(visible: Boolean) {
        if (visible != this.visible) {
            this.visible = visible
            offset = if (visible) 1 else 0
            // Every row shifts by one, so a full refresh is sent rather than a single insert or
            // removal.
            notifyDataSetChanged()
        }
    }


    override fun onChanged(start: Int, count: Int, payload: Any?) {
        // A diff change at data index 3 is reported as adapter position 4 while the header shows.
        super.onChanged(start + offset, count, payload)
    }

    override fun onInserted(start: Int, count: Int) {
        super.onInserted(start + offset, count)
    }

    override fun onRemoved(start: Int, count: Int) {
        super.onRemoved(start + offset, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        super.onMoved(fromPosition + offset, toPosition + offset)
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + offset
    }

    override fun getItemViewType(position: Int): Int {
        return if (isSpecialPosition(position)) SPECIAL_VIEW_TYPE else VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isSpecialPosition(position)) {
            @Suppress("UNCHECKED_CAST")
            onBindSpecial(holder as HV)
        } else {
            // Converts to a data index, so position 1 binds data item 0 while the header shows.
            super.onBindViewHolder(holder, position - offset)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when(type) {
            // Any other type, including VIEW_TYPE, gets an item holder.
            SPECIAL_VIEW_TYPE -> createSpecialViewHolder(parent)
            else -> createItemViewHolder(parent, type)
        }
    }

    abstract fun createSpecialViewHolder(parent: ViewGroup): HV

    abstract fun createItemViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder
}
