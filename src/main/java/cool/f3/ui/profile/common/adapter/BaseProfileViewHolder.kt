/*
 * Binds a user profile header inside a RecyclerView: the avatar, names, follower counts, bio,
 * location, social link icons, an answers indicator and an interests section that a subclass
 * supplies. ButterKnife binds the views and click handlers when the holder is built, and the
 * adapter then calls the setters for each profile it shows. Holders are recycled, so each setter
 * writes every state it controls, including visibility, alpha and listeners. applyTheme tints only
 * the social icons that are visible at that moment, so bindSocialLinks should run before it.
 * Clicks go out through ProfileCallbacks.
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
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.app.db.entities.FollowState as FollowStatus
import cool.app.db.entities.Highlight
import cool.f3.db.entities.Theme
import cool.f3.db.entities.profile.SocialLinks
import app.blurhash.BlurHashDefaults
import cool.f3.ui.profile.common.ThemeAware
import cool.f3.ui.profile.common.interests.InterestsSection
import cool.f3.ui.widget.AnswersIndicatorView
import cool.f3.utils.TextViewUtils

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseProfileViewHolder
constructor(
        v: View,
        private val avatarPicasso: Picasso,
        private val profileCallbacks: ProfileCallbacks
) : RecyclerView.ViewHolder(v), ThemeAware {

    init {
        // ButterKnife.bind must run before the next lines, because the label fields are lateinit
        // and only this call sets them. It also wires the @OnClick methods below.
        ButterKnife.bind(this, itemView)

        // Lowercases the layout's label text once per holder, using the device's default locale.
        // It reads the current text, so running it again would change nothing further.
        labelFollowers.text = labelFollowers.text.toString().toLowerCase()
        labelFollowing.text = labelFollowing.text.toString().toLowerCase()
    }

    // The interests section is built on first use in applyTheme or setInterests, not during
    // construction. That way the subclass's createAdapter runs only after the subclass is fully
    // constructed. One instance then lives as long as the holder.
    private val adapterLazy = lazy { this.createAdapter() }

    // Called at most once per holder, through adapterLazy.
    protected abstract fun createAdapter(): InterestsSection


    @BindView(R.id.img_avatar)
    lateinit var avatarImage: ImageView

    @BindView(R.id.text_username)
    lateinit var usernameText: AppCompatTextView

    @BindView(R.id.text_user_credentials)
    lateinit var nameText: AppCompatTextView

    @BindView(R.id.text_followers_count)
    lateinit var followersCountText: AppCompatTextView

    @BindView(R.id.text_following_count)
    lateinit var followingCountText: AppCompatTextView

    @BindView(R.id.text_label_followers)
    lateinit var labelFollowers: TextView

    @BindView(R.id.text_label_following)
    lateinit var labelFollowing: TextView

    @BindView(R.id.indicator_has_new_answers)
    lateinit var hasNewAnswersIndicator: AnswersIndicatorView

    @BindView(R.id.text_bio)
    lateinit var bioText: TextView

    @BindView(R.id.text_location)
    lateinit var locationText: TextView

    @BindView(R.id.social_link_instagram)
    lateinit var instagramSocialLink: ImageView

    @BindView(R.id.social_link_twitter)
    lateinit var twitterSocialLink: ImageView

    @BindView(R.id.social_link_snapchat)
    lateinit var snapchatSocialLink: ImageView

    @BindView(R.id.social_link_tiktok)
    lateinit var tiktokSocialLink: ImageView

    @BindView(R.id.social_link_vk)
    lateinit var vkontakteSocialLink: AppCompatImageView

    @BindView(R.id.container_social_links)
    lateinit var socialLinksContainer: View

    @BindView(R.id.label_highlights)
    lateinit var highlightLabel: TextView

    // Users who have never answered get no indicator at all. Otherwise the indicator is shown, in
    // the colors for either new answers or no new answers.
    fun setHasNewAnswers(hasAnsweredBefore: Boolean, hasNewAnswers: Boolean) {
        if (hasAnsweredBefore) {
            updateAnswersIndicator(hasNewAnswers)
        } else {
            hideAnswersIndicator()
        }
    }

    private fun hideAnswersIndicator() {
        this.hasNewAnswersIndicator.visibility = View.GONE
    }

    fun setBio(bio: String) {
        TextViewUtils.bindBio(this.bioText, bio)
    }

    // A null theme changes nothing, so colors from a previous bind stay on a recycled holder. The
    // interests section is created here if it does not exist yet.
    override fun applyTheme(theme: Theme?) {
        theme?.let {
            this.usernameText.setTextColor(it.textColor)
            this.nameText.setTextColor(it.textColor)
            this.followersCountText.setTextColor(it.textColor)
            this.followingCountText.setTextColor(it.textColor)
            this.labelFollowers.setTextColor(it.textColor)
            this.labelFollowing.setTextColor(it.textColor)
            this.bioText.setTextColor(it.textColor)
            this.locationText.setTextColor(it.textColor)
            this.highlightLabel.setTextColor(it.textColor)
            this.adapterLazy.value.applyTheme(it)

            // Hidden icons are skipped, so an icon that bindSocialLinks makes visible afterwards
            // keeps whatever tint it had before. The icon glyph takes the text color and its
            // background takes the accent color.
            if (this.instagramSocialLink.visibility == View.VISIBLE) {
                this.instagramSocialLink.setColorFilter(it.textColor)
                this.instagramSocialLink.background.setColorFilter(it.accentColor, PorterDuff.Mode.SRC_ATOP)
            }

            if (this.twitterSocialLink.visibility == View.VISIBLE) {
                this.twitterSocialLink.setColorFilter(it.textColor)
                this.twitterSocialLink.background.setColorFilter(it.accentColor, PorterDuff.Mode.SRC_ATOP)
            }

            if (this.snapchatSocialLink.visibility == View.VISIBLE) {
                this.snapchatSocialLink.setColorFilter(it.textColor)
                this.snapchatSocialLink.background.setColorFilter(it.accentColor, PorterDuff.Mode.SRC_ATOP)
            }

            if (this.tiktokSocialLink.visibility == View.VISIBLE) {
                this.tiktokSocialLink.setColorFilter(it.textColor)
                this.tiktokSocialLink.background.setColorFilter(it.accentColor, PorterDuff.Mode.SRC_ATOP)
            }

            if (this.vkontakteSocialLink.visibility == View.VISIBLE) {
                this.vkontakteSocialLink.setColorFilter(it.textColor)
                this.vkontakteSocialLink.background.setColorFilter(it.accentColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    fun setFollowersCount(count: Int) = TextViewUtils.bindCount(this.followersCountText, count)

    fun setFollowingCount(count: Int) = TextViewUtils.bindCount(this.followingCountText, count)

    // Counts are always shown; only their opacity reflects whether the viewer has access.
    fun setFollowship(
            isPrivate: Boolean,
            followship: FollowStatus,
            followersCount: Int,
            followingCount: Int
    ) {
        setFollowersCount(followersCount)
        setFollowingCount(followingCount)

        // Private profiles that the viewer does not follow dim counts and labels to half opacity.
        // For example, isPrivate true with any followship other than FOLLOWING gives 0.5f, while a
        // public profile or a followed private one gives 1f. Both branches set all four values, so
        // a recycled holder never keeps the previous profile's dimming.
        if (isPrivate && followship != FollowStatus.FOLLOWING) {
            this.followersCountText.alpha = 0.5f
            this.followingCountText.alpha = 0.5f
            this.labelFollowers.alpha = 0.5f
            this.labelFollowing.alpha = 0.5f
        } else {
            this.followersCountText.alpha = 1f
            this.followingCountText.alpha = 1f
            this.labelFollowers.alpha = 1f
            this.labelFollowing.alpha = 1f
        }
    }

    protected fun setInterests(interests: List<Highlight>) {
        adapterLazy.value.setInterests(interests)
    }

    fun setLocation(city: String?, country: String?) = TextViewUtils.bindLocation(this.locationText, city, country)

    fun setName(name: String) {
        this.nameText.text = name
    }

    fun bindSocialLinks(socialLinks: SocialLinks?, vkontakteId: Long?) {
        // Container visibility depends only on whether either argument is null, not on the
        // individual links. A non-null SocialLinks whose fields are all null still shows the
        // container.
        this.socialLinksContainer.visibility = if (socialLinks == null && vkontakteId == null) {
            View.GONE
        } else {
            View.VISIBLE
        }

        this.instagramSocialLink.visibility = if (socialLinks?.instagram != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Listeners are replaced on every bind, so they capture this profile's links rather than
        // those from an earlier bind. The handler checks the value again, so a click on a link
        // with no value does nothing.
        this.instagramSocialLink.setOnClickListener { view -> handleInstagramClick(socialLinks, this, view) }

        this.snapchatSocialLink.visibility = if (socialLinks?.snapchat != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        this.snapchatSocialLink.setOnClickListener { view -> handleSnapchatClick(socialLinks, this, view) }

        this.tiktokSocialLink.visibility = if (socialLinks?.tiktok != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        this.tiktokSocialLink.setOnClickListener { view -> handleTiktokClick(socialLinks, this, view) }

        this.twitterSocialLink.visibility = if (socialLinks?.twitter != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        this.twitterSocialLink.setOnClickListener { view -> handleTwitterClick(socialLinks, this, view) }

        // The VK icon is driven by a separate id, not by SocialLinks.
        this.vkontakteSocialLink.visibility = if (vkontakteId != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        this.vkontakteSocialLink.setOnClickListener { view -> handleVkontakteClick(vkontakteId, this, view) }
    }

    fun setUsername(username: String, isVerified: Boolean) = TextViewUtils.bindUsername(this.usernameText, username, isVerified)

    protected fun loadAvatar(imageUrl: String?) {
        // Load using Picasso with the defined transformations
        val request = if (imageUrl.isNullOrBlank()) {
            this.avatarPicasso
                    .load(R.drawable.ic_no_avatar_circle_large)
        } else {
            this.avatarPicasso
                    .load(imageUrl)
        }

        // Both branches share the placeholder and the transformation. fit() waits until the image
        // view has been measured and scales to its size, centerCrop fills it, and noFade shows the
        // result without Picasso's fade-in.
        request.placeholder(R.drawable.ic_placeholder_avatar)
                .transform(BlurHashDefaults.defaultSize)
                .fit()
                .centerCrop()
                .noFade()
                .into(this.avatarImage)
    }

    // Colors are set before fadeIn, so the indicator is never faded in with the colors of a
    // previous bind.
    private fun updateAnswersIndicator(hasNewAnswers: Boolean) {
        val topColor: Int
        val bottomColor: Int
        // New answers use the ultra_red and tangerine pair, and otherwise the white_three and
        // white_five pair. The colors are resolved against the item view's context.
        if (hasNewAnswers) {
            topColor = ContextCompat.getColor(this.itemView.context, R.color.ultra_red)
            bottomColor = ContextCompat.getColor(this.itemView.context, R.color.tangerine)
        } else {
            topColor = ContextCompat.getColor(this.itemView.context, R.color.white_three)
            bottomColor = ContextCompat.getColor(this.itemView.context, R.color.white_five)
        }

        this.hasNewAnswersIndicator.apply {
            setBottomColor(bottomColor)
            setTopColor(topColor)
        }

        fadeIn(this.hasNewAnswersIndicator)
    }

    // Fades a hidden view in; an already shown view is just made fully opaque
    private fun fadeIn(view: View) {
        // Alpha is set to 0 before the view becomes visible, so the first drawn frame is
        // transparent. The animation then runs from 0 to 1 over the fade_duration resource, easing
        // in and out.
        if (view.visibility == View.GONE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE

            view.animate().alpha(1f).setDuration(this.itemView.resources
                    .getInteger(R.integer.fade_duration)
                    .toLong()).setInterpolator(AccelerateDecelerateInterpolator()).start()
        } else {
            // A view that is not GONE is set to full opacity directly, with no animation.
            view.alpha = 1f
        }
    }

    // ButterKnife binds these click handlers in init. Each one forwards straight to the callbacks
    // without passing any data from the holder.
    @OnClick(R.id.img_avatar)
    fun onAvatarClick() = this.profileCallbacks.onAvatarClick()

    @OnClick(R.id.text_followers_count)
    fun onFollowersClick() = this.profileCallbacks.onFollowersClick()

    @OnClick(R.id.text_following_count)
    fun onFollowingClick() = this.profileCallbacks.onFollowingClick()

    companion object {
        // Companion functions have no holder instance, so these handlers receive the holder
        // explicitly. They forward the link value, or the VK id, to the matching callback and do
        // nothing when it is null.
        private fun handleInstagramClick(socialLinks: SocialLinks?, holder: BaseProfileViewHolder, view: View) {
            socialLinks?.instagram?.let {
                holder.profileCallbacks.onInstagramClick(it)
            }
        }

        private fun handleSnapchatClick(socialLinks: SocialLinks?, holder: BaseProfileViewHolder, view: View) {
            socialLinks?.snapchat?.let {
                holder.profileCallbacks.onSnapchatClick(it)
            }
        }

        private fun handleTwitterClick(socialLinks: SocialLinks?, holder: BaseProfileViewHolder, view: View) {
            socialLinks?.twitter?.let {
                holder.profileCallbacks.onTwitterClick(it)
            }
        }

        private fun handleTiktokClick(socialLinks: SocialLinks?, holder: BaseProfileViewHolder, view: View) {
            socialLinks?.tiktok?.let {
                holder.profileCallbacks.onTiktokClick(it)
            }
        }

        private fun handleVkontakteClick(vkontakteId: Long?, holder: BaseProfileViewHolder, view: View) {
            vkontakteId?.let {
                holder.profileCallbacks.onVkontakteClick(it)
            }
        }
    }
}
