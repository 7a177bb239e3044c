/*
 * Lists participants, each with a check box. Rows match by basicProfile.id and are redrawn when
 * any field differs. The adapter holds no selection of its own: the two lambdas pass every check
 * change and every checked lookup to OnUserActionListener, so the listener owns the selected set.
 */
package cool.f3.ui.answer.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ShareProfileItemBinding
import com.squareup.picasso.Picasso
import cool.app.db.pojo.Participant
import cool.f3.ui.common.recycler.DiffListAdapter

class UserAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso,
    private val listener: OnUserActionListener
) : DiffListAdapter<Participant, UserViewHolder>() {

    /**
     * Made once and shared by all holders, so every row reports to the same listener.
     */
    private val onCheckedChange = { userId: String, isChecked: Boolean ->
        listener.onCheckedChange(userId, isChecked)
    }

    private val isChecked = { userId: String ->
        listener.isChecked(userId)
    }

    override fun areItemsTheSame(oldItem: Participant, newItem: Participant): Boolean {
        return oldItem.basicProfile.id == newItem.basicProfile.id
    }

    override fun areContentsTheSame(oldItem: Participant, newItem: Participant): Boolean {
        return oldItem == newItem
    }

    override fun bindItem(viewHolder: UserViewHolder, item: Participant) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = ShareProfileItemBinding.inflate(inflater, parent, false)
        return UserViewHolder(binding, picasso, onCheckedChange, isChecked)
    }

    interface OnUserActionListener {
        fun onCheckedChange(userId: String, isChecked: Boolean)
        /**
         * Asked on every bind to restore a row's check state, which matters when a row view is
         * recycled.
         */
        fun isChecked(userId: String): Boolean
    }
}
