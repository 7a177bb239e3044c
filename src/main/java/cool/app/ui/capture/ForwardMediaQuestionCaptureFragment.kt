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
import cool.f3.databinding.FragmentForwardMediaQuestionCaptureBinding
import app.ui.binding.PermissionsRationaleBinding
import app.ui.binding.SharePostBinding
import cool.app.db.entities.PendingMediaQuestion
import cool.app.db.pojo.Question2
import cool.question.QuestionProto.BasicQuestion
import cool.app.utils.executePendingIfSafe
import cool.app.utils.findFragmentManager
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus

class ForwardMediaQuestionCaptureFragment : BaseCaptureFragment<ForwardMediaQuestionCaptureFragmentViewModel>() {

    companion object Factory {

        /**
         * @param question - question whose media is forwarded
         */
        fun newInstance(
            question: BasicQuestion,
            backNavigationTag: String? = null,
        ): ForwardMediaQuestionCaptureFragment {
            val fragment = ForwardMediaQuestionCaptureFragment()
            // A newly constructed fragment normally has no arguments, so a new Bundle is created
            // here.
            val args = fragment.arguments ?: Bundle()
            // The question is passed as serialized proto bytes, and onCreate parses them back with
            // BasicQuestion.parseFrom.
            args.putByteArray("arg_question_proto", question.toByteArray())
            // The tag is stored only when given, so the later getString returns null when it was
            // omitted.
            if (backNavigationTag != null) {
                args.putString("arg_back_navigation_tag", backNavigationTag)
            }
            fragment.arguments = args
            return fragment
        }

        private fun onUploadStateChanged(
            forwardMediaQuestionCaptureFragment: ForwardMediaQuestionCaptureFragment,
            resource: Resource<Unit>
        ) {
            // The loading view is visible only while LOADING. handleBackPress reads this
            // visibility to refuse back navigation during the download.
            forwardMediaQuestionCaptureFragment.loadingView.visibility =
                if (resource.status != ResourceStatus.LOADING) View.GONE else View.VISIBLE
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    forwardMediaQuestionCaptureFragment.advanceToNextState()
                }
                ResourceStatus.ERROR -> {
                    // An ERROR resource must carry a throwable, or the !! throws here.
                    forwardMediaQuestionCaptureFragment.f3ErrorFunctions.showError(
                        forwardMediaQuestionCaptureFragment.view,
                        resource.throwable!!
                    )
                    forwardMediaQuestionCaptureFragment.findFragmentManager()?.executePendingIfSafe()
                }
                else -> Unit
            }
        }
    }

    private var previewBitmap: Bitmap? = null

    private lateinit var question: BasicQuestion

    override val viewModelClass: Class<ForwardMediaQuestionCaptureFragmentViewModel>
        get() = ForwardMediaQuestionCaptureFragmentViewModel::class.java

    private val binding: FragmentForwardMediaQuestionCaptureBinding by viewBinding(FragmentForwardMediaQuestionCaptureBinding::bind)

    override fun enterCaptureState(captureFragmentVisible: Boolean) {
        //nothing special here for this type of question
    }

    override fun enterPreviewState(captureFragmentVisible: Boolean) {
        super.enterPreviewState(captureFragmentVisible)
        showView(binding.hideNameSwitch)
    }

    override fun getDrawMediaBinding(): CameraModeBinding {
        return binding.containerPreviewComponents
    }

    override fun processBitmap(bitmap: Bitmap?, bitmapResult: ((Bitmap) -> Unit)?): LiveData<*>? {
        // The bitmap is only kept for createShareResult, which passes it on as the preview bitmap.
        // No LiveData is returned.
        previewBitmap = bitmap
        return null
    }

    override fun saveBitmap(bitmap: Bitmap?) = null

    override fun handlePreviewState(captureFragmentVisible: Boolean): Boolean {
        // With the capture fragment visible, the session files are deleted and false is returned
        // instead of delegating to the base class.
        return if (captureFragmentVisible) {
            captureSession.deleteFiles()
            findFragmentManager()?.executePendingIfSafe()
            false
        } else {
            super.handlePreviewState(captureFragmentVisible)
        }
    }

    override fun getPermissionsBinding(): PermissionsRationaleBinding {
        return binding.layoutPermissionsRationale
    }

    override fun getLoadingViewBinding(): FrameLayout {
        return binding.loadingLayout.root
    }

    override fun getPreviewControlsBinding(): SharePostBinding {
        return binding.layoutSendControls
    }

    override fun getCaptureControlsBinding(): DrawingToolbarBinding {
        return binding.layoutDrawingOverlay
    }

    override fun onOverlayShown() {
        super.onOverlayShown()
        hideView(binding.hideNameSwitch)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        // Without the proto argument, question stays uninitialized. onViewCreated reads it, so
        // creating the view would throw.
        if (arguments != null && arguments.containsKey("arg_question_proto")) {
            val question = BasicQuestion.parseFrom(arguments.getByteArray("arg_question_proto"))
            this.question = question
        } else {
            // the question argument is missing
            findFragmentManager()?.executePendingIfSafe()
        }
    }

    override fun handleBackPress(): Boolean {
        return if (loadingView.visibility == View.VISIBLE) {
            //don't allow to go back if loading
            false
        } else {
            super.handleBackPress()
        }
    }

    override fun restoreSession() = CaptureSession(sessionsFolder, media = PendingMediaQuestion("ask_around"))

    override fun createShareResult(
        result: PendingMediaQuestion?,
        enabled: Boolean,
        byUser: Boolean
    ): LiveData<Resource<PendingMediaQuestion>> {
        // Anonymity is read from the switch at share time. onViewCreated checks the switch, so
        // shares are anonymous unless the user turns it off. Nothing is set when media is null.
        captureSession.media?.anonymous = binding.hideNameSwitch.isChecked
        return (viewModel as ForwardMediaQuestionCaptureFragmentViewModel).observeCapture(
            captureSession,
            capturedBitmap,
            previewBitmap,
            previewOverlays,
            previewText,
            previewControl?.videoVertices
        )
    }

    override fun onPreviewChanged() {
        // Any preview change finishes capture and shares right away. paused mirrors whether the
        // preview is empty.
        captureStatus = CaptureStatus.FINISHED
        captureSession.isPaused = isPreviewEmpty
        onShareClicked()
    }

    override fun shareCapturedMedia(result: PendingMediaQuestion, tutorialSeen: Boolean, enabled: Boolean) {
        setGifBytes(null)
        // The mode is saved before captureSession.reset() runs, so the stored value is the mode
        // just used.
        lastSessionMode.set(captureSession.mode.ordinal)
        navigationController.openPendingQuestion(
            pendingQuestion = result,
            backNavigationTag = arguments?.getString("arg_back_navigation_tag")
        )
        captureSession.reset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forward_media_question_capture, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so recreating the view calls uploadMedia again and
        // starts a new download. question must already be set by onCreate.
        observeUploadResult(Question2.fromProto(question))
        previewControl?.showIcon(R.drawable.ic_submit_arrow_rtl)
        binding.hideNameSwitch.isChecked = true
    }

    private fun observeUploadResult(question: Question2) {
        (viewModel as ForwardMediaQuestionCaptureFragmentViewModel).uploadMedia(question, captureSession)
            .observe(
                viewLifecycleOwner
            ) {
                // onUploadStateChanged lives in the companion, so the fragment is passed
                // explicitly.
                onUploadStateChanged(this, it)
            }
    }
}
