/*
 * A sign-up screen for building the user's profile photo set. The view model's user stream feeds
 * the photo list into a photo container controller. When the container reports a drag, the picture
 * picker opens. The picked image goes to cropping, and the crop result is uploaded together with
 * the current photo ids, or with none when the photo is being replaced. The next button saves the
 * container's photo ids and, on success, notifies the listener with the hasFriends flag. The MQTT
 * connection is held only between onStart and onStop. The replace flag and the container state
 * survive through the saved instance state.
 */
package cool.f3.ui.signup.common.profile.pictures

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.squareup.picasso.Picasso
import com.theartofdev.edmodo.cropper.CropImage
import cool.app.F3ErrorFunctions
import cool.f3.R
import mqtt.MqttServiceController as MqttServiceMediator
import cool.app.db.pojo.ProfileWithSpotify as UserProfile
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.common.profile.ProfilePhotosController as ProfilePhotosContainerController
import cool.f3.ui.signup.common.SignUpNavigationController
import cool.f3.ui.signup.common.profile.CompleteProfileFragmentViewModel
import cool.app.utils.startImageCrop
import cool.app.utils.ProfilePhotoPicker as PicturePicker
import com.f2prateek.rx.preferences3.Preference
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Named

class ProfilePicturesFragment : BaseFragment<CompleteProfileFragmentViewModel>() {
    companion object Factory {
        /**
         * Same argument handling as the name step: the flag is stored under "has_friends" and read
         * back in onCreate.
         */
        fun create(hasFriends: Boolean): ProfilePicturesFragment {
            val result = ProfilePicturesFragment()
            val args = result.arguments ?: Bundle()
            args.putBoolean("has_friends", hasFriends)
            result.arguments = args

            return result
        }
    }

    override val viewModelClass: Class<CompleteProfileFragmentViewModel>
        get() = CompleteProfileFragmentViewModel::class.java

    @BindView(R.id.layout_loading)
    lateinit var loadingLayout: View

    @Inject
    lateinit var signUpNavigationController: SignUpNavigationController

    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions

    @Inject
    lateinit var mqttServiceMediator: MqttServiceMediator

    @Inject @Named("profilePhotoUri")
    lateinit var profilePhotoUri: Uri

    @Inject @Named("picassoForProfilePhotos")
    lateinit var picassoForProfilePhotos: Picasso

    @Inject @Named("alertStateProfilePhotoRemoved")
    lateinit var alertStateProfilePhotoRemoved: Preference<String>

    /**
     * Initialized in onCreate. Activity and permission results are forwarded to it, so it must
     * exist before they arrive.
     */
    private lateinit var picturePicker: PicturePicker
    /**
     * Created in onCreate, given its views in onViewCreated and told to clear them in
     * onDestroyView. Every use goes through a safe call.
     */
    private var photosContainer: ProfilePhotosContainerController? = null
    /**
     * Set by the container callbacks just before the picker opens. It decides whether the upload
     * sends an empty id array or the current ids.
     */
    private var replacePhoto = false
    private var hasFriends = false
    private var listener: PicturesListener? = null

    private fun updatePhotos(profile: UserProfile) {
        // When profile is null, nothing changes. Otherwise the container receives a list copy of
        // the photos.
        profile.profile?.let { this.photosContainer?.setPhotos(it.photos.photosList.toList()) }
    }

    /**
     * A successful upload only hides the overlay. Only ERROR shows anything to the user.
     */
    private fun handleUploadResult(resource: Resource<*>?) {
        resource ?: return

        this.loadingLayout.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            ResourceStatus.ERROR -> this.f3ErrorFunctions.showError(this.view, resource.throwable!!)
            else -> {}
        }
    }

    /**
     * Success notifies the listener and does nothing if none is attached. Errors are shown against
     * this fragment's view.
     */
    private fun handleSaveResult(resource: Resource<*>?) {
        resource ?: return

        this.loadingLayout.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
        when (resource.status) {
            ResourceStatus.SUCCESS -> this.listener?.onPicturesSaved(this.hasFriends)
            ResourceStatus.ERROR -> this.f3ErrorFunctions.showError(this.view, resource.throwable!!)
            else -> {}
        }
    }

    private fun handlePhotoRemoved(alertState: String) {
        // The message is visible only when the stored state equals "unseen". Any other value hides
        // it.
        this.photosContainer?.setRemovedMessageVisible(alertState == "unseen")
    }

    private fun ignoreError(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        // Errors of the alert state stream are ignored
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.viewModel.observeUser().observe(viewLifecycleOwner, Observer {
            updatePhotos(it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of the crop activity
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            // A null result or an unsuccessful crop is dropped without feedback.
            if (result?.isSuccessful == true) {
                val uri = result.uri
                val localView = this.view

                // Upload starts only while a view exists, because the observer needs the view
                // lifecycle owner.
                if (localView != null) {
                    // With replacePhoto true, the array is empty. With false, it holds the
                    // container's current ids, or is empty when there is no container.
                    val pickedPhotos = if (this.replacePhoto) {
                        arrayOf()
                    } else {
                        this.photosContainer?.getPhotoIds()
                                ?: arrayOf()
                    }

                    viewModel.uploadPhoto(uri!!, pickedPhotos).observe(viewLifecycleOwner, Observer {
                        handleUploadResult(it)
                    })
                }
            }
        } else {
            // Every other request code goes to the picker, which handles its own picking results.
            this.picturePicker.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val parent = this.parentFragment
        // Unlike the name step, a host context implementing the listener wins over the parent
        // fragment.
        if (context is PicturesListener) {
            this.listener = context
        } else if (parent != null && parent is PicturesListener) {
            this.listener = parent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = this.arguments
        this.hasFriends = args?.getBoolean("has_friends") ?: false

        // The picker's callback starts cropping from the picked uri, with profilePhotoUri passed
        // as the destination. Its second argument is ignored, and the crop result returns through
        // onActivityResult.
        this.picturePicker = PicturePicker(this, this.profilePhotoUri) { uri, _ ->
            startImageCrop(this.context!!,
                    this,
                    uri,
                    this.profilePhotoUri)
        }

        // Both callbacks open the picker dialog. onDragStarted clears replacePhoto and onDragEnded
        // sets it, so the most recent event decides the upload's id array.
        this.photosContainer = ProfilePhotosContainerController(
                this.context!!,
                this.picassoForProfilePhotos,
                object: ProfilePhotosContainerController.PhotoListener {
                    override fun onDragStarted() {
                        this@ProfilePicturesFragment.replacePhoto = false
                        picturePicker.showPhotoPickerDialog()
                    }

                    override fun onDragEnded() {
                        this@ProfilePicturesFragment.replacePhoto = true
                        picturePicker.showPhotoPickerDialog()
                    }
                },
                R.dimen.profile_photo_button_size_smaller)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_photos, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    override fun onDestroyView() {
        // Container views are cleared before the base class tears the view down.
        this.photosContainer?.clearViews()

        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    @OnClick(R.id.btn_fab_next)
    fun onNextClick() {
        // Sends the container's current ids, or an empty array if there is no container. Each
        // click attaches a new observer.
        val pickedPhotos = photosContainer?.getPhotoIds() ?: arrayOf()
        viewModel.fetchProfiles(pickedPhotos).observe(viewLifecycleOwner, Observer {
            handleSaveResult(it)
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        this.picturePicker.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewStateRestored under the same key. The container saves its own state
        // into the same bundle.
        outState.putBoolean("flag_replace_photo", this.replacePhoto)
        this.photosContainer?.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the disconnect in onStop, so the connection lives only while the fragment is
        // started.
        this.mqttServiceMediator.connect()
    }

    override fun onStop() {
        super.onStop()

        this.mqttServiceMediator.disconnect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before the alert subscription below, because the alert handler updates the
        // container's removed-photo message.
        this.photosContainer?.bindViews(view)

        // The subscription ends when the view is destroyed. Stream errors go to ignoreError and
        // never reach the user.
        this.alertStateProfilePhotoRemoved.asObservable()
                .compose(this.bindUntilEvent(com.trello.rxlifecycle4.android.FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handlePhotoRemoved(it) }, { throwable -> ignoreError(throwable) })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Defaults to false when there is no saved state. The container restores from the same
        // bundle.
        this.replacePhoto = savedInstanceState?.getBoolean("flag_replace_photo") ?: false
        this.photosContainer?.restoreState(savedInstanceState)
    }

    interface PicturesListener {
        fun onPicturesSaved(hasFriends: Boolean)
    }
}
