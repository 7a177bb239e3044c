/*
 * Builds block rows on top of DiffListAdapter, which matches rows by id and redraws a row when the
 * two entries are not equal. Every holder gets this adapter as its unblock callback. Each unblock
 * therefore goes through onUnblock to whichever item listener is set at that moment.
 */
package cool.f3.ui.settings.blocks.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.Block2 as Block
import cool.f3.ui.common.recycler.DiffListAdapter

/**
 * The blocked users list. A row's unblock button is reported to the item click listener; while
 * none is set, taps are dropped.
 */
class BlocksAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso
) : DiffListAdapter<Block, BlockViewHolder>(), BlockViewHolder.OnUnblockListener {
    interface OnItemClickListener {
        fun onItemClick(block: Block)
    }

    private var itemClickListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    override fun areItemsTheSame(oldItem: Block, newItem: Block): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Block, newItem: Block): Boolean = oldItem == newItem

    override fun bindItem(holder: BlockViewHolder, item: Block) {
        holder.bind(item)
    }

    /**
     * Each holder gets the shared Picasso instance and this adapter as its unblock callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder =
        BlockViewHolder(inflater.inflate(R.layout.list_item_block, parent, false), picasso, this)

    override fun onUnblock(block: Block) {
        itemClickListener?.onItemClick(block)
    }
}
