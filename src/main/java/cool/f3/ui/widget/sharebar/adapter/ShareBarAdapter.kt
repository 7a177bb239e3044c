/*
 * Adds an extra checkbox row at position 0 to the inherited share-option list, shown only while
 * highlighted is false; while it is shown, every inherited row moves down by one. setHighlighted
 * decides whether the row exists, while the row's checkbox reads and reports its state through the
 * listener.
 */
package cool.f3.ui.widget.sharebar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HighlightAnswerOptionItemBinding
import cool.app.utils.toInt
import cool.f3.ui.answer.common.adapter.ShareAdapter

class ShareBarAdapter(
    inflater: LayoutInflater,
    private val listener: ShareBarAdapterListener
) : ShareAdapter(inflater, listener) {

    interface ShareBarAdapterListener : ShareAdapter.OnShareClickListener {
        val highlighted: Boolean

        fun onHighlightChanged(highlighted: Boolean)
    }

    private var highlighted: Boolean = false

    /**
     * Refreshes the whole list only on a real change, because adding or removing the top row
     * shifts every inherited position.
     */
    fun setHighlighted(highlighted: Boolean) {
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // The top checkbox row adds one item while not highlighted, so five share options give six
        // rows.
        return super.getItemCount() + highlighted.not().toInt()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && !highlighted -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Inherited rows get their position minus the top row's offset, so while the checkbox
            // row is shown, row 1 binds share option 0.
            position == 0 && !highlighted -> (holder as? HighlightViewHolder)?.bind()
            else -> super.onBindViewHolder(holder, position - highlighted.not().toInt())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (getItemViewType(viewType)) {
            // This row's checkbox reads listener.highlighted, not this adapter's field, and
            // reports changes back to the listener.
            0 -> HighlightViewHolder(
                HighlightAnswerOptionItemBinding.inflate(inflater, parent, false),
                onHighlightChanged = { isChecked -> listener.onHighlightChanged(isChecked) },
                isHighlighted = { listener.highlighted }
            )
            1 -> super.onCreateViewHolder(parent, viewType)
            else -> throw IllegalArgumentException("Unknown viewType: ${getItemViewType(viewType)}")
        }
    }

    companion object
}
