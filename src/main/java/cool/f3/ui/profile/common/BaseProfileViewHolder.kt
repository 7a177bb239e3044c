/*
 * Binds one profile record into a recycled list row whose concrete views come from subclasses.
 * bindProfile fills the name fields, verified badge and avatar, wires every click to the shared
 * NoteActionListener and chooses which follow-state button is visible. Whether the profile has
 * answers decides both whether the answer indicators show and what the remove-follower button
 * reports. setIndicatorState colors the indicators by whether those answers are new. Subclasses
 * supply the views and getSourceName, which travels with follow clicks.
 */
package cool.f3.ui.profile.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.blurhash.BlurHashDefaults
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.entities.FollowState
import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2
import cool.f3.ui.common.recycler.ItemViewHolder
import cool.f3.ui.widget.AnswersIndicatorView
import ui.feed.NoteActionListener

/**
 * T is the row's item type; userId is compared with each bound profile's id to detect the viewer's
 * own profile.
 */
abstract class BaseProfileViewHolder<T : Any>(
    view: View,
    private val picasso: Picasso,
    protected val userId: String,
    protected val listener: NoteActionListener
) : ItemViewHolder<T>(view) {
    /**
     * Subclasses return the views of their own layout; every method here reaches the views only
     * through these properties.
     */
    protected abstract val displayNameView: TextView
    protected abstract val usernameView: TextView
    protected abstract val avatarView: ImageView
    protected abstract val verifiedIcon: ImageView
    protected abstract val followButton: View
    protected abstract val followingButton: View
    protected abstract val blockButton: View
    protected abstract val removeFollowerButton: View
    protected abstract val topIndicator: AnswersIndicatorView
    protected abstract val bottomIndicator: AnswersIndicatorView

    /**
     * Passed along with each follow-button click to onItemNoted.
     */
    protected abstract fun getSourceName(): String

    /**
     * The active colors are used when there are new answers and the inactive ones otherwise; all
     * four are resolved from the item view's context on each call.
     */
    @ColorInt
    private fun getTopIndicatorActiveColor(): Int {
        val context = itemView.context
        return ContextCompat.getColor(context, R.color.ultra_red)
    }

    @ColorInt
    private fun getBottomIndicatorActiveColor(): Int {
        val context = itemView.context
        return ContextCompat.getColor(context, R.color.tangerine)
    }

    @ColorInt
    private fun getTopIndicatorInactiveColor(): Int {
        val context = itemView.context
        return ContextCompat.getColor(context, R.color.white_three)
    }

    @ColorInt
    private fun getBottomIndicatorInactiveColor(): Int {
        val context = itemView.context
        return ContextCompat.getColor(context, R.color.white_five)
    }

    /**
     * Used for profiles without answers; GONE also removes both indicators from the layout.
     */
    protected fun hideIndicators() {
        topIndicator.visibility = View.GONE
        bottomIndicator.visibility = View.GONE
    }

    /**
     * Both colors set here go to bottomIndicator's two color properties, while topIndicator is
     * only made visible. Visibility is set back to VISIBLE because a recycled row may have hidden
     * the indicators earlier.
     */
    protected fun setIndicatorState(hasNewAnswers: Boolean) {
        val topColor = if (hasNewAnswers) {
            getTopIndicatorActiveColor()
        } else {
            getTopIndicatorInactiveColor()
        }
        val bottomColor = if (hasNewAnswers) {
            getBottomIndicatorActiveColor()
        } else {
            getBottomIndicatorInactiveColor()
        }
        bottomIndicator.bottomColor = bottomColor
        bottomIndicator.topColor = topColor
        topIndicator.visibility = View.VISIBLE
        bottomIndicator.visibility = View.VISIBLE
    }

    /**
     * Every listener and visibility is reassigned on each call, so nothing from a previously bound
     * profile survives when the row is recycled.
     */
    protected fun bindProfile(profile: BasicProfileWithFeedItem2) {
        displayNameView.text = profile.username
        usernameView.text = profile.firstName
        verifiedIcon.visibility = if (profile.isVerified) View.VISIBLE else View.GONE
        val avatarUrl = profile.photoUrl
        // A null or blank photo URL falls back to the bundled no-avatar drawable, so Picasso
        // always gets a request. The placeholder shows until loading finishes, and fit() waits for
        // the view to be measured.
        val request = if (avatarUrl.isNullOrBlank()) {
            picasso.load(R.drawable.ic_no_avatar_circle)
        } else {
            picasso.load(profile.photoUrl)
        }

        request
            .placeholder(R.drawable.ic_placeholder_avatar)
            .fit()
            .centerCrop()
            .transform(BlurHashDefaults.defaultSize)
            .into(avatarView)

        val followerId = profile.id
        // Shared by the row itself and, when the profile has no answers, by the remove-follower
        // button, so both report onItemViewed.
        val clickHandler: (View) -> Unit = {
            listener.onItemViewed(profile)
        }
        itemView.setOnClickListener(clickHandler)
        followButton.setOnClickListener {
            listener.onItemNoted(profile, getSourceName())
        }
        followingButton.setOnClickListener {
            listener.onItemLiked(profile)
        }
        blockButton.setOnClickListener {
            listener.onItemSelected(profile)
        }
        // With answers, the indicators show and the remove-follower button reports onNoteChanged
        // with the profile id and spotifyName. Without answers it acts like a tap on the row.
        if (profile.hasAnswers() == false) {
            hideIndicators()
            removeFollowerButton.setOnClickListener(clickHandler)
        } else {
            setIndicatorState(profile.hasNewAnswers() == true)
            removeFollowerButton.setOnClickListener {
                listener.onNoteChanged(followerId, profile.spotifyName)
            }
        }
        if (profile.id == userId) {
            // We don't show follow button for a 'me' profile
            followButton.visibility = View.GONE
            followingButton.visibility = View.GONE
            blockButton.visibility = View.GONE
        } else if (profile.followship == FollowState.FOLLOWING) {
            followButton.visibility = View.GONE
            followingButton.visibility = View.VISIBLE
            blockButton.visibility = View.GONE
        } else if (profile.followship == FollowState.REQUESTED) {
            followButton.visibility = View.GONE
            followingButton.visibility = View.GONE
            blockButton.visibility = View.VISIBLE
        } else {
            followButton.visibility = View.VISIBLE
            followingButton.visibility = View.GONE
            blockButton.visibility = View.GONE
        }
    }
}
