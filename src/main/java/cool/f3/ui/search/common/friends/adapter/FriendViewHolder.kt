/*
 * Binds one ProfileWithTheme into a feed-style user row. It also hands the base holder's
 * bindProfile a block that reports note changes to the listener.
 */
package cool.f3.ui.search.common.friends.adapter

import com.squareup.picasso.Picasso
import app.ui.binding.UserWithFeedItemBinding
import cool.app.db.pojo.ProfileWithTheme
import cool.f3.ui.common.adapter.BaseItemViewHolder
import ui.feed.NoteActionListener

class FriendViewHolder(
    binding: UserWithFeedItemBinding,
    picasso: Picasso,
    private val listener: NoteActionListener
) : BaseItemViewHolder<ProfileWithTheme>(binding, picasso, listener) {

    override fun bind(item: ProfileWithTheme) {
        bindProfile(item, "Disregard, replaced upstream") {
            val userId = item.id
            val feed = item.spotify
            // Sends the profile id and the spotify feed's lastSeenItemId, so spotify must be
            // non-null for any profile bound here.
            listener.onNoteChanged(userId, feed!!.lastSeenItemId)
        }
    }
}
