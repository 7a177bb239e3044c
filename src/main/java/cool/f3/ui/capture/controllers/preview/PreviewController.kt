/*
 * Shows a captured photo or video as a filtered, scalable preview, along with a horizontal filter
 * picker whose thumbnails are rendered off screen. Picking a thumbnail writes a preset into
 * filterType. The filterType subscription then builds a filter for whichever preview surface is
 * visible. updatePreview reads the lateinit capture session, so setCaptureSession must be called
 * before it and before the playback helpers. One ExoPlayer is built with the controller and shared
 * by every video preview. releasePlayer ends its use. Layer callbacks from the interactive layout
 * are forwarded unchanged to PreviewListener.
 */
package cool.f3.ui.capture.controllers.preview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.opengl.GLES20
import android.view.View
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import cool.app.R
import cool.app.InMemory
import cool.app.ui.capture.CaptureSession
import cool.app.opengl.filters.FilterPreset
import cool.f3.ui.capture.controllers.preview.adapter.filters.FilterAdapter
import cool.f3.ui.capture.controllers.preview.image.ScaleController
import cool.f3.ui.capture.controllers.preview.image.TransformListener
import cool.app.utils.ScreenUtils
import cool.f3.utils.rx.ErrorLogger
import cool.f3.ui.common.BaseFragment
import cool.f3.ui.widget.FadingEdgeRecyclerView
import cool.f3.ui.widget.interactive.InteractiveDrawableLayout
import cool.render.opengl.GLTextureView
import cool.render.opengl.GlUtils
import cool.render.opengl.Mesh
import app.ui.binding.CameraModeBinding
import app.ui.binding.GlPreviewBinding
import app.ui.binding.MediaPreviewBinding
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.nio.IntBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.jvm.internal.Ref
import glfilter.GlVisualFilter
import glfilter.LookupTableFrameFilter

/**
 * Subclasses PreviewLayerController, registers itself as a listener of its own layout in init, and
 * passes the layout callbacks on to PreviewListener.
 */
class PreviewController(
    private val captureFragment: BaseFragment,
    private val layoutCapturePreviewControlsBinding: MediaPreviewBinding,
    private val layoutPreviewScalableContainerBinding: CameraModeBinding,
    private val listener: PreviewListener,
    private val picassoForPhotos: Picasso,
    private val filterType: InMemory<FilterPreset>
) : PreviewLayerController() {

    private val previewRoot: InteractiveDrawableLayout = layoutPreviewScalableContainerBinding.cameraModeDrawableContainer.root
    /**
     * Every showPreviewVideo call reuses this single player by swapping its media source. After
     * releasePlayer releases it, ExoPlayer does not allow it to be used again.
     */
    private val exoPlayer: ExoPlayer = ExoPlayer.Builder(captureFragment.requireContext()).build()

    /**
     * updatePreview and hasVideo read this, so calling them before setCaptureSession throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var captureSession: CaptureSession
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the controller.
     * The GL renderer posts finished thumbnails through it, so the adapter is only changed on that
     * thread.
     */
    val handler = Handler()

    private val videoPlayer get() = layoutPreviewScalableContainerBinding.layoutMediaPreview.surfaceVideoPlayer

    override val layout: InteractiveDrawableLayout
        get() = previewRoot

    /**
     * Index into the filter list. It is reset to 0 by resetPreview and when the preview switches
     * between image and video. restoreState overwrites it from the saved Bundle.
     */
    private var selectedFilterPosition: Int = 0

    val videoVertices get() = videoPlayer.landscapeVideoPosVertices

    init {
        // FilterApplier only targets a visible surface, so any preset delivered before a preview
        // is shown is dropped.
        subscribeToFilters()

        // Registers for the layout's cancel, tap, drag and touch callbacks, which the overrides
        // below forward to listener.
        layout.addListener(this)

        // Must run before setupFilterList, which casts filterList.adapter to the FilterAdapter
        // created here.
        setupFilterRecycler()
        setupFilterList()

        showCompleteButton()

        layoutCapturePreviewControlsBinding.run {
            btnPreviewDiscard.setOnClickListener { listener.onPreviewCleared() }
            btnPreviewComplete.setOnClickListener { listener.onPreviewChanged() }
            btnSendQuestion.setOnClickListener { listener.onPreviewChanged() }
            btnPreviewAddText.setOnClickListener { listener.onPreviewStarted() }
            btnAddDraw.setOnClickListener { listener.onPreviewReset() }
            btnAddSticker.setOnClickListener { listener.onPreviewStopped() }
            // A checked box means sound on. For example, unchecking sets volume to 0 and reports
            // onMuteChanged(true).
            checkboxMuteSound.setOnCheckedChangeListener { _, isChecked ->
                exoPlayer.volume = if (isChecked) 1f else 0f
                listener.onMuteChanged(!isChecked)
            }
        }
    }

    /**
     * Hides both preview surfaces, stops playback and forgets the selected filter. glHiddenSurface
     * keeps its visibility.
     */
    private fun resetPreview() {
        layoutPreviewScalableContainerBinding.layoutMediaPreview.apply {
            surfaceVideoPlayer.isVisible = false
            glImageSurfaceView.isVisible = false
        }

        exoPlayer.stop()

        selectedFilterPosition = 0
    }

    @SuppressLint("CheckResult")
    private fun subscribeToFilters() {
        val containerBinding = layoutPreviewScalableContainerBinding.layoutMediaPreview
        // The player is attached to the video surface once. Later previews only change its media
        // source.
        containerBinding.surfaceVideoPlayer.setPlayer(exoPlayer)

        // bindToLifecycle ties the subscription to the fragment. observeOn the main thread is
        // needed because applyFilter reads view visibility and sets filters on views.
        filterType.asObservable()
            .compose(captureFragment.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FilterApplier(containerBinding), ErrorLogger)
    }

    private inner class FilterApplier(private val binding: GlPreviewBinding) : Consumer<FilterPreset> {
        override fun accept(filter: FilterPreset) {
            applyFilter(filter)
        }

        /**
         * The video surface is checked first. A fresh filter is created for each emitted preset
         * with true as the last argument, while thumbnail rendering uses false. If neither surface
         * is visible, nothing happens.
         */
        private fun applyFilter(preset: FilterPreset) {
            if (binding.surfaceVideoPlayer.isVisible) {
                val filter = FilterPreset.createFilter(preset, captureFragment.requireContext().assets, true)
                binding.surfaceVideoPlayer.setFilter(filter)
            } else if (binding.glImageSurfaceView.isVisible) {
                val filter = FilterPreset.createFilter(preset, captureFragment.requireContext().assets, true)
                binding.glImageSurfaceView.setFilter(filter)
            }
        }
    }

    /**
     * Zips the label array with the preset display order, so the shorter of the two decides how
     * many entries exist. The first entry is added at once with the plain icon. The rest are
     * filtered off screen by FilterFrameRenderer. At least one pair must exist, or next() throws
     * NoSuchElementException.
     */
    private fun setupFilterList() {
        val resources = captureFragment.resources
        val labels = resources.getStringArray(R.array.filters)
        val presets = FilterPreset.getDisplayOrder()
        val textAndFilters = (labels zip presets).listIterator()
        val iconBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_filter)
        val adapter = layoutCapturePreviewControlsBinding.filterList.adapter as FilterAdapter
        val (label, preset) = textAndFilters.next()
        adapter.addFilter(label, iconBitmap, preset)

        // Shared with the renderer, which fills them in onSurfaceChanged before any frame reads
        // them.
        val width = Ref.IntRef()
        val height = Ref.IntRef()
        val filterRenderSurface = layoutPreviewScalableContainerBinding.layoutMediaPreview.glHiddenSurface
        // An OpenGL ES 2 context with 8-bit RGBA and no depth or stencil buffer, matching the RGBA
        // readback in onDrawFrame.
        filterRenderSurface.setEGLContextClientVersion(2)
        filterRenderSurface.setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        val renderer = FilterFrameRenderer(filterRenderSurface, textAndFilters, width, height, adapter, iconBitmap)
        filterRenderSurface.setRenderer(renderer)
    }

    /**
     * Renders the icon through each remaining filter off screen, one filter per frame,
     * and hands every result to the adapter on the main thread.
     */
    private inner class FilterFrameRenderer(
        private val view: GLTextureView,
        private val iterator: ListIterator<Pair<String, FilterPreset>>,
        private val width: Ref.IntRef,
        private val height: Ref.IntRef,
        private val adapter: FilterAdapter,
        private val bitmap: Bitmap
    ) : GLTextureView.Renderer {
        /**
         * Built in onSurfaceCreated. Until then, the safe calls in onDrawFrame skip binding and
         * drawing.
         */
        private var mesh: Mesh? = null
        private val context = view.context
        /**
         * Sized in onSurfaceChanged to one int per pixel, since each RGBA pixel read back is four
         * bytes.
         */
        private var resultBuffer: IntBuffer? = null
        /**
         * The texture id is -1 before the icon is uploaded. It is passed into loadTexture and
         * replaced by the id it returns.
         */
        private var filterIndex = -1
        private var lastFilter: GlVisualFilter? = null

        /**
         * When two lookup-table presets come one after another, the earlier instance is kept and
         * only its table is replaced. The newly created filter is then never set up. Any other
         * pair gets a newly set up filter. For example, LUT A followed by LUT B draws B through
         * A's instance.
         */
        private fun createFilter(preset: FilterPreset): GlVisualFilter {
            val last = lastFilter
            var current = FilterPreset.createFilter(preset, context.assets, false)
            if (last is LookupTableFrameFilter && current is LookupTableFrameFilter) {
                // Reuse the previous lookup table filter and only swap its table
                last.setLookupTable(current.getLookupTable())
                current = last
            } else {
                current.setup()
            }
            return current
        }

        /**
         * Draws at most one preset per frame. When the iterator is exhausted, it sets renderMode
         * to 0 and returns without drawing.
         */
        override fun onDrawFrame(gl: GL10?) {
            if (!iterator.hasNext()) {
                view.renderMode = 0
                return
            }

            val (name, preset) = iterator.next()
            val filter = createFilter(preset)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            GLES20.glClearColor(0f, 0f, 0f, 0f)
            filter.use()
            mesh?.bindAttributes(filter)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            // Uses the icon texture loaded in onSurfaceCreated as the source for every preset.
            filter.bindTexture(filterIndex)
            filter.onPreDraw()

            mesh?.draw()

            // Rewinding lets glReadPixels write from the start of the buffer again on every frame.
            resultBuffer?.rewind()
            // Reads the whole viewport. For example, a 200x100 surface fills 20,000 ints, which
            // copyPixelsFromBuffer copies byte for byte into the ARGB_8888 bitmap.
            GLES20.glReadPixels(0, 0, width.element, height.element, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, resultBuffer)
            val result = Bitmap.createBitmap(width.element, height.element, Bitmap.Config.ARGB_8888)
            result.copyPixelsFromBuffer(resultBuffer!!)
            // Remembered so that createFilter can reuse a lookup-table instance on the next frame.
            lastFilter = filter
            // Runs on the GL thread, so the adapter update is posted to the handler's thread.
            handler.post {
                adapter.addFilter(name, result, preset)
            }
        }

        override fun onSurfaceChanged(gl: GL10?, w: Int, h: Int) {
            width.element = w
            height.element = h
            // Capacity equals width times height in pixels and is recomputed whenever the surface
            // size changes.
            resultBuffer = IntBuffer.allocate(width.element * h)

            GLES20.glViewport(0, 0, width.element, height.element)
            // Alpha blending keeps the icon's transparent areas transparent in the read-back
            // thumbnail.
            GLES20.glEnable(GL10.GL_BLEND)
            GLES20.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA)
        }

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            // Uploads the icon once per GL surface. Every thumbnail samples this texture.
            filterIndex = GlUtils.loadTexture(bitmap, filterIndex, false)
            // The mesh is built and uploaded once per surface and reused for every preset.
            mesh = Mesh.Builder(1).addFullVertices().addDefaultTexCoords().build(true)?.apply {
                ensureUploaded()
            }
        }
    }

    /**
     * A scale of -1 leaves ScaleController at its own starting scale. Coming from a visible video
     * resets the filter selection to the first entry before scrolling to it.
     */
    private fun showPreviewImage(photoFile: File, scale: Float) {
        val binding = layoutPreviewScalableContainerBinding.layoutMediaPreview
        binding.glHiddenSurface.isVisible = true

        if (binding.surfaceVideoPlayer.isVisible) {
            selectedFilterPosition = 0
        }
        scrollToSelectedFilter()

        layoutCapturePreviewControlsBinding.checkboxMuteSound.isVisible = false
        binding.surfaceVideoPlayer.isVisible = false

        // Stops the shared player only when it has reached the ready state.
        exoPlayer.takeIf { it.playbackState == Player.STATE_READY }?.stop()

        val imageView = binding.glImageSurfaceView
        imageView.isVisible = true
        imageView.onResume()
        // Decodes the file to fit the screen's pixel size with centerInside. Because memory
        // caching is skipped, every call reads the file again.
        picassoForPhotos.load(photoFile)
            .resize(captureFragment.resources.displayMetrics.widthPixels, captureFragment.resources.displayMetrics.heightPixels)
            .centerInside()
            .memoryPolicy(MemoryPolicy.NO_CACHE)
            .noFade()
            .into(imageView.createTarget { bmp: Bitmap ->
                val container = layoutPreviewScalableContainerBinding.root
                // Built only once the bitmap arrives, from the view's measured size and the bitmap
                // size. It then becomes the scalable container's gesture listener.
                val scaleListener = ScaleController(
                    imageView.measuredWidth.toFloat(),
                    imageView.measuredHeight.toFloat(),
                    bmp.width.toFloat(),
                    bmp.height.toFloat(),
                    ScaleListenerAdapter(binding)
                )
                if (scale != -1f) {
                    scaleListener.setScale(scale)
                }
                container.listener = scaleListener
            })
    }

    /**
     * Reports each transform to PreviewListener and applies the same scale and matrix to the GL
     * image view.
     */
    private inner class ScaleListenerAdapter(private val binding: GlPreviewBinding) : TransformListener {
        override fun onTransformChanged(scale: Float, scaleMatrix: Matrix) {
            listener.onScaleChanged(scale)
            val imageView = binding.glImageSurfaceView
            imageView.scale = scale
            imageView.imageMatrix = scaleMatrix
        }
    }

    /**
     * Coming from a visible image resets the filter selection to 0. The mute checkbox is shown
     * checked when audio is kept. Its change listener, which sets the volume, fires only if that
     * state actually changes.
     */
    private fun showPreviewVideo(file: File, isFrontFace: Boolean, muteAudioRecording: Boolean, shouldStartPlaybackAfterOpen: Boolean) {
        val binding = layoutPreviewScalableContainerBinding.layoutMediaPreview
        binding.glHiddenSurface.isVisible = true

        val image = binding.glImageSurfaceView
        if (image.isVisible) {
            selectedFilterPosition = 0
        }
        scrollToSelectedFilter()

        layoutCapturePreviewControlsBinding.checkboxMuteSound.run {
            isVisible = true
            isChecked = !muteAudioRecording
        }
        val previewView = binding.surfaceVideoPlayer
        previewView.isVisible = true
        // Gives the video surface the scalable container so it can be scaled along with it.
        previewView.scalingContainer = layoutPreviewScalableContainerBinding.root

        image.isVisible = false

        previewView.onResume()
        exoPlayer.playWhenReady = shouldStartPlaybackAfterOpen
        // Loops the clip. Passing true to setMediaSource resets the position, so each preview
        // starts from the beginning.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        val mediaSource = buildMediaSource(Uri.fromFile(file))
        exoPlayer.setMediaSource(mediaSource, true)
        exoPlayer.prepare()
    }

    /**
     * Marks and scrolls to selectedFilterPosition. If no FilterAdapter is attached, only the
     * scroll happens.
     */
    private fun scrollToSelectedFilter() {
        val recycler = layoutCapturePreviewControlsBinding.filterList
        val adapter = recycler.adapter as? FilterAdapter
        adapter?.selectPosition(selectedFilterPosition)
        recycler.scrollToPosition(selectedFilterPosition)
    }

    /**
     * Creates the FilterAdapter that setupFilterList later casts and fills. A selection writes
     * filterType, which triggers FilterApplier.
     */
    private fun setupFilterRecycler() {
        val recycler = layoutCapturePreviewControlsBinding.filterList
        val nextMargin = recycler.resources.getDimensionPixelSize(R.dimen.filter_sample_item_start_margin)
        val lastMargin = recycler.resources.getDimensionPixelSize(R.dimen.filter_sample_item_end_margin)
        val padding = recycler.resources.getDimensionPixelSize(R.dimen.filter_sample_item_padding)
        recycler.layoutManager = LinearLayoutManager(captureFragment.requireContext(), RecyclerView.HORIZONTAL, false)
        recycler.addItemDecoration(PreviewController.FilterItemDecoration(recycler, padding, nextMargin, lastMargin))
        val adapter = FilterAdapter()
        adapter.setOnFilterSelectedListener(object : FilterAdapter.OnFilterSelectedListener {
            override fun onFilterSelected(filter: FilterPreset) {
                filterType.value = filter
            }
        })
        recycler.adapter = adapter
    }

    /**
     * Creates a [MediaSource] for the given [uri].
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val context = captureFragment.requireContext()
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
        httpDataSourceFactory.setUserAgent("ua")
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * Only the GL image view takes the snapshot request, so this serves photo previews.
     */
    fun addSnapshotListener(snapshotListener: PreviewRenderer.SnapshotListener) {
        layoutPreviewScalableContainerBinding.layoutMediaPreview
            .glImageSurfaceView
            .requestSnapshot(snapshotListener)
    }

    fun setCaptureSession(session: CaptureSession) {
        captureSession = session
    }

    /**
     * A missing key restores the first filter.
     */
    fun restoreState(savedInstanceState: Bundle) {
        selectedFilterPosition = savedInstanceState.getInt(FILTER_STATE_POSITION, 0)
    }

    /**
     * Saves the adapter's current selection rather than the field, because the user may have
     * picked a filter since the field was last set.
     */
    fun saveState(saveInstanceState: Bundle) {
        val selectedFilterPosition: Int
        val adapter = layoutCapturePreviewControlsBinding.filterList.adapter as? FilterAdapter
        // Falls back to the first filter when no FilterAdapter is attached.
        selectedFilterPosition = adapter?.getSelectedPosition() ?: 0
        saveInstanceState.putInt(FILTER_STATE_POSITION, selectedFilterPosition)
    }

    override fun onCancel() {
        listener.onCancel()
    }

    override fun onDrawableTapped(index: Int, drawable: Drawable?) {
        listener.onDrawableTapped(index, drawable)
    }

    override fun onDragged() {
        listener.onDragged()
    }

    override fun onDrawableTouched(index: Int, drawable: Drawable?) {
        listener.onDrawableTouched(index, drawable)
    }

    /**
     * Assigns visibility only when it differs from the current value.
     */
    fun setPreviewVisible(visible: Boolean) {
        layoutPreviewScalableContainerBinding.layoutMediaPreview.root
            .takeIf { it.isVisible != visible }
            ?.apply { isVisible = visible }
    }

    fun showPreview() {
        updatePreview(false)
    }

    /**
     * Shows the filter list first, then hides everything for a closed session or routes to the
     * photo or video preview.
     */
    fun updatePreview(shouldStartPlaybackAfterOpen: Boolean) {
        layoutCapturePreviewControlsBinding.filterList.isVisible = true

        captureSession.run {
            if (isClosed) {
                hidePreviewSurfaces()
            } else {
                // A picture sets isTakingPhoto, a video isRecordingVideo.
                if (isTakingPhoto) {
                    showPreviewImage(photoFile, rotation)
                } else {
                    // A session without audio opens with the mute checkbox unchecked and the
                    // volume at 0.
                    showPreviewVideo(videoFile, isFrontFacing, !hasAudio, shouldStartPlaybackAfterOpen)
                }
            }
        }
    }

    /**
     * Hides all three preview surfaces and the filter list, but leaves the player's state
     * unchanged.
     */
    fun hidePreviewSurfaces() {
        layoutPreviewScalableContainerBinding.layoutMediaPreview
            .run {
                glImageSurfaceView.isVisible = false
                surfaceVideoPlayer.isVisible = false
                glHiddenSurface.isVisible = false
            }
        layoutCapturePreviewControlsBinding.filterList.isVisible = false
    }

    /**
     * The complete button and the send button are shown one at a time. showIcon swaps them back
     * and sets the send icon.
     */
    fun showCompleteButton() {
        layoutCapturePreviewControlsBinding.run {
            btnSendQuestion.isVisible = false
            btnPreviewComplete.isVisible = true
        }
    }

    fun showIcon(iconRes: Int) {
        layoutCapturePreviewControlsBinding.apply {
            btnPreviewComplete.isVisible = false
            btnSendQuestion.isVisible = true
            btnSendQuestion.setImageResource(iconRes)
        }
    }

    /**
     * Pauses both GL surfaces before stopping and releasing the player. After this, the controller
     * has no usable player.
     */
    fun releasePlayer() {
        layoutPreviewScalableContainerBinding.layoutMediaPreview.run {
            surfaceVideoPlayer.onPause()
            glImageSurfaceView.onPause()
        }

        exoPlayer.stop()
        exoPlayer.release()
    }

    fun stopPlayer() {
        exoPlayer.stop()
    }

    /** updatePreview plays the video file of every open session that is not taking a photo. */
    private fun hasVideo() = !captureSession.isClosed && !captureSession.isTakingPhoto

    /**
     * Only acts when updatePreview would have shown a video, so an image preview is never replaced
     * by the video surface.
     */
    fun resumePlayback() {
        if (hasVideo()) {
            videoPlayer.isVisible = true
            exoPlayer.playWhenReady = true
        }
    }

    fun hideVideo() {
        if (hasVideo()) {
            videoPlayer.isVisible = false
            exoPlayer.playWhenReady = false
        }
    }

    override fun onLayoutReset() {
        resetPreview()
        setPreviewVisible(false)
    }

    /**
     * Pauses looping playback while the controls are hidden. onLayoutUpdated resumes it only if
     * the video surface is still visible.
     */
    override fun onLayoutCleared() {
        layoutCapturePreviewControlsBinding.root.isVisible = false
        if (layoutPreviewScalableContainerBinding.layoutMediaPreview.surfaceVideoPlayer.isVisible) {
            exoPlayer.playWhenReady = false
        }
    }

    override fun onLayoutUpdated() {
        layoutCapturePreviewControlsBinding.root.isVisible = true
        if (layoutPreviewScalableContainerBinding.layoutMediaPreview.surfaceVideoPlayer.isVisible) {
            exoPlayer.playWhenReady = true
        }
    }

    /**
     * Every item gets the padding on both sides. The first item's leading side gets startMargin,
     * and the last item's trailing side gets endMargin, with sides swapped in RTL. For example,
     * with five items in LTR, item 0 has left=startMargin and item 4 has right=endMargin. A single
     * item only takes the first-item branch.
     */
    private class FilterItemDecoration(view: FadingEdgeRecyclerView, private val padding: Int, private val startMargin: Int, private val endMargin: Int) : RecyclerView.ItemDecoration() {
        private val isRtl = ScreenUtils.isRtl(view.context)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemIndex = parent.getChildAdapterPosition(view)
            outRect.right = padding
            outRect.left = padding
            if (itemIndex == 0) {
                if (!isRtl) {
                    outRect.left = startMargin
                } else {
                    outRect.right = startMargin
                }
            } else if (itemIndex == state.itemCount - 1) {
                if (!isRtl) {
                    outRect.right = endMargin
                } else {
                    outRect.left = endMargin
                }
            }
        }
    }

    companion object {
        /**
         * The Bundle key used by saveState and restoreState.
         */
        private const val FILTER_STATE_POSITION = "state.selected_filter.position"
    }

    /**
     * Adds scale and mute reports to the layer actions that the controller forwards.
     */
    interface PreviewListener : PreviewLayerController.PreviewActionListener {
        fun onScaleChanged(scaleFactor: Float)

        fun onMuteChanged(mute: Boolean)
    }
}
