/*
 * Runs the camera capture screen for a pending media question and sends the finished media on.
 * newInstance packs the question and navigation choices into arguments, and restoreSession
 * rebuilds the CaptureSession from them. The anonymity switch writes straight into
 * captureSession.media. processBitmap keeps the captured frame, and createShareResult passes it
 * with the overlays to the view model. shareCapturedMedia then routes the result by its source and
 * resets the session.
 */
package cool.app.ui.capture

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import com.crazylegend.viewbinding.viewBinding
import cool.app.R
import cool.f3.data.questions.QuestionsFunctions
import app.ui.binding.CameraModeBinding
import app.ui.binding.DrawingToolbarBinding
import app.ui.binding.StoryCameraBinding
import app.ui.binding.PermissionsRationaleBinding
import app.ui.binding.SharePostBinding
import cool.app.db.entities.PendingMediaQuestion
import cool.app.utils.findFragmentManager
import cool.app.vo.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class MediaQuestionCaptureFragment : BaseCaptureFragment<CapturePendingQuestionViewModel, PendingMediaQuestion>() {

    @Inject
    lateinit var questionsFunctions: QuestionsFunctions

    companion object {

        fun newInstance(
            pendingMediaQuestion: PendingMediaQuestion,
            popToTag: String?,
            popBack: Boolean
        ): MediaQuestionCaptureFragment {
            val fragment = MediaQuestionCaptureFragment()
            // The three keys must match those read back by popBackFlag and restoreSession.
            val arguments = fragment.arguments ?: Bundle()
            arguments.putParcelable("pendingQuestion", pendingMediaQuestion)
            arguments.putString("popToTag", popToTag)
            arguments.putBoolean("popBack", popBack)
            fragment.arguments = arguments
            return fragment
        }
    }

    override val viewModelClass: Class<CapturePendingQuestionViewModel> =
        CapturePendingQuestionViewModel::class.java

    private var capturedBitmap: Bitmap? = null
    private val binding by viewBinding(StoryCameraBinding::bind)

    /**
     * Read once on first use; if the argument or the bundle is missing it falls back to false.
     */
    private val popBackFlag: Boolean by lazy {
        arguments?.getBoolean("popBack") ?: false
    }

    private fun shouldPopBack(): Boolean = popBackFlag

    // Either pops the back stack directly or navigates back to the requested tag / main screen
    private fun popBackOrRetry() {
        if (shouldPopBack()) {
            findFragmentManager()?.popBackStack()
        } else {
            // With no popToTag, the user is sent to the main screen instead.
            popToTag?.let { tag ->
                navigationController.popBackStackTo(tag)
            } ?: navigationController.openMainFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only when the session holds a pending question. The listener is attached after
        // isChecked is set, so the initial value does not fire onAnonymousToggled.
        captureSession.media?.let { pendingQuestion ->
            binding.hideMyNameSwitch.apply {
                allowAnonymous = pendingQuestion.allowAnonymous
                isChecked = pendingQuestion.isAnonymous
                setOnCheckedChangeListener(::onAnonymousToggled)
            }

            // A public source shows the send icon; any other source shows the submit arrow.
            previewController?.showIcon(if (pendingQuestion.isPublicSource) R.drawable.ic_send_black else R.drawable.ic_submit_arrow_rtl)
        }
    }

    private fun onAnonymousToggled(button: CompoundButton, isChecked: Boolean) {
        // Changes the session's question in place, so the result later built from captureSession
        // carries the user's choice.
        captureSession.media?.isAnonymous = isChecked
    }

    override fun onOverlayShown() {
        super.onOverlayShown()
        // The switch is hidden while the overlay is up and shown again from enterPreviewState.
        hideView(binding.hideMyNameSwitch)
    }

    override fun enterPreviewState(isPreview: Boolean) {
        super.enterPreviewState(isPreview)
        showView(binding.hideMyNameSwitch)
    }

    override fun shareCapturedMedia(result: PendingMediaQuestion, share_snapchat: Boolean, share_instagram: Boolean) {
        gifBytes = null
        // Stores the mode's ordinal, not the enum itself.
        lastSessionMode.set(captureSession.mode.ordinal)
        // For example, source "ask_around" opens the broad question text screen, "ask_nearby"
        // opens the question text screen, and any other value uploads the question right away.
        when (result.source) {
            "ask_around" -> navigationController.openBroadQuestionText(media = result)

            "ask_nearby" -> navigationController.openQuestionText(media = result)

            else -> {
                // On success the user leaves the screen; on failure the error is shown and the user
                // stays.
                questionsFunctions.uploadPendingQuestionCompletable(requireContext(), result)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::popBackOrRetry) {
                        it.printStackTrace()
                        f3ErrorFunctions.showOnViewOrToast(view, it)
                    }
            }
        }

        // Runs straight after the dispatch without waiting for the upload, which runs on the io
        // scheduler with its own reference to result.
        captureSession.reset()
    }

    override val loadingViewBinding: FrameLayout
        get() = binding.loading.root

    /**
     * Returns null, so this screen offers no save of the bitmap.
     */
    override fun saveBitmap(bitmap: Bitmap?): LiveData<Resource<Unit>>? = null

    override fun createShareResult(
        resultData: PendingMediaQuestion?,
        includeSnapchat: Boolean,
        includeInstagram: Boolean
    ): LiveData<Resource<PendingMediaQuestion>> {
        // The Snapchat and Instagram flags are not used; the result is built from the session, the
        // overlays, the bitmap kept by processBitmap and the video vertices.
        return viewModel.observeCapture(
            captureSession,
            overlayBitmap,
            capturedBitmap,
            gifOverlays,
            previewText,
            previewController?.videoVertices
        )
    }

    /**
     * Only keeps the bitmap and returns null; the frame is used later in createShareResult.
     */
    override fun processBitmap(bitmap: Bitmap?, messageConsumer: ((Int) -> Unit)?): LiveData<Resource<PendingMediaQuestion>>? {
        capturedBitmap = bitmap
        return null
    }

    override val captureControlsBinding: DrawingToolbarBinding
        get() = binding.drawingOverlay

    override val drawMediaBinding: CameraModeBinding
        get() = binding.previewComponents

    override val permissionsRationaleBinding: PermissionsRationaleBinding
        get() = binding.permissionsRationale

    override val previewControlsBinding: SharePostBinding
        get() = binding.sendControls

    /**
     * Returns null when the "pendingQuestion" argument is missing.
     */
    override fun restoreSession(): CaptureSession? = arguments?.getParcelable<PendingMediaQuestion>("pendingQuestion")?.let {
        CaptureSession(sessionsFolder, media = it)
    }

    override fun onPreviewChanged() {
        renderCaptured()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding delegate binds StoryCameraBinding to this inflated view.
        return inflater.inflate(R.layout.fragment_media_question_capture, container, false)
    }
}
