/*
 * Lists follow requests in a RecyclerView and serves as the single Listener for every row it
 * creates. It forwards accept, reject and row taps to an optional AdapterListener. Holders get the
 * adapter itself rather than the outer listener, so a later setListener call also reaches rows
 * that already exist. Taps that arrive while no listener is set are dropped.
 */
package cool.f3.ui.profile.followers.requests.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.squareup.picasso.Picasso
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.app.db.pojo.FollowRequest
import cool.f3.ui.common.recycler.DiffListAdapter
import app.ui.binding.FollowRequestItemBinding

class FollowRequestsAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso
) : DiffListAdapter<FollowRequest, FollowRequestViewHolder>(), FollowRequestViewHolder.Listener {
    interface AdapterListener {
        fun onAccept(user: BasicProfileWithFeedItem2)
        fun onReject(user: BasicProfileWithFeedItem2)
        fun onItemClick(user: BasicProfileWithFeedItem2)
    }

    private var listener: AdapterListener? = null

    override fun areContentsTheSame(oldItem: FollowRequest, newItem: FollowRequest): Boolean {
        return oldItem == newItem
    }

    /**
     * Row identity is the requester's profile id. A request with the same id but other changed
     * fields counts as the same row with new contents.
     */
    override fun areItemsTheSame(oldItem: FollowRequest, newItem: FollowRequest): Boolean {
        return oldItem.basicProfile.id == newItem.basicProfile.id
    }

    override fun bindItem(viewHolder: FollowRequestViewHolder, item: FollowRequest) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): FollowRequestViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = FollowRequestItemBinding.inflate(inflater, container, false)

        return FollowRequestViewHolder(binding, picasso, this)
    }

    fun setListener(listener: AdapterListener?) {
        this.listener = listener
    }

    override fun onAccept(user: BasicProfileWithFeedItem2) {
        listener?.onAccept(user)
    }

    override fun onReject(user: BasicProfileWithFeedItem2) {
        listener?.onReject(user)
    }

    override fun onItemClick(user: BasicProfileWithFeedItem2) {
        listener?.onItemClick(user)
    }
}
