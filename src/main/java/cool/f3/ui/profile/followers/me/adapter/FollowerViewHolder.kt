/*
 * Binds one follower row by handing the views of its binding to the roles that
 * BaseProfileViewHolder asks for through overridden properties. bind lets the base class do its
 * work first, then binds the follower's basic profile. The remove-from-followers button sends the
 * profile of the current item to the FollowerListener. The base class receives the same listener
 * as followerListener.
 */
package cool.f3.ui.profile.followers.me.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import cool.app.db.pojo.BasicProfileWithFeedItem
import cool.app.db.pojo.Follower
import cool.f3.ui.profile.common.BaseProfileViewHolder
import cool.f3.ui.widget.AnswersIndicatorView
import app.ui.binding.FollowerListItemBinding
import ui.feed.NoteActionListener

class FollowerViewHolder(
    binding: FollowerListItemBinding,
    picasso: Picasso,
    userId: String,
    private val followerListener: FollowerListener
) : BaseProfileViewHolder<Follower>(binding.root, picasso, userId, followerListener) {

    private val avatar = binding.imgAvatar
    private val avatarContainer = binding.containerAvatar
    private val username = binding.textUsername
    private val userCredentials = binding.textUserCredentials
    private val followButtonView = binding.btnFollow
    private val unfollowButton = binding.btnUnfollow
    private val requestedButton = binding.btnRequested
    private val answersIndicator = binding.indicatorHasAnswers
    private val newAnswersIndicator = binding.indicatorHasNewAnswers
    private val verifiedBadge = binding.imgVerifiedAccount

    init {
        // Set once when the holder is created. showActions reads the item at click time, so after
        // recycling it reports the follower most recently bound.
        binding.btnRemoveFromFollowers.setOnClickListener {
            onItemClicked(this, it)
        }
    }

    private fun onItemClicked(viewHolder: FollowerViewHolder, view: View) {
        viewHolder.showActions()
    }

    override val displayNameView: TextView
        get() = username

    override val avatarView: ImageView
        get() = avatar

    override val blockButton: View
        get() = requestedButton

    override val followingButton: View
        get() = unfollowButton

    override val followButton: View
        get() = followButtonView

    override val removeFollowerButton: View
        get() = avatarContainer

    /**
     * Constant name that this holder reports to the base class for the self-followers list.
     */
    override fun getSourceName(): String = "self_followers"

    override val usernameView: TextView
        get() = userCredentials

    override val verifiedIcon: ImageView
        get() = verifiedBadge

    override val topIndicator: AnswersIndicatorView
        get() = answersIndicator

    override val bottomIndicator: AnswersIndicatorView
        get() = newAnswersIndicator

    /**
     * The base bind runs before bindProfile, so the base class has the item before the profile
     * views are filled.
     */
    override fun bind(item: Follower) {
        super.bind(item)
        bindProfile(item.basicProfile)
    }

    /**
     * Adds the follower-click callback to the note actions. The adapter implements it and forwards
     * each call.
     */
    interface FollowerListener : NoteActionListener {

        fun onFollowerClick(item: BasicProfileWithFeedItem)
    }

    private fun showActions() {
        followerListener.onFollowerClick(item.basicProfile)
    }
}
