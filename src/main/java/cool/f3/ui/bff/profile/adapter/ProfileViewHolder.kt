/*
 * Binds one profile header inside a RecyclerView. Construction wires the photo ViewPager, its page
 * indicator, a tap area for paging and the Spotify, zodiac and interests sub-holders, all
 * reporting to one ProfileListener. bind() then pushes a BffProfileModel into these views, hiding
 * each part that has no data. The listener both receives page changes and supplies the page to
 * show on bind, so the caller keeps the page position across rebinds.
 */
package cool.f3.ui.bff.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cool.app.ui.zodiac.ZodiacSignViewHolder
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.InMemory
import cool.f3.ui.bff.profile.common.BffProfileModel
import cool.f3.ui.profile.common.spotify.SpotifyCallbacks
import cool.f3.ui.profile.common.spotify.SpotifySongViewHolder
import cool.f3.ui.widget.viewpager.TapListenerContainer
import cool.app.utils.StringUtils
import app.ui.binding.BffProfileHeaderBinding
import interests.InterestsViewHolder
import kotlin.math.max
import kotlin.math.min

class ProfileViewHolder(
    private val binding: BffProfileHeaderBinding,
    picassoForAvatars: Picasso,
    picassoForProfilePhotos: Picasso,
    bffPictureWidth: InMemory<Int>,
    bffPictureHeight: InMemory<Int>,
    currentUserAvatarUrl: Preference<String>,
    private val listener: ProfileListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The sub-holders are built once per view holder and reused on every bind, so each bind must
     * overwrite or hide their previous content.
     */
    private val spotifySection = SpotifySongViewHolder(binding.spotifySection, picassoForProfilePhotos, false, listener)
    private val adapter = ProfilePhotosPagerAdapter(LayoutInflater.from(binding.root.context), picassoForProfilePhotos, bffPictureWidth, bffPictureHeight)
    private val astrologicalSection = ZodiacSignViewHolder(binding.root.context, binding.compatibilitySection, picassoForAvatars, currentUserAvatarUrl, listener)
    private val interestsSection = InterestsViewHolder(binding.interestsSection, listener, false)

    init {
        binding.btnReport.setOnClickListener { requestBack() }
        binding.btnClose.setOnClickListener { requestClose() }
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageScrollStateChanged(state: Int) = Unit
            // Only page selection is reported; the listener is expected to hand this index back
            // through getCurrentPosition on the next bind.
            override fun onPageSelected(position: Int) = listener.onPageSelected(position)
        })
        binding.viewPagerIndicator.setViewPager(binding.viewPager)
        // A tap moves one page relative to the pager's current item; any direction other than NEXT
        // or PREVIOUS is ignored.
        binding.containerTapListener.listener = object : TapListenerContainer.TapListener { override fun onTap(tapDirection: TapListenerContainer.TapDirection) {
            val currentPage = binding.viewPager.currentItem
            when (tapDirection) {
                TapListenerContainer.TapDirection.NEXT -> scrollToPage(currentPage + 1)
                TapListenerContainer.TapDirection.PREVIOUS -> scrollToPage(currentPage - 1)
                else -> Unit
            }
        } }
    }

    private fun requestClose() {
        listener.onCloseRequested()
    }

    private fun requestBack() {
        listener.onBackRequested()
    }

    // Wraps around at both ends of the photo list.
    private fun scrollToPage(position: Int) {
        // With 4 photos, a request for -1 goes to page 3 and a request for 4 goes to page 0, so
        // tapping past either end wraps instead of stopping.
        var dst = position
        if (position < 0) {
            dst = adapter.count - 1
        } else if (dst >= adapter.count) {
            dst = 0
        }

        // Jumps without animation.
        binding.viewPager.setCurrentItem(dst, false)
    }

    fun bind(bffProfile: BffProfileModel, hideCloseButton: Boolean) {
        binding.btnClose.visibility = if (hideCloseButton.not()) View.VISIBLE else View.GONE

        // Photos are set before restoring the page, so the position is clamped against the new
        // photo count rather than the old one.
        adapter.setPhotos(bffProfile.photos)
        // Restores the listener's page without animation so rebinding does not replay a slide; a
        // negative position becomes 0.
        binding.viewPager.setCurrentItem(max(0, min(adapter.count, listener.getCurrentPosition())), false)

        // A null photo list counts as zero photos, and the indicator is shown only for two or
        // more.
        binding.viewPagerIndicator.visibility = if ((bffProfile.photos?.size ?: 0) > 1) View.VISIBLE else View.GONE
        binding.textName.visibility = if (bffProfile.name.isNotEmpty()) View.VISIBLE else View.GONE
        // Name and birthday are formatted together, and the spannable buffer keeps any spans the
        // formatter adds.
        binding.textName.setText(StringUtils.formatName(binding.root.context, bffProfile.name, bffProfile.birthday), TextView.BufferType.SPANNABLE)

        // A null location counts as no location.
        val hasLocation = bffProfile.location?.isNotEmpty() ?: false
        binding.textLocation.visibility = if (hasLocation) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.textLocation.text = bffProfile.location

        binding.textBio.visibility = if (bffProfile.bio.isNotEmpty()) View.VISIBLE else View.GONE
        binding.textBio.text = bffProfile.bio

        // When there is no track the section is only hidden and spotifySection is not rebound, so
        // it keeps the previous profile's song until a later profile with a track binds it.
        binding.spotifySection.root.visibility = if (bffProfile.spotifyTrack != null) {
            spotifySection.bindSong(bffProfile.spotifyTrack!!)
            spotifySection.isPlaying = bffProfile.isAudioPlaying
            View.VISIBLE
        } else {
            View.GONE
        }

        astrologicalSection.bindZodiacSigns(
            bffProfile.astrologicalCompatibility,
            bffProfile.zodiacSign,
            bffProfile.avatarUrl
        )
        // A profile without interests clears the section.
        interestsSection.setInterests(bffProfile.interestGroups ?: emptyList())
    }

    /**
     * One listener serves this holder and all three sub-holders. Editing hooks have defaults
     * (no-op, false), so implementers override them only when editing is supported.
     */
    interface ProfileListener : SpotifyCallbacks, ZodiacSignViewHolder.ZodiacClickListener, InterestsViewHolder.InterestsListener {
        fun onBackRequested()
        fun onCloseRequested()
        fun onPageSelected(position: Int)
        fun getCurrentPosition(): Int
        fun onProfileEdit() {}
        fun canEditProfile(): Boolean = false
    }
}
