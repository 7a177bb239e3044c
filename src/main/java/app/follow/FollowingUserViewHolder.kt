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

/**
 * Row for one followed user. The base binding runs first, then the profile views are filled from
 * the row's basic profile.
 */
class FollowingUserViewHolder(binding: UserWithFeedItemBinding,
                              picasso: Picasso,
                              userId: String,
                              listener: NoteActionListener) : BaseProfileViewHolder<Following>(binding.root, picasso, userId, listener) {

    override val followButton: View = binding.btnFollow
    override val followingButton: View = binding.btnUnfollow

    override val blockButton: View = binding.btnRequested
    override val removeFollowerButton: View = binding.containerAvatar

    override val avatarView: ImageView = binding.imgAvatar
    override val topIndicator: AnswersIndicatorView = binding.indicatorHasAnswers
    override val bottomIndicator: AnswersIndicatorView = binding.indicatorHasNewAnswers
    override val usernameView: TextView = binding.textUserCredentials
    override val displayNameView: TextView = binding.textUsername
    override val verifiedIcon: ImageView = binding.imgVerifiedAccount

    /**
     * Reports "self_following" when the row's user id equals userId, otherwise "other_following".
     */
    override val sourceName: String get() = if (userId == item.basicProfile.userId) {
        "self_following"
    } else {
        "other_following"
    }

    override fun bind(t: Following) {
        super.bind(t)

        bindProfile(t.basicProfile)
    }
}
