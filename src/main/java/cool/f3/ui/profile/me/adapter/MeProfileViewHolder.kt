/*
 * Binds a user's own profile model into a list row and restyles the row from a theme. The
 * constructor passes a MeProfileViews mapping of binding views to the shared ProfileItemViewHolder
 * base, which bind() then feeds field by field. A separate SpotifySongViewHolder handles the song
 * section. Clicks on the add and secondary buttons go straight to the listener as highlight
 * refresh and highlight-clicked events. onProfileChanged remembers the last theme id, so the same
 * theme is applied only once.
 */
package cool.f3.ui.profile.me.adapter

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso

import cool.app.R
import cool.app.db.entities.Theme
import cool.f3.ui.profile.common.adapter.ProfileItemViewHolder
import cool.f3.ui.profile.common.spotify.SpotifySongViewHolder
import cool.f3.ui.profile.me.MeProfileModel
import cool.f3.ui.widget.AnswersIndicatorView

import app.ui.binding.MyProfileItemBinding

import interests.InterestsViewHolder

/**
 * meProfileCallbacks goes to the base class, the Spotify section and the interests section, so one
 * listener receives events from all of them.
 */
class MeProfileViewHolder(
    private val binding: MyProfileItemBinding,
    picassoForAvatars: Picasso,
    picassoForPhotos: Picasso,
    private val meProfileCallbacks: ProfileMeAdapterListener
) : ProfileItemViewHolder(MeProfileViews(binding), picassoForAvatars, meProfileCallbacks) {

    /**
     * The Spotify section is built with true as its third argument, as the interests section below
     * is. It loads with the photo Picasso instance, not the avatar one.
     */
    private val spotifySection = SpotifySongViewHolder(
        binding.containerProfile.containerSectionSpotify,
        picassoForPhotos,
        true,
        meProfileCallbacks
    )

    /**
     * Despite its name, this holds the id of the last theme applied by onProfileChanged. It stays
     * null until the first non-null theme arrives.
     */
    private var lastUserId: String? = null

    init {
        binding.btnAdd.setOnClickListener { onPrimaryClick() }
        binding.containerProfile.btnSecondary.setOnClickListener { onSecondaryClick() }
    }

    private fun onPrimaryClick() {
        meProfileCallbacks.onHighlightRefresh()
    }

    private fun onSecondaryClick() {
        meProfileCallbacks.onHighlightClicked()
    }

    fun bind(model: MeProfileModel) {
        with(model) {
            bindLocation(location, locationFlag)
            bindBio(bio)
            setName(name)
            bindUsername(username, isVerified)
            setAnswersVisible(hasAnswers, hasNewAnswers)
            bindFollowersCount(followersCount)
            bindFollowingCount(followingCount)
            // A null interest list is passed on as an empty list, so setInterests never receives
            // null.
            setInterests(interestGroups ?: emptyList())
            bindLinks(socialLinks, connectionVkontakteUserId)
            loadAvatar(avatarUrl)

            // The song and its play state are both set on every bind, so a recycled row takes both
            // from the current model.
            spotifySection.bindSong(spotifyTrack)
            spotifySection.setPlaying(isAudioPlaying)
        }
    }

    override fun onProfileChanged(theme: Theme?) {
        // A null theme changes nothing. For example, applying theme id "a" twice restyles the row
        // once, while switching to "b" restyles it again, including the base class's
        // onProfileChanged.
        theme?.let {
            // The same theme is already applied
            if (lastUserId == it.id) {
                return
            }
            super.onProfileChanged(it)
            lastUserId = it.id

            with(binding) {
                highlightsHeader.setBackgroundColor(it.background)

                // Theme.DEFAULT_COLOR makes the label fall back to the ultra_green resource color.
                // The secondary button below still uses the raw primary value.
                labelHighlights.setTextColor(when (it.primary) {
                    Theme.DEFAULT_COLOR -> ContextCompat.getColor(itemView.context, R.color.ultra_green)
                    else -> it.primary
                })

                spotifySection.onProfileChanged(it)

                // Only the first relative compound drawable, the start one, is tinted. If none is
                // set, the call is skipped.
                containerProfile.btnSecondary.compoundDrawablesRelative.firstOrNull()?.setColorFilter(it.primary, PorterDuff.Mode.SRC_ATOP)
                containerProfile.btnSecondary.setTextColor(it.primary)
                // The button background takes the accent color, while its text and icon take the
                // primary color.
                containerProfile.btnSecondary.background.setColorFilter(it.accent, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Gives the base class an interests section bound to this row's nested layout and listener.
     */
    override fun createInterestsAdapter(): InterestsViewHolder {
        return InterestsViewHolder(binding.containerProfile.containerSectionInterests, meProfileCallbacks, true)
    }

    /**
     * Maps the generated binding's views onto the base class's view contract. Most views come from
     * the nested containerProfile layout, but the highlights label comes from the top-level
     * binding.
     */
    private class MeProfileViews(binding: MyProfileItemBinding) : ProfileItemViewHolder.ProfileItemViews {
        override val root: View = binding.root
        override val followersCountView: AppCompatTextView = binding.containerProfile.textFollowersCount
        override val followingCountView: AppCompatTextView = binding.containerProfile.textFollowingCount
        override val answersIndicator: AnswersIndicatorView = binding.containerProfile.indicatorHasNewAnswers
        override val avatarView: ImageView = binding.containerProfile.imgAvatar
        override val bioView: TextView = binding.containerProfile.textBio
        override val locationView: TextView = binding.containerProfile.textLocation
        override val usernameView: AppCompatTextView = binding.containerProfile.textUsername
        override val nameView: AppCompatTextView = binding.containerProfile.textUserCredentials
        override val followersLabelView: TextView = binding.containerProfile.textLabelFollowers
        override val followingLabelView: TextView = binding.containerProfile.textLabelFollowing
        override val socialLinksContainer: View = binding.containerProfile.socialLinks.root
        override val instagramIcon: ImageView = binding.containerProfile.socialLinks.socialLinkInstagram
        override val snapchatIcon: ImageView = binding.containerProfile.socialLinks.socialLinkSnapchat
        override val tiktokIcon: ImageView = binding.containerProfile.socialLinks.socialLinkTiktok
        override val twitterIcon: ImageView = binding.containerProfile.socialLinks.socialLinkTwitter
        override val vkIcon: AppCompatImageView = binding.containerProfile.socialLinks.socialLinkVk
        override val highlightsLabelView: TextView = binding.labelHighlights
        override val followersLayout: View = binding.containerProfile.layoutFollowers
        override val followingLayout: View = binding.containerProfile.layoutFollowing
    }

}
