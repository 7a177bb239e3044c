/*
 * Base screen for profile views that prefetches profile photos and manages a Spotify playback
 * session. onStart opens a photo subscription and requests a playback session, and onStop releases
 * that session. Subclasses push photos through enqueuePhotos, drive playback through
 * notifyTrackSelected and notifyPlayPaused, and keep the current BffProfileModel through
 * updateModel and getModel. Play or pause results from the session come back through onResult,
 * which requests or abandons audio focus.
 */
package cool.f3.ui.bff.profile.common

import androidx.lifecycle.ViewModel
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.F3ErrorFunctions
import cool.app.InMemory
import cool.f3.data.answers.pickProfilePhotoImage
import cool.data.bff.BffFunctions
import cool.f3.data.spotify.SpotifyFunctions
import cool.app.db.entities.SpotifyTrack2
import cool.f3.profile.ProfileProto.ProfilePhotoProto
import cool.f3.profile.ProfileProto.ProfilePhotosProto
import cool.f3.ui.chat.messages.audio.AudioFocusController
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.f3.utils.rx.ErrorLogger
import cool.f3.utils.rx.prefetchUrl
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import javax.inject.Named
import app.sync.SyncController

abstract class BaseProfileFragment<T : ViewModel> : ViewModelActivity<T>, SyncController.OnResultListener {
    @Inject
    lateinit var audioFocus: AudioFocusController
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject
    lateinit var navigationController: MainNavigator
    @Inject
    lateinit var spotifyFunctions: SpotifyFunctions
    @Inject @Named("picassoForProfilePhotos")
    lateinit var picassoForProfilePhotos: Picasso
    @Inject @Named("bffPictureHeight")
    lateinit var bffPictureHeight: InMemory<Int>
    @Inject @Named("bffPictureWidth")
    lateinit var bffPictureWidth: InMemory<Int>
    @Inject
    @Named("settingsSpotifyAutoplay") lateinit var spotifyAutoplay: Preference<Boolean>

    /**
     * Null outside a live session; every playback call goes through safe calls, so they do nothing
     * while it is null.
     */
    private var playbackController: SyncController? = null
    protected var selectedPosition: Int = 0

    /**
     * A PublishProcessor keeps no history, so photos enqueued while no subscription is active are
     * never prefetched.
     */
    private val photoSubject = io.reactivex.rxjava3.processors.PublishProcessor.create<ProfilePhotoProto>()
    /**
     * Starts empty until a subclass calls updateModel.
     */
    private var profileModel: BffProfileModel = BffProfileModel()

    constructor() : super()

    constructor(layout: Int) : super(layout)

    protected fun getModel(): BffProfileModel {
        return profileModel
    }

    private fun subscribeToSpotify() {
        // The controller arrives through a callback. This screen registers itself as the
        // controller's listener so onResult sees play state changes.
        spotifyFunctions.withPlaybackSession { controller ->
            playbackController = controller
            playbackController?.listener = this
        }
    }

    private fun subscribeToPhotos() {
        // Each onStart creates a new subscription, and distinct keeps its seen-id set per
        // subscription. A photo is therefore fetched once per subscription, but it can be fetched
        // again after a restart.
        photoSubject.compose(bindToLifecycle())
            .onBackpressureBuffer()
            .distinct(ProfilePhotoIdMapper)
            .flatMapCompletable(Function<ProfilePhotoProto, io.reactivex.rxjava3.core.CompletableSource> {
                // Picks the photo's image for the configured picture width; when none is found the
                // item completes without a fetch.
                val size = pickProfilePhotoImage(it, bffPictureWidth.value)
                size?.let { photo ->
                    prefetchUrl(
                        picassoForProfilePhotos, photo.url, bffPictureWidth.value, bffPictureHeight.value,
                        BffFunctions.bffProfileKey(it.id)
                    )
                } ?: io.reactivex.rxjava3.core.Completable.complete()
            })
            .subscribe({ }, ErrorLogger)
    }

    override fun onStart() {
        super.onStart()
        subscribeToPhotos()
        subscribeToSpotify()
    }

    override fun onStop() {
        super.onStop()
        // After this, pause and play calls are no-ops until the next onStart gets a new
        // session.
        if (playbackController != null) {
            playbackController!!.release()
            playbackController = null
        }
    }

    /**
     * Audio focus follows the reported state: focus is requested on play and abandoned on pause.
     */
    override fun onResult(play: Boolean) {
        if (play) {
            audioFocus.requestFocus()
        } else {
            audioFocus.abandonFocus()
        }
    }

    protected open fun notifyPlayPaused() {
        playbackController?.pause()
    }

    protected open fun notifyTrackSelected(spotifyTrack2: SpotifyTrack2) {
        playbackController?.play(spotifyTrack2)
    }

    // Queues every photo after the first one for prefetching.
    protected fun enqueuePhotos(photos: ProfilePhotosProto) {
        // The first photo is skipped. For 3 photos only indexes 1 and 2 are queued.
        if (photos.photosCount > 1) {
            for (i in 1 until photos.photosCount) {
                photoSubject.onNext(photos.getPhotos(i))
            }
        }
    }

    /**
     * Open so subclasses can react to a new model; calling super keeps getModel in sync.
     */
    protected open fun updateModel(model: BffProfileModel) {
        this.profileModel = model
    }

    /**
     * Key for distinct, so photos are deduplicated by id rather than by object equality.
     */
    private object ProfilePhotoIdMapper : Function<ProfilePhotoProto, String> {
        override fun apply(httpModel: ProfilePhotoProto): String {
            return httpModel.id
        }
    }
}
