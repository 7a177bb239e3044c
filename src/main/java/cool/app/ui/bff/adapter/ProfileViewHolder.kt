package cool.app.ui.bff.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.blurhash.BlurHashDefaults
import app.drawables.ZodiacDrawable
import app.ui.binding.BffCardItemBinding
import app.ui.binding.InterestItemBinding
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.FilterRelay
import cool.app.R
import cool.app.db.pojo.BffProfile
import cool.app.utils.StringUtils
import cool.app.utils.loadImage
import cool.data.bff.BffFunctions
import cool.f3.data.answers.pickProfilePhotoImage
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * One card of the BFF deck: the profile's photos (next and previous by the side buttons, the
 * parted bar on top tells which one shows), name, location and bio, the Spotify track, the
 * astrological compatibility, the interests and the super-request button. A user id on
 * superRequestsSubject presses this card's super-request button when the card shows that user.
 */
class ProfileViewHolder(
    private val binding: BffCardItemBinding,
    private val superRequestsSubject: PublishSubject<String>,
    private val picassoForAvatars: Picasso,
    private val picassoForProfilePhotos: Picasso,
    private val picassoForPhotos: Picasso,
    private val bffPictureWidth: FilterRelay<Int>,
    private val bffPictureHeight: FilterRelay<Int>,
    private val albumImageSize: Int,
    private val userAvatarUrl: Preference<String>,
    private val listener: Listener,
) : RecyclerView.ViewHolder(binding.root) {

    private var bffProfile: BffProfile? = null
    private var photoIndex = 0
    private var superRequests: Disposable? = null

    init {
        binding.btnNext.setOnClickListener { showPhoto(photoIndex + 1) }
        binding.btnPrev.setOnClickListener { showPhoto(photoIndex - 1) }
        binding.btnOpenProfile.setOnClickListener {
            bffProfile?.also { listener.onAvatarClick(it.profile.id, photoIndex) }
        }
        binding.btnSuperRequest.setOnClickListener { requestSuper() }
    }

    fun setProfile(item: BffProfile) {
        release()
        bffProfile = item
        val user = item.profile
        val context = binding.root.context

        // The photo the profile screen last showed for this user, if it was opened.
        binding.partedProgressBar.numberOfParts = user.photos.photosCount
        showPhoto(listener.getLocalActionIndex(user.id))

        binding.textUserName.text = StringUtils.formatName(context, user.name.orEmpty(), user.birthday)
        binding.textUserLocation.visibility = if (user.location.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textUserLocation.text = listOfNotNull(user.locationFlag, user.location).joinToString(" ")
        binding.textUserBio.visibility = if (user.bio.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.textUserBio.text = user.bio

        // The flag of a profile that came with a super request to the current user.
        val superRequested = if (item.isPrivate) View.VISIBLE else View.GONE
        binding.viewSuperRequestOverlay.visibility = superRequested
        binding.icSuperRequest.visibility = superRequested
        binding.textSuperRequest.visibility = superRequested

        val track = item.connection
        binding.containerSpotify.visibility = if (track != null) View.VISIBLE else View.GONE
        if (track != null) {
            binding.textSpotifyTrackName.text = track.name
            binding.textSpotifyArtistName.text = track.artist
            // Same request as the controller's preload, so the cover comes from the cache.
            picassoForPhotos.load(StringUtils.normalizeUrl(track.albumImage))
                .centerCrop()
                .resize(albumImageSize, albumImageSize)
                .tag(BffFunctions.CacheKeys.bffSpotifyTrackKey(track.id))
                .transform(BlurHashDefaults.defaultSize)
                .into(binding.imgAlbumCover)
        }

        val compatibility = user.astrologicalCompatibility
        val zodiac = binding.containerAstrologicalCompatibility
        zodiac.root.visibility = if (compatibility != null) View.VISIBLE else View.GONE
        if (compatibility != null) {
            zodiac.textScore.text = String.format("%d%%", compatibility.score)
            zodiac.zodiacSign1.setImageDrawable(ZodiacDrawable(context, compatibility.zodiacSign1.name))
            zodiac.zodiacSign2.setImageDrawable(ZodiacDrawable(context, compatibility.zodiacSign2.name))
            zodiac.avatarZodiac1.loadImage(userAvatarUrl.get(), picassoForAvatars, BlurHashDefaults.defaultSize)
            zodiac.avatarZodiac2.loadImage(user.avatarUrl, picassoForAvatars, BlurHashDefaults.defaultSize)
        }

        binding.containerInterests.removeAllViews()
        binding.containerInterests.visibility = if (user.interestGroups.isEmpty()) View.GONE else View.VISIBLE
        user.interestGroups.forEach { interest ->
            InterestItemBinding.inflate(LayoutInflater.from(context), binding.containerInterests, true)
                .root.text = context.getString(R.string.hashtag_placeholder, interest.name)
        }

        superRequests = superRequestsSubject
            .filter { it == user.id }
            .subscribe { requestSuper() }
    }

    fun release() {
        superRequests?.dispose()
        superRequests = null
        picassoForProfilePhotos.cancelRequest(binding.imgProfilePhoto)
        picassoForPhotos.cancelRequest(binding.imgAlbumCover)
    }

    /**
     * Stops at the first and the last photo.
     */
    private fun showPhoto(index: Int) {
        val photos = bffProfile?.profile?.photos?.photosList ?: return
        if (photos.isEmpty()) {
            return
        }
        photoIndex = index.coerceIn(0, photos.size - 1)
        binding.partedProgressBar.currentPartIndex = photoIndex
        val photo = photos[photoIndex]
        // Same request as the controller's preload, so the photo comes from the cache.
        pickProfilePhotoImage(photo, bffPictureWidth.value)?.also { image ->
            picassoForProfilePhotos.load(image.url)
                .centerCrop()
                .resize(bffPictureWidth.value, bffPictureHeight.value)
                .tag(BffFunctions.CacheKeys.bffPhotoKey(photo.id))
                .into(binding.imgProfilePhoto)
        }
    }

    /**
     * Nothing is sent when no super request is left or when the explanation opens instead.
     */
    private fun requestSuper() {
        val user = bffProfile?.profile ?: return
        if (!listener.canSendSuperRequest(user.id)) {
            return
        }
        if (listener.onSuperRequestClick(user.id, user.name, user.avatarUrl, photoIndex)) {
            return
        }
        listener.onSuperRequestConfirmed(user.id, false)
    }

    interface Listener {
        /**
         * Opens the profile at the photo the card shows.
         */
        fun onAvatarClick(userId: String, photoIndex: Int)

        /**
         * True when the super request's explanation opened instead; it shows the avatar and the
         * photo of the card.
         */
        fun onSuperRequestClick(userId: String, username: String?, avatarUrl: String?, photoIndex: Int): Boolean

        fun canSendSuperRequest(userId: String?): Boolean

        fun onSuperRequestConfirmed(userId: String, chatCreated: Boolean)

        fun getLocalActionIndex(userId: String): Int
    }
}
