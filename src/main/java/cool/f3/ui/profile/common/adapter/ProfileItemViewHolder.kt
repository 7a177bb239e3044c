/*
 * Abstract recycler holder for a profile header. It fills views supplied through ProfileItemViews
 * with the avatar, names, bio, location, counts, link icons and an answers indicator, and forwards
 * taps to ProfileItemCallbacks. Subclasses provide the interests adapter, which is built lazily
 * the first time setInterests or onProfileChanged needs it. Theme tinting applies only to link
 * icons visible at that moment, so bindLinks must run before onProfileChanged for icons to be
 * tinted.
 */
package cool.f3.ui.profile.common.adapter

import android.graphics.PorterDuff
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.transformation.CircleTransformation as avatarTransformation
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.db.entities.BasicProfileExtension
import cool.app.db.entities.FollowState
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.Theme
import cool.f3.ui.profile.common.ProfileCallback
import cool.f3.ui.widget.AnswersIndicatorView
import cool.app.utils.setBioText
import cool.app.utils.setCompactCount
import cool.app.utils.setCountryFlag
import cool.app.utils.setUsernameWithBadge
import interests.InterestsViewHolder

abstract class ProfileItemViewHolder protected constructor(
    protected val internalBinding: ProfileItemViews,
    private val picassoForAvatars: Picasso,
    private val profileCallbacks: ProfileItemCallbacks
) : RecyclerView.ViewHolder(internalBinding.root), ProfileCallback {

    /**
     * Lazy creation keeps the abstract factory out of the constructor, where a subclass's own
     * properties would not yet be initialised.
     */
    private val interestsAdapter by lazy {
        createInterestsAdapter()
    }

    init {
        // Only the text the layout holds at construction is lowercased; text set later by bind
        // methods is left as given.
        internalBinding.nameView.text = internalBinding.nameView.text.toString().lowercase()
        internalBinding.locationLabelView.text = internalBinding.locationLabelView.text.toString().lowercase()

        internalBinding.avatarView.setOnClickListener { onAvatarClicked(it) }

        internalBinding.answersTapTarget.setOnClickListener { onFollowersClicked(it) }

        internalBinding.answersContainer.setOnClickListener { onFollowingClicked(it) }
    }

    protected abstract fun createInterestsAdapter(): InterestsViewHolder

    /**
     * The indicator is shown either way; show only chooses the gradient pair. True gives ultra_red
     * over tangerine, false gives white_three over white_five.
     */
    private fun showAnswersIndicator(show: Boolean) {
        val topColor = if (show) {
            ContextCompat.getColor(itemView.context, R.color.ultra_red)
        } else {
            ContextCompat.getColor(itemView.context, R.color.white_three)
        }
        val bottomColor = if (show) {
            ContextCompat.getColor(itemView.context, R.color.tangerine)
        } else {
            ContextCompat.getColor(itemView.context, R.color.white_five)
        }

        with(internalBinding.answersIndicator) {
            this.bottomColor = bottomColor
            this.topColor = topColor
        }

        fadeIn(internalBinding.answersIndicator)
    }

    private fun hideAnswersIndicator() {
        internalBinding.answersIndicator.visibility = View.GONE
    }

    // Fades a hidden view in; an already shown view is just made fully opaque.
    private fun fadeIn(view: View) {
        // Alpha is zeroed before the view becomes visible, so it does not flash at full opacity
        // before the animation starts. An INVISIBLE view takes the else branch and stays invisible
        // at alpha 1.
        if (view.visibility == View.GONE) {
            view.alpha = 0.0f
            view.visibility = View.VISIBLE
            view.animate()
                .alpha(1.0f)
                .setDuration(itemView.resources.getInteger(R.integer.fade_duration).toLong())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
        } else {
            view.alpha = 1.0f
        }
    }

    private fun onIdLinkClicked(userId: Long?, holder: ProfileItemViewHolder, view: View) {
        // A null id does nothing, so the tap is silently ignored.
        userId?.let { holder.profileCallbacks.onIdClick(it) }
    }

    private fun onTwitterLinkClicked(
        links: BasicProfileExtension.SocialLinks2?,
        holder: ProfileItemViewHolder,
        view: View
    ) {
        links?.twitterUsername?.let { holder.profileCallbacks.onTwitterClick(it) }
    }

    private fun onLinkedInLinkClicked(
        links: BasicProfileExtension.SocialLinks2?,
        holder: ProfileItemViewHolder,
        view: View
    ) {
        links?.instagramUsername?.let { holder.profileCallbacks.onLinkedInClick(it) }
    }

    private fun onSpotifyLinkClicked(
        links: BasicProfileExtension.SocialLinks2?,
        holder: ProfileItemViewHolder,
        view: View
    ) {
        links?.snapchatUsername?.let { holder.profileCallbacks.onSpotifyClick(it) }
    }

    private fun onWebsiteLinkClicked(
        links: BasicProfileExtension.SocialLinks2?,
        holder: ProfileItemViewHolder,
        view: View
    ) {
        links?.tiktokUsername?.let { holder.profileCallbacks.onWebsiteClick(it) }
    }

    private fun onFollowersClicked(view: View) {
        profileCallbacks.onFollowersClick()
    }

    private fun onFollowingClicked(view: View) {
        profileCallbacks.onFollowingClick()
    }

    private fun onAvatarClicked(view: View) {
        profileCallbacks.onAvatarClick()
    }

    /**
     * Texts are dimmed to half opacity only when followers are limited and the state is not
     * FOLLOWING. For example, limited with NOT following gives 0.5, while unlimited gives 1.0 in
     * any follow state.
     */
    fun bindFollowship(followersLimited: Boolean, followship: FollowState, followersCount: Int, followingCount: Int) {
        bindFollowersCount(followersCount)
        bindFollowingCount(followingCount)

        internalBinding.run {
            if (followersLimited && FollowState.FOLLOWING != followship) {
                followingView.alpha = 0.5f
                followersView.alpha = 0.5f
                nameView.alpha = 0.5f
                locationLabelView.alpha = 0.5f
            } else {
                followingView.alpha = 1.0f
                followersView.alpha = 1.0f
                nameView.alpha = 1.0f
                locationLabelView.alpha = 1.0f
            }
        }
    }

    fun bindFollowersCount(count: Int) {
        internalBinding.followingView.setCompactCount(count)
    }

    fun bindFollowingCount(count: Int) {
        internalBinding.followersView.setCompactCount(count)
    }

    protected fun setInterests(interests: List<InterestGroup2>) {
        // The first call here creates the interests adapter through createInterestsAdapter.
        interestsAdapter.setInterests(interests)
    }

    fun bindLocation(location: String?, flag: String?) {
        internalBinding.bioLabelView.setCountryFlag(location, flag)
    }

    fun setName(name: String) {
        internalBinding.nameLabelView.text = name
    }

    fun bindLinks(links: BasicProfileExtension.SocialLinks2?, userId: Long?) {
        internalBinding.run {
            // The container shows when either argument is non-null, even if every username inside
            // links is null.
            interestsContainer.isVisible = links != null || userId != null

            linkedInIcon.isVisible = links?.instagramUsername != null
            // Each listener captures the links and userId from this call, so rebinding replaces
            // them instead of reading stale values.
            linkedInIcon.setOnClickListener { onLinkedInLinkClicked(links, this@ProfileItemViewHolder, it) }

            spotifyIcon.isVisible = links?.snapchatUsername != null
            spotifyIcon.setOnClickListener { onSpotifyLinkClicked(links, this@ProfileItemViewHolder, it) }

            websiteIcon.isVisible = links?.tiktokUsername != null
            websiteIcon.setOnClickListener { onWebsiteLinkClicked(links, this@ProfileItemViewHolder, it) }

            twitterIcon.isVisible = links?.twitterUsername != null
            twitterIcon.setOnClickListener { onTwitterLinkClicked(links, this@ProfileItemViewHolder, it) }

            followingIcon.isVisible = userId != null
            followingIcon.setOnClickListener { onIdLinkClicked(userId, this@ProfileItemViewHolder, it) }
        }
    }

    fun bindUsername(username: String, verified: Boolean) {
        internalBinding.usernameView.setUsernameWithBadge(username, verified)
    }

    fun bindBio(bio: String) {
        internalBinding.bioView.setBioText(bio)
    }

    /**
     * A null theme changes nothing. Icons hidden at this point keep their old tint, even if a
     * later bindLinks shows them.
     */
    override fun onProfileChanged(theme: Theme?) {
        theme?.let {
            internalBinding.run {
                usernameView.setTextColor(it.primary)
                nameLabelView.setTextColor(it.primary)

                followingView.setTextColor(it.primary)
                followersView.setTextColor(it.primary)

                nameView.setTextColor(it.primary)
                locationLabelView.setTextColor(it.primary)
                bioView.setTextColor(it.primary)
                bioLabelView.setTextColor(it.primary)
                locationView.setTextColor(it.primary)

                // Touching interestsAdapter here also creates it if setInterests has not run yet.
                interestsAdapter.onProfileChanged(it)

                if (linkedInIcon.isVisible) {
                    linkedInIcon.setColorFilter(it.primary)
                    linkedInIcon.background.setColorFilter(it.accent, PorterDuff.Mode.SRC_ATOP)
                }

                if (twitterIcon.isVisible) {
                    twitterIcon.setColorFilter(it.primary)
                    twitterIcon.background.setColorFilter(it.accent, PorterDuff.Mode.SRC_ATOP)
                }

                if (spotifyIcon.isVisible) {
                    spotifyIcon.setColorFilter(it.primary)
                    spotifyIcon.background.setColorFilter(it.accent, PorterDuff.Mode.SRC_ATOP)
                }

                if (websiteIcon.isVisible) {
                    websiteIcon.setColorFilter(it.primary)
                    websiteIcon.background.setColorFilter(it.accent, PorterDuff.Mode.SRC_ATOP)
                }

                if (followingIcon.isVisible) {
                    followingIcon.setColorFilter(it.primary)
                    followingIcon.background.setColorFilter(it.accent, PorterDuff.Mode.SRC_ATOP)
                }
            }
        }
    }

    protected fun loadAvatar(avatarUrl: String?) {
        // A null or blank URL loads the bundled no-avatar drawable, so the same placeholder,
        // transform and scaling chain runs in both cases.
        val image = if (avatarUrl.isNullOrBlank()) {
            picassoForAvatars.load(R.drawable.ic_no_avatar_circle_large)
        } else {
            picassoForAvatars.load(avatarUrl)
        }

        image.placeholder(R.drawable.ic_placeholder_avatar)
            .transform(avatarTransformation())
            .fit()
            .centerCrop()
            .noFade()
            .into(internalBinding.avatarView)
    }

    /**
     * newAnswers matters only when visible is true; hiding sets GONE at once, so the next show
     * fades in again.
     */
    fun setAnswersVisible(visible: Boolean, newAnswers: Boolean) {
        if (visible) {
            showAnswersIndicator(newAnswers)
        } else {
            hideAnswersIndicator()
        }
    }

    /**
     * Exposes the header views by role, so subclasses can back this holder with any layout binding
     * that provides them.
     */
    interface ProfileItemViews {
        val root: View

        val avatarView: ImageView

        val nameView: TextView
        val nameLabelView: AppCompatTextView

        val bioView: TextView
        val bioLabelView: TextView

        val locationView: TextView
        val locationLabelView: TextView

        val interestsContainer: View

        val usernameView: AppCompatTextView

        val websiteIcon: ImageView
        val twitterIcon: ImageView
        val spotifyIcon: ImageView
        val linkedInIcon: ImageView
        val followingIcon: AppCompatImageView

        val answersContainer: View
        val answersTapTarget: View

        val followersView: AppCompatTextView
        val followingView: AppCompatTextView

        val answersIndicator: AnswersIndicatorView
    }
}
