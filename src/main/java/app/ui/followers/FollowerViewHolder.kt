/*
 * Binds a follower row by mapping the views of the item binding onto the view slots that
 * BaseProfileViewHolder expects, then binding the follower's basic profile.
 */
package app.ui.followers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.UserWithFeedItemBinding
import com.squareup.picasso.Picasso
import cool.app.db.pojo.Follower
import cool.f3.ui.profile.common.BaseProfileViewHolder
import cool.f3.ui.widget.AnswersIndicatorView
import ui.feed.NoteActionListener

class FollowerViewHolder(
    binding: UserWithFeedItemBinding,
    picasso: Picasso,
    userId: String,
    listener: NoteActionListener
) : BaseProfileViewHolder<Follower>(binding.root, picasso, userId, listener) {
    /**
     * Some slots take views under other names: removeFollowerButton is the avatar container and
     * blockButton is the requested icon. Base-class behaviour for those slots therefore acts on
     * these views.
     */
    override val avatarView: ImageView = binding.avatarImage
    override val removeFollowerButton: View = binding.avatarContainer

    override val displayNameView: TextView = binding.usernameText
    override val usernameView: TextView = binding.userCredentialsText
    override val followButton: View = binding.followButton
    override val followingButton: View = binding.unfollowIcon
    override val blockButton: View = binding.requestedIcon

    override val topIndicator: AnswersIndicatorView = binding.hasAnswersIndicator
    override val bottomIndicator: AnswersIndicatorView = binding.hasNewAnswersIndicator
    override val verifiedIcon: ImageView = binding.verifiedAccountIcon

    override fun bind(item: Follower) {
        super.bind(item)
        bindProfile(item.basicProfile)
    }

    override fun getSourceName(): String {
        // A bound follower whose profile id equals userId gives "self_followers", anything else
        // gives "other_followers". For example, userId "42" with follower id "42" yields
        // "self_followers".
        return if (userId == item.basicProfile.id) "self_followers" else "other_followers"
    }

}
