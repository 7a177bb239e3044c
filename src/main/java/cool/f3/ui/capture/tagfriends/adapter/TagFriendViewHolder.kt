/*
 * Binds one tagged friend into a user row: the username (wrapped in the me_text string when it is
 * the current user), the name, a verified badge shown only when flagged, and the avatar loaded
 * through Picasso. Clicks pass the friend on to the callback.
 */
package cool.f3.ui.capture.tagfriends.adapter

import android.view.View
import app.ui.binding.UserItemBinding
import app.blurhash.BlurHashDefaults
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.TaggedFriend
import cool.f3.ui.common.recycler.ItemViewHolder
import cool.app.utils.loadImage

class TagFriendViewHolder(
    private val binding: UserItemBinding,
    private val currentUserId: String,
    private val picasso: Picasso,
    onClick: (TaggedFriend) -> Unit
) : ItemViewHolder<TaggedFriend>(binding.root) {

    init {
        // item is read when the click happens, not when the listener is set, so this one listener
        // follows each later bind of the holder.
        binding.root.setOnClickListener { onClick(item) }
    }

    public override fun bind(item: TaggedFriend) {
        super.bind(item)

        binding.username.text = if (item.id == currentUserId) {
            binding.root.resources.getString(R.string.me_text, item.username)
        } else {
            item.username
        }
        binding.credentials.text = item.name
        binding.verifiedBadge.visibility = if (item.isVerified) View.VISIBLE else View.GONE

        binding.avatar.loadImage(
            imageUrl = item.avatarUrl,
            picasso = picasso,
            transformation = BlurHashDefaults.defaultSize,
            fallbackRes = R.drawable.ic_no_avatar_circle
        )
    }
}
