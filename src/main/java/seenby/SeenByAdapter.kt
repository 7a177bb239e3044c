/*
 * Shows a list of AnswerView2 rows, each either a registered profile or an unregistered viewer,
 * below one header row. Each row is bound by a SeenByUserViewHolder, and the header is a
 * SeenByHeaderViewHolder. The adapter is the click listener of every user row and forwards clicks
 * to an optional OnUserClickListener set by setListener; with none set, clicks are dropped.
 */
package seenby

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.AnswerView2 as AnswerView
import cool.app.db.pojo.BasicProfile2 as BasicProfile
import cool.app.utils.toInt
import cool.f3.ui.common.pagination.PaginationCallbacks
import cool.f3.ui.common.recycler.HeaderAdapter
import app.ui.binding.AnswerBasicUserBinding
import ui.holder.UserViewHolder

class SeenByAdapter(
        private val inflater: LayoutInflater,
        private val picasso: Picasso
) : HeaderAdapter<AnswerView, SeenByUserViewHolder, SeenByHeaderViewHolder>(), UserViewHolder.UserClickListener, PaginationCallbacks {
    private var listener: OnUserClickListener? = null

    override fun countVisibleItems(): Int {
        return isVisible().toInt()
    }

    /**
     * Passes itself as the row's click listener, so row clicks reach onUserClicked.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AnswerBasicUserBinding.inflate(inflater, parent, false)
        return SeenByUserViewHolder(binding, picasso, this)
    }

    /**
     * Rows match when the whole profile, createTime, country and city are all equal; two rows
     * without a profile can still match, since null == null.
     */
    override fun areItemsTheSame(oldItem: AnswerView, newItem: AnswerView): Boolean {
        return oldItem.basicProfile == newItem.basicProfile
                && oldItem.createTime == newItem.createTime
                && oldItem.country == newItem.country
                && oldItem.city == newItem.city
    }

    override fun areContentsTheSame(oldItem: AnswerView, newItem: AnswerView): Boolean {
        // Content compares only profile id, createTime and city, so a row whose country alone
        // changed counts as unchanged content.
        return oldItem.basicProfile?.id == newItem.basicProfile?.id
            && oldItem.createTime == newItem.createTime
            && oldItem.city == newItem.city
    }

    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: AnswerView) {
        if (viewHolder is SeenByUserViewHolder) {
            viewHolder.bind(item)
        }
    }

    override fun createSpecialViewHolder(parent: ViewGroup): SeenByHeaderViewHolder {
        val view = inflater.inflate(R.layout.list_item_header_seen_by, parent, false)
        return SeenByHeaderViewHolder(view)
    }

    fun setListener(listener: OnUserClickListener?) {
        this.listener = listener
    }

    override fun onUserClicked(user: BasicProfile) {
        listener?.onUserClick(user)
    }

    interface OnUserClickListener {
        fun onUserClick(user: BasicProfile)
    }
}
