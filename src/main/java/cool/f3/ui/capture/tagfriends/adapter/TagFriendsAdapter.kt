/*
 * Paging adapter that creates a TagFriendViewHolder for each row, handing every holder the same
 * Picasso, current-user id and click callback, and binds items as they arrive from PagingData.
 */
package cool.f3.ui.capture.tagfriends.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.UserItemBinding
import com.squareup.picasso.Picasso
import cool.app.db.pojo.TaggedFriend

class TagFriendsAdapter(
    private val layoutInflater: LayoutInflater,
    private val picasso: Picasso,
    private val currentUserId: String,
    private val onClick: (TaggedFriend) -> Unit
) : PagingDataAdapter<TaggedFriend, TagFriendViewHolder>(DIFF_CALLBACK) {

    public override fun onBindViewHolder(holder: TagFriendViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and in that case the
        // holder is left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TagFriendViewHolder {

        return TagFriendViewHolder(
            binding = UserItemBinding.inflate(layoutInflater, parent, false),
            currentUserId = currentUserId,
            picasso = picasso,
            onClick = onClick
        )
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TaggedFriend>() {
            override fun areItemsTheSame(oldItem: TaggedFriend, newItem: TaggedFriend): Boolean {
                // Rows match by id, so a friend whose fields changed counts as the same row and is
                // only rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TaggedFriend, newItem: TaggedFriend): Boolean {
                // Contents are compared with equals, so any differing field triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
