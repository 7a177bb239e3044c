/*
 * Runs the capture screen for a pending media question passed as a Parcelable under
 * "pendingQuestion". The capture session is built from that question, and if it is absent,
 * createCaptureSession yields null. The anonymity switch is initialised from the question and
 * writes every toggle back into it. When the result is ready, its type picks the route:
 * "ask_nearby" and "ask_around" open their screens. Any other type is uploaded through
 * QuestionsFunctions in the background before navigating. Each route finishes the session.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import cool.f3.R
import cool.f3.data.questions.QuestionsFunctions
import cool.f3.db.entities.PendingMediaQuestionIn
import cool.f3.opengl.gif.GifFrame
import cool.app.vo.Resource
import cool.f3.ui.widget.AnonymousSwitch
import cool.f3.utils.media.CaptureResult
import javax.inject.Inject

class MediaQuestionCaptureFragment : BaseCaptureFragment<MediaQuestionCaptureViewModel, PendingMediaQuestionIn>() {
    override fun getViewModelClass(): Class<MediaQuestionCaptureViewModel> = MediaQuestionCaptureViewModel::class.java

    /**
     * This is used only to upload results whose type is neither "ask_nearby" nor "ask_around".
     */
    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    @BindView(R.id.checkbox_hide_my_name)
    lateinit var hideMyNameCheckbox: AnonymousSwitch

    override fun onDismiss() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_media_question_capture, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * No anonymity handling is needed here, because onHideMyNameChecked keeps the pending
     * question's flag current.
     */
    override fun submitCapture(scaledBitmap: Bitmap, shareToSnapchat: Boolean, shareToInstagram: Boolean, gifs: List<GifFrame>): LiveData<Resource<PendingMediaQuestionIn>> {
        val bm = getPreviewOverlay()?.getText()
        return getViewModel().submitQuestion(getCaptureSession(), getMediaSource(), scaledBitmap, gifs, bm)
    }

    override fun createCaptureSession(): CaptureSession? {
        // This returns null when there are no arguments or the parcelable is missing.
        return arguments?.getParcelable<PendingMediaQuestionIn>("pendingQuestion")?.let {
            CaptureSession(getDefaultCaptureMode(), pendingMediaQuestion = it)
        }
    }

    /**
     * Null means there is no separate processing step for the bitmap.
     */
    override fun processCapture(scaledBmp: Bitmap): LiveData<Resource<CaptureResult>>? {
        return null
    }

    override fun onResultReady(result: PendingMediaQuestionIn, shareToSnapchat: Boolean, shareToInstagram: Boolean) {
        setCaptureResult(null)
        // The capture mode is stored by ordinal, so the stored value depends on the enum order.
        getLastCaptureModePreference().set(getCaptureSession().getCaptureMode().ordinal)

        // The type string must match exactly. For example, "ask_nearby" opens showAskNearby, while
        // any unlisted type takes the upload branch.
        when(result.getType()){
            "ask_nearby"->{
                getNavigationController().showAskNearby(pendingMediaQuestion = result)
                getCaptureSession().finish()
            }
            "ask_around"->{
                getNavigationController().showAskAround(pendingMediaQuestion = result)
                getCaptureSession().finish()
            }
            else->{
                    // On success this pops back to the popToTag fragment if one is set, otherwise
                    // it goes home. Failures reach ErrorLogger and are shown to the user.
                    questionsFunctions.uploadPendingQuestionCompletable(requireContext(),result)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .D({
                            getPopToTag()?.apply {
                                getNavigationController().popBackStackTo(this)
                            } ?: getNavigationController().navigateHome()
                        }, {
                            ErrorLogger.accept(it)
                            f3ErrorFunctions.showError(view, it)
                        })
                // This runs right after subscribing, so the session is finished before the upload
                // completes.
                getCaptureSession().finish()
            }
        }
    }

    /**
     * Prints the stack trace and does nothing else.
     */
    private object ErrorLogger : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onShowPreview() {
        super.onShowPreview()
        showPreviewView(hideMyNameCheckbox)
    }

    override fun onHidePreview(back: Boolean) {
        super.onHidePreview(back)
        hidePreviewView(hideMyNameCheckbox)
    }

    @OnCheckedChanged(value = [R.id.checkbox_hide_my_name])
    fun onHideMyNameChecked(view: CompoundButton, checked: Boolean) {
        // Every toggle, including programmatic ones, updates the pending question. If the session
        // has none, the change is ignored.
        getCaptureSession().getPendingMediaQuestion()?.apply { setAnonymous(checked) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the session has no pending question, the switch and submit icon keep their layout
        // defaults.
        getCaptureSession().getPendingMediaQuestion()?.apply {
            hideMyNameCheckbox.setAllowAnonymous(isAnonymousAllowed())
            // Setting the checked state triggers onHideMyNameChecked, which writes the same value
            // back to the question.
            hideMyNameCheckbox.isChecked = isAnonymous()
            // Direct questions get the send icon, and all others get the submit arrow.
            getMediaPreviewController()?.apply {
                // Set submit icon
                setSubmitIcon(if (isDirect()) R.drawable.ic_send_black else R.drawable.ic_submit_arrow_rtl)
            }
        }
    }

    companion object {
        fun create(pendingMediaQuestion: PendingMediaQuestionIn, popToTag: String?): MediaQuestionCaptureFragment {
            val fragment = MediaQuestionCaptureFragment()
            val arguments = fragment.arguments ?: Bundle()
            arguments.putParcelable("pendingQuestion", pendingMediaQuestion)
            // This may be null, and is stored that way when no tag to pop back to is given.
            arguments.putString("popToTag", popToTag)
            fragment.arguments = arguments
            return fragment
        }
    }
}
