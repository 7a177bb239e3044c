/*
 * Shows the signed-in user's own profile: a photo pager that taps forward and back, name with age,
 * location, bio, and a Spotify song section, plus buttons for settings, editing the bio and a plus
 * or upgrade action. On every onStart it subscribes to the view model's current-user profile
 * LiveData and copies each profile it delivers into the model. updateModel then redraws the views
 * and rebinds the Spotify holder. The photo adapter must exist from onCreate before onViewCreated
 * attaches it, and HTTP errors with an invalid-id or bad-id code pop the back stack.
 */
package cool.f3.ui.bff.profile.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.data.user.features.UserFeaturesFunctions
import cool.app.db.entities.SpotifyTrack2
import cool.f3.ui.bff.profile.adapter.ProfilePhotosPagerAdapter
import cool.f3.ui.bff.profile.common.BaseProfileFragment
import cool.f3.ui.bff.profile.common.BffProfileModel
import cool.f3.ui.common.Refreshable
import cool.f3.ui.profile.common.spotify.SpotifyCallbacks
import cool.f3.ui.profile.common.spotify.SpotifySongViewHolder
import cool.f3.ui.widget.viewpager.TapListenerContainer
import cool.app.utils.StringUtils
import cool.app.utils.findFragmentManager as parentFragmentManagerOrNull
import cool.app.vo.ResourceStatus
import app.ui.binding.ProfileFragmentBinding as FragmentMeSpringBinding
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.max
import kotlin.math.min
import retrofit2.HttpException

class MeFragment : BaseProfileFragment<BffMeFragmentViewModel>(R.layout.fragment_me_spring), SpotifyCallbacks, Refreshable {

    @Inject
    lateinit var userFeaturesFunctions: UserFeaturesFunctions

    @Inject
    @Named("userId") lateinit var stringPreference: Preference<String>

    override val viewModelClass: Class<BffMeFragmentViewModel> = BffMeFragmentViewModel::class.java

    private val binding by viewBinding(FragmentMeSpringBinding::bind)

    /**
     * Assigned in onCreate, which runs before onViewCreated, so bindViews can hand it to the pager
     * and renderState can fill it.
     */
    private lateinit var photosAdapter: ProfilePhotosPagerAdapter
    /**
     * Stays null until onViewCreated, so the safe calls in updateModel skip Spotify binding for
     * any model update that comes before the view exists.
     */
    private var spotifyPresenter: SpotifySongViewHolder? = null
    /**
     * Holds the current subscription so observeProfile can detach it before subscribing again.
     * Without this, each onStart or refresh would add an observer, and updateModel would run once
     * per live subscription.
     */
    private var profileLiveData: LiveData<*>? = null

    private fun bindViews(b: FragmentMeSpringBinding) {
        b.settingsButton.setOnClickListener {
            navigationController.openSettings()
        }

        b.crownButton.setOnClickListener {
            onMainAction()
        }

        b.viewPager.adapter = photosAdapter
        b.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) =
                onPhotoSelected(position)
        })
        b.viewPagerIndicator.setViewPager(b.viewPager)

        // Reads currentItem at tap time and steps one page either way. scrollToPhoto wraps the
        // result, and any other tap direction does nothing.
        b.tapListenerContainer.listener = TapListenerContainer.TapListener {
            val currentItem = b.viewPager.currentItem

            when (it) {
                TapListenerContainer.TapDirection.NEXT -> scrollToPhoto(currentItem + 1)
                TapListenerContainer.TapDirection.PREVIOUS -> scrollToPhoto(currentItem - 1)
                else -> Unit
            }
        }

        b.addBioButton.setOnClickListener {
            navigationController.openEditBio(getModel().bio)
        }
    }

    /**
     * Unlocked users get the plus dialog, and everyone else is sent to the upgrade screen.
     */
    private fun onMainAction() {
        if (userFeaturesFunctions.isUnlocked()) {
            navigationController.showPlusDialog()
        } else {
            navigationController.openUpgrade()
        }
    }

    // Wraps around at both ends of the photo list
    private fun scrollToPhoto(index: Int) {
        // Wraps out-of-range indices: with 4 photos, index -1 becomes 3 and index 4 becomes 0.
        // Indices already in range pass through unchanged.
        var newIndex = index
        if (index < 0) {
            newIndex = photosAdapter.count - 1
        } else if (index >= photosAdapter.count) {
            newIndex = 0
        }

        binding.viewPager.setCurrentItem(newIndex, false)
    }

    private fun renderState(b: FragmentMeSpringBinding, m: BffProfileModel) {
        photosAdapter.setPhotos(m.photos)

        // Restores the page chosen before the redraw, without animation, clamped to 0..count. For
        // example, selectedPosition 5 with 3 photos gives min(3, 5) = 3.
        b.viewPager.setCurrentItem(max(0, min(photosAdapter.count, selectedPosition)), false)
        // The indicator appears only for two or more photos, and null photos count as zero.
        b.viewPagerIndicator.isVisible = (m.photos?.size ?: 0) > 1
        // Null or empty photos show the placeholder image, and the next line hides the pager in
        // the same case.
        b.noPhotosImage.isVisible = !(m.photos?.isNotEmpty() ?: false)
        b.viewPager.isVisible = m.photos?.isNotEmpty() ?: false

        b.nameText.isVisible = m.name.isNotEmpty()
        // The SPANNABLE buffer keeps any styling in the formatted name-and-age text.
        b.nameText.setText(StringUtils.formatNameWithAge(requireContext(), m.name, m.birthday), TextView.BufferType.SPANNABLE)

        val isVisible = !m.location.isNullOrEmpty()
        b.locationText.isVisible = isVisible
        b.locationText.text = m.location

        val isBioVisible = m.bio.isNotEmpty()
        b.bioText.isVisible = isBioVisible
        b.bioText.text = m.bio
        // The add-bio button is visible exactly when the bio text is hidden, so one of the two is
        // always shown.
        b.addBioButton.isGone = isBioVisible
    }

    /**
     * Refreshing means subscribing again to a fresh LiveData from the view model.
     */
    fun onRefresh() {
        reloadProfile()
    }

    /**
     * The base class receives the model first, and then the views and the Spotify section are
     * redrawn from newModel.
     */
    override fun updateModel(newModel: BffProfileModel) {
        super.updateModel(newModel)
        renderState(binding, newModel)
        spotifyPresenter?.bindSong(newModel.spotifyTrack)
        spotifyPresenter?.isPlaying = newModel.isAudioPlaying
    }

    override fun onPlayFullSong(track: SpotifyTrack2) {

    }

    override fun onChangeSong() {
        navigationController.openSpotify(getModel().spotifyTrack?.id)
    }

    /**
     * Folds the playback result into a copy of the model, so the redraw sets the Spotify holder's
     * isPlaying to match.
     */
    override fun onResult(isPlaying: Boolean) {
        super.onResult(isPlaying)
        updateModel(getModel().copy(isAudioPlaying = isPlaying))
    }

    override fun onPlay(track: SpotifyTrack2) {
        notifyTrackSelected(track)
    }

    override fun onPause2() {
        notifyPlayPaused()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(requireContext())
        // Built with the base class's Picasso instance and its picture dimensions, which are
        // shared with the pager pages.
        photosAdapter = ProfilePhotosPagerAdapter(inflater, picassoForProfilePhotos, bffPictureWidth, bffPictureHeight)
    }

    override fun onStart() {
        super.onStart()
        // Subscribes again each time the fragment starts, and observeProfile removes the previous
        // observer first.
        observeProfile()
    }

    private fun reloadProfile() = observeProfile()

    private fun onPhotoSelected(position: Int) {
        selectedPosition = position
    }

    private fun observeProfile() {
        // Detaches the observer tied to viewLifecycleOwner from the old LiveData before a new one
        // is requested.
        profileLiveData?.removeObservers(viewLifecycleOwner)
        val liveData = viewModel.getCurrentUserProfile()
        profileLiveData = liveData
        liveData.observe(
            viewLifecycleOwner,
            Observer {
                when (it?.status) {
                    // Profile data that arrives while still LOADING is rendered too, but photos
                    // are queued only once the status is SUCCESS.
                    ResourceStatus.SUCCESS, ResourceStatus.LOADING -> {
                        val data = it.data?.profile

                        data?.let { profile ->
                            updateModel(
                                getModel().copy(
                                    name = profile.firstName ?: profile.name ?: "",
                                    birthday = profile.birthday,
                                    avatarUrl = profile.avatarUrl,
                                    location = profile.location ?: "",
                                    locationFlag = profile.locationFlag,
                                    bio = profile.bio ?: "",
                                    photos = profile.photos.photosList.toTypedArray(),
                                    astrologicalCompatibility = profile.astrologicalCompatibility,
                                    zodiacSign = profile.zodiacSign,
                                    isPrivate = profile.isPrivate,
                                    interestGroups = profile.interestGroups,
                                    followship = profile.followship,
                                    spotifyTrack = it.data?.spotifyTrack
                                )
                            )

                            if (it.status == ResourceStatus.SUCCESS) {
                                enqueuePhotos(profile.photos)
                            }
                        }
                    }
                    ResourceStatus.ERROR -> {
                        // Redraws the existing model unchanged, so the screen keeps its last
                        // content.
                        updateModel(getModel())
                        val t = it.throwable
                        // Only HTTP errors are parsed, and the HttpException cast depends on
                        // isHttpError having confirmed the type.
                        if (t != null && F3ErrorFunctions.isHttpError(t)) {
                            val error = f3ErrorFunctions.parseApiError(t as HttpException)
                            val isInvalidId = error?.errorCode == ErrorCode.INVALID_ID.code
                            val isBadId = error?.errorCode == ErrorCode.BAD_ID.code

                            // Either id error closes this screen by popping the back stack. If no
                            // fragment manager is found, nothing happens.
                            if (isInvalidId || isBadId) {
                                parentFragmentManagerOrNull()?.popBackStack()
                            }
                        }
                    }
                    else -> {
                        /* no-op */
                    }
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(binding)
        // Created after bindViews, with this fragment as the callbacks receiver, so song actions
        // reach onPlay, onPause2 and onChangeSong.
        spotifyPresenter = SpotifySongViewHolder(
            binding.spotifySection,
            picassoForProfilePhotos,
            true,
            this
        )
    }

    override fun onRetry() {
        // A retry scrolls the profile back to the top.
        binding.scrollView.smoothScrollTo(0, 0)
    }
}
