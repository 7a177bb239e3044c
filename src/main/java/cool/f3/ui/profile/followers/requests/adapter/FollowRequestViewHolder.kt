/*
 * Binds one follow-request row (the requester's username, first name, verified badge and avatar)
 * and turns taps into calls on a Listener. The accept and decline click handlers are set once in
 * init and read the inherited item at the moment of the tap. The row tap is attached again on
 * every bind with that bind's user.
 */
package cool.f3.ui.profile.followers.requests.adapter

import android.view.View
import app.blurhash.BlurHashDefaults
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.app.db.pojo.FollowRequest
import cool.f3.ui.common.recycler.ItemViewHolder
import app.ui.binding.FollowRequestItemBinding

class FollowRequestViewHolder(private val binding: FollowRequestItemBinding, private val picasso: Picasso, private val listener: Listener) : ItemViewHolder<FollowRequest>(binding.root) {
    interface Listener {
        fun onAccept(user: BasicProfileWithFeedItem2)
        fun onReject(user: BasicProfileWithFeedItem2)
        fun onItemClick(user: BasicProfileWithFeedItem2)
    }

    init {
        binding.acceptButton.setOnClickListener(this::onAcceptClick)
        binding.declineButton.setOnClickListener(this::onRejectClick)
    }

    private fun onAcceptClick(view: View) {
        listener.onAccept(item.basicProfile)
    }

    private fun onRejectClick(view: View) {
        listener.onReject(item.basicProfile)
    }

    private fun bindUser(user: BasicProfileWithFeedItem2) {
        with(binding) {
            usernameText.text = user.username
            credentialsText.text = user.firstName
            // GONE rather than INVISIBLE, so an unverified row leaves no empty gap where the badge
            // sits.
            verifiedBadge.visibility = if (user.isVerified) View.VISIBLE else View.GONE
            // Fall back to the default avatar when no photo is set
            val requester = if ((user.photoUrl ?: "").isBlank()) {
                picasso.load(R.drawable.ic_no_avatar_circle)
            } else {
                picasso.load(user.photoUrl)
            }
            requester
                    .placeholder(R.drawable.ic_placeholder_avatar)
                    .fit()
                    .centerCrop()
                    .transform(BlurHashDefaults.defaultSize)
                    .into(avatar)
        }

        // Replaced on each bind, so a recycled row reports the user it now shows.
        itemView.setOnClickListener {
            listener.onItemClick(user)
        }
    }

    override fun bind(request: FollowRequest) {
        super.bind(request)
        bindUser(request.basicProfile)
    }
}
