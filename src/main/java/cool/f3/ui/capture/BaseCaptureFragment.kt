/*
 * Runs a three-stage capture screen (capture, preview, send), with subclasses supplying bindings,
 * the session and the LiveData pipelines that render, save and share the result. Camera callbacks
 * and gallery imports fill the shared CaptureSession and call advanceState. Preview edits live in
 * the preview controller, DrawingController and gifBytesCache. Entering SEND starts rendering
 * through showMediaPreview, picassoWrapper and chainZoom, and the result waits in pendingResult
 * until send is requested; postProcessSession, chainChooser and successChooser then share it and
 * pop the back stack. Every stage change must pair an onLeave* veto check with an onEnter* call,
 * and onEnterState records the new stage last.
 */
package cool.f3.ui.capture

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
import android.provider.Settings
import android.text.style.ForegroundColorSpan
import android.text.style.LineBackgroundSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import butterknife.OnClick
import com.google.android.material.snackbar.Snackbar
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.squareup.picasso.Picasso
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import cool.app.ErrorCode
import cool.app.F3ErrorFunctions
import cool.f3.R
import cool.f3.StateHolder
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.data.analytics.AnalyticsFunctions
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.data.share.ShareAppUtils
import cool.f3.data.share.ShareFunctions
import cool.f3.data.user.connections.ConnectionsFunctions
import cool.f3.data.vkontakte.VkAuthUtils
import app.ui.binding.MediaPreviewBinding
import cool.f3.databinding.MediaPreviewComponentsBinding
import app.ui.binding.PermissionsRationaleBinding
import cool.f3.databinding.SessionComponent
import cool.f3.opengl.TransformBuilder
import cool.f3.opengl.filters.FilterType
import cool.f3.opengl.overlay.GlOverlay
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.capture.controllers.DrawingController
import cool.f3.ui.capture.controllers.SendController
import cool.f3.ui.capture.controllers.StickerController
import cool.f3.ui.capture.controllers.VisibilityController
import cool.f3.ui.capture.controllers.preview.BasePreviewController
import cool.f3.ui.capture.controllers.preview.MediaPreviewController
import cool.f3.ui.capture.controllers.text.TextEditController
import cool.f3.ui.capture.handlers.CameraPreviewHandler
import cool.f3.ui.capture.handlers.CaptureControlsHandler
import cool.f3.ui.common.ViewModelActivity as BaseFragment
import cool.f3.ui.common.FullscreenHelper
import cool.f3.ui.common.KeyboardHeightProvider as InsetsAware
import cool.f3.ui.common.NavigationController
import cool.f3.ui.question.broad.QuestionBroadcast
import cool.f3.ui.rtc.session.RtcSessionContext
import cool.f3.ui.spans.BackgroundSpan
import cool.f3.ui.spans.GlowSpan
import cool.f3.ui.widget.interactive.drawable.TextDrawable
import cool.f3.utils.DialogBuilder
import cool.f3.utils.FragmentManagerUtils
import cool.f3.utils.FragmentUtils
import cool.app.utils.overlayBitmaps
import cool.f3.utils.SnackbarHelper
import cool.f3.utils.error.ApiErrorDetails
import cool.f3.utils.rx.ConnectionData
import cool.f3.utils.rx.ErrorConsumer
import com.f2prateek.rx.preferences3.Preference
import retrofit2.HttpException
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifDrawableBuilder
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs

/**
 * Base capture UI logic. Manages overlays (text, draw, stickers).
 */
abstract class BaseCaptureFragment<T : CaptureViewModel, ResultType> :
        BaseFragment<T>(),
        CaptureControlsHandler.ControlsListener,
        SendController.Listener,
        CameraPreviewHandler.CameraCallbacks,
        MediaPreviewController.Listener {

    // UI Elements
    private lateinit var permissionsRationaleView: View
    /**
     * Filled from getSessionDrawing() in onViewCreated. showPermissionRationale sets this text and
     * shows the rationale root, which the capture-stage enter and leave hooks hide again.
     */
    private lateinit var permissionsRationaleText: TextView

    /**
     * Only onEnterState writes this, after the stage's enter hook has run. Enter hooks therefore
     * still see the previous stage, and onEnterPreview relies on that to tell a real transition
     * from a re-entry.
     */
    protected var captureState: CaptureState = CaptureState.CAPTURE
        private set
    /**
     * Set in onViewCreated from provideLoadingView(). It is shown while a pipeline reports
     * LOADING, and onBackPressed swallows back presses while it is visible.
     */
    protected lateinit var loadingView: View

    /**
     * The text drawable the text editor works on; TextEditController reads it through its
     * callbacks. A null value makes showTextEdit start a new text instead of editing an existing
     * one.
     */
    var selectedDrawable: TextDrawable? = null

    /**
     * The handlers and controllers below are created in onViewCreated and stay null before it,
     * which is why every use goes through a safe call.
     */
    private var cameraPreviewHandler: CameraPreviewHandler? = null
    protected var captureControlsHandler: CaptureControlsHandler? = null
        private set
    protected var textEditController: TextEditController? = null
        private set
    protected var mediaPreviewController: MediaPreviewController? = null
        private set
    protected var mainController: SendController? = null
        private set
    protected var drawingController: DrawingController? = null
        private set
    private var stickerController: StickerController? = null
    /**
     * Holds the raw bytes for each GIF drawable added from the sticker picker, so getGlOverlays
     * can rebuild the GIFs for GL rendering. It is created on the first GIF and set back to null
     * after a successful send or when the preview is discarded.
     */
    protected var gifBytesCache: MutableMap<GifDrawable, ByteArray>? = null

    /**
     * At most one blocking overlay (text edit, drawing or stickers) is tracked here;
     * setActiveOverlay hides the current one before it shows another.
     */
    private var activeOverlay: VisibilityController? = null

    @Inject lateinit var twitterAuthClient: TwitterAuthClient
    @Inject open lateinit var twitterAutoShare: Preference<Boolean>
    @Inject lateinit var shareFunctions: ShareFunctions
    @Inject lateinit var giphyFunctions: GiphyFunctions
    @Inject lateinit var navigationController: NavigationController
    @Inject lateinit var rtcSessionContext: RtcSessionContext
    @Inject lateinit var picassoForPhotos: Picasso

    @Inject lateinit var selectedTypefaceId: Preference<Int>

    protected lateinit var captureSession: CaptureSession

    @Inject lateinit var cameraCaptionPreference: Preference<String>
    @Inject lateinit var gpsLocationPreference: Preference<String>
    @Inject lateinit var booleanPreference: Preference<Boolean>
    @Inject lateinit var sessionsFolder: File

    /**
     * Holds a finished render when the user has not yet asked to send; onRenderingStarted later
     * passes it to postProcessSession.
     */
    private var pendingResult: ResultType? = null
    /**
     * Read once from the fragment arguments. When present, successChooser pops the back stack to
     * this tag instead of popping one entry.
     */
    protected val popToTag: String? by lazy {
        arguments?.getString("popToTag")
    }

    @Inject lateinit var snapchatAutoShare: Preference<Boolean>
    @Inject lateinit var instagramAutoShare: Preference<Boolean>
    @Inject open lateinit var vKontakteAutoShare: Preference<Boolean>

    @Inject lateinit var captionStateStateHolder: StateHolder<String>
    @Inject lateinit var drawingStateStateHolder: StateHolder<String>
    @Inject lateinit var textStateStateHolder: StateHolder<String>
    /**
     * Passed to MediaPreviewController, which applies the chosen filter to the preview.
     */
    @Inject lateinit var filterType: StateHolder<FilterType>

    /**
     * Both limits are handed to SendController in onViewCreated.
     */
    @Inject lateinit var maxHashtags: Preference<Int>
    @Inject lateinit var maxMentions: Preference<Int>

    @Inject lateinit var f3ErrorFunctions: F3ErrorFunctions
    @Inject lateinit var connectionsFunctions: ConnectionsFunctions
    /**
     * Stores the ordinal of captureSession.mode after a successful send, so the stored number
     * depends on the order of the Mode enum.
     */
    @Inject lateinit var lastSessionMode: Preference<Int>
    @Inject
    lateinit var username: Preference<String>

    @Inject
    lateinit var userId: Preference<String>

    @Inject
    lateinit var fullscreenHelper: FullscreenHelper

    /**
     * onZoomChanged pushes values into this subject, and onStart subscribes to it for the fragment
     * lifecycle and applies each value to the camera view.
     */
    private val zoomSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Float>()
    @Suppress("LeakingThis")
    protected val controllers = InsetsAware()
    /**
     * Tracks rendering of the send result: READY, then RENDERING while LOADING, then FINISHED or
     * ERROR. onLeaveSend resets it to READY, and onEnterSend uses it to decide whether to start,
     * wait for or reuse a render.
     */
    protected var processingState: ProcessingState = ProcessingState.READY

    /**
     * onViewCreated calls this twice, for DrawingController and for the back-button listener, so
     * both uses only share a view if every call returns the same binding.
     */
    protected abstract fun combineFiltersOnOverlays(): MediaPreviewBinding

    protected abstract fun provideLoadingView(): View

    protected abstract fun provideMediaPreviewComponentsBinding(): MediaPreviewComponentsBinding

    /**
     * Supplies the permissions-rationale layout, whose allow button opens the app settings screen.
     */
    protected abstract fun getSessionDrawing(): PermissionsRationaleBinding

    /**
     * Passed directly to SendController, and may be null.
     */
    protected abstract fun getMediaToSend(): SessionComponent?

    protected abstract fun createAndUpdateSession(): CaptureSession?

    private fun picassoWrapper(scaledBitmap: Bitmap?) {
        // Renders the send result. It first records whether the preview is animated, then asks
        // chainZoom for a LiveData stream and forwards render progress to the send controller.
        captureSession.setAnimated(isAnimatedPreview())

        val resultLiveData = chainZoom(scaledBitmap) { progress ->
            mainController?.setProgress(progress)
        }

        // A null stream means there is nothing to render, so post-processing runs at once with a
        // null result.
        if (resultLiveData == null) {
            postProcessSession(null)
            return
        }

        // Observed with the view lifecycle, so no updates arrive after the view is destroyed.
        resultLiveData.observe(viewLifecycleOwner) { result ->

            when (result.status) {
                ResourceStatus.SUCCESS -> {

                    processingState = ProcessingState.FINISHED

                    // If send was already requested while rendering, sharing starts immediately.
                    // Otherwise the result is parked in pendingResult, and onRenderingStarted
                    // picks it up once the controller reports that send has started. SUCCESS is
                    // assumed to carry non-null data.
                    if (mainController?.isSendPending() == true) {
                        postProcessSession(result.data!!)
                    } else {
                        pendingResult = result.data
                        mainController?.onSessionReady(captureSession)
                    }
                }

                ResourceStatus.LOADING -> {
                    processingState = ProcessingState.RENDERING
                }

                // ERROR leaves processingState so that the next onEnterSend calls showMediaPreview
                // again and retries the render.
                ResourceStatus.ERROR -> {
                    processingState = ProcessingState.ERROR
                    loadingView.visibility = View.GONE
                    f3ErrorFunctions.showError(requireView(), result.error!!)
                }
            }
        }
    }

    /**
     * Subclasses return the render pipeline for the given snapshot, which is null for video, or
     * null when there is nothing to observe.
     */
    protected abstract fun chainZoom(bitmap: Bitmap?, progressCallback: (Int) -> Unit): LiveData<Resource<ResultType>>?

    protected fun getBitmapFromFilters(): Bitmap? {
        // Composites the preview and drawing bitmaps when both exist, passing the drawing first to
        // overlayBitmaps. Otherwise it returns whichever one exists, or null when neither
        // controller yields a bitmap.
        val previewBitmap = previewController?.createBitmap()
        val drawingBitmap = drawingController?.createBitmap()

        var finalBitmap: Bitmap?
        if (previewBitmap != null && drawingBitmap != null) {
            finalBitmap = overlayBitmaps(drawingBitmap, previewBitmap)
        } else {
            finalBitmap = previewBitmap ?: drawingBitmap
        }

        return finalBitmap
    }

    /**
     * Same result as getBitmapFromFilters.
     */
    protected fun getResultBitmap(): Bitmap? {
        return getBitmapFromFilters()
    }

    protected fun getOverlaysForRendering(): List<GlOverlay>? {
        return getGlOverlays()
    }

    /**
     * Builds one GL overlay per GIF sticker. scaleMat, read as a column-major 4x4, maps x to 2x/w
     * − 1 and y to 1 − 2y/h. On a 1080×1920 screen, pixel (540, 0) maps to (0, 1), the top centre,
     * and (0, 1920) maps to (−1, −1).
     */
    protected fun getGlOverlays(): List<GlOverlay>? {
        // Maps view pixel coordinates to GL clip space
        val scaleMat = floatArrayOf(
                2f / resources.displayMetrics.widthPixels, 0f, 0f, 0f, 0f,
                -2f / resources.displayMetrics.heightPixels, 0f, 0f, 0f, 0f,
                -1f, 0f, -1f, 1f, -0f, 1f
        )

        // Non-GIF drawables are skipped, and mapNotNull drops GIFs that have no cached bytes. The
        // result is null when there is no preview controller or drawable layout.
        return previewController?.drawableLayout?.drawables?.filter { it.drawable is GifDrawable }
                ?.mapNotNull { item ->
                    val bytes = gifBytesCache?.get(item.drawable as? GifDrawable)

                    if (bytes != null) {
                        // The transform applies translation (bounds offset plus the user's drag),
                        // then scale, then rotation, and finally combines them with scaleMat.
                        val bounds = item.drawable.bounds
                        val transform = TransformBuilder(bounds.width(), bounds.height()).run {
                            translateX(bounds.left + item.translationX)
                            translateY(bounds.top + item.translationY)
                            scale(item.scale)
                            rotate(item.rotation)
                            build(scaleMat)
                        }

                        GlOverlay(bytes, transform)
                    } else {
                        null
                    }
                }
    }

    /**
     * Returns silently when the fragment has no context. Each share flag uses the send
     * controller's checkbox, falls back to the stored preference when there is no controller, and
     * also requires sharing to be enabled, the app to be installed and a non-animated preview.
     */
    private fun postProcessSession(result: ResultType?) {
        val context = context ?: return

        val snapchatSelected = mainController?.snapchatShareSelected() ?: snapchatAutoShare.get()
        val shareToSnapchat = snapchatSelected && !captureSession.isSharingDisabled() &&
                ShareAppUtils.isSnapchatInstalled(context) && !isAnimatedPreview()

        val instagramSelected = mainController?.instagramShareSelected() ?: instagramAutoShare.get()
        val shareToInstagram = instagramSelected && !captureSession.isSharingDisabled() &&
                ShareAppUtils.isInstagramInstalled(context) && !isAnimatedPreview()

        // The loader is visible only while the stream is LOADING. SUCCESS hands the result and
        // both share flags to successChooser, and ERROR shows the error.
        chainChooser(result, shareToSnapchat, shareToInstagram).observe(viewLifecycleOwner) { resource ->
            loadingView.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

            if (resource.status == ResourceStatus.SUCCESS) {
                successChooser(resource.data!!, shareToSnapchat, shareToInstagram)
            }

            if (resource.status == ResourceStatus.ERROR) {
                f3ErrorFunctions.showError(requireView(), resource.error!!)
            }
        }
    }

    /**
     * Ticks the Twitter checkbox up front and then connects through the view model. Success keeps
     * it ticked and saves the auto-share preference, while an error unticks it and reports the
     * failure.
     */
    private fun setupTwitterObserver() {
        mainController?.setTwitterChecked(true)
        vm.connectTwitter().observe(viewLifecycleOwner) { resource ->
            val nonNullResource = resource ?: return@observe

            when (nonNullResource.status) {
                ResourceStatus.SUCCESS -> {
                    mainController?.setTwitterChecked(true)
                    twitterAutoShare.set(true)
                }

                ResourceStatus.ERROR -> {
                    mainController?.setTwitterChecked(false)

                    val throwable = nonNullResource.error ?: return@observe

                    // HTTP errors are parsed for an API code. An account that is already
                    // connected, or a bad OAuth token, clears the local Twitter session, and only
                    // the first case tells the user. Other codes show full details; unparsable or
                    // non-HTTP errors show a generic error.
                    if (F3ErrorFunctions.isHttpError(throwable)) {
                        val error = f3ErrorFunctions.parseApiError(throwable as HttpException)

                        if (error != null) {
                            when (error.errorCode) {
                                ErrorCode.CONNECTION_ALREADY_EXISTS.code -> {
                                    connectionsFunctions.clearTwitterSession()
                                    AlertDialog.Builder(requireContext())
                                            .setMessage(R.string.error_this_twitter_account_is_already_connected)
                                            .setPositiveButton(R.string.ok, null)
                                            .show()
                                }

                                ErrorCode.BAD_OAUTH_TOKEN.code -> {
                                    connectionsFunctions.clearTwitterSession()
                                }

                                else -> f3ErrorFunctions.showError(requireView(), ApiErrorDetails(throwable, error))
                            }
                        } else {
                            f3ErrorFunctions.showError(requireView(), throwable)
                        }
                    } else {
                        f3ErrorFunctions.showError(requireView(), throwable)
                    }
                }

                // LOADING changes nothing; the checkbox stays ticked from the start of the call.
                ResourceStatus.LOADING -> {
                }
            }
        }
    }

    /**
     * Uses the same rules as the Instagram flag in postProcessSession, minus the user's selection,
     * so the send screen can enable or disable the option.
     */
    protected fun canShareToInstagram(): Boolean {
        val context = context
        return context != null && !captureSession.isSharingDisabled() && !isAnimatedPreview() &&
                ShareAppUtils.isInstagramInstalled(context)
    }

    protected fun canShareToSnapchat(): Boolean {
        val context = context
        return context != null && !captureSession.isSharingDisabled() && !isAnimatedPreview() &&
                ShareAppUtils.isSnapchatInstalled(context)
    }

    /**
     * For Twitter and VK, either a connected account or the installed app is enough. Unlike
     * Snapchat and Instagram, these checks ignore isSharingDisabled and animated previews.
     */
    protected fun canShareToTwitter(): Boolean {
        val context = context
        return context != null && (connectionsFunctions.isTwitterConnected() || ShareAppUtils.isTwitterInstalled(context))
    }

    protected fun canShareToVk(): Boolean {
        val context = context
        return context != null && (connectionsFunctions.isVkConnected() || ShareAppUtils.isVkInstalled(context))
    }

    /**
     * If the system asks for a rationale for camera or audio, it shows the in-app rationale and
     * requests nothing. For example, when a rationale is due for CAMERA, the method returns before
     * RECORD_AUDIO is even checked.
     */
    private fun requestCameraPermissions() {
        val permissions = mutableListOf<String>()

        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showPermissionRationale()
            return
        } else {
            permissions += Manifest.permission.CAMERA
        }

        if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            showPermissionRationale()
            return
        } else {
            permissions += Manifest.permission.RECORD_AUDIO
        }

        // Storage is added only when no rationale is due for it. A storage refusal alone never
        // blocks the camera request.
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE).not()) {
            permissions += Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

        // The answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CAMERA.
        requestPermissions(permissions.toTypedArray(), PERMISSION_REQUEST_CAMERA)
    }

    /**
     * When a rationale is due, it shows a dialog that leads to the app settings instead of asking
     * again. Otherwise the request answer arrives under PERMISSION_REQUEST_STORAGE.
     */
    private fun requestStoragePermission() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder(requireContext())
                    .setMessage(R.string.permission_rationale_storage)
                    .setPositiveButton(R.string.open_settings) { _, _ ->
                        openAppSettings()
                    }
                    .show()
        } else {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_STORAGE)
        }
    }

    /**
     * Follows the same flow as setupTwitterObserver, using the VK connection, the VK checkbox and
     * the VK auto-share preference.
     */
    private fun observeVkontakte() {
        mainController?.setVkChecked(true)
        vm.connectVk().observe(viewLifecycleOwner) { resource ->
            val nonNullResource = resource ?: return@observe

            when (nonNullResource.status) {
                ResourceStatus.SUCCESS -> {
                    mainController?.setVkChecked(true)
                    vKontakteAutoShare.set(true)
                }

                ResourceStatus.ERROR -> {
                    mainController?.setVkChecked(false)

                    val throwable = nonNullResource.error ?: return@observe

                    // Error handling matches the Twitter flow: an existing connection or a bad
                    // token clears the VK session, and everything else is shown as an error.
                    if (F3ErrorFunctions.isHttpError(throwable)) {
                        val error = f3ErrorFunctions.parseApiError(throwable as HttpException)

                        if (error != null) {
                            when {
                                error.errorCode == ErrorCode.CONNECTION_ALREADY_EXISTS.code -> {
                                    connectionsFunctions.clearVkSession()
                                    AlertDialog.Builder(requireContext())
                                            .setMessage(R.string.error_this_vk_account_is_already_connected)
                                            .setPositiveButton(R.string.ok, null)
                                            .show()
                                }

                                error.errorCode == ErrorCode.BAD_OAUTH_TOKEN.code -> {
                                    connectionsFunctions.clearVkSession()
                                }

                                else -> f3ErrorFunctions.showError(requireView(), ApiErrorDetails(throwable, error))
                            }
                        } else {
                            f3ErrorFunctions.showError(requireView(), throwable)
                        }
                    } else {
                        f3ErrorFunctions.showError(requireView(), throwable)
                    }
                }

                ResourceStatus.LOADING -> {
                }
            }
        }
    }

    /**
     * Opens this app's system details screen through a package: URI built from the application
     * package name.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.parse("package:" + requireContext().applicationContext.packageName)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Subclasses return the pipeline that saves the current composite, or null when there is
     * nothing to observe.
     */
    protected abstract fun progressBarHelper(scaledBmp: Bitmap?): LiveData<Resource<ConnectionData>>?

    protected abstract fun chainChooser(result: ResultType?, shareToSnapchat: Boolean, shareToInstagram: Boolean): LiveData<Resource<ResultType>>

    /**
     * Clears the GIF cache, records the session mode and shares the result file as an image.
     * Snapchat wins when both flags are set, so at most one share runs. Finally it leaves the
     * screen.
     */
    protected open fun successChooser(result: ResultType, shareToSnapchat: Boolean, shareToInstagram: Boolean) {
        gifBytesCache = null
        lastSessionMode.set(captureSession.mode.ordinal)

        val file = vm.getResultFile(captureSession)

        if (shareToSnapchat) {
            lifecycleActivity?.let { activity ->
                shareFunctions.shareToSnapchat(activity, file, "image/*", username.get(), userId.get(), null)
            }
        } else if (shareToInstagram) {
            lifecycleActivity?.let { activity ->
                shareFunctions.shareToInstagram(activity, file, "image/*")
            }
        }

        // Pops back to popToTag when one was given. Otherwise it pops one entry from the fragment
        // manager found for this fragment.
        var popped = false
        val popToTag = popToTag

        if (popToTag != null) {
            navigationController.popBackStackTo(popToTag)
            popped = true
        }

        if (!popped) {
            FragmentManagerUtils.findFragmentManager(this)?.let {
                FragmentUtils.popBackStack(it)
            }
        }
    }

    /**
     * Arguments depend on the session mode, and the caller may add to or change them before
     * tracking. For example, a front-camera photo taken in-app sends Type=Photo, Source=Camera and
     * Frontal=True.
     */
    protected fun sendAnalytics(
            event: String = "Answer Created",
            category: String = "Answer",
            analyticsArgs: ((MutableMap<String, String>) -> Unit)? = null
    ) {
        val args = when (captureSession.mode) {
            CaptureSession.Mode.TEXT -> mapOf("Type" to "Text")
            CaptureSession.Mode.CAMERA -> mapOf(
                    "Type" to if (captureSession.isPhoto()) "Photo" else "Video",
                    "Source" to if (captureSession.isFromGallery()) "Gallery" else "Camera",
                    "Frontal" to if (captureSession.isFrontFacing()) "True" else "False"
            )
        }.toMutableMap()

        analyticsArgs?.invoke(args)

        analyticsFunctions.trackEvent(AnalyticsFunctions.Event(event, category, args))
    }

    override fun onAddDrawingClick() {
        showDrawingEditor()
    }

    /**
     * Clears the selection first, so the text editor opens for a new text.
     */
    override fun onAddTextClick() {
        clearTextEdit()
    }

    /**
     * Reports 0 when no camera view exists.
     */
    override val zoom: Float
        get() = cameraPreviewHandler?.cameraView?.zoom ?: 0f

    /**
     * Back is handled in priority order: a visible loader swallows it, then an open overlay is
     * closed, then the send controller may consume it, and finally the stage steps back. Only when
     * none of these handles it does the parent decide.
     */
    override fun onBackPressed(): Boolean {
        when {
            loadingView.visibility == View.VISIBLE -> return true
            activeOverlay?.isVisible() == true -> {
                hideActiveBlockingOverlay()
                return true
            }

            mainController?.onBackPressed() == true -> return true

            else -> {
                val handled = handleBackPress()
                return if (!handled) {
                    super.onBackPressed()
                } else {
                    handled
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The session is restored from saved state, else created by the subclass. When both give
        // null, the fragment pops itself and still builds a fallback session so the lateinit is
        // set.
        captureSession = savedInstanceState?.getParcelable(KEY_STATE_CAPTURE_SESSION)
                ?: createAndUpdateSession()
                        ?: run {
                            fragmentManager?.popBackStack()

                            // Fallback session while the fragment is being popped
                            CaptureSession(sessionsFolder)
                        }
    }

    /**
     * The send controller calls this once send starts. If rendering already finished, the parked
     * result goes on to post-processing; if not, picassoWrapper's SUCCESS branch sees
     * isSendPending and continues from there.
     */
    override fun onRenderingStarted() {
        loadingView.visibility = View.VISIBLE

        if (processingState == ProcessingState.FINISHED) {
            postProcessSession(pendingResult)
        }
    }

    /**
     * Dispatches to the stage's leave hook. A false return vetoes the transition, which
     * onLeavePreview does while a discard confirmation is shown.
     */
    protected fun onLeaveState(state: CaptureState = captureState, back: Boolean = false): Boolean {
        return when (state) {
            CaptureState.CAPTURE -> onLeaveCapture(back)
            CaptureState.PREVIEW -> onLeavePreview(back)
            CaptureState.SEND -> onLeaveSend(back)
        }
    }

    /**
     * Unregisters keyboard listeners before the controllers' views go away, then releases media
     * preview resources.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeListeners(textEditController, stickerController, mainController)
        mediaPreviewController?.release()

        mainController?.dismiss()
    }

    @OnClick(R.id.buttonDismiss)
    open fun onDoneClick() {
        hideActiveBlockingOverlay()
    }

    /**
     * Closing the active overlay re-enters the current stage, and detaching stops keyboard-height
     * callbacks until onResume attaches again.
     */
    override fun onPause() {
        super.onPause()
        cameraPreviewHandler?.pause()
        hideActiveBlockingOverlay()
        controllers.detachFromWindow()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PERMISSION_REQUEST_CAMERA -> {
                // Every requested permission must be granted. For example, 3 requested with 2
                // granted shows the rationale. An empty result, as when the request was
                // interrupted, also shows the rationale.
                if (permissions.isNotEmpty() && permissions.size == grantResults.filter { it == PackageManager.PERMISSION_GRANTED }.size) {
                    setCaptureState(CaptureState.CAPTURE)
                } else {
                    showPermissionRationale()
                }
            }

            PERMISSION_REQUEST_STORAGE -> {
                // Only the first result is checked, since the storage request asks for a single
                // permission. When granted, the save is retried without a snapshot bitmap.
                if (permissions.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveFilterToFile(null)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Attached on every resume and detached in onPause.
        controllers.attach(requireActivity())
        // The camera resumes only in the capture stage, and only with camera and audio permission.
        if (captureState == CaptureState.CAPTURE && hasCameraPermissions()) {
            cameraPreviewHandler?.resume()
        }
        // Rebinds the share toggles on each resume with fresh availability, for example after the
        // user has installed an app or connected an account.
        if (context != null) {
            mainController?.let { controller ->
                controller.bindTwitterShare(twitterAutoShare, canShareToTwitter())
                controller.bindVkShare(vKontakteAutoShare, canShareToVk())
                controller.bindSnapchatShare(snapchatAutoShare)
                controller.bindInstagramShare(instagramAutoShare)
            }
        }
    }

    /**
     * The session is parcelled under KEY_STATE_CAPTURE_SESSION for onCreate, and preview state
     * goes into the same bundle for onViewStateRestored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_STATE_CAPTURE_SESSION, captureSession)
        mediaPreviewController?.saveState(outState)
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()

        fullscreenHelper.enterFullscreen()


        // Resumes media playback when the session has media and the screen is past capture.
        if (captureSession.hasMedia() && (captureState == CaptureState.SEND || captureState == CaptureState.PREVIEW)) {
            mediaPreviewController?.resume(true)
        }

        // Re-applies the stage for the restored session before the zoom stream is wired up.
        restoreState()

        // Zoom values go to the camera view for as long as this lifecycle binding lasts; errors go
        // to ErrorConsumer.
        zoomSubject.compose(bindToLifecycle())
                .y()
                .t0({ zoom ->
                    cameraPreviewHandler?.cameraView?.setZoom(zoom)
                }, ErrorConsumer())
    }

    /**
     * Dismisses the send controller and stops the media preview so nothing keeps playing in the
     * background.
     */
    override fun onStop() {
        super.onStop()

        mainController?.dismiss()

        fullscreenHelper.exitFullscreen()

        mediaPreviewController?.stop()
    }

    override fun onVideoRecordingStart() {
        captureControlsHandler?.startVideoProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Creates the controllers and wires them up. The rationale views and loadingView are
        // assigned inside the text-editor setup, so none of them exist before this method runs.
        val mediaPreviewBinding = combineFiltersOnOverlays()
        val drawView = provideMediaPreviewComponentsBinding().viewDrawMedia
        drawingController = DrawingController(view, mediaPreviewBinding, drawView)
        combineFiltersOnOverlays().backButton.setOnClickListener { hideOverlay() }

        textEditController = TextEditController(
                this,
                object : TextEditController.Callbacks {
                    override fun onEditorChanged() {
                        onDoneClick()
                    }

                    override val selectedLayoutItem: TextDrawable?
                        get() = selectedDrawable
                },
                view,
                selectedTypefaceId
        ).also {
            val permissionsBinding = getSessionDrawing()
            permissionsRationaleView = permissionsBinding.root
            permissionsRationaleText = permissionsBinding.textPermissionsRationale
            permissionsBinding.allowAccessButton.setOnClickListener { onAllowAccessClick() }
            loadingView = provideLoadingView()
            controllers.listeners.add(it)
        }

        // Capture controls start hidden; onEnterCapture shows them.
        cameraPreviewHandler = CameraPreviewHandler(view.findViewById(R.id.layout_camera_preview), this)
        captureControlsHandler = CaptureControlsHandler(view.findViewById(R.id.layout_capture_controls), this).also {
            it.hideView()
        }

        // The preview controller is bound to the current session at once, so it reflects media
        // restored in onCreate.
        mediaPreviewController = MediaPreviewController(
                this,
                view,
                this,
                picassoForPhotos,
                filterType
        ).also {
            it.bindSession(captureSession)
        }

        // The view model is cast to QuestionBroadcast.ViewModel here, so any subclass whose view
        // model lacks that type fails when the view is created.
        mainController = SendController(
                this,
                captureSession,
                this,
                getMediaToSend(),
                vm as QuestionBroadcast.ViewModel,
                maxHashtags,
                maxMentions,
                f3ErrorFunctions,
                layoutInflater,
                navigationController
        ).also {
            controllers.listeners.add(it)
        }

        // Must run after the view exists, because it calls requireView.
        setupStickerController()

        // On each insets change, the capture views are collected again and the insets are applied
        // to them.
        FullscreenHelper.observeInsets {
            val viewsToTraverse = findCaptureViews(view)

            fullscreenHelper.applyInsets(*viewsToTraverse)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Runs after onViewCreated, so the preview controller already exists to take its saved
        // state.
        savedInstanceState?.let { mediaPreviewController?.restoreState(it) }
    }

    /**
     * Going back from capture leaves the views alone and reports success; handleBackPress turns
     * that into "not handled" so the screen itself closes. Going forward hides the camera, the
     * controls and the rationale.
     */
    protected open fun onLeaveCapture(back: Boolean): Boolean {
        if (back) {
            return true
        }

        cameraPreviewHandler?.hide()
        captureControlsHandler?.hideView()
        hideView(permissionsRationaleView)

        return true
    }

    /**
     * Going back with edits or a drawing shows the discard dialog and vetoes the change. Otherwise
     * it resets the preview, disables touch, and clears the session, the drawing and the GIF
     * cache.
     */
    protected open fun onLeavePreview(back: Boolean): Boolean {
        if (back) {

            if (previewController?.hasChanges(true) == true) {
                confirmDiscard()
                return false
            }

            if (drawingController?.hasDrawing() == true) {
                confirmDiscard()
                return false
            }

            previewController?.reset()
            previewController?.drawableLayout?.setTouchEnabled(false)
            captureSession.clear()

            drawingController?.clear()

            gifBytesCache = null
        }

        // In both directions, any selection is cleared and the camera facing is saved to the
        // session.
        previewController?.clearSelection()
        captureSession.setFrontFacing(isFrontFacing())

        return true
    }

    /**
     * Clearing the result file and thumbnail and returning to READY makes the next entry into SEND
     * render again from the current preview.
     */
    protected open fun onLeaveSend(back: Boolean): Boolean {
        mainController?.reset()

        captureSession.setResultFile(null)
        captureSession.setResultThumbnail(null)
        processingState = ProcessingState.READY

        return true
    }

    /**
     * Subclasses may override this to choose which views receive window insets.
     */
    protected open fun findCaptureViews(view: View): Array<View> {
        return arrayOf(
                view.findViewById(R.id.container_capture_controls),
                view.findViewById(R.id.layout_text_edit),
                view.findViewById(R.id.layout_drawing_overlay),
                view.findViewById(R.id.container_prepost_layout),
                view.findViewById(R.id.layout_preview_controls)
        )
    }

    private fun hideOverlay() {
        hideActiveBlockingOverlay()
    }

    /**
     * Reports false when there is no preview controller.
     */
    protected fun isAnimatedPreview(): Boolean {
        return previewController?.isAnimated() ?: false
    }

    /**
     * Both permissions are required; `and` checks each one.
     */
    protected fun hasCameraPermissions(): Boolean {
        return isPermissionGranted(Manifest.permission.CAMERA) and isPermissionGranted(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Without permissions, the controls stay visible but disabled while permission is requested.
     */
    protected open fun onEnterCapture(back: Boolean) {
        captureControlsHandler?.showView()

        if (hasCameraPermissions()) {
            cameraPreviewHandler?.show()

            hideView(permissionsRationaleView)
            captureControlsHandler?.enableControls()
            cameraPreviewHandler?.resume()
        } else {
            captureControlsHandler?.disableControls()
            requestCameraPermissions()
        }
    }

    /**
     * Touch on the drawable layout is disabled while the drawing overlay is open. Closing the
     * overlay re-enters the stage, and onEnterPreview enables touch again.
     */
    protected open fun showDrawingEditor() {
        previewController?.clearSelection()
        previewController?.drawableLayout?.setTouchEnabled(false)
        setActiveOverlay(drawingController)
    }

    /**
     * Subclasses can swap in another preview controller; by default it is the media preview
     * controller.
     */
    protected open val previewController: BasePreviewController?
        get() = mediaPreviewController

    protected open fun showStickers() {
        previewController?.let {
            it.clearSelection()
            it.hideControls()
        }
        setActiveOverlay(stickerController)
    }

    /**
     * Reloads media only on a forward move into preview from another stage. A re-entry through
     * setCaptureState(PREVIEW) or hideActiveBlockingOverlay keeps the current media.
     */
    protected open fun onEnterPreview(back: Boolean) {
        if (!back && captureState != CaptureState.PREVIEW) {
            mediaPreviewController?.reload()
        }

        mediaPreviewController?.run {
            setInteractive(true)
            showControls()
            drawableLayout.setTouchEnabled(true)
            startPlayback()
        }
    }

    /**
     * Opens the editor for selectedDrawable, or for a new text when it is null.
     */
    protected open fun showTextEdit() {
        previewController?.let {
            it.clearSelection()
            it.hideControls()
        }
        setActiveOverlay(textEditController)
        previewController?.drawableLayout?.let {
            textEditController?.edit(it, selectedDrawable)
        }
    }

    /**
     * Syncs the share checkboxes from preferences and availability. Then, by processingState:
     * RENDERING waits, READY or ERROR starts a render, and FINISHED tells the controller the
     * session is ready.
     */
    protected open fun onEnterSend(back: Boolean) {
        previewController?.drawableLayout?.setTouchEnabled(false)

        mainController?.let {
            it.setSnapchatChecked(snapchatAutoShare.get())
            it.setTwitterChecked(twitterAutoShare.get())
            it.setVkChecked(vKontakteAutoShare.get())
            it.setInstagramChecked(instagramAutoShare.get())
            it.setShareAvailability(canShareToSnapchat(), canShareToInstagram(), true, canShareToTwitter(), canShareToVk())

            when (processingState) {
                ProcessingState.RENDERING -> {
                }

                ProcessingState.READY, ProcessingState.ERROR -> {
                    showMediaPreview()
                }

                ProcessingState.FINISHED -> {
                    mainController?.onSessionReady(captureSession)
                }

            }
        }
    }

    /**
     * Picks the message by which permission is missing. Camera missing alone and audio missing
     * alone each get their own text; every other combination gets the general one.
     */
    private fun showPermissionRationale() {
        val hasCamera = isPermissionGranted(Manifest.permission.CAMERA)
        val hasAudio = isPermissionGranted(Manifest.permission.RECORD_AUDIO)
        val rationaleRes = when {
            !hasCamera && hasAudio -> R.string.camera_permission_camera_take_record_disclaimer
            hasCamera && !hasAudio -> R.string.camera_permission_microphone_take_record_disclaimer
            else -> R.string.camera_permission_all_take_record_disclaimer
        }
        permissionsRationaleText.setText(rationaleRes)
        permissionsRationaleView.visibility = View.VISIBLE

        captureControlsHandler?.disableControls()
    }

    /**
     * A session with media outside SEND goes to PREVIEW, and PREVIEW without media falls back to
     * CAPTURE. For example, after recreation in PREVIEW with media, PREVIEW is re-entered and
     * playback restarts.
     */
    protected open fun restoreState() {
        val newState: CaptureState = if (captureSession.hasMedia() && captureState != CaptureState.SEND) {
            CaptureState.PREVIEW
        } else if (captureState == CaptureState.PREVIEW) {
            CaptureState.CAPTURE
        } else {
            captureState
        }

        setCaptureState(newState)
    }

    /**
     * Rejects jumps of more than one stage, so CAPTURE to SEND (ordinal difference 2) returns
     * false. A different stage enters only if leaving is allowed, with back set when moving to a
     * lower ordinal. The same stage is simply entered again.
     */
    protected fun setCaptureState(newState: CaptureState): Boolean {
        when {
            abs(captureState.ordinal - newState.ordinal) > 1 -> return false
            newState != captureState -> if (onLeaveState(captureState, newState.ordinal < captureState.ordinal)) {
                onEnterState(newState)
            }
            else -> onEnterState(newState)
        }

        return true
    }

    /**
     * Declaration order matters: setCaptureState and the back flags compare ordinals.
     */
    enum class CaptureState {
        CAPTURE,
        PREVIEW,
        SEND
    }

    /**
     * Progress of rendering the result for the send stage.
     */
    protected enum class ProcessingState {
        READY,
        RENDERING,
        FINISHED,
        ERROR
    }

    /**
     * From CAPTURE, the leave result is ignored. From PREVIEW, a veto returns false. From SEND,
     * there is no next stage. The method calls the hooks directly and bypasses setCaptureState.
     */
    protected fun advanceState(): Boolean {
        when (captureState) {
            CaptureState.CAPTURE -> {
                onLeaveState(CaptureState.CAPTURE)
                onEnterState(CaptureState.PREVIEW)
            }

            CaptureState.PREVIEW -> {
                if (onLeaveState(CaptureState.PREVIEW)) {
                    onEnterState(CaptureState.SEND)
                } else {
                    return false
                }
            }

            else -> return false
        }

        return true
    }

    protected fun hideView(view: View?) {
        view?.visibility = View.GONE
    }

    /**
     * Searches go to the view model, and results are observed with the view lifecycle. A selected
     * GIF closes the overlay, downloads on the IO scheduler, decodes to a drawable, caches the
     * bytes on the main thread and adds the drawable to the preview.
     */
    private fun setupStickerController() {
        val view = requireView()
        val stickerListener = object : StickerController.StickerListener {
            override fun onSearch(query: String) {
                vm.searchGifs(query)
            }

            override fun observeGifs(observer: Observer<List<GiphyGif>>) {
                vm.gifResults().observe(viewLifecycleOwner, observer)
            }

            override fun onBackPressed() {
                hideActiveBlockingOverlay()
            }

            @SuppressLint("CheckResult")
            override fun onGifSelected(gif: GiphyGif) {
                hideActiveBlockingOverlay()

                giphyFunctions.downloadGif(gif.images.fixedHeight.url)
                        .o<GifDrawable> { bytes ->
                            try {
                                // A decode failure becomes an error stream that ErrorConsumer
                                // receives, so nothing is added to the preview.
                                val drawable = GifDrawableBuilder().from(bytes).build()
                                io.reactivex.rxjava3.core.Maybe.just(drawable)
                                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                                        .doOnSuccess {
                                            // The map is created on the first GIF; LinkedHashMap
                                            // keeps GIFs in the order they were added.
                                            if (gifBytesCache == null) {
                                                gifBytesCache = LinkedHashMap()
                                            }
                                            gifBytesCache?.put(drawable, bytes)
                                        }
                            } catch (e: IOException) {
                                io.reactivex.rxjava3.core.Maybe.error<GifDrawable>(e)
                            }
                        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .z(
                                { previewController?.addGif(it, true) },
                                ErrorConsumer()
                        )
            }
        }

        stickerController = StickerController(view, this, giphyFunctions, stickerListener).also {
            controllers.listeners.add(it)
        }
    }

    /**
     * Going back inside the preview only drops the current selection.
     */
    override fun onPreviewBack() {
        previewController?.clearSelection()
    }

    /**
     * The preview controls come back only when the text editor is not open.
     */
    override fun onEditDismissed() {
        if (textEditController?.isVisible() == false) {
            previewController?.showControls()
        }
    }

    override fun onSoundMuteChanged(isMuted: Boolean) {
        captureSession.setMuted(isMuted)
    }

    /**
     * Photo processing uses the session's facing and rotation and is observed with the fragment's
     * lifecycle. Success moves on to preview; both success and error re-enable the shutter that
     * onShutterTap disabled.
     */
    override fun onPictureReady(picture: ByteArray) {
        captureSession.setPhotoCaptured(true)

        vm.processPicture(picture, captureSession.isFrontFacing(), captureSession.rotation()).observe(this) { resource ->
            if (resource != null) {
                loadingView.visibility = if (resource.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        advanceState()
                        captureControlsHandler?.enableShutter()
                    }

                    ResourceStatus.ERROR -> captureControlsHandler?.enableShutter()

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Marks a video capture and moves on to preview.
     */
    override fun onVideoReady(file: File) {
        captureSession.setVideoCaptured(true)
        advanceState()
    }

    /**
     * Photos are saved only once the preview controller delivers a snapshot; video is saved at
     * once without a bitmap.
     */
    override fun onCaptureRequested() {
        // Photos are saved from a snapshot of the preview
        if (captureSession.isPhoto()) {
            mediaPreviewController?.setSnapshotListener { bitmap ->
                saveFilterToFile(bitmap)
            }
        } else {
            saveFilterToFile(null)
        }
    }

    override fun onInstagramShareChanged(checked: Boolean) {
        instagramAutoShare.set(checked)
    }

    override fun onSnapchatShareChanged(checked: Boolean) {
        snapchatAutoShare.set(checked)
    }

    override fun onPreviewScaleChanged(oldScale: Float) {
        captureSession.setPreviewScale(oldScale)
    }

    /**
     * Tapping a text drawable selects it and opens the editor. Any other drawable clears the text
     * selection.
     */
    override fun onDrawableChanged(id: Int, drawable: Drawable?) {
        if (drawable is TextDrawable) {
            selectedDrawable = drawable
            showTextEdit()
        } else {
            selectedDrawable = null
        }
    }

    override fun onDrawableSelectionCleared(id: Int, drawable: Drawable, userInteraction: Boolean) {
        selectedDrawable = null
    }

    /**
     * After a removal, the editor opens for a new text.
     */
    override fun onDrawableRemoved(id: Int, drawable: Drawable?) {
        selectedDrawable = null

        showTextEdit()
    }

    override fun onStickerButtonClick() {
        showStickers()
    }

    private fun clearTextEdit() {
        selectedDrawable = null

        showTextEdit()
    }

    /**
     * Unticking while connected, or ticking while connected with a valid token, just updates the
     * setting. Otherwise an existing VK session is connected through observeVkontakte, and failing
     * that the user is sent to log in. For example, connected with an expired token and
     * checked=true takes the second branch when a session exists.
     */
    override fun onVkontakteShareChanged(checked: Boolean) {
        if (connectionsFunctions.isVkConnected() && !checked ||
                connectionsFunctions.isVkConnected() && connectionsFunctions.isVkTokenValid() && checked) {
            vm.setVkShare(checked)
        } else if (connectionsFunctions.hasVkSession()) {
            observeVkontakte()
        } else {
            VkAuthUtils.login(this)
        }
    }

    /**
     * Uses the same decision as VK. Without a session, Twitter authorization starts, and
     * onActivityResult continues the flow.
     */
    override fun onTwitterShareChanged(checked: Boolean) {
        if (connectionsFunctions.isTwitterConnected() && !checked ||
                connectionsFunctions.isTwitterConnected() && connectionsFunctions.isTwitterTokenValid() && checked) {
            vm.setTwitterShare(checked)
        } else if (connectionsFunctions.hasTwitterSession()) {
            setupTwitterObserver()
        } else {
            twitterAuthClient.authorize(lifecycleActivity, TwitterAuthCallback())
        }
    }

    /**
     * Stopping the recording also stops the RTC session started in onRecordingStarted.
     */
    override fun onRecordingStopped() {
        cameraPreviewHandler?.stopRecording()
        rtcSessionContext.stop()
    }

    override fun onShutterTap() {
        captureControlsHandler?.disableShutter()
        cameraPreviewHandler?.capturePicture()
    }

    /**
     * Cycles the flash mode and skips TORCH by cycling once more when it is reached. With no
     * camera handler, the icon gets a null mode.
     */
    override fun onFlashToggle() {
        val newFlashMode = cameraPreviewHandler?.cycleFlashMode().let { currentFlash ->
            if (currentFlash == Flash.TORCH) {
                cameraPreviewHandler?.cycleFlashMode()
            } else {
                currentFlash
            }
        }

        // The icon is also given the number of supported flash modes, or 0 when unknown.
        captureControlsHandler?.updateFlashIcon(newFlashMode, cameraPreviewHandler?.supportedFlash?.size ?: 0)
    }

    override fun onCameraReady() {
        captureControlsHandler?.updateFlashIcon(cameraPreviewHandler?.cameraView?.flash, cameraPreviewHandler?.supportedFlash?.size ?: 0)
    }

    /**
     * The RTC session starts only when a camera handler exists, so the recording and its stop stay
     * paired.
     */
    override fun onRecordingStarted() {
        cameraPreviewHandler?.let {
            rtcSessionContext.start()

            it.startRecording(captureSession.videoFile(), 30000L)
        }
    }

    /**
     * Saves the new facing so analytics and photo processing see it.
     */
    override fun onSwitchCameraClick() {
        cameraPreviewHandler?.switchFacing()
        captureSession.setFrontFacing(isFrontFacing())
    }

    override fun onGalleryClick() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.type = "*/*"
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_MEDIA)
    }

    override fun onNextClick() {
        advanceState()
    }

    override fun onBackClick() {
        handleBackPress()
    }

    /**
     * Pushes the value to zoomSubject instead of setting the camera directly.
     */
    override fun onZoomChanged(zoom: Float) {
        zoomSubject.onNext(zoom)
    }

    protected fun showView(view: View?) {
        view?.visibility = View.VISIBLE
    }

    /**
     * Steps back one stage by calling the hooks directly with back=true, and returns true even
     * when the discard dialog vetoed the step. In CAPTURE it returns false, because
     * onLeaveCapture(true) is true, so callers close the screen.
     */
    protected fun handleBackPress(): Boolean {
        when {
            captureState == CaptureState.PREVIEW -> {
                if (onLeaveState(state = CaptureState.PREVIEW, back = true)) {
                    onEnterState(CaptureState.CAPTURE, true)
                }
            }

            captureState == CaptureState.SEND -> {
                if (onLeaveState(state = CaptureState.SEND, back = true)) {
                    onEnterState(CaptureState.PREVIEW, true)
                }
            }

            else -> return !onLeaveCapture(true)
        }

        return true
    }

    /**
     * Closes the screen only when no earlier stage remains to go back to.
     */
    override fun onCloseClick() {
        if (!handleBackPress()) {
            fragmentManager?.popBackStack()
        }
    }

    override fun onDiscardClick() {
        handleBackPress()
    }

    /**
     * On confirmation, it clears the drawables and the drawing and then retries the back step that
     * the dialog interrupted.
     */
    protected fun confirmDiscard() {
        showDiscardDialog {
            previewController?.clearDrawables()
            drawingController?.clear()
            handleBackPress()
        }
    }

    /**
     * The cancel button, back press and outside taps all just dismiss; only the discard button
     * runs the callback.
     */
    protected fun showDiscardDialog(onDiscard: (() -> Unit)?) {
        val context = requireContext()
        val cancelListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        val dismissListener = DialogInterface.OnCancelListener { dialog -> dialog.dismiss() }
        val discardListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
            onDiscard?.invoke()
        }

        DialogBuilder.createDialog(
                context,
                messageRes = R.string.are_you_sure_want_to_discard,
                positiveButtonRes = R.string.discard,
                positiveListener = discardListener,
                negativeButtonRes = R.string.cancel,
                negativeListener = cancelListener,
                onCancelListener = dismissListener,
                cancelable = true
        ).show()
    }

    /**
     * Runs just before a new overlay becomes visible; subclasses may override it.
     */
    protected open fun onPrepareOverlay() {
    }

    /**
     * Null entries are skipped, so controllers that were never created can be passed in.
     */
    protected fun removeListeners(vararg listeners: InsetsAware.KeyboardHeightListener?) {
        for (listener in listeners.filterNotNull()) {
            controllers.listeners.remove(listener)
        }
    }

    /**
     * The stage is recorded only after its enter hook, so hooks can compare against the previous
     * stage.
     */
    protected fun onEnterState(state: CaptureState, back: Boolean = false) {
        when (state) {
            CaptureState.CAPTURE -> onEnterCapture(back)
            CaptureState.PREVIEW -> onEnterPreview(back)
            CaptureState.SEND -> onEnterSend(back)
        }

        captureState = state
    }

    /**
     * The previous overlay is hidden first, which also re-applies the current stage, before the
     * new one is shown.
     */
    protected fun setActiveOverlay(overlay: VisibilityController?) {
        if (activeOverlay != null) {
            hideActiveBlockingOverlay()
        }

        activeOverlay = overlay

        if (overlay != null) {
            onPrepareOverlay()
        }

        overlay?.setVisible(true)
    }

    /**
     * With reapplyState, the current stage is entered again to restore its controls and touch
     * handling. Nothing happens when no overlay is active.
     */
    protected fun hideActiveBlockingOverlay(reapplyState: Boolean = true) {
        activeOverlay?.let { overlay ->
            overlay.setVisible(false)
            if (reapplyState) {
                setCaptureState(captureState)
            }

            activeOverlay = null
        }
    }

    private fun isFrontFacing(): Boolean {
        return cameraPreviewHandler?.facing == Facing.FRONT
    }

    /**
     * The save runs only with storage permission. Otherwise permission is requested, and on grant
     * onRequestPermissionsResult retries without a bitmap.
     */
    protected fun saveFilterToFile(scaledBitmap: Bitmap?) {
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            progressBarHelper(scaledBitmap)?.observe(this) { result ->
                if (result != null) {
                    loadingView.visibility = if (result.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE

                    when (result.status) {
                        ResourceStatus.SUCCESS -> SnackbarHelper.make(requireView(), R.string.saved, Snackbar.LENGTH_SHORT).show()
                        ResourceStatus.ERROR -> f3ErrorFunctions.showError(requireView(), result.error!!)
                        else -> {
                        }
                    }
                }
            }
        } else {
            requestStoragePermission()
        }
    }

    /**
     * For photos, rendering waits for a preview snapshot and is skipped if the view has left the
     * window by then. Video renders without a bitmap.
     */
    protected fun showMediaPreview() {
        if (captureSession.isPhoto()) {
            mediaPreviewController?.setSnapshotListener {
                val view = view
                if (view != null && ViewCompat.isAttachedToWindow(view)) {
                    picassoWrapper(it)
                }
            }
        } else {
            picassoWrapper(null)
        }
    }

    protected fun getPreviewText(): String? {
        return previewController?.text()
    }

    private fun onAllowAccessClick() {
        openAppSettings()
    }

    /**
     * A picked file is imported into the session and moves on to preview on success. On error the
     * loader is hidden and the stage stays the same.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICK_MEDIA) {

            vm.importMedia(data?.data, captureSession).observe(viewLifecycleOwner) { result ->

                if (result != null) {
                    if (result.status == ResourceStatus.LOADING) {
                        loadingView.visibility = View.VISIBLE
                    }
                    if (result.status == ResourceStatus.SUCCESS) {
                        loadingView.visibility = View.GONE
                        advanceState()
                    }
                    if (result.status == ResourceStatus.ERROR) {
                        loadingView.visibility = View.GONE
                    }
                }
            }

        } else if (requestCode == REQUEST_TWITTER_LOGIN) {

            // After the auth client handles the result, the presence of a Twitter session decides
            // whether to connect or untick the box.
            twitterAuthClient.onActivityResult(requestCode, resultCode, data)

            if (connectionsFunctions.hasTwitterSession()) {
                setupTwitterObserver()
            } else {
                mainController?.setTwitterChecked(false)
            }

        } else if (data != null) {

            // Any other result that carries data is passed on with a listener. Its first callback
            // unticks VK; its second saves the token and connects VK only if saving succeeded.
            d.o.a.a.d_2.n(requestCode, resultCode, data, object : d.o.a.a.t.b_2 {

                override fun a(errorCode: Int) {
                    mainController?.setVkChecked(false)
                }

                override fun b(token: d.o.a.a.t.a) {
                    if (connectionsFunctions.saveVkToken(token)) {
                        observeVkontakte()
                    }
                }
            })
        }
    }

    /**
     * Neither callback acts; the REQUEST_TWITTER_LOGIN branch of onActivityResult checks the
     * Twitter session instead.
     */
    private class TwitterAuthCallback : Callback<TwitterSession>() {
        override fun failure(exception: TwitterException?) {

        }

        override fun success(result: Result<TwitterSession>?) {

        }
    }

    companion object {
        val spanTypes: Array<Class<out Any>> = arrayOf(
                ForegroundColorSpan::class.java,
                BackgroundSpan::class.java,
                LineBackgroundSpan::class.java,
                GlowSpan::class.java
        )

        /**
         * Bundle key shared by onSaveInstanceState and onCreate.
         */
        private const val KEY_STATE_CAPTURE_SESSION = "state_capture_session"

        /**
         * The two codes differ so onRequestPermissionsResult can route camera and storage answers.
         */
        private const val PERMISSION_REQUEST_CAMERA = 200
        private const val PERMISSION_REQUEST_STORAGE = 201

        /**
         * REQUEST_PICK_MEDIA must match the code used in onGalleryClick.
         */
        private const val REQUEST_PICK_MEDIA = 100
        private const val REQUEST_TWITTER_LOGIN = 140
    }
}
