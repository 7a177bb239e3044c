/*
 * Shows share options in a RecyclerView list. Options count as the same item when their ids match,
 * and they are redrawn when any field differs. onCreateViewHolder inflates a ShareViewHolder wired
 * to one shared click lambda, and bindItem hands each option to that holder.
 */
package cool.f3.ui.answer.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ShareAnswerOptionBinding
import cool.f3.data.share.AnswerShareOption
import cool.f3.ui.common.recycler.DiffListAdapter

open class ShareAdapter(
    protected val inflater: LayoutInflater,
    private val listener: OnShareClickListener
) : DiffListAdapter<AnswerShareOption, RecyclerView.ViewHolder>() {

    /**
     * One lambda is made per adapter and shared by every holder. The Int it forwards comes from
     * ShareViewHolder, which passes the tapped option's id rather than an adapter position.
     */
    private val onClick = { position: Int -> listener.onPositionClicked(position) }

    override fun areItemsTheSame(oldItem: AnswerShareOption, newItem: AnswerShareOption): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AnswerShareOption, newItem: AnswerShareOption): Boolean {
        return oldItem == newItem
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: AnswerShareOption) {
        // Holders of any other type are left unbound. This class only creates ShareViewHolder, but
        // it is open to subclasses.
        if (viewHolder is ShareViewHolder) {
            viewHolder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ShareAnswerOptionBinding.inflate(inflater, parent, false)
        return ShareViewHolder(binding, onClick)
    }

    interface OnShareClickListener {
        fun onPositionClicked(position: Int)
    }
}
