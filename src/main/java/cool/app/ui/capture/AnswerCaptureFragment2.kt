/*
 * Adds three answer modes (camera, text and GIF) on top of BaseCaptureFragment, switched by a
 * manually managed group of three radio buttons that set captureSession.mode. onViewCreated builds
 * a text-mode controller and a GIF controller, then observes two background sources whose results
 * fill the text-mode backgrounds. If both sources arrive empty, the screen falls back to camera
 * mode. The state-entry overrides decide per mode whether the radio group is visible and whether
 * the GIF layer is shown. activePreviewLayer maps the current mode to the controller that receives
 * layout resets and touch enabling.
 */
package cool.app.ui.capture

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.binding.AnswerModeBinding
import app.ui.binding.BackgroundImagesBinding
import app.ui.binding.GifSearchScreen
import app.ui.binding.TextModeBinding
import com.divyanshu.draw.widget.DrawView
import com.f2prateek.rx.preferences3.Preference
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.data.background.BackgroundFunctions
import cool.f3.data.questions.QuestionsFunctions
import cool.app.db.entities.BackgroundEntity
import cool.f3.ui.capture.controllers.gif.GifModeController
import cool.f3.ui.capture.controllers.preview.PreviewLayerController
import cool.f3.ui.capture.controllers.preview.PreviewTextModeController
import cool.app.utils.PreferenceHolder
import cool.app.utils.findFragmentManager
import cool.app.vo.ResourceStatus
import javax.inject.Inject
import javax.inject.Named
import answer.AnswerStyle

/**
 * Subclasses supply the four views and bindings declared abstract below, and they must exist by
 * the time onViewCreated runs.
 */
abstract class AnswerCaptureFragment2<T : BaseCaptureFragment2>
    : BaseCaptureFragment<T, String>(),
    PreviewTextModeController.BackgroundListener {
    @Inject lateinit var backgroundFunctions: BackgroundFunctions

    @Inject lateinit var questionsFunctions: QuestionsFunctions
    @Inject @Named("picassoForAvatars") lateinit var picassoForAvatars: Picasso
    @Inject lateinit var questionsRateLimiter: PreferenceHolder
    @Inject @Named("alertStateCaptureQuestionHint") lateinit var preferences: Preference<String>

    /**
     * Assigned in onViewCreated, and every state-entry method changes its visibility. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var answerModeRadioGroup: ViewGroup
    /**
     * Handed to drawController whenever text mode is shown, in place of the media draw view used
     * by the camera and GIF modes.
     */
    private lateinit var drawViewTextMode: DrawView

    /**
     * Null until onViewCreated. All uses are safe calls, so calls made earlier do nothing.
     */
    private var answerModeController: PreviewTextModeController? = null
    private var gifController: GifModeController? = null
    protected val gifMediaSource: AnswerStyle? get() = gifController?.getGifSource()
    /**
     * Set only once both loads have finished with no backgrounds at all. While it is true, the
     * state methods keep the radio group hidden.
     */
    private var answersEmpty: Boolean = false
    /**
     * This flag and the next are set on the first SUCCESS or ERROR result of their source,
     * including null data, so checkEmptyAnswers can tell "not loaded yet" from "loaded empty".
     */
    private var textAnswersLoaded: Boolean = false
    private var imageAnswersLoaded: Boolean = false

    val isCameraMode: Boolean
        get() = captureSession.mode == CaptureSession.CaptureMode.CAMERA
    val isGifMode: Boolean
        get() = captureSession.mode == CaptureSession.CaptureMode.GIF
    val isTextMode: Boolean
        get() = captureSession.mode == CaptureSession.CaptureMode.TEXT

    protected abstract val captureBinding: AnswerModeBinding
    protected abstract val gifContainerBinding: GifSearchScreen
    protected abstract val textModeDrawView: DrawView
    protected abstract val gifSurfaceView: GLSurfaceView

    /**
     * Casts viewModel on every access, so it throws ClassCastException if viewModel is of another
     * type.
     */
    private val captureViewModel: BaseCaptureFragment2
        get() = viewModel as BaseCaptureFragment2

    /**
     * The `when` is exhaustive over the three modes. Text uses answerModeController, which is null
     * before onViewCreated. Camera and GIF share previewController.
     */
    override fun activePreviewLayer(): PreviewLayerController? {
            return when (captureSession.mode) {
                CaptureSession.CaptureMode.TEXT -> answerModeController
                CaptureSession.CaptureMode.CAMERA,
                CaptureSession.CaptureMode.GIF -> previewController
            }
        }

    /**
     * Hook called from the GIF controller's onSearchStateChanged callback. The default does
     * nothing.
     */
    protected open fun onGifStateChanged(isOpen: Boolean) {
    }

    /**
     * findViewById may return null, so the combined array is typed View?.
     */
    override fun collectCaptureViews(view: View): Array<out View?> {
        with(view) {
            return arrayOf(*super.collectCaptureViews(view)) +
                arrayOf<View?>(
                    findViewById<View>(R.id.layout_text_mode_controls),
                    findViewById<View>(R.id.btn_close_gif)
                )
        }
    }

    override fun onDestroyView() {
        // The GIF controller is taken out of the touch listeners before the parent tears the view
        // down. Rendering is stopped only after that.
        removeListeners(gifController)

        super.onDestroyView()

        gifController
            ?.stopRendering()
    }

    override fun onStart() {
        super.onStart()

        // Checking the button for the current mode fires the checked-change listener only if it
        // was unchecked. For camera and GIF the matching show method then returns at once because
        // the mode is already set.
        captureBinding
            .run {
                when (captureSession.mode) {
                    CaptureSession.CaptureMode.TEXT -> textButton
                    CaptureSession.CaptureMode.CAMERA -> cameraButton
                    CaptureSession.CaptureMode.GIF -> gifButton
                }
            }.apply {
                isChecked = true
            }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = captureBinding

        drawViewTextMode = textModeDrawView
        answerModeRadioGroup = binding.answerModeGroup

        val radios = arrayOf(
            binding.cameraButton,
            binding.textButton,
            binding.gifButton
        )

        val modeBinding = captureBinding

        // The buttons act as a group by hand: checking one unchecks the others. Those unchecks
        // re-enter this listener with isChecked false and are ignored.
        radios.forEach { radio ->
            radio.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) {
                    radios
                        .filter {
                            it != button
                        }
                        .forEach { it.isChecked = false }

                    when (button) {
                        modeBinding.textButton -> showTextMode()
                        modeBinding.cameraButton -> showCameraMode()
                        modeBinding.gifButton -> showGifMode()
                        else -> {
                        }
                    }
                }
            }
        }

        answerModeController =
            with(view) {
                // Each !! throws NullPointerException if the layout lacks that id.
                PreviewTextModeController(
                    TextModeBinding.bind(findViewById<View>(R.id.layout_text_mode_controls)!!),
                    findViewById(R.id.img_answer_background)!!,
                    findViewById(R.id.text_tap_to_type)!!,
                    findViewById(R.id.view_draw_textmode)!!,
                    findViewById(R.id.text_mode_interactive_drawable_container)!!,
                    BackgroundImagesBinding.bind(findViewById<View>(R.id.layout_background_images)!!),
                    this@AnswerCaptureFragment2,
                    backgroundFunctions
                )
            }

        gifController =
            GifModeController(
                gifContainerBinding,
                gifSurfaceView,
                this,
                layoutInflater,
                giphyFunctions,
                f3ErrorFunctions,
                object : GifModeController.GifModeCallbacks {
                    // Closing the GIF layer acts like a tap on the camera view. Back advances the
                    // state, and searches go to captureViewModel.searchGifs.
                    override fun onClose() {
                        onCameraViewTap()
                    }

                    override fun onBack() {
                        advanceToNextState()
                    }

                    override fun onSearchStateChanged(isOpen: Boolean) {
                        onGifStateChanged(isOpen)
                    }

                    override fun searchGifs(query: String): LiveData<List<GiphyGif>> {
                        return captureViewModel.searchGifs(query)
                    }
                }
            )

        // Removed again in onDestroyView before super runs.
        touchListeners.listeners.add(gifController!!)

        val cachedAnswers = captureViewModel.cachedAnswers
        // SUCCESS applies the data and stops observing, so later emissions are ignored. ERROR
        // applies whatever data came with it and keeps observing, so a later SUCCESS still lands.
        // Other statuses are skipped.
        cachedAnswers.observe(
            viewLifecycleOwner,
            Observer { r ->
                if (r != null) {
                    when (r.status) {
                        ResourceStatus.SUCCESS -> {
                            updateTextAnswers(r.data)
                            cachedAnswers.removeObservers(viewLifecycleOwner)
                        }
                        ResourceStatus.ERROR -> updateTextAnswers(r.data)
                        else -> {
                        }
                    }
                }
            }
        )
        val remoteAnswers = captureViewModel.remoteAnswers
        // Same pattern as the cached source, but this one feeds the image backgrounds.
        remoteAnswers.observe(
            viewLifecycleOwner,
            Observer { r ->
                if (r != null) {
                    when (r.status) {
                        ResourceStatus.SUCCESS -> {
                            updateImageAnswers(r.data)
                            remoteAnswers.removeObservers(viewLifecycleOwner)
                        }
                        ResourceStatus.ERROR -> updateImageAnswers(r.data)
                        else -> {
                        }
                    }
                }
            }
        )
    }

    /**
     * A null list is passed through to the controller. The loaded flag is set either way.
     */
    private fun updateTextAnswers(answers: List<BackgroundEntity>?) {
        answerModeController?.apply {
            setGradientBackgrounds(answers)
        }
        textAnswersLoaded = true
        checkEmptyAnswers()
    }

    private fun updateImageAnswers(answers: List<BackgroundEntity>?) {
        answerModeController?.apply {
            setImageBackgrounds(answers)
        }
        imageAnswersLoaded = true
        checkEmptyAnswers()
    }

    private fun showCameraMode() {
        if (isCameraMode) {
            return
        }

        // The mode is changed before setCaptureState, so activePreviewLayer then resolves to
        // previewController. The text controller is reset separately on the next lines.
        hideActiveBlockingOverlay(false)

        captureSession.mode = CaptureSession.CaptureMode.CAMERA

        setCaptureState(CaptureState.CAPTURE)

        activePreviewLayer()?.onLayoutReset()

        answerModeController?.onLayoutReset()
        gifController?.hideGif()

        drawController?.setDrawView(drawMediaBinding.viewDrawMedia)
    }

    private fun showGifMode() {
        if (isGifMode) {
            return
        }
        // This reset runs before the mode changes, so it resets the previous mode's layer; coming
        // from text, that is answerModeController. The GIF itself is shown by enterCaptureState in
        // GIF mode.
        activePreviewLayer()?.onLayoutReset()
        hideActiveBlockingOverlay(false)

        captureSession.mode = CaptureSession.CaptureMode.GIF

        setCaptureState(CaptureState.CAPTURE)

        answerModeController?.onLayoutReset()

        drawController?.setDrawView(drawMediaBinding.viewDrawMedia)
    }

    private fun showTextMode() {
        // Text mode in CAPTURE state is re-entered, so it moves to PREVIEW. It returns early only
        // when text mode is already in PREVIEW.
        if (isTextMode && captureState == CaptureState.PREVIEW) {
            return
        }
        hideActiveBlockingOverlay(false)

        // This reset also runs before the mode switch and resets the outgoing layer.
        activePreviewLayer()?.onLayoutReset()

        captureSession.mode = CaptureSession.CaptureMode.TEXT

        setCaptureState(CaptureState.PREVIEW)

        gifController?.hideGif()

        drawController?.setDrawView(drawViewTextMode)
    }

    // Falls back to camera mode when no backgrounds are available.
    private fun checkEmptyAnswers() {
        // This runs after each of the two loads. The screen falls back to camera only once both
        // have arrived empty, and answersEmpty is cleared when backgrounds arrive later.
        val isNothingLoaded =
            answerModeController?.getGradientBackgrounds().isNullOrEmpty() &&
                answerModeController?.getImageBackgrounds().isNullOrEmpty()
        // Example: gradients arrive empty while images are still pending, so nothing happens. Once
        // images also arrive empty, answersEmpty becomes true and camera mode is forced.
        if (isNothingLoaded) {
            if (textAnswersLoaded && imageAnswersLoaded) {
                answersEmpty = true

                showCameraMode()
            }
        } else if (answersEmpty) {
            answersEmpty = false
            // The group reappears here only in CAPTURE. In other states the state-entry methods
            // set it.
            if (captureState == CaptureState.CAPTURE) {
                answerModeRadioGroup.visibility = View.VISIBLE
            }
        }
    }

    override fun onOverlayShown() {
        answerModeRadioGroup.visibility = View.GONE
    }

    /**
     * Clears overlayDrawable whatever index or drawable is removed.
     */
    override fun onDrawableRemoved(
        index: Int,
        drawable: Drawable,
        animated: Boolean
    ) {
        overlayDrawable = null
    }

    override fun enterCaptureState(animated: Boolean) {
        // GIF mode skips the parent's capture-state entry and shows the GIF layer instead.
        if (!isGifMode) {
            super.enterCaptureState(animated)
        } else {
            gifController?.showGif()
        }
        answerModeRadioGroup.visibility =
            if (answersEmpty) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * The chosen background becomes the session filter.
     */
    override fun onBackgroundSelected(background: BackgroundEntity) {
        captureSession.filter = background
    }

    override fun enterPreviewState(animated: Boolean) {
        // Touch is enabled on whichever layer the current mode maps to, before the mode-specific
        // UI is shown.
        activePreviewLayer()?.layout?.touchEnabled = true
        if (isTextMode) {
            answerModeController?.showTextModeControls()
        } else {
            super.enterPreviewState(animated)
        }
        if (animated && isGifMode) {
            gifController?.showGif(true)
        }
        // In preview the group shows only in text mode with backgrounds, so the mode can still be
        // changed there.
        answerModeRadioGroup.visibility =
            if (isTextMode && !answersEmpty) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun enterSendState(animated: Boolean) {
        super.enterSendState(animated)

        answerModeRadioGroup.visibility = View.GONE
    }

    /**
     * Examples: recording in CAPTURE restores PREVIEW. Recording in SEND falls through and stays
     * SEND. Not recording, camera or GIF in PREVIEW goes back to CAPTURE, while text keeps
     * PREVIEW.
     */
    override fun restoreLastState() {
        setCaptureState(
            when {
                captureSession.isRecording && captureState != CaptureState.SEND -> CaptureState.PREVIEW
                captureState == CaptureState.PREVIEW && !isTextMode -> CaptureState.CAPTURE
                else -> captureState
            }
        )
    }

    override fun onVideoLocked() {
        // INVISIBLE keeps the group's layout space while hiding it, and it is set before the
        // parent handles the lock.
        answerModeRadioGroup.visibility = View.INVISIBLE
        super.onVideoLocked()
    }

    override fun onCaptureLeave(animated: Boolean): Boolean {
        // The GIF root is hidden before the parent decides whether leaving is handled.
        gifController?.hideRoot()

        return super.onCaptureLeave(animated)
    }

    override fun handlePreviewState(animated: Boolean): Boolean {
        // This branch always returns false. With nothing consumed and no drawing it pops the
        // fragment manager's back stack. Otherwise the user is asked to confirm discarding.
        return if (isTextMode && animated) {
            // A null controller counts as not consumed.
            val consumed = activePreviewLayer()?.setLayoutEnabled(true) ?: false
            if (!consumed && !(drawController?.hasDrawing() ?: false)) {
                findFragmentManager()?.popBackStack()
            } else {
                confirmDiscardThenReset()
            }

            false
        } else {
            // Only the non-animated path hides the GIF before deferring to the parent.
            if (!animated) {
                gifController?.hideGif()
            }
            super.handlePreviewState(animated)
        }
    }

    override fun handleSendState(animated: Boolean): Boolean {
        // Pending work is cancelled and the player stopped before the parent handles the send
        // state.
        captureViewModel.cancelPending()

        previewControls?.stopPlayer()

        return super.handleSendState(animated)
    }
}
