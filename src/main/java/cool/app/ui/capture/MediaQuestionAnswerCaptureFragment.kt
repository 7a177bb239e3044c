/*
 * Supplies its layout's sub-bindings to the AnswerCaptureFragment2 base and builds the capture
 * session from the "question" argument. When that question has media, it inflates a stub and
 * places a MediaThumbnailController over the capture screen. State callbacks from the base
 * (capture, preview, send, overlay, drag, GIF, cancel) switch that controller's visibility. On
 * submit, the controller's anchor, colors and confirmed flag are copied into the session before
 * the view model starts the capture with the controller's bitmap.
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
import cool.app.R
import cool.app.ui.capture.controllers.MediaThumbnailController
import cool.app.vo.Resource
import app.ui.binding.AnswerModeBinding
import app.ui.binding.CameraModeBinding
import app.ui.binding.DrawingToolbarBinding
import databinding.FragmentMediaQuestionAnswerCaptureBinding
import app.ui.binding.GifSearchScreen
import app.ui.binding.PermissionsRationaleBinding
import app.ui.binding.SharePostBinding

/**
 * Capture screen for answering a media question. The question preview
 * is drawn by [MediaThumbnailController].
 */
class MediaQuestionAnswerCaptureFragment : AnswerCaptureFragment2<AnswerCaptureFragmentViewModel>() {

  // View bindings
  // Main Fragment binding.
  private val binding by viewBinding(FragmentMediaQuestionAnswerCaptureBinding::bind)

  override val viewModelClass = AnswerCaptureFragmentViewModel::class.java

  // colors for the question preview
  private val backgroundColors: IntArray by lazy {
    // Lazy, so the array is read from resources on first use rather than at construction; both
    // arrays go unchanged to MediaThumbnailController.
    resources.getIntArray(R.array.question_background_colors)
  }
  private val textColorRelations: IntArray by lazy {
    resources.getIntArray(R.array.question_text_color_relations)
  }

  /**
   * Each override reads the main binding on every access, so these are usable only while the
   * fragment's view exists.
   */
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

  /**
   * Set only when showQuestionPreview runs for a question with media, and cleared in
   * onDestroyView; every use is a safe call, so questions without media skip all preview handling.
   */
  private var previewController2: MediaThumbnailController? = null

  /**
   * Creates a session for the question passed in the arguments.
   *
   * @return Session with the question, or null if there is no question.
   */
  override fun restoreSession(): CaptureSession? {
    // Yields null when there are no arguments or no "question" entry, the key newInstance writes.
    return arguments?.getParcelable<CaptureQuestion>("question")?.let { question ->
      CaptureSession(
          sessionsFolder, question
      )
    }
  }

  private fun showQuestionPreview(question: CaptureQuestion) {
    if (question.hasMedia) {
      previewControls?.addInterestGroups(
          question.interestGroups
      )
      // After inflation the stub is replaced in the hierarchy, so a second lookup on the same view
      // would return null and the !! would throw.
      val resultGroup = requireView()
          .findViewById<ViewStub>(
              R.id.stub_layout_media_question_container)!!
          .inflate()
      fullscreenHelper.applyPaddingTop(resultGroup)
      // The avatar Picasso instance is passed twice; initial visibility needs camera and mic and
      // is off in the SEND state.
      previewController2 = MediaThumbnailController(
          resultGroup as ViewGroup,
          picassoForPhotos,
          picassoForAvatars,
          picassoForAvatars,
          backgroundColors, textColorRelations,
          question, listener = captureSession
      ).also { previewController ->
        previewController.isVisible = hasCameraAndMic() && captureState != CaptureState.SEND
      }
    }
  }

  /**
   * All three parameters are ignored; the preview text is always submitted with isSending false,
   * so the result is video only in GIF mode.
   */
  override fun createShareResult(resultData: String?, includeSnapchat: Boolean, includeInstagram: Boolean): LiveData<Resource<String>> =
      submitCapture(previewText, false, isGifMode)

  private fun submitCapture(text: String?, isSending: Boolean, isGif: Boolean): LiveData<Resource<String>> {
    previewController2?.run {
      captureSession.sendState = getFrameAnchor()

      // Masking with 0x00ffffff drops the alpha byte so six hex digits are printed, e.g.
      // 0xFF12AB34 becomes "#12ab34".
      captureSession.textColor = (
          "#%06x".format(
              getTextColor() and 0x00ffffff
          )
      )
      captureSession.backgroundColor = (
          "#%06x".format(
              getFrameColor() and 0x00ffffff
          )
      )
      captureSession.confirmed = isTopicButtonHidden
    }

    val resultIsVideo = isGif || isSending
    // Without a preview controller the question bitmap passed here is null.
    return viewModel.startCapture(
        captureSession, overlayBitmap, previewController2?.captureBitmap(), resultIsVideo, previewText
    )
  }

  override fun saveBitmap(bitmap: Bitmap?): LiveData<Resource<Unit>> {
    // The vertices come from the base class's previewController, not previewController2, and are
    // null when it is absent.
    return viewModel.processCapture(
        captureSession, previewController2?.captureBitmap(), overlayBitmap, bitmap, gifMediaSource, gifOverlays,
        previewController?.videoVertices
    )
  }

  override fun processBitmap(bitmap: Bitmap?, saveOptimalSizeCallback: ((size: Int) -> Unit)?): LiveData<Resource<String>> {
    // Modes are checked in order, text, then camera, else GIF; the GIF branch needs gifMediaSource
    // set or the !! throws.
    return when {
      isTextMode -> viewModel.saveOverlayCapture(
          captureSession, overlayBitmap, gifOverlays, saveOptimalSizeCallback
      )
      isCameraMode -> viewModel.processCapture(
          captureSession,
          overlayBitmap,
          bitmap,
          gifOverlays, saveOptimalSizeCallback,
          previewController?.videoVertices
      )
      else -> viewModel.captureGif(
          captureSession,
          overlayBitmap,
          gifMediaSource!!,
          gifOverlays, saveOptimalSizeCallback
      )
    }
  }

  override fun onOverlayShown() {
    super.onOverlayShown()
    previewController2?.isVisible = false
  }

  override fun onCancel() {
    super.onCancel()
    // A null textController also fails this check, so the preview returns only when a text
    // controller exists and is hidden.
    if (textController?.isVisible == false) {
      previewController2?.isVisible = true
    }
  }

  // Preview during capture phase
  override fun enterCaptureState(animate: Boolean) {
    super.enterCaptureState(animate)
    // During capture the preview shows only with camera and mic available and outside GIF mode.
    previewController2?.isVisible = hasCameraAndMic() && !isGifMode
  }

  override fun enterPreviewState(animate: Boolean) {
    super.enterPreviewState(animate)
    previewController2?.isVisible = true
  }

  override fun enterSendState(animate: Boolean) {
    // Hidden and notified before the base class enters the send state.
    previewController2?.also { previewController2 ->
      previewController2.isVisible = false
      previewController2.notifyListener()
    }
    super.enterSendState(animate)
  }

  override fun onDragged() {
    super.onDragged()
    previewController2?.isVisible = false
  }

  override fun onGifStateChanged(isGif: Boolean) {
    // Hidden if either the passed flag or the current GIF mode is set.
    previewController2?.isVisible = !isGif && !isGifMode
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_media_question_answer_capture, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the controller and its inflated views, so the safe calls above do nothing until a new
    // view is built.
    previewController2 = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With a null question no preview is built.
    captureSession.question?.let(::showQuestionPreview)
  }

  companion object {
    fun newInstance(question: CaptureQuestion, popToTag: String?): MediaQuestionAnswerCaptureFragment {
      val fragment = MediaQuestionAnswerCaptureFragment()
      // Reuses an existing arguments bundle; "popToTag" is written only when non-null.
      val args = fragment.arguments ?: Bundle()
      args.putParcelable("question", question)
      popToTag?.let { args.putString("popToTag", popToTag) }
      fragment.arguments = args
      return fragment
    }
  }
}
