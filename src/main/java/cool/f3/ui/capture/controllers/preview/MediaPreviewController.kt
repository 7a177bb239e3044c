/*
 * Runs the preview step after a capture: a captured image is shown in a GL image view, and a
 * captured video is shown in a GL video view driven by a player. Both views use the filter held in
 * the shared filterType holder, and a horizontal list offers filter choices whose sample
 * thumbnails are rendered off-screen. Construction binds the views, subscribes to filter changes,
 * builds the list, then starts the hidden renderer. captureSession must be assigned before show or
 * showPreview runs. Button clicks and interactive-layout events are forwarded to the Listener.
 */
package cool.f3.ui.capture.controllers.preview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLES20
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import cool.f3.R
import cool.f3.StateHolder
import cool.f3.opengl.GLFramebufferObject
import cool.render.opengl.GLTextureView
import cool.f3.opengl.GlRenderer
import cool.f3.opengl.MatrixUtils
import cool.f3.opengl.filters.GLLookUpTableFilter
import cool.f3.opengl.filters.GlFilter
import cool.f3.opengl.filters.GlFilterType
import cool.f3.ui.capture.CaptureSession
import cool.f3.ui.capture.controllers.preview.adapter.filters.FilterListAdapter
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.widget.ScalingFrameLayout
import cool.f3.ui.widget.interactive.InteractiveDrawableLayout
import cool.f3.utils.ScreenUtils
import cool.f3.utils.rx.ErrorConsumer
import java.io.File
import java.nio.IntBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * filterType is both written, by the filter list's selection listener, and read, by the observer
 * that applies the filter to whichever preview is visible.
 */
class MediaPreviewController(
    private val fragment: BaseFragment,
    private val view: View,
    private val listener: Listener,
    private val picasso: Picasso,
    private val filterType: StateHolder<GlFilterType>
) : BasePreviewController() {

    @BindView(R.id.layout_media_preview)
    lateinit var mediaPreviewLayout: View

    @BindView(R.id.gl_image_surface_view)
    lateinit var picturePreview: GLImageView

    @BindView(R.id.container_preview_components)
    lateinit var scalingContainer: ScalingFrameLayout

    @BindView(R.id.surface_video_player)
    lateinit var videoPlayerView: GLVideoPlayerView

    @BindView(R.id.gl_hidden_surface)
    lateinit var hiddenGlTextureView: GLTextureView

    @BindView(R.id.layout_preview_controls)
    lateinit var previewControlsLayout: View

    @BindView(R.id.filter_list)
    lateinit var filterRecyclerView: RecyclerView

    @BindView(R.id.camera_mode_interactive_drawable_container)
    override lateinit var interactiveDrawableLayout: InteractiveDrawableLayout

    @BindView(R.id.btn_preview_complete)
    lateinit var previewCompleteBtn: View

    @BindView(R.id.btn_send_question)
    lateinit var sendQuestionBtn: AppCompatImageView

    @BindView(R.id.checkbox_mute_sound)
    lateinit var checkboxMute: AppCompatCheckBox

    /**
     * showPreview reads this, so showing before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var captureSession: CaptureSession
    private val player: SimpleExoPlayer
    /**
     * Built on the constructing thread; render callbacks post adapter updates and selection
     * restores through it.
     */
    val handler: Handler
    /**
     * Index into the filter list; 0 is the first entry, the one added with the plain icon rather
     * than a rendered sample.
     */
    private var selectedFilterPosition = 0

    init {
        // Must run first because every lateinit view below is used in the setup calls.
        // setupFilterList must precede setupFilterRenderer, which casts the adapter it installs.
        ButterKnife.bind(this, view)
        player = SimpleExoPlayer.b(view.context).x()

        bindFilterObserver()
        interactiveDrawableLayout.setListener(this)
        setupFilterList()
        setupFilterRenderer()
        showCompleteButton()

        handler = Handler()
    }

    @SuppressLint("CheckResult")
    private fun bindFilterObserver() {
        videoPlayerView.player = player
        filterType.observe()
            .compose(fragment.bindToLifecycle())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .t0({ filterName ->
                when (videoPlayerView.visibility) {
                    View.VISIBLE -> videoPlayerView.filter = GlFilterType.createGlFilter(filterName, view.context.assets)
                    else -> if (picturePreview.visibility == View.VISIBLE) {
                        picturePreview.filter = GlFilterType.createGlFilter(filterName, view.context.assets)
                    }
                }
            }, ErrorConsumer())
    }

    private fun setupFilterRenderer() {
        // Render every filter off-screen to get a sample bitmap for the filter list
        val resource = view.context.resources
        val filterNames = resource.getStringArray(R.array.filters)
        val filterTypes = GlFilterType.createFilterList()

        // Names and types are paired by position, so the list length is the shorter of the two
        // arrays. The iterator is shared state: one entry is taken below and one per onDrawFrame.
        val filterEntries = filterNames.zip(filterTypes)
            .listIterator()

        val noFilterIcon = BitmapFactory.decodeResource(resource, R.drawable.ic_filter)
        val filterAdapter = filterRecyclerView.adapter as FilterListAdapter
        // Takes the first pair without rendering; next() throws NoSuchElementException if the
        // pairing is empty.
        filterEntries.next().let { entry ->
            filterAdapter.addFilter(entry.first, noFilterIcon, entry.second)
        }

        hiddenGlTextureView.setEGLContextClientVersion(2) // select GLES 2.0
        // 8-bit RGBA with no depth or stencil, matching the RGBA readback below.
        hiddenGlTextureView.setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        // Set the Renderer for drawing on the GLTextureView
        hiddenGlTextureView.setRenderer(object : GLTextureView.Renderer {
            private val context = hiddenGlTextureView.context
            private val frameBuffer = GLFramebufferObject()
            private var pixelBuffer: IntBuffer? = null
            private var textureId = -1
            private var lastFilter: GlFilter? = null

            // When both the previous and the new filter are lookup-table filters, the already
            // set-up previous filter is reused with only its lutBitmap swapped, skipping setup and
            // setFrameSize. Otherwise the new filter is set up and sized to the framebuffer.
            private fun createFilter(type: GlFilterType): GlFilter {
                val filter = GlFilterType.createGlFilter(type, context.assets)
                lastFilter?.let {
                    if (it is GLLookUpTableFilter && filter is GLLookUpTableFilter) {
                        it.lutBitmap = filter.lutBitmap
                        return it
                    }
                }
                filter.setup()
                filter.setFrameSize(frameBuffer.width, frameBuffer.height)
                return filter
            }

            override fun onDrawFrame(gl: GL10) {
                // Once every pair is consumed, the saved selection is re-applied on the handler
                // thread and render mode 0 stops further frames.
                if (!filterEntries.hasNext()) {
                    handler.post {
                        restoreFilterSelection()
                    }
                    // all samples rendered, stop continuous rendering
                    hiddenGlTextureView.setRenderMode(0)
                    return
                }

                // Each frame renders exactly one sample, so N remaining pairs take N frames.
                val entry = filterEntries.next()
                val filter = createFilter(entry.second)

                // Alpha blending keeps transparent icon areas transparent over the cleared
                // background.
                GLES20.glEnable(GLES20.GL_BLEND)
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)

                frameBuffer.enable()
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                // This colour takes effect for the next glClear; GL's default clear colour is also
                // all zero, so the first frame clears to transparent black as well.
                GLES20.glClearColor(0f, 0f, 0f, 0f)
                // textureId holds noFilterIcon, so every sample is that icon passed through one
                // filter.
                filter.draw(textureId, null)

                // pixelBuffer holds one int per RGBA pixel, e.g. a 100x100 surface gives 10,000
                // ints, which is 40,000 bytes and matches ARGB_8888's 4 bytes per pixel. Rewinding
                // resets the position that copyPixelsFromBuffer advanced on the previous frame.
                val buff = pixelBuffer
                buff?.rewind()
                GLES20.glReadPixels(
                    0,
                    0,
                    frameBuffer.width,
                    frameBuffer.height,
                    GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE,
                    buff
                )
                val bitmap =
                    Bitmap.createBitmap(frameBuffer.width, frameBuffer.height, Bitmap.Config.ARGB_8888)
                bitmap.copyPixelsFromBuffer(buff)

                // Kept so the next createFilter call can reuse it when both are lookup-table
                // filters.
                lastFilter = filter

                // The bitmap is built on the render thread, but the adapter is touched only
                // through the handler.
                handler.post {
                    filterAdapter.addFilter(entry.first, bitmap, entry.second)
                }
            }

            override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
                // The framebuffer follows the hidden surface size, and the pixel buffer is
                // reallocated to match it.
                frameBuffer.setup(width, height)
                pixelBuffer = IntBuffer.allocate(frameBuffer.width * frameBuffer.height)
            }

            override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
                // Loaded on each surface creation; all samples share this one texture.
                textureId = MatrixUtils.loadTexture(noFilterIcon, textureId, false)
            }
        })
    }

    /**
     * The filter position resets to 0 only when switching from video to image, so re-showing an
     * image keeps the chosen filter.
     */
    private fun showImagePreview(file: File, scale: Float) {
        if (videoPlayerView.visibility == View.VISIBLE) {
            selectedFilterPosition = 0
        }
        restoreFilterSelection()
        checkboxMute.visibility = View.GONE
        videoPlayerView.visibility = View.GONE
        // 3 = ready
        if (player.H() == 3) {
            player.U()
        }

        picturePreview.visibility = View.VISIBLE
        // Resumes the GL view before loading, since the Picasso target draws into it.
        picturePreview.onResume()

        val fragment: BaseFragment = fragment

        // centerInside keeps the aspect ratio within the display size, e.g. a 4000x3000 photo on a
        // 1080x1920 screen decodes to 1080x810. NO_CACHE skips the memory-cache lookup, so the
        // file is decoded fresh each time.
        picasso.load(file)
            .resize(fragment.resources.displayMetrics.widthPixels, fragment.resources.displayMetrics.heightPixels)
            .centerInside()
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .noFade()
            .into(picturePreview.createPicassoTarget { bmp: Bitmap ->
                val aspectFitter = AspectFitter(
                    picturePreview.measuredWidth,
                    picturePreview.measuredHeight,
                    bmp.width,
                    bmp.height,
                    ScaleListener(this)
                )

                // -1 leaves the fitter's own initial scale in place; any other stored scale is
                // applied.
                if (scale != -1f) {
                    aspectFitter.setScale(scale)
                }

                // Gestures on the container go to the fitter, which reports back through
                // ScaleListener.
                scalingContainer.setListener(aspectFitter)
            })
    }

    /**
     * Mirrors showImagePreview: the position resets only when switching from image to video, and
     * the mute checkbox is shown for video only.
     */
    private fun showVideoPreview(file: File, isFrontFace: Boolean, soundOn: Boolean, paused: Boolean) {
        if (picturePreview.visibility == View.VISIBLE) {
            selectedFilterPosition = 0
        }

        restoreFilterSelection()
        checkboxMute.visibility = View.VISIBLE
        // Setting isChecked fires the bound onMuteChanged when the value changes, so volume and
        // listener follow the session's sound flag.
        checkboxMute.isChecked = !soundOn
        videoPlayerView.visibility = View.VISIBLE
        picturePreview.visibility = View.GONE
        videoPlayerView.onResume()
        player.r(!paused)
        // 2 = repeat all
        player.I(2)
        val uri = Uri.fromFile(file)

        val source = createMediaSource(uri)

        player.P0(source, true, true)
    }

    /**
     * Selecting a filter writes to filterType, which flows back through bindFilterObserver to the
     * visible preview.
     */
    private fun setupFilterList() {
        val filterList = filterRecyclerView

        val startMargin = filterList.resources.getDimensionPixelSize(R.dimen.filter_sample_item_start_margin)
        val endMargin = filterList.resources.getDimensionPixelSize(R.dimen.filter_sample_item_end_margin)
        val padding = filterList.resources.getDimensionPixelSize(R.dimen.filter_sample_item_padding)

        filterList.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        filterList.addItemDecoration(SpacingDecoration(filterList, padding, startMargin, endMargin))
        val filterAdapter = FilterListAdapter()
        filterAdapter.setListener(object : FilterListAdapter.Listener {
            override fun onFilterSelected(filter: GlFilterType) {
                filterType.set(filter)
            }
        })

        filterList.adapter = filterAdapter
    }

    private fun restoreFilterSelection() {
        // as? yields null when no FilterListAdapter is set; then only the scroll happens.
        val filterAdapter = filterRecyclerView.adapter as? FilterListAdapter

        filterAdapter?.selectPosition(selectedFilterPosition)
        filterRecyclerView.scrollToPosition(selectedFilterPosition)
    }

    private fun createMediaSource(uri: Uri): MediaSource {
        // Reads the file URI through a default data source factory.
        val dataSourceFactory = DefaultDataSourceFactory(
            view.context, "ua"
        )

        return com.google.android.exoplayer2.source.k0.b(dataSourceFactory).a(uri)
    }

    override fun onDrawableAdded(resId: Int, drawable: Drawable) {
        listener.onDrawableAdded(resId, drawable)
    }

    fun pausePlayers() {
            videoPlayerView.onPause()
            picturePreview.onPause()
            player.U()
            player.Q0()
    }

    /**
     * Only sets the field; it takes effect at the next restoreFilterSelection, from showing a
     * preview or from the renderer finishing.
     */
    fun restoreState(savedInstanceState: Bundle) {
        selectedFilterPosition = savedInstanceState.getInt(STATE_SELECTED_FILTER_POSITION, 0)
    }

    fun saveState(saveInstanceState: Bundle) {
        val filterAdapter = filterRecyclerView.adapter as? FilterListAdapter

        // Saves the adapter's selected position rather than the field, so taps made since the last
        // show are kept; 0 when no adapter is set.
        saveInstanceState.putInt(STATE_SELECTED_FILTER_POSITION, filterAdapter?.selectedPosition ?: 0)
    }

    fun stopPlayer() {
        player.U()
    }

    fun setSnapshotListener(snapshotListener: GlRenderer.SnapshotListener) {
        // Snapshots are taken from the picture view only, whatever is visible.
        picturePreview.takeSnapshot(snapshotListener)
    }

    fun setMediaPreviewVisible(visible: Boolean) {
        mediaPreviewLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun show() {
        showPreview(false)
    }

    /**
     * paused reaches only the video path; images ignore it.
     */
    fun showPreview(paused: Boolean) {

        captureSession.let {

            if (it.isImage) {
                showImagePreview(it.imageFile, captureSession.imageScale)
            } else {
                showVideoPreview(it.videoFile, it.isFrontFacing, it.isSoundOn, paused)
            }
        }
    }

    /**
     * The complete and send buttons are mutually exclusive, and both clicks route to
     * onPreviewCompleteClick.
     */
    fun showCompleteButton() {
        sendQuestionBtn.visibility = View.GONE
        previewCompleteBtn.visibility = View.VISIBLE
    }

    override fun onEditStart() {
        listener.onEditStart()
    }

    fun showSendQuestionIcon(@DrawableRes iconRes: Int) {
        previewCompleteBtn.visibility = View.GONE
        sendQuestionBtn.visibility = View.VISIBLE
        sendQuestionBtn.setImageResource(iconRes)
    }

    override fun onEditEnd() {
        listener.onEditEnd()
    }

    /**
     * Resets playback and filter position before hiding, so the next show starts unfiltered.
     */
    override fun hide() {
        resetPreview()
        setMediaPreviewVisible(false)
    }

    /**
     * Playback changes only while the video view is visible; image previews just hide or show
     * controls.
     */
    override fun hidePreviewControls() {
        previewControlsLayout.visibility = View.GONE

        if (videoPlayerView.visibility == View.VISIBLE) {
            player.r(false)
        }
    }

    override fun showPreviewControls() {
        previewControlsLayout.visibility = View.VISIBLE

        if (videoPlayerView.visibility == View.VISIBLE) {
            player.r(true)
        }
    }

    @OnClick(R.id.btn_add_drawing)
    fun onAddDrawingClick() {
        listener.onAddDrawingClick()
    }

    @OnClick(R.id.btn_add_sticker)
    fun onAddSticker() {
        listener.onAddStickerClick()
    }

    @OnClick(R.id.btn_add_text)
    fun onAddTextClick() {
        listener.onAddTextClick()
    }

    @OnClick(R.id.btn_discard)
    fun onDiscardClick() {
        listener.onDiscardClick()
    }

    @OnCheckedChanged(R.id.checkbox_mute_sound)
    fun onMuteChanged(isChecked: Boolean) {
        player.f1(if (isChecked) 0.0F else 1.0F)
        listener.onSoundMuteChanged(!isChecked)
    }

    @OnClick(R.id.btn_preview_complete, R.id.btn_send_question)
    fun onPreviewCompleteClick() {
        listener.onPreviewCompleteClick()
    }

    /**
     * Hides both views and zeroes the filter position without touching the layout's own
     * visibility.
     */
    fun resetPreview() {
        videoPlayerView.visibility = View.GONE
        picturePreview.visibility = View.GONE
        player.U()
        selectedFilterPosition = 0
    }

    override fun onDrawableRemoved(resId: Int, drawable: Drawable) {
        listener.onDrawableRemoved(resId, drawable)
    }

    interface Listener : BasePreviewController.Listener {
        fun onPreviewScaleChanged(scale: Float)
        fun onSoundMuteChanged(soundOn: Boolean)
    }

    /**
     * Forwards each fitted scale to the outer listener and applies the scale and matrix to the
     * picture view.
     */
    private class ScaleListener(private val controller: MediaPreviewController) : AspectFitter.Listener {
        override fun onScaleChanged(newScale: Float, matrix: Matrix) {
            controller.listener.onPreviewScaleChanged(newScale)

            controller.picturePreview.run {
                setScale(newScale)
                imageMatrix = matrix
            }
        }
    }

    /**
     * Every item gets horizontalPadding on both sides. The first item's leading side uses
     * startMargin and the last item's trailing side uses endMargin, where leading is left in LTR
     * and right in RTL. E.g. with padding 4 and startMargin 16, the first LTR item gets left 16
     * and right 4. In a one-item list the first-item branch wins, so endMargin is not applied.
     */
    class SpacingDecoration(
        recyclerView: RecyclerView,
        private val horizontalPadding: Int,
        private val startMargin: Int,
        private val endMargin: Int
    ) : RecyclerView.ItemDecoration() {

        /**
         * Read once at construction; a later layout-direction change is not picked up.
         */
        private val isRtl: Boolean = ScreenUtils.isRtl(recyclerView.context)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // For a view without an adapter position this is -1, which matches neither branch, so
            // only the padding applies.
            val adapterPosition = parent.getChildAdapterPosition(view)
            outRect.left = horizontalPadding
            outRect.right = horizontalPadding

            // If this is the first item
            if (adapterPosition == 0) {
                if (!isRtl) {
                    outRect.left = startMargin
                } else {
                    outRect.right = startMargin
                }
            } else if (adapterPosition == state.itemCount - 1) {
                if (!isRtl) {
                    outRect.right = endMargin
                } else {
                    outRect.left = endMargin
                }
            }
        }
    }

    companion object {
        private const val STATE_SELECTED_FILTER_POSITION = "state.selected_filter.position"
    }
}
