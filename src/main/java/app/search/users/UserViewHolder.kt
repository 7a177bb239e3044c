/*
 * Binds one user result row by giving the shared profile holder logic the concrete views from the
 * generated layout binding. BaseProfileViewHolder works through the abstract view properties
 * overridden here, and through the source name. bind runs the base binding first and then fills
 * the profile views for the same item.
 */
package app.search.users

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.f3.ui.profile.common.BaseProfileViewHolder
import cool.f3.ui.widget.AnswersIndicatorView

import app.ui.binding.UserWithFeedItemBinding

import ui.feed.NoteActionListener

class UserViewHolder(
    binding: UserWithFeedItemBinding,
    picasso: Picasso,
    userId: String,
    listener: NoteActionListener
) : BaseProfileViewHolder<BasicProfileWithFeedItem2>(binding.root, picasso, userId, listener) {

    /**
     * Each override hands the base class one view from this layout. The base acts on whatever view
     * is supplied for each role.
     */
    override val avatarView: ImageView = binding.avatarImage
    override val removeFollowerButton: View = binding.avatarContainer
    override val displayNameView: TextView = binding.usernameText
    override val usernameView: TextView = binding.userCredentialsText
    override val verifiedIcon: ImageView = binding.verifiedAccountIcon
    override val followButton: View = binding.followButton
    override val followingButton: View = binding.unfollowIcon
    override val blockButton: View = binding.requestedIcon
    override val topIndicator: AnswersIndicatorView = binding.hasAnswersIndicator
    override val bottomIndicator: AnswersIndicatorView = binding.hasNewAnswersIndicator
    /**
     * Constant label that this holder reports to the base class as its source.
     */
    override fun getSourceName(): String = "search"

    override fun bind(item: BasicProfileWithFeedItem2) {
        // Base binding runs before bindProfile, and both receive the same item.
        super.bind(item)
        bindProfile(item)
    }
}
