/*
 * Binds one BffFriend row of the liked-me list. The click listeners are set once in init and fetch
 * the bound item through getItem() when tapped, not when the holder is built. Each call to bind
 * picks the avatar source and the rounded transformation for that item.
 */
package viewholders

import android.view.View
import app.recycler.SelectionListener
import app.ui.binding.BffLikedMeFriendBinding
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.BffFriend
import cool.f3.ui.common.recycler.ItemViewHolder
import transformations.RoundedTransformation

/**
 * One user who liked the current user: avatar, first name, location and the super-request badge,
 * with accept and pass buttons. Super requests get the red-bordered avatar.
 */
class BffLikedMeFriendViewHolder(
    private val binding: BffLikedMeFriendBinding,
    private val picasso: Picasso,
    private val avatarTransformation: RoundedTransformation,
    private val superRequestAvatarTransformation: RoundedTransformation,
    private val listener: SelectionListener
) : ItemViewHolder<BffFriend>(binding.root) {

    init {
        binding.clickStealer.setOnClickListener { listener.onBffFriendClick(getItem()) }
        binding.addButton.setOnClickListener { listener.onBffFriendAccept(getItem()) }
        binding.passButton.setOnClickListener { listener.onBffFriendDismiss(getItem()) }
    }

    override fun bind(item: BffFriend) {
        super.bind(item)
        // Cancels any load still aimed at this recycled ImageView, so an earlier row's avatar
        // cannot arrive after this one.
        picasso.cancelRequest(binding.profileImage)
        val photoUrl = item.profile?.photoUrl
        // A null or blank photo URL falls back to the no-avatar drawable, which still gets the
        // placeholder and the chosen transformation.
        val request = if (photoUrl.isNullOrBlank()) picasso.load(R.drawable.ic_no_avatar_feed) else picasso.load(photoUrl)
        request
            .placeholder(R.drawable.ic_placeholder_12)
            .transform(if (item.isSuperRequest) superRequestAvatarTransformation else avatarTransformation)
            .centerCrop()
            .fit()
            .into(binding.profileImage)

        binding.firstName.text = item.profile?.firstName
        binding.location.text = item.location
        binding.superRequestIcon.visibility = if (item.isSuperRequest) View.VISIBLE else View.GONE
    }
}
