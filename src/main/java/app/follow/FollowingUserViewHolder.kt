/*
 * Fills one Following row by giving the binding's views to BaseProfileViewHolder through its
 * abstract view properties, then binding the entry's basicProfile into them. The base class gets
 * the root view, Picasso, the viewing user's id and the listener that the adapter passed in. bind
 * calls super.bind before bindProfile, so the base class handles the entry first.
 */
package app.follow

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.UserWithFeedItemBinding
import com.squareup.picasso.Picasso
import cool.app.db.pojo.Following
import cool.f3.ui.profile.common.BaseProfileViewHolder
import cool.f3.ui.widget.AnswersIndicatorView
import ui.feed.NoteActionListener

class FollowingUserViewHolder(binding: UserWithFeedItemBinding,
                              picasso: Picasso,
                              userId: String,
                              listener: NoteActionListener) : BaseProfileViewHolder<Following>(binding.root, picasso, userId, listener) {

    override val followButton: View = binding.followButton
    override val followingButton: View = binding.unfollowIcon

    override val blockButton: View = binding.requestedIcon
    override val removeFollowerButton: View = binding.avatarContainer

    override val avatarView: ImageView = binding.avatarImage
    override val topIndicator: AnswersIndicatorView = binding.hasAnswersIndicator
    override val bottomIndicator: AnswersIndicatorView = binding.hasNewAnswersIndicator
    override val usernameView: TextView = binding.userCredentialsText
    override val displayNameView: TextView = binding.usernameText
    override val verifiedIcon: ImageView = binding.verifiedAccountIcon

    /**
     * Compares the shown profile's id with userId, so a list of the viewer's own follows reports
     * "self_following". For example, userId "u1" and a profile with id "u1" give "self_following",
     * and any other id gives "other_following".
     */
    override fun getSourceName(): String = if (userId == item.basicProfile.id) {
        "self_following"
    } else {
        "other_following"
    }

    override fun bind(t: Following) {
        super.bind(t)

        bindProfile(t.basicProfile)
    }
}
