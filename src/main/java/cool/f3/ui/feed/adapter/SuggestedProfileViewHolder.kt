/*
 * Binds a suggested-profile card. Title, credentials, status text, featured badge and answers
 * indicator all come from the item's profile, and taps go to a SuggestedProfileListener. The
 * follow button picks both its callback and its drawables from the profile's follow status, so the
 * icon shown matches the action a tap triggers. Views are bound in init, before any bindItem call.
 */
package cool.f3.ui.feed.adapter

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.f3.db.pojo.SuggestedProfileItem
import cool.app.db.entities.FollowState as FollowStatus
import cool.f3.ui.widget.AnswersIndicatorView

class SuggestedProfileViewHolder(
    view: View,
    viewType: Int,
    picasso: Picasso,
    private val listener: SuggestedProfileListener
) : AUserFeedItemViewHolder<SuggestedProfileItem>(view, picasso, viewType) {
    @BindView(R.id.indicator_has_answers) lateinit var indicatorHasAnswers: AnswersIndicatorView
    @BindView(R.id.img_featured) lateinit var featuredImageView: ImageView
    @BindView(R.id.container_avatar) lateinit var avatarContainer: View
    @BindView(R.id.text_user_credentials) lateinit var userCredentials: TextView
    @BindView(R.id.btn_follow) lateinit var followBtn: ImageButton

    init {
        ButterKnife.bind(this, view)
    }

    override fun getUsername(): String {
        return item.profile.username
    }

    /**
     * Each click listener is reassigned on every bind, replacing the ones set for the profile
     * previously shown in this recycled view.
     */
    override fun bindItem(suggestion: SuggestedProfileItem) {
        super.bindItem(suggestion)
        val profile = suggestion.profile

        this.bindTitle(profile.name)
        this.userCredentials.text = profile.credentials
        this.bindStatusText(profile.statusRes)
        this.featuredImageView.visibility = if (profile.isFeatured) View.VISIBLE else View.GONE

        // Captured per bind so the avatar click below sends this bind's answer id.
        val featuredAnswerId = profile.featuredAnswerId
        this.itemView.setOnClickListener {
            this.listener.onProfileClick(profile)
        }
        // The status is read at tap time from the profile object captured in this bind. FOLLOWING
        // unfollows, REQUESTED cancels the request, and any other status follows with the item's
        // suggestion source.
        this.followBtn.setOnClickListener {
            when (profile.followStatus) {
                FollowStatus.FOLLOWING -> this.listener.onUnfollowClick(profile)
                FollowStatus.REQUESTED -> this.listener.onCancelRequestClick(profile)
                else -> this.listener.onFollowClick(profile, this.item.suggestionSource)
            }
        }

        this.indicatorHasAnswers.visibility = if (profile.hasAnswers) View.VISIBLE else View.GONE
        this.answersContainer.visibility = if (profile.hasAnswers) View.VISIBLE else View.GONE
        // With answers, the title set earlier from profile.name is replaced by featuredTitle and
        // the avatar opens the featured answer. Without answers, the avatar opens the profile just
        // as a tap on the whole card does.
        if (profile.hasAnswers) {
            this.bindTitle(profile.featuredTitle)
            this.avatarContainer.setOnClickListener {
                this.listener.onAvatarClick(featuredAnswerId, profile.featuredTitle)
            }
        } else {
            this.avatarContainer.setOnClickListener {
                this.listener.onProfileClick(profile)
            }
        }

        // REQUESTED shares the unfollow background but has its own icon.
        when (profile.followStatus) {
            FollowStatus.FOLLOWING -> {
                this.followBtn.setBackgroundResource(R.drawable.bg_feed_suggested_unfollow)
                this.followBtn.setImageResource(R.drawable.ic_suggested_unfollow)
            }
            FollowStatus.REQUESTED -> {
                this.followBtn.setBackgroundResource(R.drawable.bg_feed_suggested_unfollow)
                this.followBtn.setImageResource(R.drawable.ic_suggested_requested)
            }
            else -> {
                this.followBtn.setBackgroundResource(R.drawable.bg_feed_suggested_follow)
                this.followBtn.setImageResource(R.drawable.ic_suggested_follow)
            }
        }
    }
}
