/*
 * Capture screen that forwards an existing media question. The question arrives as proto bytes in
 * the arguments, and once the view exists the view model downloads the question's photo or video
 * into the capture session's files. Upload-state updates drive the loading view and, on success,
 * move the fragment to its next state, where the user can draw on the media and choose whether to
 * hide their name. Sharing builds a PendingMediaQuestion through observeCapture, passes it to the
 * broad question text screen and then resets the session. onCreate must parse the question before
 * onViewCreated reads it.
 */
package cool.app.ui.capture

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import app.ui.binding.CameraModeBinding
import app.ui.binding.DrawingToolbarBinding
import app.ui.binding.PermissionsRationaleBinding
import app.ui.binding.SharePostBinding
import app.ui.binding.StoryCameraBinding
import cool.app.db.entities.PendingMediaQuestion
import cool.app.db.pojo.Question2
import cool.question.QuestionProto.BasicQuestion
import cool.app.utils.executePostTransactionsIfSafe
import cool.app.utils.findFragmentManager
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus

class ForwardMediaQuestionCaptureFragment :
    BaseCaptureFragment<ForwardMediaQuestionCaptureFragmentViewModel, PendingMediaQuestion>() {

    companion object Factory {

        /**
         * @param question - question whose media is forwarded
         */
        fun newInstance(
            question: BasicQuestion,
            backNavigationTag: String? = null,
        ): ForwardMediaQuestionCaptureFragment {
            // Any existing arguments bundle is reused. The question is stored as proto bytes and
            // parsed again in onCreate. The back navigation tag is added only when given, so
            // shareCapturedMedia reads null otherwise.
            val fragment = ForwardMediaQuestionCaptureFragment()
            val args = fragment.arguments ?: Bundle()
            args.putByteArray("arg_question_proto", question.toByteArray())
            if (backNavigationTag != null) {
                args.putString("arg_back_navigation_tag", backNavigationTag)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * This handler sits in the companion, so the observer passes the fragment in explicitly.
         * The loading view is visible only while the status is LOADING. SUCCESS advances the
         * state. ERROR shows the throwable and then calls executePostTransactionsIfSafe. Because
         * the throwable is force-unwrapped, an ERROR resource must carry one. Any other status
         * only changes visibility.
         */
        private fun onUploadStateChanged(
            forwardMediaQuestionCaptureFragment: ForwardMediaQuestionCaptureFragment,
            resource: Resource<Unit>
        ) {
            forwardMediaQuestionCaptureFragment.loadingView.visibility =
                if (resource.status != ResourceStatus.LOADING) View.GONE else View.VISIBLE
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    forwardMediaQuestionCaptureFragment.advanceToNextState()
                }
                ResourceStatus.ERROR -> {
                    forwardMediaQuestionCaptureFragment.f3ErrorFunctions.showError(
                        forwardMediaQuestionCaptureFragment.view,
                        resource.throwable!!
                    )
                    forwardMediaQuestionCaptureFragment.findFragmentManager()?.executePostTransactionsIfSafe()
                }
                else -> Unit
            }
        }
    }

    /**
     * Set by processBitmap and passed to observeCapture as the preview image when the user shares.
     */
    private var previewBitmap: Bitmap? = null

    /**
     * Parsed from the proto argument in onCreate and read in onViewCreated to start the download.
     */
    private lateinit var question: BasicQuestion

    override val viewModelClass: Class<ForwardMediaQuestionCaptureFragmentViewModel>
        get() = ForwardMediaQuestionCaptureFragmentViewModel::class.java

    // The layout is the media question capture's own (same views), so its binding serves here.
    private val binding by viewBinding(StoryCameraBinding::bind)

    override fun enterCaptureState(captureFragmentVisible: Boolean) {
        //nothing special here for this type of question
    }

    /**
     * The hide-my-name switch is shown only in preview; onOverlayShown hides it again.
     */
    override fun enterPreviewState(captureFragmentVisible: Boolean) {
        super.enterPreviewState(captureFragmentVisible)
        showView(binding.hideMyNameSwitch)
    }

    override val drawMediaBinding: CameraModeBinding
        get() = binding.previewComponents

    /**
     * No processing happens here. The bitmap is kept for the later share, and null is returned in
     * place of a result LiveData.
     */
    override fun processBitmap(
        bitmap: Bitmap?,
        progressCallback: ((Int) -> Unit)?
    ): LiveData<Resource<PendingMediaQuestion>>? {
        previewBitmap = bitmap
        return null
    }

    override fun saveBitmap(bitmap: Bitmap?): LiveData<Resource<Unit>>? = null

    /**
     * While the capture fragment is visible, the session's files are deleted,
     * executePostTransactionsIfSafe is called and false is returned; otherwise the base class
     * decides.
     */
    override fun handlePreviewState(captureFragmentVisible: Boolean): Boolean {
        return if (captureFragmentVisible) {
            captureSession.deleteFiles()
            findFragmentManager()?.executePostTransactionsIfSafe()
            false
        } else {
            super.handlePreviewState(captureFragmentVisible)
        }
    }

    override val permissionsRationaleBinding: PermissionsRationaleBinding
        get() = binding.permissionsRationale

    override val loadingViewBinding: FrameLayout
        get() = binding.loading.root

    override val previewControlsBinding: SharePostBinding
        get() = binding.sendControls

    override val captureControlsBinding: DrawingToolbarBinding
        get() = binding.drawingOverlay

    override fun onOverlayShown() {
        super.onOverlayShown()
        hideView(binding.hideMyNameSwitch)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        if (arguments != null && arguments.containsKey("arg_question_proto")) {
            val question = BasicQuestion.parseFrom(arguments.getByteArray("arg_question_proto"))
            this.question = question
        } else {
            // the question argument is missing
            findFragmentManager()?.executePostTransactionsIfSafe()
        }
    }

    /**
     * Every restore starts a fresh session in sessionsFolder, whose media is a new
     * PendingMediaQuestion.
     */
    override fun restoreSession() = CaptureSession(sessionsFolder, media = PendingMediaQuestion("ask_around"))

    override fun createShareResult(
        result: PendingMediaQuestion?,
        enabled: Boolean,
        byUser: Boolean
    ): LiveData<Resource<PendingMediaQuestion>> {
        // The switch state is copied into the media before observing, so the result carries the
        // user's anonymity choice. onViewCreated checks the switch by default.
        captureSession.media?.isAnonymous = binding.hideMyNameSwitch.isChecked
        return viewModel.observeCapture(
            captureSession,
            overlayBitmap,
            previewBitmap,
            gifOverlays,
            previewText,
            previewController?.videoVertices
        )
    }

    /**
     * Any preview change counts as a finished capture. The session is paused when the preview is
     * empty, and sharing starts at once.
     */
    override fun onPreviewChanged() {
        captureStatus = CaptureStatus.FINISHED
        captureSession.isPaused = isPreviewEmpty()
        onShareClicked()
    }

    override fun shareCapturedMedia(result: PendingMediaQuestion, share_snapchat: Boolean, share_instagram: Boolean) {
        gifBytes = null
        // The capture mode is stored in the lastSessionMode preference before navigating, and the
        // session is reset only after the result has been passed to the next screen.
        lastSessionMode.set(captureSession.mode.ordinal)
        // The media's source is "ask_around": the askees are picked next, as for a new media question.
        navigationController.openBroadQuestionText(
            media = result,
            navigationTag = arguments?.getString("arg_back_navigation_tag")
        )
        captureSession.reset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forward_media_question_capture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached here, not in onCreate, because it uses viewLifecycleOwner,
        // which exists only after the view is created.
        observeUploadResult(Question2.fromProto(question))
        previewController?.showIcon(R.drawable.ic_submit_arrow_rtl)
        binding.hideMyNameSwitch.isChecked = true
    }

    private fun observeUploadResult(question: Question2) {
        viewModel.uploadMedia(question, captureSession)
            .observe(
                viewLifecycleOwner
            ) {
                onUploadStateChanged(this, it)
            }
    }
}
