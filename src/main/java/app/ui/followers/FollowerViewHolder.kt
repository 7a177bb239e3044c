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

/**
 * Maps one follower row's views onto the slots BaseProfileViewHolder fills. The row's data comes
 * from the follower's basicProfile.
 */
class FollowerViewHolder(
    binding: UserWithFeedItemBinding,
    picasso: Picasso,
    userId: String,
    listener: NoteActionListener
) : BaseProfileViewHolder<Follower>(binding.root, picasso, userId, listener) {
    private val avatarView: ImageView = binding.imgAvatar
    private val avatarContainer: View = binding.containerAvatar
    private val usernameView: TextView = binding.textUsername
    private val credentialsView: TextView = binding.textUserCredentials
    private val followButton: View = binding.btnFollow
    private val unfollowButton: View = binding.btnUnfollow
    private val requestedButton: View = binding.btnRequested
    private val hasAnswersIndicator: AnswersIndicatorView = binding.indicatorHasAnswers
    private val hasNewAnswersIndicator: AnswersIndicatorView = binding.indicatorHasNewAnswers
    private val verifiedView: ImageView = binding.imgVerifiedAccount

    override fun bind(item: Follower) {
        super.bind(item)
        bindProfile(item.basicProfile)
    }

    override fun getAvatarView(): ImageView {
        return avatarView
    }

    override fun getDisplayNameView(): TextView {
        return usernameView
    }

    /**
     * The username slot is filled by textUserCredentials, while textUsername takes the display
     * name.
     */
    override fun getUsernameView(): TextView {
        return credentialsView
    }

    /**
     * The top indicator is the has-answers view and the bottom one the has-new-answers view.
     */
    override fun getTopIndicator(): AnswersIndicatorView {
        return hasAnswersIndicator
    }

    override fun getVerifiedIcon(): ImageView {
        return verifiedView
    }

    override fun getBottomIndicator(): AnswersIndicatorView {
        return hasNewAnswersIndicator
    }

    override fun getSourceName(): String {
        // Returns "self_followers" when the row's profile has the same id as the userId given to
        // this holder, otherwise "other_followers".
        return if (userId == item.basicProfile.userId) "self_followers" else "other_followers"
    }

    override fun getFollowButton(): View {
        return followButton
    }

    override fun getFollowingButton(): View {
        return unfollowButton
    }

    override fun getBlockButton(): View {
        return requestedButton
    }

    override fun getRemoveFollowerButton(): View {
        return avatarContainer
    }

}
