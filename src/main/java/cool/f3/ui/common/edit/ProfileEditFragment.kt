/*
 * Base screen for editing the signed-in user's profile and settings, generic over a
 * ProfileSettingsViewModel subtype; subclasses supply the concrete views through the abstract
 * properties. Between onStart and onStop it observes the current-user LiveData and copies each
 * emission into the settings rows, the bio, the Spotify song and the photo controller. Edits are
 * either handed to MainNavigator or sent through the view model, which returns LiveData resources
 * whose LOADING, SUCCESS and ERROR states drive the progress view, stored preferences and error
 * display. New photos go from the picker's callback to startImageCrop; cropped results come back
 * through onActivityResult and are uploaded. The add-or-replace choice made when the picker opens
 * is kept in replacePhotoFlag, which is saved to and restored from the instance bundle.
 */
package cool.f3.ui.common.edit

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage

import cool.app.F3ErrorFunctions
import cool.app.R
import cool.f3.data.spotify.SpotifyFunctions
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.pojo.ProfileWithSpotify
import cool.app.utils.startImageCrop
import cool.app.utils.ProfilePhotoPicker
import cool.app.utils.createDialogFromResources
import cool.app.utils.StringUtils.prepareImageUrl as toImageUrl
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.ui.common.profile.ProfilePhotosController

import app.ui.binding.ProfileBioBinding
import app.ui.binding.SettingsProfileBinding
import app.ui.binding.SpotifySettingsBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

import transformations.RoundedTransformation

/**
 * T fixes which view model type `viewModel` has; every server-side change here (unit, photos,
 * autoplay, photo deletion) goes through it.
 */
abstract class ProfileEditFragment<T : ProfileSettingsViewModel> : ViewModelActivity<T> {
    @Inject @Named("settingsSpotifyAutoplay")
    lateinit var settingsSpotifyAutoplay: Preference<Boolean>

    @Inject @Named("alertStateProfilePhotoRemoved")
    lateinit var alertStateProfilePhotoRemoved: Preference<String>

    /**
     * Created in onCreate; onActivityResult and onRequestPermissionsResult read it, so they must
     * not run before onCreate or the lateinit access throws.
     */
    private lateinit var picturePicker: ProfilePhotoPicker
    /**
     * Replaced on every bindProfile call and null until the first emission, so click handlers that
     * read it do nothing until a profile has loaded.
     */
    private var currentProfile: ProfileWithSpotify? = null
    private var photoEditor: ProfilePhotosController? = null
    /**
     * Chooses what a cropped photo is uploaded with: true sends an empty id array, false sends the
     * controller's current ids. It is set by the photo listener and survives recreation under
     * "flag_replace_photo".
     */
    private var replacePhotoFlag: Boolean = false
    /**
     * Kept only so onStop can remove the observer that onStart added.
     */
    private var currentUserLive: LiveData<ProfileWithSpotify>? = null

    @Inject
    lateinit var navigationController: MainNavigator

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var spotifyFunctions: SpotifyFunctions

    /**
     * Given both to the picker and as the last argument of startImageCrop.
     */
    @Inject
    lateinit var profilePhotoUri: Uri

    @Inject @Named("connectionEmailValue")
    lateinit var connectionEmailValue: Preference<String>

    @Inject @Named("lastSyncTime")
    lateinit var settingsLastSyncTime: Preference<Long>

    @Inject @Named("picassoForAvatars")
    lateinit var picassoForAvatars: Picasso

    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso

    /**
     * This class only writes "km" or "mi"; any other stored value is displayed as km.
     */
    @Inject @Named("settingsDistanceUnit")
    lateinit var settingsDistanceUnit: Preference<String>

    constructor() : super()

    constructor(res: Int) : super(res)

    // Abstract properties to access UI components
    protected abstract val photoButton: View
    protected abstract val spotifyBinding: SpotifySettingsBinding
    protected abstract val settingsBinding: SettingsProfileBinding
    protected abstract val profileBinding: ProfileBioBinding
    protected abstract val progressView: View
    protected abstract val appToolbar: Toolbar

    override fun getToolbar(): Toolbar? = appToolbar

    /**
     * Opens the bio editor with the current bio; does nothing while no profile has been bound.
     */
    private fun copyProfileName() {
        val profile = currentProfile?.profile
        if (profile != null) {
            navigationController.openEditBio(profile.bio)
        }
    }

    private fun showDistanceUnitDialog() {
        val activity: android.app.Activity? = activity
        if (activity != null) {
            // Item order gives `which`: 0 is km, 1 is mi. Any other index returns the stored
            // value, which setDistanceUnit then drops as unchanged.
            AlertDialog.Builder(activity)
                .setItems(arrayOf(activity.getString(R.string.kilometers), activity.getString(R.string.miles))) { dialog, which ->
                    val newValue = when(which) {
                        0 -> "km"
                        1 -> "mi"
                        else -> settingsDistanceUnit.get()
                    }
                    setDistanceUnit(newValue)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
        }
    }

    private fun toggleSpotifyConnection() {
        // Without a token the user is logged in; the login result comes back through
        // handleLoginResult in onActivityResult. With one, disconnecting needs confirmation first.
        if (!spotifyFunctions.hasAuthToken()) {
            spotifyFunctions.startLogin(this)
        } else {
            requireContext().createDialogFromResources(
                0,
                R.string.are_you_sure_you_want_to_disconnect_from_spotify,
                0, null,
                R.string.disconnect,
                { dialog: DialogInterface, _ ->
                    spotifyFunctions.clearTokens()
                    // Clearing tokens flips hasAuthToken, so the label and colour are redrawn
                    // straight away.
                    refreshSpotifyStatus()
                    dialog.dismiss()
                },
                R.string.cancel,
                { dialog: DialogInterface, _ -> dialog.dismiss() },
                null, null, null, true
            ).show()
        }
    }

    private fun setDistanceUnit(value: String) {
        // Skips the server call when nothing changes, e.g. choosing km while "km" is already
        // stored.
        if (value == settingsDistanceUnit.get()) {
            return
        }

        // Each call creates and observes a new LiveData, tied to the view lifecycle, so it stops
        // delivering once the view is destroyed.
        val result = viewModel.updateUnit(value)
        result.observe(getViewLifecycleOwner(), Observer { infoResource ->
            if (infoResource != null) {
                progressView.visibility = if (infoResource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                when (infoResource.status) {
                    ResourceStatus.SUCCESS -> {
                        // The preference is written only after the server succeeds; on ERROR the
                        // old unit stays stored and displayed.
                        settingsDistanceUnit.set(value)
                        refreshDistanceUnit()
                    }
                    // Assumes ERROR resources carry a throwable; a null one would throw here.
                    ResourceStatus.ERROR -> f3ErrorFunctions.showError(getView(), infoResource.throwable!!)
                    else -> Unit
                }
            }
        })
    }

    /**
     * "mi" shows the miles label; anything else, including null, shows km. Runs on every resume
     * and after a successful update.
     */
    private fun refreshDistanceUnit() {
        settingsBinding.distance.setValue(
            when (settingsDistanceUnit.get()) {
                "mi" -> R.string.mi
                else -> R.string.km
            }
        )
    }

    /**
     * Connected shows gray "connected"; not connected shows ultra_red "connect".
     */
    private fun refreshSpotifyStatus() {
        val connected = spotifyFunctions.hasAuthToken()
        val sb = spotifyBinding
        val textView = sb.textSpotifyConnect
        textView.setTextColor(ContextCompat.getColor(textView.context,
            if (connected) R.color.gray else R.color.ultra_red))
        textView.setText(if (connected) R.string.connected else R.string.connect)
    }

    /**
     * A null song resets the row to the Spotify icon and the choose-your-song prompt.
     */
    private fun showSongDetails(song: SpotifyTrack2?) {
        val sb = spotifyBinding

        if (song != null) {
            picassoForPhotos.load(toImageUrl(song.albumImage))
                .placeholder(R.drawable.ic_placeholder_10)
                .fit().centerCrop()
                .transform(
                    RoundedTransformation(
                        resources.getDimensionPixelSize(R.dimen.spotify_album_image_corner_radius), 0))
                .into(sb.imgSpotifyChooseSong)
            sb.textSpotifyChooseSong.setText(song.formatArtistTitle(requireContext()))
        } else {
            sb.imgSpotifyChooseSong.setImageResource(R.drawable.ic_spotify)
            sb.textSpotifyChooseSong.setText(R.string.choose_your_song)
        }
    }

    /**
     * Flips the stored value and the switch together; a null stored value makes `!!` throw.
     */
    protected fun toggleSwitchPreference(view: SwitchCompat, pref: Preference<Boolean>) {
        val checked = !pref.get()!!
        view.setChecked(checked)
        pref.set(checked)
    }

    /**
     * Called for every LiveData emission. A null profile skips the name, photo and bio fields but
     * still refreshes the song, email and password rows.
     */
    protected open fun bindProfile(profile: ProfileWithSpotify?) {
        val sb = settingsBinding
        currentProfile = profile

        val fullProfile = profile?.profile
        if (fullProfile != null) {
            photoEditor?.setPhotos(fullProfile.photos.photosList)

            sb.username.setValue(fullProfile.username)
            sb.firstName.setValue(fullProfile.name)
            sb.lastName.setValue(fullProfile.lastName)
            sb.zodiac.setValue(fullProfile.zodiacSign?.translatedName)
            profileBinding.textBio.setText(fullProfile.bio)
        }

        // currentProfile was just set to `profile`, so this reads the same object.
        showSongDetails(currentProfile?.connection)

        sb.email.apply {
            val emailValue: String = connectionEmailValue.get()
            // The email row hides only for an empty value, while the password button uses
            // isNotBlank: an email of "  " shows the row but hides the button.
            setVisibility(if (emailValue.isEmpty()) View.GONE else View.VISIBLE)
            setValue(emailValue)
        }

        val hasEmail = (connectionEmailValue.get() as String).isNotBlank()
        sb.btnChangePassword.setVisibility(if (hasEmail) View.VISIBLE else View.GONE)
    }

    /**
     * Login completes asynchronously; the status touches binding views, so it is skipped once the
     * view is gone.
     */
    private fun refreshSpotifyIfAttached() {
        if (view != null) {
            refreshSpotifyStatus()
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CROP) {
            val result = CropImage.getActivityResult(data)
            if (result != null && result.isSuccessful) {
                val croppedPhotoUri: Uri = result.uri!!
                // The upload is observed with viewLifecycleOwner, so it is started only while a
                // view exists.
                if (view != null) {
                    // Replace mode sends no ids; otherwise the existing ids are sent, or an empty
                    // array if there is no controller.
                    val photos = if (replacePhotoFlag) emptyArray() else photoEditor?.getPhotoIds() ?: emptyArray()
                    viewModel.uploadPhotos(croppedPhotoUri, photos).observe(viewLifecycleOwner, Observer{ r ->
                        if (r != null) {
                            val uploading = r.status === ResourceStatus.LOADING
                            progressView.visibility = if (uploading) View.VISIBLE else View.GONE
                            val status = r.status
                            if (status === ResourceStatus.ERROR) {
                                 f3ErrorFunctions.showError(view, r.throwable!!)
                            }
                        }
                    })
                }
            }
        } else {
            // Any other request code goes to both the picker and Spotify. If handleLoginResult
            // returns null, nothing is subscribed.
            picturePicker.onActivityResult(requestCode, resultCode, data)
            spotifyFunctions.handleLoginResult(requestCode, resultCode, data)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ refreshSpotifyIfAttached() }) {
                    // `view` may already be null by the time the error arrives.
                    f3ErrorFunctions.showError(view, it)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true)

        // Once a photo is picked, it is handed to startImageCrop together with profilePhotoUri.
        picturePicker = ProfilePhotoPicker(this, profilePhotoUri) {
            photoUri: Uri, _ ->
            startImageCrop(requireContext(), this, photoUri,
                profilePhotoUri)
        }

        // The controller lives from onCreate onward, longer than any single view: views are bound
        // in onViewCreated and cleared in onDestroyView.
        photoEditor = ProfilePhotosController(
            requireContext(),
            picassoForPhotos,
            object : ProfilePhotosController.PhotoListener {
                override fun onDragStarted() {
                    // Drag start opens the picker in add mode (false); drag end opens it in
                    // replace mode (true).
                    replacePhotoFlag = false
                    picturePicker.showPhotoPickerDialog()
                }

                override fun onDragEnded() {
                    replacePhotoFlag = true
                    picturePicker.showPhotoPickerDialog()
                }
            }
        )
    }

    override fun onDestroyView() {
        // Drops the controller's hold on views that are being destroyed, while the controller
        // itself stays for the next view.
        photoEditor?.clearViews()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow behaves like back.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Sends the switch state to the view model on every pause; onStart loads the switch from
        // the preference.
        viewModel.setSpotifyAutoplay(spotifyBinding.switchSpotifyAutoplay.isChecked())
        val photoEditor = this.photoEditor
        // When the controller holds photos, their ids are passed to deletePhotos on each pause.
        if (photoEditor != null && photoEditor.hasPhotos()) {
            viewModel.deletePhotos(photoEditor.getPhotoIds())
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the picker receives permission results for its own requests.
        picturePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the stored unit each time the screen resumes.
        refreshDistanceUnit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onViewStateRestored.
        outState.putBoolean("flag_replace_photo", replacePhotoFlag)
        photoEditor?.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        spotifyBinding.switchSpotifyAutoplay.setChecked(settingsSpotifyAutoplay.get())
        // Registered on every start and removed in onStop, so profile binding happens only while
        // the fragment is started.
        currentUserLive = viewModel.getCurrentUserLive().also {
            it.observe(viewLifecycleOwner, Observer { profile ->
                bindProfile(profile)
            })
        }
    }

    override fun onStop() {
        super.onStop()
        currentUserLive?.removeObservers(viewLifecycleOwner)
        currentUserLive = null
        // Called after the observer is detached, so the view model stops only once nothing here is
        // listening.
        viewModel.stopObserving()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set click listeners
        photoButton.setOnClickListener { navigationController.openBlockedUsers() }
        profileBinding.textBio.setOnClickListener { copyProfileName() }
        spotifyBinding.optionSpotifyChooseSong.setOnClickListener {
            navigationController.openSpotify(currentProfile?.connection?.id)
        }
        spotifyBinding.optionSpotifyConnect.setOnClickListener { toggleSpotifyConnection() }
        settingsBinding.email.setOnClickListener { navigationController.openEditEmail() }
        settingsBinding.username.setOnClickListener { navigationController.openEditUsername() }
        settingsBinding.firstName.setOnClickListener {
            currentProfile?.profile?.let { navigationController.openEditName(it.name) }
        }
        settingsBinding.lastName.setOnClickListener {
            currentProfile?.profile?.let { navigationController.openEditName(it.lastName) }
        }
        settingsBinding.zodiac.setOnClickListener { navigationController.openEditZodiac() }
        settingsBinding.distance.setOnClickListener { showDistanceUnitDialog() }
        settingsBinding.btnChangePassword.setOnClickListener { navigationController.openEditPassword() }
        settingsBinding.btnLinkedAccounts.setOnClickListener { navigationController.openAccountsList() }

        photoEditor?.bindViews(view)
        refreshSpotifyStatus()

        // bindToLifecycle ends the subscription with the lifecycle. "unseen" shows the
        // removed-photo message, any other value hides it, and errors are ignored.
        alertStateProfilePhotoRemoved.asObservable()
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                photoEditor?.setRemovedMessageVisible("unseen" == it)
            }) {
                r -> //ignore
            }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // No bundle or a missing key gives false, i.e. add mode.
        replacePhotoFlag = savedInstanceState?.getBoolean("flag_replace_photo") ?: false

        photoEditor?.restoreState(savedInstanceState)
    }

    companion object {
        /**
         * Compared with requestCode in onActivityResult to separate crop results from picker and
         * Spotify results.
         */
        private const val REQUEST_CROP = 203
    }
}
