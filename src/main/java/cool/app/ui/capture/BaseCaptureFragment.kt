/*
 * Drives a three-step capture flow, CAPTURE then PREVIEW then SEND, for a fragment whose view
 * model is a CaptureController. The camera, shutter, preview, drawing, caption, sticker and share
 * controllers are built in onViewCreated and call back through the listener interfaces implemented
 * here. Each move between steps first runs onLeaveState for the old step, which may refuse the
 * move, and then onEnterState for the new one. The CaptureSession set in onCreate is shared by
 * every controller and records what was captured. Subclasses supply the bindings and the
 * rendering, saving and sharing of the result, which arrive as Resource LiveData that switch the
 * loading view and the capture status.
 */
package cool.app.ui.capture

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.LineBackgroundSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import auth.AuthScopes
import com.f2prateek.rx.preferences3.Preference
import com.google.android.material.snackbar.Snackbar
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.squareup.picasso.Picasso
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.app.InMemory
import cool.app.R
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.data.share.ShareFunctions
import cool.f3.data.share.isInstagramInstalled
import cool.f3.data.share.isSnapchatInstalled
import cool.f3.data.share.isTwitterInstalled
import cool.f3.data.share.isVkInstalled
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.render.opengl.QuadTransform
import cool.app.opengl.filters.FilterPreset
import cool.app.ui.capture.controllers.DrawingOverlayController
import cool.app.ui.capture.controllers.GiphyPickerController
import cool.app.ui.capture.controllers.ShareOptionsController
import cool.app.ui.capture.controllers.VisibilityControl
import cool.f3.ui.capture.controllers.preview.PreviewController
import cool.f3.ui.capture.controllers.preview.PreviewLayerController
import cool.f3.ui.capture.controllers.preview.PreviewRenderer
import cool.f3.ui.capture.controllers.text.CaptureTextController
import cool.f3.ui.capture.handlers.CameraCaptureHandler
import cool.f3.ui.capture.handlers.ShutterControls
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.KeyboardHeightProvider
import cool.f3.ui.common.MainNavigator
import cool.f3.ui.common.ViewModelActivity
import cool.app.utils.overlayBitmaps
import cool.app.utils.createDialogFromResources
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.utils.makeInfoSnackbar
import cool.f3.utils.rx.ErrorLogger
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import app.ui.binding.CameraCaptureBinding
import app.ui.binding.CameraModeBinding
import app.ui.binding.CameraViewBinding
import app.ui.binding.CaptionEditorBinding
import app.ui.binding.DrawingToolbarBinding
import app.ui.binding.GifStickerPickerBinding
import app.ui.binding.MediaPreviewBinding
import app.ui.binding.PermissionsRationaleBinding
import app.ui.binding.SharePostBinding
import errors.ApiErrorWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import java.io.File
import kotlin.math.abs
import pl.droidsonroids.gif.GifDrawable
import answer.AnswerOption
import retrofit2.HttpException
import textitems.TextItem
import textspans.PathBackgroundSpan
import textspans.TextColorSpan
import io.reactivex.rxjava3.functions.Function as RxFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import java.io.IOException
import pl.droidsonroids.gif.GifDrawableBuilder

/**
 * Shared capture session coordinator that merges camera, overlay and preview controllers.
 */
abstract class BaseCaptureFragment<T : CaptureController, ResultType>
    : ViewModelActivity<T>(), ShutterControls.ShutterActions,
        ShareOptionsController.CaptureListener,
        CameraCaptureHandler.CaptureListener,
        PreviewController.PreviewListener {



    /**
     * Stored VK auto-share choice; it seeds the VK checkbox on entering SEND and is set to true
     * after a VK connection refresh succeeds.
     */
    @Inject @Named("connectionVKontakteAutoshare")
    open lateinit var vKontakteAutoShare: Preference<Boolean>

    /**
     * Handed to the caption controller built in onViewCreated.
     */
    @Inject @Named("selectedTypefaceId")
    lateinit var selectedTypefaceId: Preference<Int>

    /**
     * This and userId are passed to shareToSnapchat along with the result file.
     */
    @Inject @Named("userUsername")
    lateinit var username: Preference<String>

    @Inject @Named("userId")
    lateinit var userId: Preference<String>

    /**
     * This and maxMentions are handed to the share options controller.
     */
    @Inject @Named("maxHashtags")
    lateinit var maxHashtags: Preference<Int>

    @Inject @Named("maxMentions")
    lateinit var maxMentions: Preference<Int>

    /**
     * These bindings come from the subclass and are read in onViewCreated, so they must be ready
     * by then.
     */
    protected abstract val loadingViewBinding: View
    protected abstract val captureControlsBinding: DrawingToolbarBinding
    protected abstract val drawMediaBinding: CameraModeBinding
    protected abstract val permissionsRationaleBinding: PermissionsRationaleBinding
    protected abstract val previewControlsBinding: SharePostBinding
    /**
     * Session to use when the saved instance state holds none; returning null makes onCreate pop
     * the back stack and start a new CaptureSession anyway.
     */
    protected abstract fun restoreSession(): CaptureSession?
    protected abstract fun createShareResult(
        resultData: ResultType?,
        includeSnapchat: Boolean,
        includeInstagram: Boolean
    ): LiveData<Resource<ResultType>>

    /**
     * Renders the capture into ResultType and reports progress through the callback; bitmap is the
     * preview snapshot for photos and null otherwise. Returning null skips rendering, and
     * shareResult then runs with a null result.
     */
    protected abstract fun processBitmap(
        bitmap: Bitmap?,
        progressCallback: ((Int) -> Unit)?
    ): LiveData<Resource<ResultType>>?

    protected abstract fun saveBitmap(bitmap: Bitmap?): LiveData<Resource<Unit>>?

    private lateinit var permissionsRationaleView: View
    /**
     * Set in onViewCreated together with permissionsRationaleView from the rationale binding;
     * showPermissionsRationale picks its text.
     */
    private lateinit var permissionsRationaleText: TextView
    /**
     * Assigned in onViewCreated. handleBackPress swallows back presses while this view is visible,
     * and the observers here hide it again once their result leaves LOADING.
     */
    protected lateinit var loadingView: View
    /**
     * Text item chosen for editing: set when a TextItem is touched, and cleared on removal, on a
     * tap or when the preview starts.
     */
    var overlayDrawable: TextItem? = null
    private var cameraHandler: CameraCaptureHandler? = null
    /**
     * Shutter bar; it is hidden when built and shown on entering CAPTURE.
     */
    protected var captureControls: ShutterControls? = null

    protected var textController: CaptureTextController? = null
    /**
     * Shows the captured media; activePreviewLayer returns it unless a subclass overrides that
     * method.
     */
    protected var previewController: PreviewController? = null
    /**
     * Share options for the SEND step. Its checkbox states decide the targets in shareResult, with
     * the stored preferences used when it is null.
     */
    protected var previewControls: ShareOptionsController? = null
    /**
     * Hook that showOverlay runs just before a non-null overlay becomes visible.
     */
    protected open fun onOverlayShown() {
        // no-op
    }
    /**
     * Drawing overlay. Its bitmap is merged in getCombinedBitmap, and hasDrawing makes a backward
     * leave from PREVIEW ask for confirmation.
     */
    protected var drawController: DrawingOverlayController? = null
    private var stickerController: GiphyPickerController? = null
    /**
     * Downloaded bytes of each GIF sticker, keyed by its drawable. GifBytesMapper fills it and
     * collectGifOverlays reads it. It is set to null when the preview is reset and when media is
     * shared, so stickers added before that are left out of the overlays.
     */
    protected var gifBytes: MutableMap<GifDrawable, ByteArray>? = null
    /**
     * The one overlay that showOverlay made visible; showing another hides this one first.
     */
    private var activeOverlay: VisibilityControl? = null
    /**
     * Set in onCreate, before onViewCreated hands it to the controllers; it is saved in
     * onSaveInstanceState.
     */
    protected lateinit var captureSession: CaptureSession
    /**
     * VK login launcher registered in onCreate; onVkAutoShareChanged launches it with AuthScopes.
     */
    private var permissionLauncher: ActivityResultLauncher<Collection<VKScope>>? = null
    /**
     * Result of the last successful render; onShareClicked shares it once rendering has finished.
     */
    private var pendingResult: ResultType? = null
    @Inject
    lateinit var fullscreenHelper: FullscreenHelper
    @Inject
    lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject
    lateinit var connectionsFunctions: ConnectionsFunctions
    @Inject
    lateinit var twitterAuthClient: TwitterAuthClient
    @Inject
    lateinit var shareFunctions: ShareFunctions
    @Inject
    lateinit var giphyFunctions: GiphyFunctions
    @Inject
    lateinit var navigationController: MainNavigator

    @Inject @Named("picassoForPhotos")
    lateinit var picassoForPhotos: Picasso



    @Inject
    lateinit var sessionsFolder: File

    /**
     * Passed to PreviewController.
     */
    @Inject
    lateinit var filterType: InMemory<FilterPreset>

    /**
     * Current step. It changes only in onEnterState, after the matching enter method has run.
     */
    protected var captureState: CaptureState = CaptureState.CAPTURE
    /**
     * Receives the mode ordinal of each shared session.
     */
    @Inject @Named("lastSessionMode")
    lateinit var lastSessionMode: Preference<Int>
    /**
     * Render progress for the SEND step. READY or ERROR starts a render on entering SEND,
     * RENDERING waits for it, and FINISHED reuses pendingResult.
     */
    protected var captureStatus: CaptureStatus = CaptureStatus.READY
    /**
     * Read once from the fragment arguments; after sharing, navigation pops to this tag when
     * present.
     */
    protected val popToTag: String? by lazy { arguments?.getString("popToTag") }

    @Inject @Named("connectionSnapchatAutoShare")
    lateinit var snapchatAutoShare: Preference<Boolean>

    @Inject @Named("connectionTwitterAutoShare")
    open lateinit var twitterAutoShare: Preference<Boolean>

    @Inject @Named("connectionInstagramAutoShare")
    lateinit var instagramAutoShare: Preference<Boolean>


    /**
     * Carries zoom values from setZoom to the camera. As a BehaviorSubject it hands its latest
     * value to each new subscriber made in onStart.
     */
    private val zoomSubject = BehaviorSubject.create<Float>()
    /**
     * Keyboard height provider, attached in onStart and detached in onStop. The caption, sticker
     * and share controllers are added as listeners in onViewCreated and removed in onDestroyView.
     */
    protected val touchListeners = KeyboardHeightProvider()

    companion object {
        val spanClasses = arrayOf<Class<out Any>>(
            ForegroundColorSpan::class.java,
            PathBackgroundSpan::class.java,
            LineBackgroundSpan::class.java,
            TextColorSpan::class.java
        )
    }

    /**
     * The session's facing flag is read back from the handler after the toggle, so it stays false
     * when there is no handler.
     */
    override fun onSwitchCamera() {
        cameraHandler?.toggleFacing()
        captureSession.isFrontFacing = isFrontFacing()
    }

    override fun onFlashToggle() {
        var newFlash = cameraHandler?.cycleFlash()
        // Torch is skipped when cycling through flash modes.
        if (newFlash == Flash.TORCH) {
            newFlash = cameraHandler?.cycleFlash()
        }
        // The icon is shown with the count of supported flash modes, which is 0 when the handler
        // or its list is missing.
        captureControls?.showFlashIcon(newFlash, cameraHandler?.getSupportedFlash()?.size ?: 0)
    }

    /**
     * Once the camera is open, shows its current flash mode so the icon matches before any toggle.
     */
    override fun onCameraReady() {
        captureControls?.showFlashIcon(
            cameraHandler?.cameraView?.flash,
            cameraHandler?.getSupportedFlash()?.size ?: 0
        )
    }

    /**
     * Opens a chooser for a local image or video. The pick comes back to onActivityResult under
     * request code 100, which imports it into the session and advances to PREVIEW.
     */
    override fun onTimerToggle() {
        val gallery = Intent(Intent.ACTION_GET_CONTENT).apply {
            // EXTRA_MIME_TYPES narrows the wildcard type set below to images and videos.
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
            type = "*/*"
        }
        startActivityForResult(Intent.createChooser(gallery, null), 100)
    }

    override fun onMuteChanged(isMuted: Boolean) {
        // Stores the mute flag in the session's isClosed field.
        captureSession.isClosed = isMuted
    }

    override fun onVideoStart() {
        // Records into the session's video file, passing 30_000 as the handler's limit.
        cameraHandler?.takeVideoSnapshot(captureSession.videoFile, 30_000)
    }

    override fun onVideoLocked() {
        // The shutter is disabled before the picture is taken. onPhotoTaken's observer re-enables
        // it once saving succeeds or fails, which blocks a second shot in the meantime.
        captureControls?.disableShutter()
        cameraHandler?.takePicture()
    }

    override fun onShutterDown() {
        // Releasing the shutter ends the recording; the saved file arrives in onVideoSaved.
        cameraHandler?.stopRecording()
    }

    override fun onVideoRecordingStart() {
        captureControls?.startProgress()
    }

    override fun onVideoSaved(outputFile: File) {
        // isRecordingVideo is set after a video is saved. The share checks treat it as excluding
        // Snapchat and Instagram.
        captureSession.isRecordingVideo = true
        // From CAPTURE this moves on to PREVIEW.
        advanceToNextState()
    }

    override fun onPhotoTaken(data: ByteArray?) {
        // isTakingPhoto makes renderCaptured and onSaveImageClicked wait for a preview
        // snapshot, and sendAnalytics reports it as "Photo".
        captureSession.isTakingPhoto = true
        // The bytes are written to the session's photo file, along with the facing flag; the
        // loading view stays visible while the save is LOADING.
        viewModel.saveByteArrayToFile(data, captureSession.isFrontFacing, captureSession.photoFile)
            .observe(this, Observer { result ->
                result ?: return@Observer
                loadingView.visibility =
                    when (result.status) {
                        ResourceStatus.LOADING -> View.VISIBLE
                        else -> View.GONE
                    }
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        // A saved photo moves on to PREVIEW. Both outcomes re-enable the shutter
                        // that onVideoLocked disabled.
                        advanceToNextState()
                        captureControls?.enableShutter()
                    }
                    ResourceStatus.ERROR -> {
                        captureControls?.enableShutter()
                    }
                        else -> Unit
                }
            })
    }

    /**
     * For photos, waits for the preview's next snapshot and saves that bitmap. Otherwise it saves
     * with a null bitmap and leaves the source to saveBitmap.
     */
    override fun onSaveImageClicked() {
        if (captureSession.isTakingPhoto) {
            previewController?.addSnapshotListener { bitmap ->
                saveToGallery(bitmap)
            }
        } else {
            saveToGallery(null)
        }
    }

    /**
     * Finishes a share after createShareResult succeeds. It drops the GIF bytes, remembers the
     * session mode, hands the result file to Snapchat or Instagram, and then leaves the screen.
     */
    protected open fun shareCapturedMedia(
        result: ResultType,
        share_snapchat: Boolean,
        share_instagram: Boolean
    ) {
        gifBytes = null
        lastSessionMode.set(captureSession.mode.ordinal)
        val resultFile = viewModel.getResultFile(captureSession)
        // Snapchat wins when both flags are set; because of the else-if, at most one external app
        // receives the file.
        if (share_snapchat) {
            activity?.let {
                shareFunctions.shareToSnapchat(it, resultFile, "image/*", username.get(), userId.get(), null)
            }
        } else if (share_instagram) {
            activity?.let {
                shareFunctions.shareToInstagram(it, resultFile, "image/*")
            }
        }
        // With a popToTag argument, navigation pops to that tag; otherwise only pending fragment
        // transactions are executed.
        val tag = popToTag
        if (tag != null) {
            navigationController.popToTag(tag)
        } else {
            findFragmentManager()?.executePendingIfSafe()
        }
    }

    /**
     * The checkbox is stored directly; unlike Twitter and VK, no account connection is involved.
     */
    override fun onSnapchatAutoShareChanged(isEnabled: Boolean) {
        snapchatAutoShare.set(isEnabled)
    }

    override fun onInstagramAutoShareChanged(isEnabled: Boolean) {
        instagramAutoShare.set(isEnabled)
    }

    /**
     * There are three outcomes. With a connection, unchecking, or checking with a valid token,
     * only updates the sharing flag. Otherwise, if the access token can be refreshed, the
     * connection is re-read through observeTwitterConnection. Otherwise a stale connection is
     * dropped and a Twitter login starts, whose result returns in onActivityResult under request
     * code 140. For example, connected with an invalid token and checking fails the first test, so
     * a refresh is tried next.
     */
    override fun onTwitterAutoShareChanged(isChecked: Boolean) {
        if (connectionsFunctions.hasConnectionTwitter() && !isChecked ||
            connectionsFunctions.hasConnectionTwitter() && connectionsFunctions.isTwitterTokenValid() && isChecked
        ) {
            viewModel.updateTwitterSharing(isChecked)
        } else if (connectionsFunctions.updateTwitterAccessToken()) {
            observeTwitterConnection()
        } else {
            if (connectionsFunctions.hasConnectionTwitter() && !connectionsFunctions.isTwitterTokenValid()) {
                connectionsFunctions.disconnectTwitterTokens()
            }
            twitterAuthClient.authorize(activity, object : Callback<TwitterSession>() {
                override fun success(result: Result<TwitterSession>) {
                }

                override fun failure(exception: TwitterException) {
                }
            })
        }
    }

    /**
     * Same decision as for Twitter, but the last branch launches the VK login with AuthScopes. A
     * successful login calls observeVkConnection from the launcher registered in onCreate.
     */
    override fun onVkAutoShareChanged(isChecked: Boolean) {
        if (connectionsFunctions.hasConnectionVKontakte() && !isChecked ||
            connectionsFunctions.hasConnectionVKontakte() && connectionsFunctions.isVKontakteTokenValid() && isChecked
        ) {
            viewModel.updateVKontakteSharing(isChecked)
        } else if (connectionsFunctions.updateVKontakteAccessToken()) {
            observeVkConnection()
        } else {
            permissionLauncher?.launch(AuthScopes.getScopes())
        }
    }

    /**
     * Shows the loading view at once. If rendering has already finished, the stored result is
     * shared now. Otherwise nothing else happens here, and processCapturedBitmap shares on success
     * when previewControls reports isShareRequested.
     */
    override fun onShareClicked() {
        loadingView.visibility = View.VISIBLE
        if (captureStatus == CaptureStatus.FINISHED) {
            shareResult(pendingResult)
        }
    }

    /**
     * Moves one step forward and returns whether it moved. From CAPTURE the leave result is
     * ignored and PREVIEW is always entered. From PREVIEW, a false from handlePreviewState keeps
     * the step. SEND is the last step, so it returns false.
     */
    protected fun advanceToNextState(): Boolean {
        when (captureState) {
            CaptureState.CAPTURE -> {
                onLeaveState(captureState)
                onEnterState(CaptureState.PREVIEW)
                return true
            }
            CaptureState.PREVIEW -> {
                if (onLeaveState(captureState))
                    onEnterState(CaptureState.SEND)
                else return false
                return true
            }
            CaptureState.SEND -> Unit
        }
        return false
    }

    /**
     * Moves one step back, passing true as the forward flag to both the leave and the enter
     * method. It returns false only in CAPTURE, where onCaptureLeave(true) returns true, so
     * callers fall back to closing the screen. PREVIEW and SEND return true even when the leave
     * method refused, for example while a discard dialog is open.
     */
    protected fun handleBackNavigation(): Boolean {
        return when (captureState) {
            CaptureState.CAPTURE -> !onCaptureLeave(true)
            CaptureState.PREVIEW -> {
                if (onLeaveState(captureState, true))
                    onEnterState(CaptureState.CAPTURE, true)
                true
            }
            CaptureState.SEND -> {
                if (onLeaveState(captureState, true))
                    onEnterState(CaptureState.PREVIEW, true)
                true
            }
        }
    }

    /**
     * The order matters. A visible loading view swallows the press, then an open overlay is
     * closed, then the step goes back. Only in CAPTURE does the press reach the parent's handling.
     */
    override fun handleBackPress(): Boolean {
        if (loadingView.visibility == View.VISIBLE) {
            return true
        }
        if (activeOverlay?.isVisible == true) {
            hideActiveBlockingOverlay()
            return true
        }
        val handled = handleBackNavigation()
        return if (!handled) super.handleBackPress() else handled
    }

    /**
     * Goes back one step; in CAPTURE it pops the fragment back stack instead.
     */
    override fun onCameraViewTap() {
        if (!handleBackNavigation()) {
            fragmentManager?.popBackStack()
        }
    }

    override fun onTagLocationClicked() {
        // The send screen's discard button: back to the preview.
        handleBackNavigation()
    }

    /**
     * Layer that the overlay, discard and export code acts on. It defaults to previewController,
     * and subclasses may return another layer.
     */
    protected open fun activePreviewLayer(): PreviewLayerController? = previewController

    protected open fun showStickerOverlay() {
        // The preview layer is cleared and hidden before the picker is shown.
        activePreviewLayer()?.apply {
            onLayoutCleared()
            hide()
        }
        showOverlay(stickerController)
    }

    /**
     * Показывает оверлей для редактирования надписи.
     */
    protected open fun showTextEditOverlay() {
        activePreviewLayer()?.apply {
            onLayoutCleared()
            hide()
        }
        showOverlay(textController)
        // The caption editor opens over the layer's drawable layout with overlayDrawable, which is
        // null when onDrawableTapped or onPreviewStarted asked for a new caption.
        activePreviewLayer()?.getDrawableLayout()?.let { layout ->
            textController?.showFor(layout, overlayDrawable)
        }
    }

    /**
     * Opens the drawing overlay with touch on the layer's drawables switched off while drawing.
     */
    protected open fun onReturnToPreview() {
        activePreviewLayer()?.onLayoutCleared()
        activePreviewLayer()?.getDrawableLayout()?.touchEnabled = false
        showOverlay(drawController)
    }

    /**
     * Refreshes the layer only when a caption controller exists and is hidden; a null controller
     * gives null rather than false, so nothing is refreshed.
     */
    override fun onCancel() {
        if (textController?.isVisible == false) {
            activePreviewLayer()?.onLayoutUpdated()
        }
    }

    override fun onDragged() {
        activePreviewLayer()?.onLayoutCleared()
    }

    override fun onPreviewStopped() {
        // Stopping the preview opens the sticker picker.
        showStickerOverlay()
    }

    override fun onPreviewStarted() {
        // Starting the preview opens the caption editor for a new caption.
        clearFilterOverlay()
    }

    private fun clearFilterOverlay() {
        overlayDrawable = null
        showTextEditOverlay()
    }

    override fun onPreviewChanged() {
        // A preview change advances one step, from CAPTURE to PREVIEW or from PREVIEW to SEND.
        advanceToNextState()
    }

    override fun onPreviewReset() {
        onReturnToPreview()
    }

    override fun onPreviewCleared() {
        // Clearing the preview goes back one step.
        handleBackNavigation()
    }

    override fun onDrawableRemoved(position: Int, drawable: Drawable, isDeleteZone: Boolean) {
        // Removing any drawable clears the caption selection.
        overlayDrawable = null
    }

    /**
     * Touching a text item opens it for editing; any other drawable clears the selection.
     */
    override fun onDrawableTouched(position: Int, drawable: Drawable?) {
        if (drawable is TextItem) {
            overlayDrawable = drawable
            showTextEditOverlay()
        } else
            overlayDrawable = null
    }

    /**
     * A tap always starts a new caption, whatever was tapped.
     */
    override fun onDrawableTapped(position: Int, drawable: Drawable?) {
        overlayDrawable = null
        showTextEditOverlay()
    }

    /**
     * Builds every controller once the view exists. captureSession must already have been set by
     * onCreate. The lateinit views assigned here must exist before handleBackPress or the
     * permission code runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        drawController = DrawingOverlayController(
            captureControlsBinding,
            drawMediaBinding.viewDrawMedia
        )

        // The drawing toolbar's done button closes whichever overlay is active.
        captureControlsBinding.btnDoneDrawing.setOnClickListener { hideOverlayFromBack() }
        textController = CaptureTextController(
            this,
            CaptionEditorBinding.bind(view.findViewById<View>(R.id.layout_text_edit)!!),
            object : CaptureTextController.TextCallbacks {
                override fun onEditingFinished() {
                    hideOverlayFromClick()
                }

                // The caption controller reads the selected text item from here each time it asks.
                override fun getCurrentLayer(): TextItem? = overlayDrawable
            },
            selectedTypefaceId
        ).also { controller ->
            permissionsRationaleBinding.also {
                permissionsRationaleView = it.root
                permissionsRationaleText = it.rationaleText
                // The rationale's allow button opens the app's page in system settings.
                it.allowAccessButton.setOnClickListener { dismissPermissionOverlay() }
            }
            loadingView = loadingViewBinding
            // The caption controller receives keyboard height changes.
            touchListeners.listeners.add(controller)
        }

        cameraHandler = CameraCaptureHandler(CameraViewBinding.bind(view.findViewById<View>(R.id.layout_camera_preview)!!), this)
        captureControls =
                ShutterControls(CameraCaptureBinding.bind(view.findViewById<View>(R.id.layout_capture_controls)!!), this).also {
                    // Stays hidden until enterCaptureState shows it.
                    it.hide()
                }

        previewController = PreviewController(
            this,
            MediaPreviewBinding.bind(view.findViewById<View>(R.id.layout_preview_controls)!!),
            CameraModeBinding.bind(view.findViewById<View>(R.id.container_preview_components)!!),
            this,
            picassoForPhotos,
            filterType
        ).also {
            // The preview works on the same session object as the fragment.
            it.setCaptureSession(captureSession)
        }

        previewControls = ShareOptionsController(
            this,
            captureSession,
            this,
            previewControlsBinding,
            maxHashtags,
            maxMentions,
            f3ErrorFunctions,
            layoutInflater,
            navigationController
        ).also { controller ->
            touchListeners.listeners.add(controller)
        }
        // Uses requireView, so it has to run here rather than in onCreate.
        setupStickerOverlay()
        // Once the safe inset is known, top padding is applied to each capture view that exists in
        // this layout.
        FullscreenHelper.whenSafeInsetReady { _ ->
            fullscreenHelper.applyPaddingTop(*collectCaptureViews(view).filterNotNull().toTypedArray())
        }
    }

    /**
     * Views that receive the top safe-inset padding. An entry is null when the layout lacks that
     * id, and the caller filters those out.
     */
    protected open fun collectCaptureViews(root: View): Array<out View?> {
        return arrayOf<View?>(
            root.findViewById(R.id.container_capture_controls),
            root.findViewById(R.id.layout_text_edit),
            root.findViewById(R.id.layout_drawing_overlay),
            root.findViewById(R.id.container_prepost_layout),
            root.findViewById(R.id.layout_preview_controls)
        )
    }

    private fun setupStickerOverlay() {
        val stickerPickerBinding = GifStickerPickerBinding.bind(requireView().findViewById<View>(R.id.sticker_overlay)!!)
        stickerController = GiphyPickerController(
            stickerPickerBinding,
            this,
            giphyFunctions,
            object : GiphyPickerController.GiphyPickerListener {
                override fun observeResults(observer: Observer<List<GiphyGif>>) {
                    // Results are observed with the view lifecycle owner, so observation ends with
                    // the view.
                    viewModel.giphyGifs.observe(viewLifecycleOwner, observer)
                }

                @SuppressLint("CheckResult")
                override fun onGifSelected(giphyGif: GiphyGif) {
                    hideActiveBlockingOverlay()
                    val imgUrl = giphyGif.images.fixedHeight.url
                    giphyFunctions
                        .downloadGif(imgUrl)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapSingle(GifBytesMapper())
                        .subscribe(GifDisplayConsumer(), ErrorLogger)
                }

                override fun onSearchChanged(query: String) {
                    // Each query change asks the view model to load GIFs for that query.
                    viewModel.loadTrendingGifs(query)
                }

                override fun onClose() {
                    hideActiveBlockingOverlay()
                }
            }
        ).also { stickerController ->
            touchListeners.listeners.add(stickerController)
        }
    }

    /**
     * Dispatches to the leave method of the given step; its result says whether the move may
     * happen. forward is true when the move goes to an earlier step, which is how
     * handleBackNavigation and setCaptureState pass it.
     */
    protected fun onLeaveState(oldState: CaptureState = captureState, forward: Boolean = false): Boolean {
        return when (oldState) {
            CaptureState.CAPTURE -> onCaptureLeave(forward)
            CaptureState.PREVIEW -> handlePreviewState(forward)
            CaptureState.SEND -> handleSendState(forward)
        }
    }

    /**
     * captureState is assigned only after the enter method has run, so enter methods still see the
     * old step. enterPreviewState relies on this to tell a fresh arrival from a re-entry.
     */
    protected fun onEnterState(newState: CaptureState, forward: Boolean = false) {
        when (newState) {
            CaptureState.CAPTURE -> enterCaptureState(forward)
            CaptureState.PREVIEW -> enterPreviewState(forward)
            CaptureState.SEND -> enterSendState(forward)
        }
        captureState = newState
    }

    /**
     * Without both camera and microphone permission, the controls stay disabled and permission is
     * requested or the rationale is shown. With both, the rationale hides, the controls are
     * enabled and the camera opens.
     */
    protected open fun enterCaptureState(forward: Boolean) {
        captureControls?.show()
        if (!hasCameraAndMic()) {
            captureControls?.disableControls()
            requestCameraPermissions()
        } else {
            cameraHandler?.show()
            hideView(permissionsRationaleView)
            captureControls?.enableControls()
            cameraHandler?.openIfVisible()
        }
    }

    /**
     * Never refuses. With forward true, as from handleBackNavigation in CAPTURE, nothing is
     * hidden; otherwise the camera, shutter bar and rationale are hidden on the way to PREVIEW.
     */
    protected open fun onCaptureLeave(forward: Boolean): Boolean {
        return if (forward) true else {
            cameraHandler?.hide()
            captureControls?.hide()
            hideView(permissionsRationaleView)
            true
        }
    }

    /**
     * showPreview runs only on arrival from CAPTURE with forward false. Coming back from SEND
     * (forward true) or re-entering PREVIEW (captureState already PREVIEW) keeps the current
     * preview. Playback, layout, visibility and touch are restored every time.
     */
    protected open fun enterPreviewState(forward: Boolean) {
        if (!forward && captureState != CaptureState.PREVIEW)
            previewController?.showPreview()
        previewController?.apply {
            resumePlayback()
            onLayoutUpdated()
            setPreviewVisible(true)
            getDrawableLayout()?.touchEnabled = true
            show()
        }
    }

    /**
     * Leaving toward SEND (forward false) only hides the video. Leaving toward CAPTURE (forward
     * true) stops with a discard dialog when setLayoutEnabled(true) reports true or a drawing
     * exists. Otherwise it wipes the layer, session, drawing and GIF bytes so the next capture
     * starts empty.
     */
    protected open fun handlePreviewState(forward: Boolean): Boolean {
        if (!forward) {
            previewController?.hideVideo()
        } else {
            // A caption still being edited ends first, as a layer that the checks below see: left
            // open, its text was added to the next picture beside the one typed there.
            hideActiveBlockingOverlay(false)
            if (activePreviewLayer()?.setLayoutEnabled(true) == true) {
                confirmDiscardThenReset()
                return false
            } else if (drawController?.hasDrawing() == true) {
                confirmDiscardThenReset()
                return false
            }
            activePreviewLayer()?.onLayoutReset()
            activePreviewLayer()?.getDrawableLayout()?.touchEnabled = false
            captureSession.reset()
            drawController?.clear()
            gifBytes = null
        }
        activePreviewLayer()?.onLayoutCleared()
        // onPhotoTaken passes it on, and sendAnalytics reports it as "Frontal".
        captureSession.isFrontFacing = isFrontFacing()
        return true
    }

    /**
     * On confirmation, clears the layer and the drawing and then retries the back step, whose
     * checks now see the cleared content. Cancelling keeps everything.
     */
    protected fun confirmDiscardThenReset() {
        confirmDiscard {
            activePreviewLayer()?.clearLayout()
            drawController?.clear()
            handleBackNavigation()
        }
    }

    /**
     * False when there is no camera handler.
     */
    private fun isFrontFacing() = (cameraHandler?.getFacing() == Facing.FRONT)

    /**
     * Seeds each checkbox from its stored preference and shows only the share targets available
     * now. It then acts on captureStatus: READY and ERROR start a render, FINISHED rebinds the
     * finished session, and RENDERING leaves the running render alone.
     */
    protected open fun enterSendState(forward: Boolean) {
        activePreviewLayer()?.getDrawableLayout()?.touchEnabled = false
        previewControls?.apply {
            setSnapchatChecked(snapchatAutoShare.get())
            setTwitterChecked(twitterAutoShare.get())
            setVkChecked(vKontakteAutoShare.get())
            setInstagramChecked(instagramAutoShare.get())

            setShareOptionsVisibility(
                canShareToSnapchat(),
                canShareToInstagram(),
                true,
                canShareToTwitter(),
                canShareToVk())

            when (captureStatus) {
                CaptureStatus.READY, CaptureStatus.ERROR -> renderCaptured()
                CaptureStatus.FINISHED -> bindCaptureSession(captureSession)
                else -> Unit
            }
        }
    }

    /**
     * Leaving SEND in either direction clears the session's media and gallery URIs and resets
     * captureStatus to READY, so the next entry into SEND renders again.
     */
    protected open fun handleSendState(forward: Boolean): Boolean {
        previewControls?.resetView()
        captureSession.mediaUri = null
        captureSession.galleryUri = null
        captureStatus = CaptureStatus.READY
        return true
    }

    /**
     * Picks the step to show on start. A recording session outside SEND goes to PREVIEW, a PREVIEW
     * without a recording falls back to CAPTURE, and other steps are kept. For example, PREVIEW
     * without a recording calls setCaptureState(CAPTURE), which runs the backward leave with its
     * discard check, while CAPTURE simply re-enters CAPTURE.
     */
    protected open fun restoreLastState() {
        val currentState =
            if (captureSession.isRecording && captureState != CaptureState.SEND) CaptureState.PREVIEW
            else if (captureState == CaptureState.PREVIEW) CaptureState.CAPTURE
            else captureState
        setCaptureState(currentState)
    }

    /**
     * Photos wait for the preview's next snapshot and are processed only if the view is still
     * attached when it arrives; other captures are processed with a null bitmap.
     */
    protected fun renderCaptured() {
        if (captureSession.isTakingPhoto) previewController?.addSnapshotListener {
            if (view?.isAttachedToWindow() == true) {
                processCapturedBitmap(it)
            }
        } else processCapturedBitmap(null)
    }

    private fun processCapturedBitmap(bitmap: Bitmap?) {
        // isPaused records the isPreviewEmpty result before rendering starts.
        captureSession.isPaused = isPreviewEmpty()
        val resultData = processBitmap(bitmap) { progress -> previewControls?.publishProgress(progress) }
        if (resultData != null) {
            // SUCCESS stores the result and shares it at once if the share button was already
            // pressed; otherwise it shows the result in the share view. LOADING marks RENDERING.
            // ERROR marks ERROR, so the next entry into SEND renders again, and shows the error.
            resultData.observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    ResourceStatus.SUCCESS -> {
                        captureStatus = CaptureStatus.FINISHED
                        pendingResult = result.data
                        if (previewControls?.isShareRequested == true)
                            shareResult(result.data!!)
                        else
                            previewControls?.bindCaptureSession(captureSession)
                    }
                    ResourceStatus.LOADING -> captureStatus = CaptureStatus.RENDERING
                    ResourceStatus.ERROR -> {
                        captureStatus = CaptureStatus.ERROR
                        f3ErrorFunctions.showError(requireView(), result.throwable!!)
                    }
                        else -> Unit
                }
            })
        } else {
            // Without a render, the share step runs with a null result.
            shareResult(null)
        }
    }

    /**
     * Does nothing without a context. The Snapchat and Instagram flags are computed once and
     * passed both to createShareResult and, on success, to shareCapturedMedia, so both see the
     * same choice.
     */
    private fun shareResult(resultData: ResultType?) {
        (context)?.let {
            val wantsSnapchat = previewControls?.isSnapchatChecked ?: snapchatAutoShare.get()
            // Snapchat and Instagram need the checkbox, or the stored preference when there is no
            // share controller, and their can-share checks. isRecordingVideo excludes both.
            val allowSnapchat = wantsSnapchat && !captureSession.isRecordingVideo && canShareToSnapchat()
            val wantsInstagram = previewControls?.isInstagramChecked ?: instagramAutoShare.get()
            val allowInstagram = wantsInstagram && !captureSession.isRecordingVideo && canShareToInstagram()
            // The loading view follows the LOADING state. For example, LOADING then SUCCESS shows
            // the view, hides it, and then shares.
            createShareResult(resultData, allowSnapchat, allowInstagram)
                .observe(viewLifecycleOwner, Observer { result ->
                    loadingView.visibility =
                            if (result.status == ResourceStatus.LOADING) View.VISIBLE
                            else View.GONE
                    if (result.status == ResourceStatus.SUCCESS) {
                        shareCapturedMedia(result.data!!, allowSnapchat, allowInstagram)
                    }
                    if (result.status == ResourceStatus.ERROR) {
                        f3ErrorFunctions.showError(requireView(), result.throwable!!)
                    }
                })
        }
    }

    /**
     * This is false without a context, for GIF mode, for an empty preview, or while isRecordingVideo
     * is set.
     */
    protected fun canShareToSnapchat(): Boolean {
        (context)?.let {
            return (!captureSession.isRecordingVideo &&
                    !isPreviewEmpty() &&
                    captureSession.mode != CaptureSession.CaptureMode.GIF &&
                    isSnapchatInstalled(it))
        }
        return false
    }

    /**
     * Same four conditions as canShareToSnapchat, with the Instagram app check.
     */
    protected fun canShareToInstagram(): Boolean {
        (context)?.let {
            return (!captureSession.isRecordingVideo &&
                    !isPreviewEmpty() &&
                    captureSession.mode != CaptureSession.CaptureMode.GIF &&
                    isInstagramInstalled(it))
        }
        return false
    }

    /**
     * Twitter and VK are offered when an account is connected or the app is installed, without the
     * media checks used for Snapchat and Instagram.
     */
    protected fun canShareToTwitter(): Boolean = context?.let {
        connectionsFunctions.hasConnectionTwitter() || isTwitterInstalled(it)
    } ?: false

    protected fun canShareToVk(): Boolean = context?.let {
        connectionsFunctions.hasConnectionVKontakte() || isVkInstalled(it)
    } ?: false

    /**
     * Rebinds the auto-share preferences to the share controller on every resume, passing whether
     * Twitter and VK can be shared to.
     */
    override fun onResume() {
        super.onResume()
        if (context != null) {
            previewControls?.bindTwitterAutoShare(twitterAutoShare, canShareToTwitter())
            previewControls?.bindVkAutoShare(vKontakteAutoShare, canShareToVk())
            previewControls?.bindSnapchatAutoShare(snapchatAutoShare)
            previewControls?.bindInstagramAutoShare(instagramAutoShare)
        }
    }

    /**
     * Closes the camera and any open overlay while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        cameraHandler?.closeIfVisible()
        hideActiveBlockingOverlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before the players are released, so the destroyed view gets no
        // more keyboard callbacks.
        removeListeners(textController, stickerController, previewControls)
        previewController?.releasePlayer()
        previewControls?.releasePlayer()
    }

    protected fun hideView(view: View?) {
        view?.visibility = View.GONE
    }

    protected fun showView(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /**
     * Returns the active layer's isLayoutReady result, and false when there is no layer.
     */
    protected fun isPreviewEmpty() = activePreviewLayer()?.isLayoutReady() ?: false

    /**
     * Uses the non-short-circuit and, so both permissions are checked every time; the result is
     * true only when both are granted.
     */
    protected fun hasCameraAndMic() =
            hasPermission(Manifest.permission.CAMERA) and hasPermission(Manifest.permission.RECORD_AUDIO)

    /**
     * Moves to an adjacent step or re-enters the current one, and returns false for a jump of two
     * steps. For example, SEND (2) to CAPTURE (0) differs by 2 and is refused, while PREVIEW (1)
     * to CAPTURE (0) runs handlePreviewState(true) and enters CAPTURE only if that allows it. It
     * returns true even when the leave method refused.
     */
    protected fun setCaptureState(targetState: CaptureState): Boolean {
        if (abs(captureState.ordinal - targetState.ordinal) > 1) return false
        if (targetState != captureState) {
            if (onLeaveState(
                    captureState,
                    targetState.ordinal < captureState.ordinal
                )) onEnterState(targetState)
        } else
            onEnterState(targetState, false)
        return true
    }

    /**
     * Null controllers are skipped, so this can run even when some controller was never built.
     */
    protected fun removeListeners(vararg controllers: KeyboardHeightProvider.KeyboardHeightListener?) {
        controllers.filterNotNull().forEach {
            touchListeners.listeners.remove(it)
        }
    }

    /**
     * Order: immersive mode and keyboard tracking come first, then the preview is refreshed for a
     * recording session in PREVIEW or SEND, then restoreLastState re-enters the right step, and
     * last, zoom values are applied on the main thread for as long as the lifecycle binding lasts.
     */
    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        fullscreenHelper.setImmersive()
        touchListeners.attach(requireActivity())

        if (captureSession.isRecording) {
            if (captureState == CaptureState.SEND || captureState == CaptureState.PREVIEW)
                previewController?.updatePreview(true)
        }
        restoreLastState()
        // The subject replays its latest zoom, so a zoom set while stopped is applied when this
        // subscription starts.
        this.zoomSubject.compose(bindToLifecycle<Float>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ zoom ->
                cameraHandler?.cameraView?.zoom = zoom
            }, ErrorLogger)
    }

    /**
     * Undoes onStart: keyboard tracking, the share player, immersive mode and the preview player
     * are stopped.
     */
    override fun onStop() {
        super.onStop()
        touchListeners.detachFromWindow()
        previewControls?.releasePlayer()
        fullscreenHelper.exitImmersive()
        previewController?.stopPlayer()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 200 answers requestCameraPermissions, and code 201 answers
        // requestStoragePermission.
        when (requestCode) {
            200 -> {
                if (permissions.isNotEmpty())
                    // Camera and microphone must be granted. Storage is asked for again when
                    // saving. An empty result, such as a cancelled request, falls through to the
                    // rationale.
                    if (hasCameraAndMic()) {
                        setCaptureState(CaptureState.CAPTURE)
                        return
                    }
                showPermissionsRationale()
            }
            201 -> {
                // Only the first result is checked, since code 201 asks for storage alone. A
                // granted request retries the save with a null bitmap.
                if (permissions.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveToGallery(null)
                }
            }
        }
    }

    /**
     * Chooses the text by what is missing: the camera text, the microphone text, or the combined
     * text otherwise, which also covers the case where both are granted. For example, camera
     * denied with microphone granted picks the camera text. The shutter controls are disabled
     * while the rationale shows.
     */
    private fun showPermissionsRationale() {
        val hasCamera = hasPermission(Manifest.permission.CAMERA)
        val hasMicrophone = hasPermission(Manifest.permission.RECORD_AUDIO)
        val textId =
                if (!hasCamera && hasMicrophone)
                    R.string.camera_permission_camera_take_record_disclaimer
                else if (hasCamera && !hasMicrophone)
                    R.string.camera_permission_microphone_take_record_disclaimer
                else R.string.camera_permission_all_take_record_disclaimer
        permissionsRationaleText.setText(textId)
        permissionsRationaleView.visibility = View.VISIBLE
        captureControls?.disableControls()
    }

    /**
     * If the system wants a rationale for the camera or the microphone, the rationale view is
     * shown and nothing is requested. Otherwise both are requested under code 200, with storage
     * added only when no storage rationale is due.
     */
    private fun requestCameraPermissions() {
        val permissionsToRequest = mutableListOf<String>()
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showPermissionsRationale()
            return
        } else permissionsToRequest.add(Manifest.permission.CAMERA)
        if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            showPermissionsRationale()
            return
        } else permissionsToRequest.add(Manifest.permission.RECORD_AUDIO)
        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        requestPermissions(permissionsToRequest.toTypedArray(), 200)
    }

    /**
     * Opens this app's details page in system settings, where refused permissions can be granted.
     */
    private fun openAppSettings() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data =
                Uri.parse("package:" + requireContext().applicationContext.packageName)
        startActivity(intent)
    }

    private fun dismissPermissionOverlay() {
        openAppSettings()
    }

    /**
     * The back and click paths share one close routine.
     */
    private fun hideOverlayFromBack() {
        hideActiveBlockingOverlay()
    }

    private fun hideOverlayFromClick() {
        hideActiveBlockingOverlay()
    }

    /**
     * Hides the current overlay and forgets it. With the default true, it also re-enters the
     * current step through setCaptureState, which restores that step's views. handlePreviewState
     * passes false because it is in the middle of leaving PREVIEW.
     */
    protected fun hideActiveBlockingOverlay(disposeAllVolleys: Boolean = true) {
        if (activeOverlay != null) {
            activeOverlay?.run {
                isVisible = false
                if (disposeAllVolleys) setCaptureState(captureState)
            }
            activeOverlay = null
        }
    }

    /**
     * Only one overlay is shown at a time. The previous one is closed first, which re-enters the
     * current step; then the hook runs and the new overlay is shown. A null overlay only closes
     * the old one.
     */
    protected fun showOverlay(overlay: VisibilityControl?) {
        if (activeOverlay != null) hideActiveBlockingOverlay()
        activeOverlay = overlay
        if (overlay != null) {
            onOverlayShown()
        }
        overlay?.isVisible = true
    }

    /**
     * Returns 0 when there is no camera view.
     */
    override fun getZoom() = cameraHandler?.cameraView?.zoom ?: 0F

    /**
     * Zoom goes through zoomSubject and is applied by the subscription made in onStart.
     */
    override fun setZoom(zoom: Float) = zoomSubject.onNext(zoom)

    override fun onScaleChanged(scale: Float) {
        // The scale value is stored as the session's rotation.
        captureSession.rotation = scale
    }

    protected fun getCombinedBitmap(): Bitmap? {
        val photoBitmap = activePreviewLayer()?.getLayoutBitmap()
        val drawBitmap = drawController?.getBitmap()
        // When both bitmaps exist, they are combined by overlayBitmaps. Otherwise whichever
        // exists is returned, and null when neither does.
        return if (photoBitmap != null && drawBitmap != null) {
            overlayBitmaps(drawBitmap, photoBitmap)
        } else {
            photoBitmap ?: drawBitmap
        }
    }

    /**
     * Builds a new combined bitmap on each read.
     */
    protected val overlayBitmap: Bitmap?
        get() = getCombinedBitmap()

    /**
     * Pairs each GIF sticker's downloaded bytes with its on-screen placement for export. Only
     * GifDrawables whose bytes are in gifBytes are kept, so a GIF added before gifBytes was reset
     * is dropped. It returns null when there is no layer or layout.
     */
    protected fun collectGifOverlays(): List<AnswerOption>? {
        // Orthographic projection from view pixels to normalized device coordinates.
        val projection = floatArrayOf(
            2.0f / resources.displayMetrics.widthPixels, 0.0f, 0.0f, 0.0f,
            0.0f, -2.0f / resources.displayMetrics.heightPixels, 0.0f, 0.0f,
            0.0f, 0.0f, -1.0f, 0.0f,
            -1.0f, 1.0f, -0.0f, 1.0f
        )
        // Read column-major, the matrix maps x to 2x/w − 1 and y to 1 − 2y/h. On a screen 1080
        // pixels wide, x = 0, 540 and 1080 become −1, 0 and 1, and y = 0 becomes 1 at the top.
        return activePreviewLayer()?.getDrawableLayout()?.drawables
            ?.filter { it.drawable is GifDrawable }
            ?.mapNotNull { item ->
                val gif = item.drawable as? GifDrawable
                val bytes = gif?.let { gifBytes?.get(it) }
                bytes?.let {
                    // The quad starts at the drawable's bounds size and is offset by the bounds
                    // origin plus the item's translation. It is then scaled and rotated by the
                    // item's values before the projection is applied.
                    val bounds = item.drawable.bounds
                    val transform = QuadTransform(bounds.width(), bounds.height())
                    transform.setOffsetX(bounds.left + item.translationX)
                    transform.setOffsetY(bounds.top + item.translationY)
                    transform.setScale(item.userScale)
                    transform.setRotation(item.rotation)
                    AnswerOption(it, transform.transform(projection))
                }
            }
    }

    /**
     * Recomputed on each read.
     */
    protected val gifOverlays: List<AnswerOption>?
        get() = collectGifOverlays()

    protected val previewText: String?
        get() = activePreviewLayer()?.getText()

    /**
     * Tracks one event whose properties depend on the mode. TEXT gives only Type, CAMERA adds
     * Source and Frontal, and other modes start empty. extras may add or change entries before
     * tracking. For example, a photo taken with the front camera gives Type Photo, Source Camera
     * and Frontal True.
     */
    protected fun sendAnalytics(
        event: String = "Answer Created",
        category: String? = "Answer",
        extras: ((MutableMap<String, String>) -> Unit)? = null
    ) {
        val properties = when (captureSession.mode) {
            CaptureSession.CaptureMode.TEXT -> mapOf("Type" to "Text")
            CaptureSession.CaptureMode.CAMERA -> mapOf(
                "Type" to if (captureSession.isTakingPhoto) "Photo" else "Video",
                "Source" to if (captureSession.isFromGallery) "Gallery" else "Camera",
                "Frontal" to if (captureSession.isFrontFacing) "True" else "False"
            )
            else -> emptyMap()
        }.toMutableMap()
        extras?.invoke(properties)
        analyticsFunctions.trackEvent(AnalyticsFunctions.Event(event, category, properties))
    }

    /**
     * onConfirm runs only from the discard button; cancel, back or a tap outside just dismisses
     * the dialog.
     */
    protected fun confirmDiscard(onConfirm: (() -> Unit)?) {
        val context = requireContext()
        context.createDialogFromResources(
            messageRes = R.string.are_you_sure_want_to_discard,
            button1Res = R.string.discard,
            button1Listener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                onConfirm?.invoke()
            },
            button2Res = R.string.cancel,
            button2Listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
            onCancelListener = DialogInterface.OnCancelListener { dialog -> dialog.dismiss() }
        ).apply { setCancelable(true) }.show()
    }

    /**
     * Needs storage permission. Without it the permission is requested, and a grant under code 201
     * retries with a null bitmap. A null LiveData from saveBitmap means nothing is observed.
     */
    protected fun saveToGallery(bitmap: Bitmap?) {
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveBitmap(bitmap)?.observe(this, Observer { result ->
                result ?: return@Observer
                loadingView.visibility =
                    if (result.status == ResourceStatus.LOADING) View.VISIBLE
                    else View.GONE
                when (result.status) {
                    // Success shows a short snackbar with the saved message.
                    ResourceStatus.SUCCESS ->
                        makeInfoSnackbar(requireView(), R.string.saved, Snackbar.LENGTH_SHORT).show()
                    ResourceStatus.ERROR ->
                        f3ErrorFunctions.showError(requireView(), result.throwable!!)
                        else -> Unit
                }
            })
        } else requestStoragePermission()
    }

    /**
     * Code 100 is the gallery pick from onTimerToggle: the chosen file is saved into the session,
     * and success advances to PREVIEW. Code 140 carries the Twitter login result regardless of
     * resultCode. It is passed to twitterAuthClient; then a refreshed token re-reads the
     * connection, and otherwise the checkbox is cleared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK && requestCode == 100 ->
                viewModel.saveImage(data?.data, captureSession)
                    .observe(viewLifecycleOwner, Observer { result ->
                        result ?: return@Observer
                        if (result.status == ResourceStatus.LOADING) {
                            loadingView.visibility = View.VISIBLE
                        }
                        if (result.status == ResourceStatus.SUCCESS) {
                            loadingView.visibility = View.GONE
                            advanceToNextState()
                        }
                        if (result.status == ResourceStatus.ERROR) {
                            loadingView.visibility = View.GONE
                        }
                    })
            requestCode == 140 -> {
                twitterAuthClient.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
                if (connectionsFunctions.updateTwitterAccessToken()) {
                    observeTwitterConnection()
                } else {
                    previewControls?.setTwitterChecked(false)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the key that onCreate reads first.
        outState.putParcelable("state_capture_session", captureSession)
        previewController?.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // The preview restores its own state once the views exist.
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { state ->
            previewController?.restoreState(state)
        }
    }

    /**
     * When a rationale is due, a dialog offers the settings page instead of asking; otherwise it
     * asks under code 201.
     */
    private fun requestStoragePermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.permission_rationale_storage)
                .setPositiveButton(R.string.open_settings) { _, _ -> openAppSettings() }
                .show()
        } else requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            201
        )
    }

    /**
     * Checks the box first, then refreshes the connections. Success keeps the box checked and
     * stores the preference. An error unchecks it and decides by the API error code.
     */
    private fun observeVkConnection() {
        previewControls?.setVkChecked(true)
        viewModel.refreshConnectionsTwo().observe(viewLifecycleOwner, Observer { result ->
            result ?: return@Observer
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    previewControls?.setVkChecked(true)
                    vKontakteAutoShare.set(true)
                }
                ResourceStatus.ERROR -> {
                    previewControls?.setVkChecked(false)
                    val throwable = result.throwable
                    // Only HTTP errors are parsed into an API error. Anything else leaves error
                    // null, and the raw throwable is shown at the end.
                    val error = throwable
                            ?.takeIf { F3ErrorFunctions.isHttpError(it) }
                            ?.let { f3ErrorFunctions.parseApiError(it as HttpException) }
                    error?.let {
                        // CONNECTION_ALREADY_EXISTS drops the local VK tokens and says this VK
                        // account is already connected. BAD_OAUTH_TOKEN drops the tokens without a
                        // message. Other codes show the wrapped API error.
                        it.errorCode.takeUnless {
                            it != ErrorCode.CONNECTION_ALREADY_EXISTS.code
                        }?.let {
                            connectionsFunctions.disconnectVKontakteTokens()
                            AlertDialog.Builder(requireContext())
                                    .setMessage(R.string.error_this_vk_account_is_already_connected)
                                    .setPositiveButton(R.string.ok, null)
                                    .show()
                        } ?: it.errorCode.takeUnless {
                            it != ErrorCode.BAD_OAUTH_TOKEN.code
                        }?.let {
                            connectionsFunctions.disconnectVKontakteTokens()
                        } ?: f3ErrorFunctions.showError(requireView(),
                                ApiErrorWrapper(throwable, error))
                    } ?: throwable?.let { f3ErrorFunctions.showError(requireView(), it) }
                }
                    else -> Unit
            }
        })
    }

    /**
     * Same flow as observeVkConnection for Twitter, using refreshConnectionsOne and the Twitter
     * preference, tokens and message.
     */
    private fun observeTwitterConnection() {
        previewControls?.setTwitterChecked(true)
        viewModel.refreshConnectionsOne().observe(viewLifecycleOwner, Observer { result ->
            result ?: return@Observer
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    previewControls?.setTwitterChecked(true)
                    twitterAutoShare.set(true)
                }
                ResourceStatus.ERROR -> {
                    previewControls?.setTwitterChecked(false)
                    val throwable = result.throwable
                    val error = throwable
                            ?.takeIf { F3ErrorFunctions.isHttpError(it) }
                            ?.let { f3ErrorFunctions.parseApiError(it as HttpException) }
                    error?.let {
                        it.errorCode.takeUnless {
                            it != ErrorCode.CONNECTION_ALREADY_EXISTS.code
                        }?.let {
                            connectionsFunctions.disconnectTwitterTokens()
                            AlertDialog.Builder(requireContext())
                                    .setMessage(R.string.error_this_twitter_account_is_already_connected)
                                    .setPositiveButton(R.string.ok, null)
                                    .show()
                        } ?: it.errorCode.takeUnless { it != ErrorCode.BAD_OAUTH_TOKEN.code }
                            ?.let { connectionsFunctions.disconnectTwitterTokens() }
                            ?: f3ErrorFunctions.showError(requireView(),
                                ApiErrorWrapper(throwable, error))
                    } ?: throwable?.let { f3ErrorFunctions.showError(requireView(), it) }
                }
                    else -> Unit
            }
        })
    }

    /**
     * Registers the VK login launcher here, since activity result launchers must be registered
     * before the fragment starts. It also sets captureSession before onViewCreated needs it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher = registerForActivityResult(VK.getVKAuthActivityResultContract()) {
            // Only a successful VK login re-reads the connection; a failed one is ignored.
            when (it) {
                is VKAuthenticationResult.Success -> observeVkConnection()
                is VKAuthenticationResult.Failed -> Unit
            }
        }
        // Saved state comes first, then the subclass's restoreSession. With neither, the fragment
        // pops itself but still builds a fresh session in sessionsFolder so the lateinit is set.
        captureSession = savedInstanceState?.getParcelable("state_capture_session")
                ?: restoreSession()
                ?: run {
                    findFragmentManager()?.popBackStack()
                    CaptureSession(sessionsFolder)
                }
    }

    // Wraps a function as an Observer; two wrappers are equal when they wrap the same function.
    protected class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T> {
        fun getFunctionDelegate(): Function<*> = function
        override fun onChanged(value: T) = function(value)
        override fun equals(other: Any?) =
            other is FunctionObserver<*> && getFunctionDelegate() == other.getFunctionDelegate()
        /**
         * hashCode follows the wrapped function, consistent with equals.
         */
        override fun hashCode() = getFunctionDelegate().hashCode()
    }

    /**
     * Twitter callback that ignores both outcomes.
     */
    class SessionCallback : Callback<TwitterSession>() {
        override fun failure(exception: TwitterException?) {}
        override fun success(result: Result<TwitterSession>?) {}
    }

    private inner class GifDisplayConsumer : Consumer<GifDrawable> {
        override fun accept(value: GifDrawable) {
            // Adds each decoded GIF to the preview.
            previewController?.addDrawable(value, true)
        }
    }

    /**
     * Decodes a downloaded GIF and stores its bytes in gifBytes under the new drawable, creating
     * the map on first use. In onGifSelected's chain this runs on the main thread. A decoding
     * IOException becomes an error Single.
     */
    private inner class GifBytesMapper : RxFunction<ByteArray, SingleSource<GifDrawable>> {
        override fun apply(t: ByteArray): SingleSource<GifDrawable> {
            return try {
                val drawable = GifDrawableBuilder()
                    .from(t)
                    .build()
                if (gifBytes == null) {
                    gifBytes = mutableMapOf()
                }
                gifBytes?.put(drawable, t)
                Single.just(drawable)
            } catch (e: IOException) {
                Single.error(e)
            }
        }
    }

    /**
     * READY until a render starts, RENDERING while processBitmap is loading, then FINISHED or
     * ERROR. handleSendState resets it to READY.
     */
    protected enum class CaptureStatus {
        READY,
        RENDERING,
        FINISHED,
        ERROR
    }

    /**
     * Declaration order is the step order. setCaptureState uses the ordinals to allow only
     * adjacent moves and to tell backward moves from forward ones, so reordering changes
     * navigation.
     */
    enum class CaptureState {
        CAPTURE,
        PREVIEW,
        SEND
    }
}
