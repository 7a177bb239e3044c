/*
 * Runs a profile-completion screen that shows the user's photos, bio and connected Spotify song
 * from the view model's profile LiveData. A picked photo goes through the picker, then a crop
 * activity, and back through onActivityResult into an upload whose progress drives a loading
 * overlay. Spotify playback is set up in onStart and released in onStop. The replacePhoto flag and
 * the photo controller's state survive recreation through onSaveInstanceState and
 * onViewStateRestored. Finishing goes to the attached listener, or else to the fragment manager.
 */
package cool.f3.ui.profile.me.complete

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.crazylegend.viewbinding.viewBinding
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage
import cool.app.F3ErrorFunctions
import cool.app.InMemory
import cool.app.R
import cool.f3.data.spotify.SpotifyFunctions
import app.ui.binding.ProfileDetailsBinding as FragmentCompleteYourProfileBinding
import cool.app.db.entities.SpotifyTrack2 as SpotifyTrack
import cool.app.db.pojo.ProfileWithSpotify
import cool.f3.ui.boomsnackbar.BoomSnackbar
import cool.f3.ui.common.FragmentNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.common.profile.ProfilePhotosController
import cool.f3.ui.profile.common.spotify.SpotifyCallbacks
import cool.f3.ui.profile.common.spotify.SpotifySongViewHolder
import cool.app.utils.startImageCrop
import cool.app.utils.ProfilePhotoPicker
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.vo.ResourceStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.sync.SyncController
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named

class CompleteYourProfileFragment : ViewModelActivity<CompleteYourProfileFragmentViewModel>(R.layout.fragment_complete_your_profile), SyncController.OnResultListener, SpotifyCallbacks {

    /**
     * Set in onAttach from the activity or the parent fragment and cleared in onDetach;
     * completeProfile falls back to the fragment manager while it is null.
     */
    private var listener: OnProfileCompletedListener? = null

    override val viewModelClass = CompleteYourProfileFragmentViewModel::class.java
    private val binding by viewBinding(FragmentCompleteYourProfileBinding::bind)

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var navigationController: FragmentNavigator

    @Inject
    lateinit var spotifyFunctions: SpotifyFunctions

    @Inject
    lateinit var flyoutNotification: BoomSnackbar

    /**
     * Shared in-memory flag that onDestroy resets to false.
     */
    @Inject
    lateinit var alertIsShownState: InMemory<AtomicBoolean>

    @Inject @Named("picassoForProfilePhotos")
    lateinit var picassoForProfilePhotos: Picasso

    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso

    @Inject @Named("profilePhotoUri")
    lateinit var profilePhotoUri: Uri

    @Inject @Named("alertStateProfilePhotoRemoved")
    lateinit var alertStateProfilePhotoRemoved: Preference<String>

    private var profile: ProfileWithSpotify? = null

    /**
     * Read once from the argument that newInstance writes; with no arguments it is false, and a
     * false value gives the root a pastel pink background.
     */
    private val fromSignUp by lazy {
        arguments?.getBoolean("is_from_sign_up") ?: false
    }

    /**
     * Holds the controller that the playback session hands over in onStart; onStop releases it and
     * sets it to null, so play and pause do nothing outside the started state.
     */
    private var playbackController: SyncController? = null
    private var track: SpotifyTrack? = null

    private lateinit var picturePicker: ProfilePhotoPicker
    private lateinit var spotifyController: SpotifySongViewHolder
    private var photosAdapter: ProfilePhotosController? = null
    /**
     * Chooses what an upload removes: when false, every photo id the controller currently holds is
     * passed for removal; when true, an empty array is passed. onDragStarted sets it false and
     * onDragEnded sets it true.
     */
    private var replacePhoto = false

    /**
     * Returns null and does not navigate while no profile has been bound yet.
     */
    private fun navigateToUserProfile() = profile?.profile?.let { userProfile ->
        navigationController.openEditBio(userProfile.bio)
    }

    private fun completeProfile() {
        // Copied to a local so the null check smart-casts the mutable property.
        val listener = listener
        if (listener != null) {
            listener.onProfileCompleted()
        } else {
            findFragmentManager()?.executePendingIfSafe()
        }
    }

    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        navigateToUserProfile()
    }

    private fun onSkipClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        completeProfile()
    }

    /**
     * Runs for each profile emission. A null profile leaves the photos and bio as they are, but
     * the track becomes null and the song view is rebound with null.
     */
    private fun bindProfile(profile: ProfileWithSpotify?) {
        this.profile = profile

        profile?.profile?.let { userProfile ->
            photosAdapter?.setPhotos(userProfile.photos.photosList.toList())
            binding.textBio.text = userProfile.bio
        }

        track = this.profile?.connection
        spotifyController.bindSong(track)
    }

    override fun onPlay(track: SpotifyTrack) {
        playbackController?.play(track)
    }


    override fun onPause2() {
        playbackController?.pause()
    }

    override fun onChangeSong() {
        // Passes the current track id, or null when no song is connected.
        navigationController.openSpotify(track?.id)
    }

    override fun onPlayFullSong(track: SpotifyTrack) {
    }

    override fun onResult(result: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Crop results are handled here; every other request code goes to the picker, whose pick
        // callback starts the crop.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.getActivityResult(intent)?.also { result ->
                if (result.isSuccessful) {
                    val imageUri = result.uri

                    // Skips the upload when the view is gone, because the observer needs
                    // viewLifecycleOwner and the binding.
                    view?.also {
                        val photosToRemove = if (replacePhoto) {
                            emptyArray()
                        } else {
                            photosAdapter?.getPhotoIds() ?: emptyArray()
                        }

                        // Assumes a successful crop carries a uri. The overlay is shown only while
                        // the status is LOADING, and an ERROR status is expected to carry a
                        // throwable.
                        viewModel.uploadPhotos(imageUri!!, photosToRemove).observe(viewLifecycleOwner, Observer { status ->
                            status?.also {
                                binding.layoutLoading.root.isVisible = it.status == ResourceStatus.LOADING
                                if (it.status == ResourceStatus.ERROR) {
                                    f3ErrorFunctions.showError(view, it.throwable!!)
                                }
                            }
                        })
                    }
                }
            }
        } else {
            picturePicker.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The activity is checked first, so it wins when both implement the interface; if neither
        // does, listener stays null.
        when {
            activity is OnProfileCompletedListener -> listener = activity as OnProfileCompletedListener
            parentFragment is OnProfileCompletedListener -> listener = parentFragment as OnProfileCompletedListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup Photo picker
        picturePicker = ProfilePhotoPicker(this, profilePhotoUri) { uri, _ ->
            context?.also { ctx -> startImageCrop(ctx, this, uri, profilePhotoUri) }
        }

        // Created once per fragment instance, so it outlives views: onViewCreated binds its views
        // and onDestroyView clears them.
        photosAdapter = ProfilePhotosController(requireContext(), picassoForProfilePhotos, object : ProfilePhotosController.PhotoListener {
            override fun onDragStarted() {
                replacePhoto = false
                picturePicker.showPhotoPickerDialog()
            }

            override fun onDragEnded() {
                replacePhoto = true
                picturePicker.showPhotoPickerDialog()
            }
        })
    }

    override fun onDestroy() {
        // Resets the shared flag before the view model marks the alerts as seen.
        alertIsShownState.value.set(false)

        viewModel.markAlertsSeen()
        super.onDestroy()
    }

    override fun onDestroyView() {
        photosAdapter?.clearViews()
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()

        photosAdapter?.also { adapter ->
            if (adapter.hasPhotos()) {
                viewModel.deletePhotos(adapter.getPhotoIds())
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        picturePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(FLAG_REPLACE_PHOTO, replacePhoto)
        photosAdapter?.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Snackbars stay suppressed from onStart until onStop sets this back to false.
        flyoutNotification.suppressed = true
        spotifyFunctions.withPlaybackSession { controller ->
            playbackController = controller
            // Registers this screen as the controller's result listener.
            playbackController?.listener = this
        }
    }

    override fun onStop() {
        super.onStop()
        // Resets the song view's playing state before the controller is released.
        spotifyController.isPlaying = false
        playbackController?.release()
        playbackController = null
        flyoutNotification.suppressed = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!fromSignUp) {
            binding.root.setBackgroundResource(R.color.pastel_pink)
        }

        // Tapping the bio opens the bio editor with the current bio; the done button goes through
        // completeProfile.
        binding.textBio.setOnClickListener(this::onContinueClicked)

        binding.btnDone.setOnClickListener(this::onSkipClicked)

        photosAdapter?.bindViews(view)

        viewModel.profileLiveData.observe(viewLifecycleOwner, Observer {
            bindProfile(it)
        })

        // bindProfile calls bindSong on this lateinit holder, so it has to exist before any
        // profile is bound.
        spotifyController = SpotifySongViewHolder(binding.spotifyContainer, picassoForPhotos, true, this)

        // The message is shown only when the preference value equals "unseen" and hidden for any
        // other value. Errors are ignored, and bindToLifecycle ties the subscription to the
        // lifecycle.
        alertStateProfilePhotoRemoved.asObservable()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    photosAdapter?.setRemovedMessageVisible(it == "unseen")
                }, { })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // With no saved bundle, replacePhoto falls back to false.
        replacePhoto = savedInstanceState?.getBoolean(FLAG_REPLACE_PHOTO) ?: false
        photosAdapter?.restoreState(savedInstanceState)
    }

    interface OnProfileCompletedListener {
        fun onProfileCompleted()
    }

    companion object Factory {
        private const val FLAG_REPLACE_PHOTO = "flag_replace_photo"

        /**
         * isFromSignUp defaults to true. The flag is written into the existing arguments bundle,
         * or into a new one if there is none.
         */
        fun newInstance(isFromSignUp: Boolean = true): CompleteYourProfileFragment = CompleteYourProfileFragment().also {
            it.arguments = (it.arguments ?: Bundle()).apply {
                putBoolean("is_from_sign_up", isFromSignUp)
            }
        }
    }
}
