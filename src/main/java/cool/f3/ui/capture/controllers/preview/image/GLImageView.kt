/*
 * Shows a still bitmap through a PreviewRenderer so a GL filter can be applied to it. Once the
 * renderer hands over a SurfaceTexture, the view wraps it in a Surface and draws the bitmap there
 * with a Canvas, placed by imageMatrix. Bitmaps usually arrive through the Picasso Target from
 * createTarget. A snapshot is taken at once when a bitmap is present; otherwise a weakly held
 * listener waits and fires 100 ms after the next frame that has a bitmap.
 */
package cool.f3.ui.capture.controllers.preview.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import cool.render.opengl.EglConfigChooser
import cool.render.opengl.GLSurfaceHelper
import cool.render.opengl.GlUtils
import cool.f3.ui.capture.controllers.preview.PreviewRenderer
import glfilter.GlVisualFilter
import java.lang.ref.WeakReference

class GLImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs), PreviewRenderer.TextureUpdatesProvider {

    private val renderer = PreviewRenderer(this, false)
    /**
     * Kept in a field because Picasso holds Targets only weakly, and an unreferenced Target could
     * be collected before the load finishes.
     */
    private var target: Target? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    /**
     * Weak, so a waiting listener does not keep its owner alive; it is cleared once a snapshot has
     * been delivered.
     */
    private var snapshotListener: WeakReference<PreviewRenderer.SnapshotListener>? = null

    var imageMatrix: Matrix = Matrix()
        set(value) {
            field = value
            // Every new matrix redraws at once; with no surface yet, drawFrame does nothing.
            drawFrame()
        }

    init {
        setEGLContextFactory(GLSurfaceHelper())
        setEGLConfigChooser(EglConfigChooser())
        renderer.setTextureUpdatesProvider(this)
        setRenderer(renderer)
        renderMode = RENDERMODE_WHEN_DIRTY
        setZOrderMediaOverlay(true)
        // Runs the setter again, but no SurfaceTexture exists yet, so nothing is drawn.
        imageMatrix = Matrix()
    }

    var bitmap: Bitmap? = null
        set(value) {
            field = value
            // Without a SurfaceTexture the bitmap is only stored; setSurfaceTexture sets it up
            // later.
            surfaceTexture?.let { st ->
                st.setDefaultBufferSize(width, height)
                val crop = GlUtils.computeCropTexCoords(
                    0,
                    width,
                    height,
                    measuredWidth,
                    measuredHeight,
                    false
                )
                renderer.setTexVertices(crop)
                drawFrame()
            }
        }

    var scale: Float = 1f

    private fun drawFrame() {
        surfaceTexture?.let {
            surface?.lockCanvas(null)?.let { c ->
                val b = bitmap
                // The canvas is cleared to transparent first, so a smaller or shifted image leaves
                // nothing from the previous frame.
                c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                if (b != null) {
                    c.drawBitmap(b, imageMatrix, null)
                }
                surface!!.unlockCanvasAndPost(c)

                if (b != null) {
                    // Only frames that contain a bitmap can release a waiting snapshot.
                    postDelayed({ notifySnapshotListener() }, 100)
                }
            }
        }
    }

    private fun notifySnapshotListener() {
        val lst = snapshotListener?.get()
        if (lst != null) {
            takeSnapshot(object : PreviewRenderer.SnapshotListener {
                override fun onSnapshotReady(snapshot: Bitmap) {
                    lst.onSnapshotReady(snapshot)
                    // Cleared only after delivery, so requestSnapshot turns down new requests
                    // until then.
                    snapshotListener = null
                }
            })
        }
    }

    private fun setPendingSnapshot(listener: PreviewRenderer.SnapshotListener) {
        this.snapshotListener = WeakReference(listener)
    }

    fun createTarget(callback: ((Bitmap) -> Unit)?): Target {
        target = object : Target {
            // Failures are ignored; any bitmap already shown stays.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                if (bitmap != null) {
                    // The callback runs before the bitmap is shown.
                    callback?.invoke(bitmap)
                    this@GLImageView.bitmap = bitmap
                }
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                // Assigns the view's bitmap, so the setter clears the surface to an empty frame
                // while the load runs.
                bitmap = null
            }
        }
        return target!!
    }

    fun requestSnapshot(listener: PreviewRenderer.SnapshotListener) {
        // A request made while another listener is still waiting is dropped, and its listener is
        // never called.
        if (snapshotListener?.get() != null) return

        if (bitmap != null) {
            takeSnapshot(listener)
        } else {
            setPendingSnapshot(listener)
        }
    }

    fun takeSnapshot(listener: PreviewRenderer.SnapshotListener) {
        // Without a GL surface (none was created, as on a host without GL) the frame is drawn
        // from the picture itself, unfiltered, as drawFrame draws it.
        val b = bitmap
        if (surfaceTexture == null && b != null) {
            // Falls back to the bitmap's own size when the view has no width or height yet.
            val frame = Bitmap.createBitmap(if (width > 0) width else b.width, if (height > 0) height else b.height, Bitmap.Config.ARGB_8888)
            android.graphics.Canvas(frame).drawBitmap(b, imageMatrix, null)
            listener.onSnapshotReady(frame)
            return
        }
        // Otherwise the renderer captures the filtered frame, given this view's handler.
        renderer.requestSnapshot(listener, handler)
    }

    fun setFilter(filter: GlVisualFilter) {
        renderer.setRenderTarget(filter)
    }

    override fun setSurfaceTexture(st: SurfaceTexture) {
        surfaceTexture = st
        // The Surface around the old texture is released before a new one replaces it.
        surface?.release()
        surface = Surface(st)

        if (bitmap != null) {
            st.setDefaultBufferSize(width, height)
            val crop = GlUtils.computeCropTexCoords(
                0,
                width,
                height,
                measuredWidth,
                measuredHeight,
                false
            )
            renderer.setTexVertices(crop)

            // For example, a 1080x1920 view with a 1080x1440 bitmap at scale 1 gives a shift of
            // (0, 240); the setter then draws the first frame.
            imageMatrix = ScaleController.computeFitMatrix(
                m = Matrix(),
                scale = scale,
                viewWidth = width.toFloat(),
                viewHeight = height.toFloat(),
                realWidth = bitmap!!.width.toFloat(),
                realHeight = bitmap!!.height.toFloat()
            )
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        super.surfaceCreated(holder)
        // Requests a pixel format with an alpha channel.
        holder.setFormat(PixelFormat.RGBA_8888)
    }
}
