/*
 * Records a reaction to an existing answer on top of the shared capture base, which it supplies
 * with this layout's view bindings. The answer id comes in through the arguments and becomes the
 * capture session's source. Once the view exists, that id loads the answer, and on success a
 * thumbnail view is inflated from a stub and wrapped in a MediaThumbnailController. The base's
 * state and overlay callbacks then show or hide that controller. Saving and sharing pass its
 * bitmap, anchor and colours with the session to the view model, and sharing also sends the parent
 * answer id out as a fragment result.
 */
package cool.app.ui.capture

import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import com.crazylegend.viewbinding.viewBinding
import com.divyanshu.draw.widget.DrawView
import com.squareup.picasso.Picasso
import cool.app.R
import app.ui.binding.AnswerModeBinding
import app.ui.binding.CameraModeBinding
import app.ui.binding.DrawingToolbarBinding
import databinding.FragmentReactionCaptureBinding
import app.ui.binding.GifSearchScreen
import app.ui.binding.PermissionsRationaleBinding
import app.ui.binding.SharePostBinding
import cool.app.ui.capture.controllers.MediaThumbnailController
import cool.app.utils.findFragmentManager
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import javax.inject.Inject
import javax.inject.Named

class ReactionCaptureFragment : AnswerCaptureFragment2<ReactionCaptureFragmentViewModel>() {

    /**
     * Named Picasso instance, used here only to build the thumbnail controller.
     */
    @Inject @Named("picassoForBackgroundImages")
    lateinit var picassoForBackgroundImages: Picasso
    /**
     * Null until the answer has loaded and again after onDestroyView, so every use is a safe call
     * and visibility changes before loading have no effect.
     */
    private var captureController: MediaThumbnailController? = null
    override val viewModelClass: Class<ReactionCaptureFragmentViewModel> =
        ReactionCaptureFragmentViewModel::class.java
    /**
     * Lazy, so the resources are read on first use, when the thumbnail controller is built, not at
     * construction.
     */
    private val backgroundColors: IntArray by lazy {
        resources.getIntArray(R.array.question_background_colors)
    }
    private val textColorRelations: IntArray by lazy {
        resources.getIntArray(R.array.question_text_color_relations)
    }
    /**
     * Binds the view inflated in onCreateView; every binding getter below reads through it, so
     * they are only valid while the view exists.
     */
    private val binding: FragmentReactionCaptureBinding by viewBinding(FragmentReactionCaptureBinding::bind)

    override fun onOverlayShown() {
        super.onOverlayShown()
        setControllerVisible(false)
    }

    private fun setControllerVisible(visible: Boolean) {
        captureController?.isVisible = visible
    }

    override fun enterCaptureState(animated: Boolean) {
        super.enterCaptureState(animated)
        // In the capture state the thumbnail shows only when hasCameraAndMic() holds and GIF mode
        // is off.
        setControllerVisible(hasCameraAndMic() && !isGifMode)
    }

    override fun enterPreviewState(animated: Boolean) {
        super.enterPreviewState(animated)
        setControllerVisible(true)
    }

    override fun enterSendState(animated: Boolean) {
        // The controller is hidden and notifyListener is called before the base's send-state work
        // runs.
        captureController?.apply {
            isVisible = false
            notifyListener()
        }
        super.enterSendState(animated)
    }

    override fun saveBitmap(bitmap: Bitmap?): LiveData<Resource<Unit>> {
        // The thumbnail bitmap is null when no answer has loaded, and that null goes on to
        // processCapture.
        return viewModel.processCapture(
            captureSession, captureController?.captureBitmap(), overlayBitmap, bitmap,
            gifMediaSource, gifOverlays, previewController?.videoVertices
        )
    }

    override fun processBitmap(
        bitmap: Bitmap?,
        saveOptimalSizeCallback: ((size: Int) -> Unit)?
    ): LiveData<Resource<String>> {
        // Text mode is checked first, then camera mode; anything else is treated as GIF, and
        // gifMediaSource!! throws if no GIF source is set.
        return when {
            isTextMode -> viewModel.saveOverlayCapture(
                captureSession, overlayBitmap, gifOverlays, saveOptimalSizeCallback
            )
            isCameraMode -> viewModel.processCapture(
                captureSession,
                overlayBitmap,
                bitmap,
                gifOverlays,
                saveOptimalSizeCallback,
                previewController?.videoVertices
            )
            else -> viewModel.captureGif(
                captureSession, overlayBitmap, gifMediaSource!!, gifOverlays, saveOptimalSizeCallback
            )
        }
    }

    override fun onGifStateChanged(isOpen: Boolean) {
        // While the GIF panel is open the thumbnail is always hidden; on close it returns only
        // outside GIF mode.
        setControllerVisible(!isOpen && !isGifMode)
    }

    override val captureControlsBinding: DrawingToolbarBinding
        get() = binding.layoutDrawingOverlay
    override val gifContainerBinding: GifSearchScreen
        get() = binding.layoutGifMode
    override val gifSurfaceView: GLSurfaceView
        get() = binding.gifModeRenderSurface
    override val drawMediaBinding: CameraModeBinding
        get() = binding.containerPreviewComponents
    override val captureBinding: AnswerModeBinding
        get() = binding.containerBottomBar
    override val permissionsRationaleBinding: PermissionsRationaleBinding
        get() = binding.layoutPermissionsRationale
    override val textModeDrawView: DrawView
        get() = binding.viewDrawTextmode
    override val previewControlsBinding: SharePostBinding
        get() = binding.layoutSendControls
    override val loadingViewBinding: FrameLayout
        get() = binding.loading.root

    override fun restoreSession(): CaptureSession? {
        // With no answer id argument there is no session; otherwise a new one is created in
        // sessionsFolder with the id as its source, which onViewCreated reads with !!.
        return arguments?.getString("arg_reaction_answer_id")?.let {
            CaptureSession(sessionsFolder, source = it)
        }
    }

    override fun onDragged() {
        super.onDragged()
        setControllerVisible(false)
    }

    override fun onCancel() {
        super.onCancel()
        // A null textController makes this comparison false, so the thumbnail stays hidden in that
        // case too.
        if (textController?.isVisible == false) {
            setControllerVisible(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reaction_capture, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the controller after the view is gone keeps it, and the thumbnail view it
        // wraps, from outliving the view.
        captureController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on restoreSession having built the session from the answer id argument.
        val liveData = viewModel.loadAnswer(captureSession.source!!)
        // Shows the thumbnail of the answer being reacted to once it has loaded, then stops observing
        liveData.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == ResourceStatus.SUCCESS) {
                // If SUCCESS carries no data, no thumbnail is made, but observing still stops
                // below.
                resource.data?.let { answer ->
                    val thumbnailView = requireView()
                            .findViewById<ViewStub>(R.id.stub_layout_media_thumbnail_container)!!
                            .inflate()
                    // Gives the thumbnail the same top padding the fullscreen helper applies
                    // elsewhere.
                    fullscreenHelper.applyPaddingTop(thumbnailView)
                    val controller = MediaThumbnailController(
                            thumbnailView as ViewGroup, picassoForPhotos, picassoForAvatars,
                            picassoForBackgroundImages, backgroundColors, textColorRelations,
                            answer = answer, listener = captureSession
                    )
                    // The answer may finish loading after the state has already changed, so this
                    // applies the same rules as enterCaptureState, enterPreviewState and
                    // enterSendState: shown in preview (where Finish draws it), hidden without
                    // camera and mic, in GIF mode, or in the send state.
                    controller.isVisible = captureState == CaptureState.PREVIEW ||
                            hasCameraAndMic() && !isGifMode && captureState != CaptureState.SEND
                    // Hidden in the send state, it is still laid out there, as one hidden after
                    // the preview was: Finish draws it.
                    if (captureState == CaptureState.SEND) thumbnailView.visibility = View.INVISIBLE
                    captureController = controller
                }
                // Only a SUCCESS result ends observation; loading or error results leave the
                // observer attached.
                liveData.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * Once the reaction is handed on for upload, the reactions list of its parent answer is told
     * (it scrolls to the top when it shows again); then the base shares and closes as usual.
     */
    override fun shareCapturedMedia(result: String, share_snapchat: Boolean, share_instagram: Boolean) {
        val targetId = captureSession.source
        // No result is sent when the session has no source.
        if (targetId != null) {
            findFragmentManager()?.setFragmentResult("result_reaction_created", Bundle().apply {
                putString("result_reaction_parent_id", targetId)
            })
        }
        super.shareCapturedMedia(result, share_snapchat, share_instagram)
    }

    override fun createShareResult(
        resultData: String?, includeSnapchat: Boolean, includeInstagram: Boolean
    ): LiveData<Resource<String>> {
        // Without a loaded thumbnail the session's send state and colours are left as they were.
        captureController?.let { controller ->
            captureSession.also {
                it.sendState = controller.getFrameAnchor()
                // Masking drops the alpha byte and %06x pads to six lowercase digits, e.g.
                // 0xFF336699 gives "#336699" and 0xFF0000FF gives "#0000ff".
                it.textColor = String.format("#%06x", 0x00FFFFFF and controller.getTextColor())
                it.backgroundColor = String.format("#%06x", 0x00FFFFFF and controller.getFrameColor())
            }
        }
        // The thumbnail bitmap passed here is null when no controller exists.
        return viewModel.startCapture(
            captureSession, overlayBitmap, captureController?.captureBitmap(), isGifMode, previewText
        )
    }

    companion object {

        fun newInstance(
            answerId: String,
            popToTag: String?
        ): ReactionCaptureFragment {
            // A new fragment has no arguments, so a fresh Bundle is filled and assigned; popToTag
            // may be stored as null.
            val fragment = ReactionCaptureFragment()
            (fragment.arguments ?: Bundle()).apply {
                putString("arg_reaction_answer_id", answerId)
                putString("popToTag", popToTag)
                fragment.arguments = this
            }
            return fragment
        }
    }
}
