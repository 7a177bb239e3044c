/*
 * Drives a profile-editing screen: it fills views from stored preferences and from the presenter's
 * profile LiveData, sends each edit to a navigation screen or a presenter call, and writes the
 * switch values back through the presenter in onPause. A photo change runs through the picker,
 * then an image crop, then an upload, and the replacePhoto flag, kept across state saves, picks
 * which photo ids go with the upload. The photos controller is created in onCreate, bound in
 * onViewCreated and destroyed in onDestroyView. Spotify login, storage permission and distance
 * unit changes each return through an activity, permission or LiveData callback that refreshes
 * their views.
 */
package cool.f3.ui.common.edit

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage

import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.data.spotify.SpotifyFunctions
import cool.f3.db.entities.Track
import cool.f3.db.pojo.ProfileData
import cool.f3.image.transformations.RoundedCornersTransformation
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.NavigationController
import cool.f3.ui.common.profile.ProfilePhotosContainerController
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.profile.edit.social.SocialNetwork
import cool.f3.ui.widget.SettingsNameValueView
import cool.f3.ui.widget.SocialLinkUsernameWidget
import cool.f3.ui.widget.Switch
import cool.app.utils.startImageCrop
import cool.f3.utils.PicturePicker
import cool.f3.utils.SnackbarHelper
import cool.f3.utils.DialogBuilder
import cool.f3.utils.ImageUrlUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

/**
 * Subclasses supply the presenter type, and every presenter call here goes through the inherited
 * presenter property: the profile, uploads, settings and clearing.
 */
abstract class BaseEditProfileFragment<T : EditProfilePresenter> : BaseFragment<T>() {

    companion object {
        /**
         * onActivityResult treats this request code as a crop result, and hands every other code
         * to the picture picker and the Spotify login handler.
         */
        private const val PICK_PROFILE_PICTURE_REQUEST = 203

        /**
         * Bundle key under which replacePhoto survives a state save.
         */
        private const val FLAG_REPLACE_PHOTO = "flag_replace_photo"
        /**
         * onRequestPermissionsResult sends only this code to toggleStoragePreference; all other
         * codes go to the picture picker.
         */
        private const val PERMISSION_REQUEST_STORAGE = 400
    }

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var spotifyFunctions: SpotifyFunctions

    /**
     * Fixed output uri given to both the picture picker and the crop step.
     */
    @Inject
    lateinit var profilePhotoUri: Uri

    @Inject
    lateinit var picasso: Picasso

    /**
     * Loader used for the photo grid and for the track artwork.
     */
    @Inject
    lateinit var picassoForPhotos: Picasso

    /**
     * Stored email. An empty value hides the email row in showProfile, and a blank value hides the
     * change-password button.
     */
    @Inject
    lateinit var connectionEmailValue: Preference<String>

    /**
     * Only compared with zero: any non-zero value shows the VKontakte connection row.
     */
    @Inject
    lateinit var connectionVKontakteValue: Preference<Long>

    @Inject
    lateinit var alertStateProfilePhotoRemoved: Preference<String>

    /**
     * Read once in onActivityCreated, and only to show or hide the private-account section.
     */
    @Inject
    lateinit var privateAccountEnabled: Preference<Boolean>

    /**
     * Positive-form setting shown on an inverted "do not allow" switch; onPause inverts it back
     * before saving.
     */
    @Inject
    lateinit var settingsAllowAnonymousQuestions: Preference<Boolean>

    @Inject
    lateinit var settingsAllowMediaQuestions: Preference<Boolean>

    @Inject
    lateinit var settingsPrivateAccount: Preference<Boolean>

    /**
     * Hide flag shown inverted on the show-VK switch; onPause compares the switch against it to
     * detect a change.
     */
    @Inject
    lateinit var settingsHideVkontakteConnection: Preference<Boolean>

    @Inject
    lateinit var settingsHideMeFromNearby: Preference<Boolean>

    @Inject
    lateinit var settingsHideMeFromBffGame: Preference<Boolean>

    @Inject
    lateinit var settingsHideMyCity: Preference<Boolean>

    @Inject
    lateinit var settingsSpotifyAutoplay: Preference<Boolean>

    @Inject
    lateinit var settingsSaveMyAnswersToGallery: Preference<Boolean>

    @Inject
    lateinit var settingsOnlyDirectQuestionsInPersonalInbox: Preference<Boolean>

    /**
     * Holds "km" or "mi". The label treats every value other than "mi" as kilometres.
     */
    @Inject
    lateinit var settingsDistanceUnit: Preference<String>

    @BindView(R.id.connection_vkontakte)
    lateinit var connectionVkontakteView: View
    @BindView(R.id.edit_social_instagram)
    lateinit var socialUsernameInstagram: SocialLinkUsernameWidget
    @BindView(R.id.edit_social_snapchat)
    lateinit var socialUsernameSnapchat: SocialLinkUsernameWidget
    @BindView(R.id.edit_social_tiktok)
    lateinit var socialUsernameTiktok: SocialLinkUsernameWidget
    @BindView(R.id.edit_social_twitter)
    lateinit var socialUsernameTwitter: SocialLinkUsernameWidget
    @BindView(R.id.username)
    lateinit var username: SettingsNameValueView
    @BindView(R.id.first_name)
    lateinit var name: SettingsNameValueView
    @BindView(R.id.last_name)
    lateinit var lastName: SettingsNameValueView
    @BindView(R.id.zodiac)
    lateinit var zodiac: SettingsNameValueView
    @BindView(R.id.email)
    lateinit var email: SettingsNameValueView
    @BindView(R.id.text_bio)
    lateinit var textBio: TextView
    @BindView(R.id.distance)
    lateinit var distance: SettingsNameValueView
    /**
     * Custom switch with a two-argument setChecked, which the private-account flow uses to undo
     * the user's toggle before asking for confirmation.
     */
    @BindView(R.id.switch_private_account)
    lateinit var switchPrivateAccount: Switch
    @BindView(R.id.switch_save_my_answers_to_gallery)
    lateinit var switchSaveMyAnswersToGallery: SwitchCompat
    @BindView(R.id.switch_do_not_allow_anonymous_questions)
    lateinit var switchDoNotAllowAnonymousQuestions: SwitchCompat
    @BindView(R.id.switch_do_not_show_me_in_bff_game)
    lateinit var switchDoNotShowMeInBffGame: SwitchCompat
    @BindView(R.id.switch_do_not_allow_media_questions)
    lateinit var switchDoNotAllowMediaQuestions: SwitchCompat
    @BindView(R.id.switch_show_vk_connection)
    lateinit var switchShowVkConnection: Switch
    @BindView(R.id.switch_hide_me_nearby)
    lateinit var switchHideMeInNearby: SwitchCompat
    @BindView(R.id.switch_hide_my_city)
    lateinit var switchHideMyCity: SwitchCompat
    @BindView(R.id.switch_spotify_autoplay)
    lateinit var switchSpotifyAutoplay: SwitchCompat
    @BindView(R.id.toolbar)
    lateinit var toolbarLayout: Toolbar
    @BindView(R.id.text_spotify_connect)
    lateinit var connectSpotifyText: TextView
    @BindView(R.id.text_spotify_choose_song)
    lateinit var chooseSongText: TextView
    @BindView(R.id.switch_allow_only_direct_in_personal)
    lateinit var switchAllowOnlyDirectQuestionInPersonal: SwitchCompat
    @BindView(R.id.layout_private_account)
    lateinit var layoutPrivateAccount: View
    @BindView(R.id.btn_change_password)
    lateinit var changePasswordBtn: View
    @BindView(R.id.img_spotify_choose_song)
    lateinit var spotifyIcon: AppCompatImageView
    /**
     * Overlay shown while an upload or a distance-unit request reports LOADING.
     */
    @BindView(R.id.layout_loading)
    lateinit var loadingView: View

    /**
     * Last value passed to showProfile. Click handlers that need the names, bio or track read it
     * and do nothing while it is null.
     */
    private var profileData: ProfileData? = null
    /**
     * True when the next pick replaces photos rather than adds one. It decides whether
     * onActivityResult uploads with an empty id array or with the controller's current ids.
     */
    private var replacePhoto: Boolean = false
    /**
     * Created in onCreate and never reset here; it is nullable, so every call uses ?.
     */
    private var photosController: ProfilePhotosContainerController? = null
    /**
     * Assigned in onCreate. Permission and activity results are forwarded to it, so it must exist
     * before any such callback arrives.
     */
    private lateinit var picturePicker: PicturePicker

    override fun getToolbar(): Toolbar? {
        return this.toolbarLayout
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)

        super.onViewCreated(view, savedInstanceState)

        this.photosController?.bindView(view)

        updateSpotifyConnectionText()

        // The removed-photo alert stays visible while its state is still unseen
        this.alertStateProfilePhotoRemoved.asObservable()
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { s -> this.photosController?.setPhotoRemovedAlertVisible(s == "unseen") },
                { _ -> }
            )
    }

    /**
     * Switches are set from preferences here, after binding and before the profile LiveData
     * delivers. The "do not allow" switches and the show-VK switch display the inverse of their
     * stored flags: for example, allowAnonymous true gives an unchecked switch.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        this.layoutPrivateAccount.isVisible = this.privateAccountEnabled.get()

        this.switchDoNotAllowAnonymousQuestions.isChecked = !this.settingsAllowAnonymousQuestions.get()
        this.switchDoNotAllowMediaQuestions.isChecked = !this.settingsAllowMediaQuestions.get()
        this.switchPrivateAccount.setChecked(this.settingsPrivateAccount.get(), false)
        this.switchSaveMyAnswersToGallery.isChecked = this.settingsSaveMyAnswersToGallery.get()
        this.switchShowVkConnection.isChecked = !this.settingsHideVkontakteConnection.get()
        this.switchHideMeInNearby.isChecked = this.settingsHideMeFromNearby.get()
        this.switchDoNotShowMeInBffGame.isChecked = this.settingsHideMeFromBffGame.get()
        this.switchSpotifyAutoplay.isChecked = this.settingsSpotifyAutoplay.get()
        this.switchHideMyCity.isChecked = this.settingsHideMyCity.get()
        this.switchAllowOnlyDirectQuestionInPersonal.isChecked = this.settingsOnlyDirectQuestionsInPersonalInbox.get()

        val handler = presenter

        // Each profile emission, null included, goes to showProfile while the view lifecycle is
        // active.
        handler.getProfile().observe(viewLifecycleOwner, Observer { q1 -> showProfile(q1) })
    }

    /**
     * Open for subclasses. The click handlers depend on the profileData field set here.
     */
    protected open fun showProfile(profile: ProfileData?) {
        this.profileData = profile
        val profile = profile?.userProfile

        // With no user profile, the name, social and bio views keep their previous values, while
        // the track and email rows below still update.
        if (profile != null) {
            this.photosController?.setPhotos(profile.photos.photos.toList())

            this.username.setValue(profile.username)
            this.name.setValue(profile.firstName)
            this.lastName.setValue(profile.lastName)
            this.zodiac.setValue(profile.zodiac?.title)

            val socialLinks = profile.socialLinks
            // Missing links become empty strings, so each widget always gets a non-null username.
            this.socialUsernameInstagram.setUsername(socialLinks?.instagram ?: "")
            this.socialUsernameSnapchat.setUsername(socialLinks?.snapchat ?: "")
            this.socialUsernameTiktok.setUsername(socialLinks?.tiktok ?: "")
            this.socialUsernameTwitter.setUsername(socialLinks?.twitter ?: "")

            this.connectionVkontakteView.visibility =
                if (this.connectionVKontakteValue.get() != 0L) View.VISIBLE else View.GONE

            this.textBio.text = profile.bio
        }

        bindTrack(this.profileData?.track)

        val email = this.connectionEmailValue.get()
        // Row visibility uses isEmpty while the password button uses isNotBlank, so an email of a
        // single space shows the row and hides the change-password button.
        this.email.visibility = if (email.isEmpty()) View.GONE else View.VISIBLE
        this.email.setValue(email)
        this.changePasswordBtn.isVisible = email.isNotBlank()
    }

    /**
     * Creates the picker and the photo controller before any view exists, so onViewCreated can
     * bind the controller. The picker's callback sends each picked file to the crop screen with
     * profilePhotoUri as output; the crop result comes back through onActivityResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        this.picturePicker = PicturePicker(this, this.profilePhotoUri, { fileUri, _ ->
            startImageCrop(requireContext(), this@BaseEditProfileFragment, fileUri, this.profilePhotoUri)
        })

        this.photosController = ProfilePhotosContainerController(requireContext(), this.picassoForPhotos, object :
            ProfilePhotosContainerController.PhotosListener {
            // Adding keeps the existing photos, so the upload will carry the current ids.
            override fun onAddClick() {
                replacePhoto = false
                picturePicker.pickPicture()
            }

            // A change to the set marks the next pick as a replacement, so the upload will carry
            // no ids.
            override fun onPhotosChanged() {
                replacePhoto = true
                picturePicker.pickPicture()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PICK_PROFILE_PICTURE_REQUEST) {
            val result = CropImage.getActivityResult(data)
            // A cancelled or failed crop is ignored without any message.
            if (result != null && result.isSuccessful) {
                val profilePictureUri = result.uri

                // viewLifecycleOwner exists only while a view does, so without a view the result
                // is dropped. For example, replacePhoto false with ids [a, b] sends [a, b], and
                // replacePhoto true sends an empty array. The LiveData then toggles the overlay
                // and shows any error.
                if (view != null) {
                    presenter.uploadProfilePhoto(profilePictureUri, if (replacePhoto) emptyArray() else (this.photosController?.getPhotoIds() ?: emptyArray())).observe(viewLifecycleOwner, Observer { b ->
                        if (b != null) {
                            this.loadingView.visibility = if (b.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                            if (b.status == ResourceStatus.ERROR) {
                                this.f3ErrorFunctions.showError(view, b.error!!)
                            }
                        }
                    })
                }
            }
        } else {
            // Every non-crop result goes to both the picker and the Spotify handler. When
            // handleLoginResult returns null, the chain stops and nothing subscribes.
            this.picturePicker.onActivityResult(requestCode, resultCode, data)

            this.spotifyFunctions.handleLoginResult(requestCode, resultCode, data)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    {
                        // The connect label is refreshed only after the login stream completes on
                        // the main thread.
                        updateSpotifyConnectionText()
                    },
                    { e -> this.f3ErrorFunctions.showError(view, e) }
                )
        }
    }

    /**
     * The controller is released before the base view teardown. It is created only in onCreate, so
     * the same instance is bound again if onViewCreated runs for a new view.
     */
    override fun onDestroyView() {
        this.photosController?.destroy()

        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saving the pick mode lets a crop that finishes after recreation still send the right id
        // list.
        outState.putBoolean(FLAG_REPLACE_PHOTO, replacePhoto)

        this.photosController?.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // A null bundle, as on first creation, resets the flag to false.
        replacePhoto = savedInstanceState?.getBoolean(FLAG_REPLACE_PHOTO) ?: false

        this.photosController?.restoreState(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // Settings go to the presenter on every pause, changed or not. The inverted switches are
        // flipped back, so the presenter gets the positive "allow" values.
        this.presenter.saveSettings(
            !this.switchDoNotAllowAnonymousQuestions.isChecked,
            !this.switchDoNotAllowMediaQuestions.isChecked,
            this.switchPrivateAccount.isChecked,
            this.switchHideMeInNearby.isChecked,
            this.switchDoNotShowMeInBffGame.isChecked,
            this.switchHideMyCity.isChecked,
            this.switchSpotifyAutoplay.isChecked,
            this.switchAllowOnlyDirectQuestionInPersonal.isChecked
        )

        // The switch shows the inverse of the hide preference, so equal values mean it was changed
        if (this.switchShowVkConnection.isChecked == this.settingsHideVkontakteConnection.get()) {
            // Example: a hide flag of false equals an unchecked switch, so
            // setHideVkontakteConnection(true) is sent.
            presenter.setHideVkontakteConnection(!this.switchShowVkConnection.isChecked)
        }

        this.photosController?.let {
            // Photo order is saved only when the controller reports changes.
            if (it.hasChanges()) {
                presenter.savePhotosOrder(it.getPhotoIds())
            }
        }
    }

    override fun onStop() {
        super.onStop()

        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume, so the label follows the stored unit each time the screen
        // returns.
        updateDistanceUnitText()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_STORAGE) {
            // An empty result from a cancelled request, or a denial, leaves the setting unchanged.
            // A grant runs the toggle again, and this time it passes the permission check.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toggleStoragePreference()
            }
        } else {
            this.picturePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    @OnClick(R.id.username)
    fun onUsernameClick() {
        navigationController.openUsername()
    }

    @OnClick(R.id.distance)
    fun onDistanceClick() {
        // Nothing opens without an attached activity. Index 0 maps to "km" and 1 to "mi"; any
        // other index falls back to the current unit, which changeDistanceUnit then ignores as
        // unchanged.
        activity?.let { context ->
            AlertDialog.Builder(context)
                .setItems(
                    arrayOf(
                        context.getString(R.string.kilometers),
                        context.getString(R.string.miles)
                    )
                ) { di, which ->
                    changeDistanceUnit(
                        when (which) {
                            0 -> "km"
                            1 -> "mi"
                            else -> this@BaseEditProfileFragment.settingsDistanceUnit.get()
                        }
                    )
                    di.dismiss()
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show()
        }
    }

    /**
     * The preference is written only after the presenter reports SUCCESS, so a failed request
     * keeps the old unit on screen. For example, going from km to mi shows the overlay while
     * LOADING, then stores "mi" and relabels.
     */
    private fun changeDistanceUnit(unit: String) {
        val old = this.settingsDistanceUnit.get()
        if (unit == old) return

        presenter.setDistanceUnit(unit)
            .observe(viewLifecycleOwner, Observer { b ->
                if (b != null) {
                    this.loadingView.visibility = if (b.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

                    when (b.status) {
                        ResourceStatus.SUCCESS -> {
                            this.settingsDistanceUnit.set(unit)
                            updateDistanceUnitText()
                        }

                        ResourceStatus.ERROR -> {
                            this.f3ErrorFunctions.showError(view, b.error!!)
                        }

                        else -> {
                        }
                    }
                }
            })
    }

    private fun updateDistanceUnitText() {
        val strId = if (this.settingsDistanceUnit.get() == "mi") R.string.mi else R.string.km
        this.distance.setValue(strId)
    }

    /**
     * Opens the first-name editor with the loaded value, and does nothing before the first profile
     * arrives.
     */
    @OnClick(2131362503)
    fun onNameClick() {
        val profile = this.profileData ?: return
        navigationController.openName(profile.userProfile.firstName)
    }

    @OnClick(R.id.last_name)
    fun onLastNameClick() {
        val profile = this.profileData ?: return
        navigationController.openLastName(profile.userProfile.lastName)
    }

    @OnClick(R.id.email)
    fun onEmailClick() {
        navigationController.openEmail()
    }

    @OnClick(R.id.btn_change_password)
    fun onChangePasswordClick() {
        navigationController.openChangePassword()
    }

    /**
     * Passes the current bio; ignored while no profile is loaded.
     */
    @OnClick(2131363219)
    fun onBioClick() {
        this.profileData?.userProfile?.let { profile ->
            navigationController.openBio(profile.bio)
        }
    }

    @OnClick(2131362045)
    fun onLinkedAccountsClick() {
        navigationController.openLinkedAccounts()
    }

    @OnClick(R.id.edit_social_instagram)
    fun onInstagramUsernameClick() {
        navigationController.openSocialNetwork(SocialNetwork.INSTAGRAM, this.socialUsernameInstagram.getUsername())
    }

    @OnClick(R.id.edit_social_snapchat)
    fun onSnapchatUsernameClick() {
        navigationController.openSocialNetwork(SocialNetwork.SNAPCHAT, this.socialUsernameSnapchat.getUsername())
    }

    @OnClick(R.id.edit_social_tiktok)
    fun onTiktokUsernameClick() {
        navigationController.openSocialNetwork(SocialNetwork.TIKTOK, this.socialUsernameTiktok.getUsername())
    }

    @OnClick(R.id.edit_social_twitter)
    fun onTwitterUsernameClick() {
        navigationController.openSocialNetwork(SocialNetwork.TWITTER, this.socialUsernameTwitter.getUsername())
    }

    @OnClick(2131361973)
    fun onBlockedUsersClick() {
        navigationController.openBlockedUsers()
    }

    /**
     * Passes the zodiac name, which may be null, while the row itself shows the title.
     */
    @OnClick(R.id.zodiac)
    fun onZodiacClick() {
        val profile = this.profileData?.userProfile ?: return
        navigationController.openZodiac(profile.zodiac?.name)
    }

    /**
     * Runs the same toggle as a permission grant, so the switch follows the preference rather than
     * the click.
     */
    @OnClick(2131363149)
    fun onSaveMyAnswerToGallerySwitchClick() {
        toggleStoragePreference()
    }

    /**
     * Asks for confirmation first, and only the positive button calls the presenter; its result
     * shows a done snackbar or the error. The positive button is recoloured after show(), because
     * getButton only returns it once the dialog has been shown.
     */
    @OnClick(2131361982)
    fun onClearSearchHistoryClick() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.confirm_clear_search_history)
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(R.string.clear) { _, _ ->
                presenter
                    .clearSearchHistory()
                    .observe(viewLifecycleOwner, Observer { b ->
                        if (b != null) {
                            when (b.status) {
                                ResourceStatus.SUCCESS -> {
                                    SnackbarHelper.make(requireView(), R.string.done, -1).show()
                                }

                                ResourceStatus.ERROR -> {
                                    this.f3ErrorFunctions.showError(view, b.error!!)
                                }

                                else -> {
                                }
                            }
                        }
                    })
            }
            .show()
            .getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.ultra_red))
    }

    /**
     * Same confirm-then-clear flow as the search history, here for notifications.
     */
    @OnClick(2131361981)
    fun onClearNotificationsClick() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.confirm_clear_notification)
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(R.string.clear_notifications) { _, _ ->
                presenter
                    .clearNotifications()
                    .observe(viewLifecycleOwner, Observer { b ->
                        if (b != null) {
                            when (b.status) {
                                ResourceStatus.SUCCESS -> {
                                    SnackbarHelper.make(requireView(), R.string.done, -1).show()
                                }

                                ResourceStatus.ERROR -> {
                                    this.f3ErrorFunctions.showError(view, b.error!!)
                                }

                                else -> {
                                }
                            }
                        }
                    })
            }
            .show()
            .getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.ultra_red))
    }

    /**
     * Switching off is undone at once and sent through confirmation. Switching on is left as it
     * is, with no dialog.
     */
    @OnCheckedChanged(2131363144)
    fun onPrivateAccountClick(view: CompoundButton, checked: Boolean) {
        val switchView = view as Switch
        if (!checked) {
            switchView.setChecked(true, false)
            confirmPrivateAccountOff(switchView)
        }
    }

    /**
     * Passes the current track uri, or null when no song is set or no profile has loaded.
     */
    @OnClick(2131362896)
    fun onChooseSongClick() {
        this.navigationController.openChooseSong(this.profileData?.track?.uri)
    }

    /**
     * Without a token this starts login, whose result returns through onActivityResult. With a
     * token it asks first; the negative button is the disconnect action, which clears the tokens
     * and refreshes the label.
     */
    @OnClick(2131362897)
    fun onSpotifyConnectClick() {
        if (!this.spotifyFunctions.hasAuthToken()) {
            this.spotifyFunctions.startLogin(this)
        } else {
            DialogBuilder.createAlertDialog(
                requireContext(),
                message = R.string.are_you_sure_you_want_to_disconnect_from_spotify,
                negativeButtonText = R.string.disconnect,
                negativeButtonListener = DialogInterface.OnClickListener { dialog, _ ->
                    this.spotifyFunctions.clearTokens()
                    updateSpotifyConnectionText()
                    dialog.dismiss()
                },
                neutralButtonText = R.string.cancel,
                neutralButtonListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                highlightNegativeButton = true
            ).show()
        }
    }

    /**
     * Gray "connected" or green "connect", chosen only by whether a token is present.
     */
    private fun updateSpotifyConnectionText() {
        val isConnected = this.spotifyFunctions.hasAuthToken()
        this.connectSpotifyText.let { tv ->
            tv.setTextColor(ContextCompat.getColor(tv.context, if (isConnected) R.color.gray else R.color.ultra_green))
            tv.setText(if (isConnected) R.string.connected else R.string.connect)
        }
    }

    /**
     * A null track restores the default icon and prompt, so clearing the song resets the row.
     */
    private fun bindTrack(item: Track?) {
        if (item != null) {
            this.picassoForPhotos.load(ImageUrlUtils.prepareImageUrl(item.imageUrl))
                .placeholder(R.drawable.ic_placeholder_10)
                .fit()
                .centerCrop()
                .transform(RoundedCornersTransformation(resources.getDimensionPixelSize(R.dimen.spotify_album_image_corner_radius), 0))
                .into(this.spotifyIcon)

            this.chooseSongText.text = item.displayName(requireContext())
        } else {
            this.spotifyIcon.setImageResource(R.drawable.ic_spotify)
            this.chooseSongText.setText(R.string.choose_your_song)
        }
    }

    /**
     * With no context the dialog is skipped and the switch stays on. Only the positive button
     * turns the switch off; the other buttons just dismiss and keep private mode.
     */
    private fun confirmPrivateAccountOff(switchView: Switch) {
        context?.let { context ->
            DialogBuilder.createAlertDialog(
                context,
                R.string.turn_off_private_account,
                R.string.everyone_will_be_able_to_see_your_posts_followers_and_people_you_follow,
                R.string.turn_off_caps,
                DialogInterface.OnClickListener { dialog, _ ->
                    switchView.setChecked(false, false)
                    dialog.dismiss()
                },
                negativeButtonListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                neutralButtonText = R.string.cancel_caps,
                highlightPositiveButton = true
            ).show()
        }
    }

    /**
     * The target is the inverse of the stored value. Turning on without write permission requests
     * it instead and leaves both switch and preference as they are until a grant comes back here.
     * Turning off never needs the permission.
     */
    private fun toggleStoragePreference() {
        val enable = !this.settingsSaveMyAnswersToGallery.get()

        if (enable && !checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestStoragePermission()
        } else {
            this.switchSaveMyAnswersToGallery.isChecked = enable
            this.settingsSaveMyAnswersToGallery.set(enable)
        }
    }

    private fun requestStoragePermission() {
        // Once a rationale is due, the user is sent to the app's system settings page instead of a
        // new request. That page's outcome is not observed, so the setting changes only on a later
        // tap.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.permission_rationale_storage)
                .setPositiveButton(R.string.open_settings) { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + requireContext().applicationContext.packageName)
                    startActivity(intent)
                }
                .show()
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_STORAGE)
        }
    }

    /**
     * For subclasses: flips the stored flag and shows the new value, so a stored true becomes
     * false with the switch unchecked.
     */
    protected fun setSwitchFromPref(view: SwitchCompat, pref: Preference<Boolean>) {
        val isChecked = !pref.get()
        view.isChecked = isChecked
        pref.set(isChecked)
    }
}
