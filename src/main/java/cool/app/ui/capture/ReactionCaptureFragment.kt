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
import cool.f3.databinding.FragmentReactionCaptureBinding
import app.ui.binding.GifSearchScreen
import app.ui.binding.PermissionsRationaleBinding
import app.ui.binding.SharePostBinding
import cool.app.ui.capture.controllers.MediaThumbnailController
import cool.app.utils.findFragmentManager
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import javax.inject.Inject

class ReactionCaptureFragment : AnswerCaptureFragment<ReactionCaptureFragmentViewModel>() {

    @Inject
    lateinit var picassoForBackgroundImages: Picasso
    private var captureController: MediaThumbnailController? = null
    override val viewModelClass: Class<ReactionCaptureFragmentViewModel> =
        ReactionCaptureFragmentViewModel::class.java
    /**
     * These are lazy because resources are only available once the fragment is attached.
     */
    private val backgroundColors: IntArray by lazy {
        resources.getIntArray(R.array.question_background_colors)
    }
    private val textColorRelations: IntArray by lazy {
        resources.getIntArray(R.array.question_text_color_relations)
    }
    private val binding: FragmentReactionCaptureBinding by viewBinding(FragmentReactionCaptureBinding::bind)

    override fun onOverlayShown() {
        super.onOverlayShown()
        setControllerVisible(false)
    }

    private fun setControllerVisible(visible: Boolean) {
        captureController?.setVisible(visible)
    }

    override fun enterCaptureState(mediaUpdated: Boolean) {
        super.enterCaptureState(mediaUpdated)
        // The thumbnail needs camera and mic access and is hidden in GIF mode.
        setControllerVisible(hasCameraAndMic() && !isGifMode)
    }

    override fun enterPreviewState(backPressed: Boolean) {
        super.enterPreviewState(backPressed)
        setControllerVisible(true)
    }

    override fun enterSendState(backPressed: Boolean) {
        // The thumbnail is hidden and its listener notified before the base class switches to the
        // send state.
        captureController?.apply {
            setVisible(false)
            notifyListener()
        }
        super.enterSendState(backPressed)
    }

    override fun saveBitmap(bitmap: Bitmap?): LiveData<Resource<Unit>> {
        return viewModel.saveCapture(
            captureSession, captureController?.captureBitmap(), previewBitmap, bitmap,
            gifMediaSource, previewOverlays, previewControl?.getVideoVertices()
        )
    }

    override fun processBitmap(
        bitmap: Bitmap?,
        function: ((Int) -> Unit)?
    ): LiveData<Resource<String>> {
        return when {
            isTextMode -> {
                viewModel.saveOverlayCapture(
                    captureSession, previewBitmap, previewOverlays,
                    function
                )
            }
            isCameraMode -> {
                viewModel.processCapture(
                    captureSession,
                    previewBitmap,
                    bitmap,
                    previewOverlays,
                    function,
                    previewControl?.getVideoVertices()
                )
            }
            else -> viewModel.captureGif(
                captureSession, previewBitmap, gifMediaSource!!, previewOverlays, function
            )
        }
    }

    override fun onGifStateChanged(active: Boolean) {
        // The thumbnail stays hidden while the GIF picker is active or GIF mode is on.
        setControllerVisible(!active && !isGifMode)
    }

    override fun getCaptureControlsBinding(): DrawingToolbarBinding = binding.layoutDrawingOverlay
    override fun getGifContainerBinding(): GifSearchScreen = binding.layoutGifMode
    override fun getGifSurfaceView(): GLSurfaceView = binding.gifModeRenderSurface
    override fun getDrawMediaBinding(): CameraModeBinding = binding.containerPreviewComponents
    override fun getCaptureBinding(): AnswerModeBinding = binding.containerBottomBar
    override fun getPermissionsBinding(): PermissionsRationaleBinding = binding.layoutPermissionsRationale
    override fun getDrawViewTextMode(): DrawView = binding.viewDrawTextmode
    override fun getPreviewControlsBinding(): SharePostBinding = binding.layoutSendControls
    override fun getLoadingLayout(): FrameLayout = binding.layoutLoading.root
    /**
     * A session is restored only when newInstance stored an answer id. Otherwise this returns
     * null.
     */
    override fun restoreSession(): CaptureSession? {
        return arguments?.getString("arg_reaction_answer_id")?.let {
            CaptureSession(sessionsFolder, answerId = it)
        }
    }

    override fun onDragged() {
        super.onDragged()
        captureController?.setVisible(false)
    }

    override fun onCancel() {
        super.onCancel()
        // The thumbnail reappears only when the text controller exists and is hidden. A null text
        // controller leaves it as it is.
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
        // The controller holds views from the destroyed hierarchy. A new one is built when the
        // answer loads again in the next onViewCreated.
        captureController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reactions always need a source answer. A session with a null source throws here.
        val liveData = viewModel.loadAnswer(captureSession.source!!)
        // Shows the thumbnail of the answer being reacted to once it has loaded, then stops observing
        liveData.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == ResourceStatus.SUCCESS) {
                resource.data?.let { answer ->
                    val thumbnailView = requireView()
                            .findViewById<ViewStub>(R.id.stub_layout_media_thumbnail_container)
                            .inflate()
                    fullscreenHelper.applyPaddingTop(thumbnailView)
                    val controller = MediaThumbnailController(
                            thumbnailView as ViewGroup, picasso, picasso2,
                            picassoForBackgroundImages, backgroundColors, textColorRelations,
                            answer = answer, session = captureSession
                    )
                    // The answer may finish loading after the state has already changed, so this
                    // applies the same rules as enterCaptureState and enterSendState: hidden
                    // without camera and mic, or in the send state.
                    controller.setVisible(
                        hasCameraAndMic() && currentState != CaptureState.SEND
                    )
                    captureController = controller
                }
                // Removing the observer after the first success keeps the stub from being inflated
                // twice. Once a ViewStub is inflated it leaves the hierarchy, so a second lookup
                // would find nothing.
                liveData.removeObservers(viewLifecycleOwner)
            }
        }
    }

    override fun onReactionCreated(answerId: String, isInReview: Boolean, empty: Boolean) {
        // When the session has no source, no result is published, but the base handling still
        // runs.
        val targetId = captureSession.source
        if(targetId != null) {
            findFragmentManager(this)?.setFragmentResult("result_reaction_created", Bundle().apply {
                putString("result_reaction_parent_id", targetId)
            })
        }
        super.onReactionCreated(answerId, isInReview, empty)
    }

    override fun postReaction(
        caption: String?, editMode: Boolean, isInReview: Boolean
    ): LiveData<Resource<String>> {
        // The anchor and colours are written to the session only when the thumbnail controller
        // exists, meaning the answer has loaded. Otherwise the session keeps its current values.
        captureController?.let { controller ->
            captureSession.also {
                it.sendState = controller.frameAnchor
                it.textColor = String.format("#%06x", 0x00FFFFFF and controller.frameColor)
                it.backgroundColor = String.format("#%06x", 0x00FFFFFF and controller.textColor)
            }
        }
        return viewModel.startCapture(
            captureSession, previewBitmap, captureController?.captureBitmap(),
            editMode || isInReview, previewText
        )
    }

    companion object {

        fun newInstance(
            answerId: String,
            popToTag: String?
        ): ReactionCaptureFragment {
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
