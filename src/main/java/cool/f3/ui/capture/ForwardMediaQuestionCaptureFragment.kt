/*
 * Runs the capture screen that forwards an existing question as a new media question. The question
 * arrives as protobuf bytes under "question_proto" and is parsed in onCreate. onViewCreated then
 * asks the view model to prepare it for the capture session, and capture starts only once that
 * succeeds. At submit time the anonymity switch is copied onto the session's pending question
 * before it is handed to the view model. The finished result always goes to the ask-around screen,
 * after which the session is finished.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import butterknife.BindView
import butterknife.ButterKnife
import cool.f3.R
import cool.f3.db.entities.PendingMediaQuestionIn
import cool.f3.db.pojo.Question
import cool.f3.opengl.gif.GifFrame
import cool.question.QuestionProto
import cool.app.vo.Resource
import cool.app.vo.ResourceStatus
import cool.f3.ui.widget.AnonymousSwitch
import cool.f3.utils.FragmentUtils
import com.google.protobuf.nano.MessageNano

/**
 * The second type argument is the result type that submitCapture produces and onResultReady
 * receives.
 */
class ForwardMediaQuestionCaptureFragment : BaseCaptureFragment<ForwardMediaQuestionCaptureFragmentViewModel, PendingMediaQuestionIn>() {
    override fun getViewModelClass(): Class<ForwardMediaQuestionCaptureFragmentViewModel> =
        ForwardMediaQuestionCaptureFragmentViewModel::class.java

    @BindView(R.id.checkbox_hide_my_name)
    lateinit var hideMyNameCheckbox: AnonymousSwitch

    /**
     * This is assigned in onCreate only when the arguments carry "question_proto", and it is read
     * in onViewCreated.
     */
    private lateinit var question: QuestionProto.BasicQuestion


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = this.arguments
        // Both companion builders write this key, as bytes from MessageNano.toByteArray.
        if (arguments != null && arguments.containsKey("question_proto")) {
            question =
                QuestionProto.BasicQuestion.parseFrom(arguments.getByteArray("question_proto"))
        } else {
            // Without a question there is nothing to forward, so the screen leaves through the
            // back stack.
            fragmentManager?.let { FragmentUtils.popBackStackSafely(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_forward_media_question_capture, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDismiss() {
        dismiss()
    }


    /**
     * A back close cancels the session and pops this screen, returning false. Every other close is
     * left to the base class.
     */
    override fun onCloseRequested(back: Boolean): Boolean {
        if (back) {
            getCaptureSession().cancel()
            fragmentManager?.let { FragmentUtils.popBackStackSafely(it) }
            return false
        }
        return super.onCloseRequested(back)
    }

    /**
     * Observes the view model's result for the question and handles its loading, error and success status
     */
    private fun observeSubmission(question: Question) {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
        // progress view is visible only while the status is LOADING, and onBackPressed checks that
        // visibility.
        getViewModel().prepareQuestion(question, getCaptureSession()).observe(viewLifecycleOwner, Observer { r ->
            getProgressView().visibility = if (r.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
            when (r.status) {
                ResourceStatus.SUCCESS -> {
                    // Capture begins only after the view model has prepared the question for this
                    // session.
                    startCapture()
                }

                ResourceStatus.ERROR -> {
                    // An ERROR status is taken to carry a non-null error. It is shown and the
                    // screen is popped, so capture never starts.
                    f3ErrorFunctions.showError(view, r.error!!)
                    fragmentManager?.let { FragmentUtils.popBackStackSafely(it) }
                }

                else -> {
                }
            }
        })
    }

    override fun submitCapture(scaledBitmap: Bitmap, shareToSnapchat: Boolean, shareToInstagram: Boolean, gifs: List<GifFrame>): LiveData<Resource<PendingMediaQuestionIn>> {
        val bm = getPreviewOverlay()?.getText()
        // The switch is read only here, at submit time. If the session has no pending question,
        // the flag is not set.
        getCaptureSession().getPendingMediaQuestion()?.apply { setAnonymous(hideMyNameCheckbox.isChecked) }
        return getViewModel().submitQuestion(getCaptureSession(), getMediaSource(), scaledBitmap, gifs, bm)
    }

    override fun onPreviewClosed(back: Boolean) { // Stub
    }

    override fun createCaptureSession(): CaptureSession? {
        // The type "ask_around" matches where onResultReady sends the result.
        return CaptureSession(getDefaultCaptureMode(),
            pendingMediaQuestion = PendingMediaQuestionIn("ask_around"))
    }

    /**
     * Returning null means there is no separate processing step for the captured bitmap.
     */
    override fun processCapture(scaledBmp: Bitmap): Nothing? {
        return null
    }

    override fun onResultReady(result: PendingMediaQuestionIn, shareToSnapchat: Boolean, shareToInstagram: Boolean) {
        // The stored capture result is cleared before navigating away.
        setCaptureResult(null)
        // The mode is saved by its enum ordinal, so the stored number depends on the declaration
        // order of the capture modes.
        getLastCaptureModePreference().set(getCaptureSession().getCaptureMode().ordinal)

        getNavigationController().showAskAround(pendingMediaQuestion = result)

        // The session is finished only after navigation to ask-around has been requested.
        getCaptureSession().finish()
    }

    override fun onBackPressed(): Boolean {
        // While the preparation request is loading, back returns false without reaching the base
        // handling.
        if (getProgressView().visibility == View.VISIBLE) {
            return false
        }

        return super.onBackPressed()
    }

    override fun onShowPreview() {
        super.onShowPreview()
        // The anonymity switch is shown and hidden together with the preview.
        showPreviewView(hideMyNameCheckbox)
    }

    override fun onHidePreview(back: Boolean) {
        super.onHidePreview(back)
        hidePreviewView(hideMyNameCheckbox)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSubmission(Question.fromProto(question))

        // Set submit icon
        getMediaPreviewController()?.apply {
            setSubmitIcon(R.drawable.ic_submit_arrow_rtl)
        }
        // Name is hidden by default
        hideMyNameCheckbox.isChecked = true
    }

    companion object {
        fun createFromPojo(question: Question): ForwardMediaQuestionCaptureFragment {
            val fragment = ForwardMediaQuestionCaptureFragment()
            // A fragment made just above normally has no arguments yet, so a new Bundle is used.
            val arguments = fragment.arguments ?: Bundle()
            // The Question is turned into its proto and serialized, and onCreate parses it back
            // with BasicQuestion.parseFrom.
            arguments.putByteArray("question_proto", MessageNano.toByteArray(question.toProto()))
            fragment.arguments = arguments
            return fragment
        }

        fun createFromProto(question: QuestionProto.BasicQuestion): ForwardMediaQuestionCaptureFragment {
            val fragment = ForwardMediaQuestionCaptureFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putByteArray("question_proto", MessageNano.toByteArray(question))
            fragment.arguments = arguments
            return fragment
        }
    }
}
