/*
 * Binds one profile model into a profile-header list item and restyles it when the profile theme
 * changes. Shared fields such as name, bio, avatar, counts, links and interests go to the base
 * ProfileItemViewHolder, which reaches the layout only through the ProfileHeaderViews mapping.
 * This class adds the followers-highlight line, the "follows you" badge, the private-account
 * placeholder, the Spotify section and the zodiac compatibility section. bindModel sets content
 * and visibility on each bind, while onProfileChanged recolours the same views and skips a theme
 * whose id matches the last one applied.
 */
package cool.f3.ui.profile.profile.adapter

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnPreDraw

import cool.app.ui.zodiac.ZodiacSignViewHolder

import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso

import cool.app.R
import cool.app.db.entities.BasicProfileExtension
import cool.app.db.entities.FollowState
import cool.app.db.entities.Theme
import cool.app.db.pojo.Gender
import cool.f3.ui.profile.common.adapter.ProfileItemViewHolder
import cool.f3.ui.profile.common.spotify.SpotifySongViewHolder
import cool.f3.ui.profile.profile.ProfileModel
import cool.f3.ui.widget.AnswersIndicatorView
import cool.app.utils.SpannedFormatter
import cool.app.utils.getGenderString

import app.ui.binding.ListItemProfile

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils

import interests.InterestsViewHolder

class ProfileHeaderViewHolder(
    private val binding: ListItemProfile,
    picassoForAvatars: Picasso,
    private val picassoForPhotos: Picasso,
    currentUserAvatarUrl: Preference<String>,
    private val profileCallbacks: ProfileAdapterListener
) : ProfileItemViewHolder(
    ProfileHeaderViews(binding),
    picassoForAvatars,
    profileCallbacks
) {
    /**
     * Holds the theme.id last applied by onProfileChanged, so a repeated theme with the same id is
     * ignored.
     */
    private var lastUserId: String? = null

    /**
     * Lazy, so the Spotify holder is built on first use: in bindModel only when a track is
     * present, or in onProfileChanged.
     */
    private val spotifySection by lazy {
        val spotifyBinding = binding.containerProfile.containerSectionSpotify
        SpotifySongViewHolder(spotifyBinding, picassoForPhotos, false, profileCallbacks)
    }

    /**
     * Loaded once per holder from the app assets and reused for every bold username span in
     * bindHighlights.
     */
    private val proximaNovaBold: Typeface =
        TypefaceUtils.load(itemView.resources.assets, "fonts/Proxima-Nova-Bold.otf")

    private val astrologicalCompatibility: ZodiacSignViewHolder = ZodiacSignViewHolder(
        binding.root.context,
        binding.containerProfile.containerAstrologicalCompatibility,
        picassoForAvatars,
        currentUserAvatarUrl,
        profileCallbacks
    )

    init {
        binding.containerProfile.textFollowersLimited
            .setOnClickListener { profileCallbacks.onEditProfile() }
    }

    private fun bindHighlights(followersLimited: BasicProfileExtension.FollowersLimited2?) {
        val textFollowersLimited = binding.containerProfile.textFollowersLimited

        val usernames = followersLimited?.usernames
        // The explicit followersLimited check lets Kotlin smart-cast it for the totalCount reads
        // below. A non-null but empty username list still shows the line.
        if (usernames != null && followersLimited != null) {
            val followers = SpannableStringBuilder()
            // Each username gets its own bold span before being appended, so only the names are
            // bold and not the separators or the surrounding format text.
            usernames.forEachIndexed { index, username ->
                val usernameSpannable = SpannableString(username)
                usernameSpannable.setSpan(
                    CalligraphyTypefaceSpan(proximaNovaBold),
                    0,
                    username.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                followers.append(usernameSpannable)
                // The separator goes only between names. For example, ["ann", "bob"] becomes "ann,
                // bob" with no trailing comma.
                if (index != (usernames.size - 1)) {
                    followers.append(", ")
                }
            }

            // When every follower is listed, the plain string is used. Otherwise the plural uses
            // the remainder: 2 names with totalCount 5 gives a quantity and argument of 3.
            val spannedString: SpannedString =
                if (usernames.size == followersLimited.totalCount) {
                    SpannedFormatter.format(
                        itemView.resources.getString(
                            R.string.followed_by_x
                        ),
                        followers
                    )
                } else {
                    SpannedFormatter.format(
                        itemView.resources.getQuantityString(
                            R.plurals.followed_by_x_and_y_more,
                            followersLimited.totalCount - usernames.size
                        ),
                        followers,
                        followersLimited.totalCount - usernames.size
                    )
                }

            textFollowersLimited.text = spannedString
            textFollowersLimited.visibility = View.VISIBLE
        } else {
            textFollowersLimited.text = null
            textFollowersLimited.visibility = View.GONE
        }
    }

    private fun bindFollowsYou(followsYou: Boolean, gender: Gender) {
        val textFollowsYou = binding.containerProfile.textFollowsYou
        // The text is set only when the badge is shown, so a hidden badge keeps whatever text it
        // had before.
        textFollowsYou.visibility = if (followsYou) {
            View.VISIBLE
        } else {
            View.GONE
        }

        if (followsYou) {
            textFollowsYou.text = itemView.resources
                .getGenderString(
                    R.string.male_follows_you_caps,
                    R.string.female_follows_you_caps,
                    gender
                )
        }
    }

    // Makes the header at least as tall as the given view's content area
    private fun applyMinimumHeight(view: View) {
        // Uses the view's height minus its vertical padding. For example, a height of 1000 with
        // paddings of 24 and 16 gives 960. Assigning only on change avoids setting the same value
        // again.
        val minimumHeight = view.height - view.paddingTop - view.paddingBottom

        if (itemView.minimumHeight != minimumHeight) {
            itemView.minimumHeight = minimumHeight
        }
    }

    private fun bindPrivateAccount(model: ProfileModel) {
        // The placeholder appears only for an unmatched private profile that the viewer does not
        // follow and that has no highlights.
        if (model.isPrivateUnmatched && model.followship != FollowState.FOLLOWING && !model.hasHighlights) {
            binding.layoutPrivateAccount.root.visibility = View.VISIBLE
            val textFollowThisAccount = binding.layoutPrivateAccount.followThisAccount
            textFollowThisAccount.text = itemView.resources
                .getGenderString(
                    R.string.male_follow_this_account_to_see_their_post,
                    R.string.female_follow_this_account_to_see_their_post,
                    model.gender
                )

            // If no RecyclerView is available, the method returns with the placeholder visible and
            // minimumHeight unchanged.
            val recyclerView = profileCallbacks.getRecyclerView() ?: return

            // A height of 0 means the list has not been laid out yet, so the minimum height is
            // applied in the next pre-draw pass once the real height is known.
            if (recyclerView.height != 0) {
                applyMinimumHeight(recyclerView)
            } else {
                recyclerView.doOnPreDraw {
                    applyMinimumHeight(recyclerView)
                }
            }
        } else {
            binding.layoutPrivateAccount.root.visibility = View.GONE
            // Resets the floor so a reused holder shrinks back to its content when the placeholder
            // is hidden.
            itemView.minimumHeight = 0
        }
    }

    fun bindModel(model: ProfileModel) {
        // Forces wrap-content height so the item sizes to its content, with the minimumHeight from
        // bindPrivateAccount as the only floor.
        itemView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        setName(model.name)
        bindLocation(model.url, model.locationFlag)
        bindBio(model.bio)
        bindUsername(model.username, model.isVerified)
        setAnswersVisible(model.hasAnswers, model.hasNewAnswers)
        bindFollowship(
            model.isPrivateUnmatched,
            model.followship,
            model.followersCount,
            model.followingCount
        )
        // A null interest list is bound as empty.
        setInterests(model.interestGroups ?: emptyList())
        loadAvatar(model.avatarUrl)
        bindFollowsYou(model.followsYou, model.gender)
        bindPrivateAccount(model)
        bindLinks(model.socialLinks, model.connectionVkontakteUserId)
        bindHighlights(model.followersLimited)
        // The base class's locationView is the highlights label in this layout, shown only when
        // the model has highlights.
        internalBinding.locationView.visibility = if (model.hasHighlights) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.containerProfile.containerSectionSpotify.apply {
            // The song is bound only when a track exists. Otherwise the section is just hidden and
            // keeps its previous content.
            model.spotifyTrack?.let {
                spotifySection.bindSong(it)
                spotifySection.isPlaying = model.isAudioPlaying
            }
            root.visibility = if (model.spotifyTrack != null) View.VISIBLE else View.GONE
        }

        astrologicalCompatibility.bindZodiacSigns(
            model.astrologicalCompatibility,
            model.zodiacSign,
            model.avatarUrl
        )
    }

    /**
     * A null theme is ignored. Storing the id before calling super means a theme with the same id
     * passed again is skipped entirely, including the base class's styling.
     */
    override fun onProfileChanged(theme: Theme?) {
        if (theme == null || lastUserId == theme.id) {
            return
        }

        lastUserId = theme.id

        super.onProfileChanged(theme)

        binding.containerProfile.root.setBackgroundColor(theme.background)

        binding.containerProfile.textFollowsYou.setTextColor(theme.primary)
        // SRC_ATOP tints the badge's background drawable with the accent colour while keeping its
        // shape.
        binding.containerProfile.textFollowsYou.background
            .setColorFilter(theme.accent, PorterDuff.Mode.SRC_ATOP)
        binding.containerProfile.textFollowersLimited.setTextColor(theme.primary)

        spotifySection.onProfileChanged(theme)

        astrologicalCompatibility.onProfileChanged(theme)

        binding.layoutPrivateAccount.root.apply {
            // These lookups use safe calls, so a view missing from the private-account layout is
            // skipped rather than failing.
            findViewById<ImageView>(R.id.img_private_icon)
                ?.setColorFilter(theme.primary)
            findViewById<TextView>(R.id.text_private_account)?.setTextColor(theme.primary)
            findViewById<TextView>(R.id.text_follow_this_account)
                ?.setTextColor(theme.primary)
        }
    }

    /**
     * Supplies the base class with an interests holder bound to this layout's interests section.
     */
    override fun createInterestsAdapter(): InterestsViewHolder {
        return InterestsViewHolder(
            binding.containerProfile.containerSectionInterests,
            profileCallbacks,
            false
        )
    }

    /**
     * Adapts the generated binding to the view set the base class writes through. Whatever view
     * each property returns is where the base class puts that field, so changing an assignment
     * here moves that content on screen.
     */
    private class ProfileHeaderViews(
        binding: ListItemProfile
    ) : ProfileItemViewHolder.ProfileItemViews {
        override val root: View = binding.root

        override val avatarView: ImageView = binding.containerProfile.imgAvatar

        override val answersIndicator: AnswersIndicatorView =
            binding.containerProfile.indicatorHasNewAnswers

        override val answersTapTarget: View = binding.containerProfile.layoutFollowing

        override val followersView: AppCompatTextView = binding.containerProfile.textFollowingCount

        override val followingView: AppCompatTextView = binding.containerProfile.textFollowersCount

        override val answersContainer: View = binding.containerProfile.layoutFollowers

        override val nameView: TextView = binding.containerProfile.textLabelFollowers
        override val nameLabelView: AppCompatTextView = binding.containerProfile.textUserCredentials
        override val bioView: TextView = binding.containerProfile.textBio
        override val bioLabelView: TextView = binding.containerProfile.textLocation
        override val locationView: TextView = binding.labelHighlights
        override val locationLabelView: TextView = binding.containerProfile.textLabelFollowing
        override val usernameView: AppCompatTextView = binding.containerProfile.textUsername

        override val interestsContainer: View = binding.containerProfile.containerSocialLinks.root

        override val linkedInIcon: ImageView =
            binding.containerProfile.containerSocialLinks.socialLinkInstagram
        override val twitterIcon: ImageView = binding.containerProfile.containerSocialLinks.socialLinkTwitter
        override val websiteIcon: ImageView = binding.containerProfile.containerSocialLinks.socialLinkTiktok
        override val followingIcon: AppCompatImageView =
            binding.containerProfile.containerSocialLinks.socialLinkVk
        override val spotifyIcon: ImageView = binding.containerProfile.containerSocialLinks.socialLinkSnapchat
    }
}
