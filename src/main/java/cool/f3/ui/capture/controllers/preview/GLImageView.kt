/*
 * Shows a still bitmap through a GLSurfaceView whose GlRenderer supplies a SurfaceTexture. The
 * bitmap is drawn with a Canvas onto a Surface wrapping that texture, so the renderer can apply a
 * GlFilter to it. Setting the bitmap, or receiving a new texture while a bitmap exists, recomputes
 * the buffer size, the renderer transform and an aspect-fitted imageMatrix, and every imageMatrix
 * assignment redraws. A snapshot is requested at once if a bitmap exists. Otherwise its listener
 * is kept weakly until the next draw with a bitmap, which requests the snapshot 100 ms later. A
 * Picasso target feeds loaded bitmaps in.
 */
package cool.f3.ui.capture.controllers.preview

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

import cool.f3.opengl.EglConfigChooser
import cool.f3.opengl.EglContextFactory
import cool.f3.opengl.GlRenderer
import cool.f3.opengl.MatrixUtils
import cool.f3.opengl.filter.GlFilter

import java.lang.ref.WeakReference

class GLImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs), GlRenderer.SurfaceTextureListener {
    /**
     * Used only when a matrix is recomputed, so changing it alone redraws nothing.
     */
    var scale: Float = 1.0f
    var imageMatrix: Matrix = Matrix()
        set(value) {
            field = value
            drawFrame()
        }
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    private val renderer: GlRenderer
    /**
     * Non-null means a snapshot is pending. takeSnapshot ignores new requests while it is set, and
     * it is cleared after delivery or once its listener has been collected.
     */
    private var snapshotListenerRef: WeakReference<GlRenderer.SnapshotListener>? = null

    /**
     * Kept in a field because Picasso holds targets weakly, so an otherwise unreferenced target
     * could be collected before the load finishes.
     */
    private var target: Target? = null
    /**
     * Before the renderer supplies a texture, only the value is stored and setSurfaceTexture
     * applies it later. A null bitmap clears the surface through drawFrame, and a non-null one
     * redraws through the imageMatrix setter.
     */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            surfaceTexture?.let {
                it.setDefaultBufferSize(width, height)
                val fs = MatrixUtils.createTransformMatrix(0, width, height, measuredWidth, measuredHeight, false)
                renderer.setTransformMatrix(fs)

                if (value != null) {
                    imageMatrix = AspectFitter.createImageMatrix(
                        Matrix(),
                        scale,
                        width.toFloat(),
                        height.toFloat(),
                        value.width.toFloat(),
                        value.height.toFloat()
                    )
                } else {
                    drawFrame()
                }
            }
        }

    init {
        setEGLContextFactory(EglContextFactory())
        setEGLConfigChooser(EglConfigChooser())
        renderer = GlRenderer(this, false)
        renderer.setSurfaceTextureListener(this)
        setRenderer(renderer)
        // The GL thread draws only on request instead of continuously.
        renderMode = RENDERMODE_WHEN_DIRTY
        setZOrderMediaOverlay(true)
    }

    /**
     * Does nothing until a texture exists. Clearing to transparent first means a null bitmap
     * leaves an empty frame and a smaller image leaves no stale pixels.
     */
    private fun drawFrame() {
        val st = this.surfaceTexture
        if (st == null) {
            return
        }

        val surface = this.surface
        if (surface != null) {
            val c = surface.lockCanvas(null)
            if (c != null) {
                val bitmap = this.bitmap
                c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                if (bitmap != null) {
                    c.drawBitmap(bitmap, imageMatrix, null)
                }
                this.surface!!.unlockCanvasAndPost(c)

                // Serve a pending snapshot request once a bitmap has been drawn
                if (bitmap != null) {
                    postDelayed({
                        notifySnapshot()
                    }, 100)
                }
            }
        }
    }

    /**
     * If the weakly held listener is gone, the pending request is dropped. Otherwise the
     * renderer's result is delivered, and deliverSnapshot clears the pending state.
     */
    private fun notifySnapshot() {
        val listener = snapshotListenerRef?.get()
        if (listener != null) {
            requestSnapshot(GlRenderer.SnapshotListener { deliverSnapshot(listener, it) })
        } else {
            snapshotListenerRef = null
        }
    }

    private fun deliverSnapshot(listener: GlRenderer.SnapshotListener, snapshot: Bitmap?) {
        listener.onSnapshot(snapshot)
        this@GLImageView.snapshotListenerRef = null
    }

    private fun storeSnapshotListener(snapshotListener: GlRenderer.SnapshotListener) {
        this.snapshotListenerRef = WeakReference(snapshotListener)
    }

    private fun requestSnapshot(snapshotListener: GlRenderer.SnapshotListener) {
        renderer.requestSnapshot(snapshotListener, handler)
    }

    /**
     * onPrepareLoad clears the bitmap so the old image is not shown during the load. A loaded
     * bitmap goes to onLoaded first and then to the view, and failures change nothing. Each call
     * replaces the stored target.
     */
    fun createPicassoTarget(onLoaded: ((Bitmap) -> Unit)?): Target {
        val target = object : Target {
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                this@GLImageView.bitmap = null
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                if (bitmap != null) {
                    onLoaded?.invoke(bitmap)
                    this@GLImageView.bitmap = bitmap
                }
            }
        }
        this.target = target
        return target
    }

    /**
     * A request made while another is pending is dropped without calling its listener. With a
     * bitmap present, the request goes out at once and nothing is stored as pending.
     */
    fun takeSnapshot(snapshotListener: GlRenderer.SnapshotListener) {
        if (snapshotListenerRef != null) {
            return
        }

        if (bitmap != null) {
            requestSnapshot(snapshotListener)
        } else {
            storeSnapshotListener(snapshotListener)
        }
    }

    fun setFilter(filter: GlFilter) {
        renderer.setFilter(filter)
    }

    /**
     * The previous Surface is released before a new one wraps the new texture. When a bitmap is
     * already set, this repeats the bitmap setter's work, so an image set before the texture
     * existed appears once the texture arrives.
     */
    override fun setSurfaceTexture(surfaceTexture: SurfaceTexture) {
        this.surfaceTexture = surfaceTexture
        this.surface?.release()
        this.surface = Surface(surfaceTexture)
        if (bitmap != null) {
            surfaceTexture.setDefaultBufferSize(width, height)
            val fs = MatrixUtils.createTransformMatrix(0, width, height, measuredWidth, measuredHeight, false)
            renderer.setTransformMatrix(fs)

            val im = AspectFitter.createImageMatrix(
                Matrix(),
                scale,
                width.toFloat(),
                height.toFloat(),
                bitmap!!.width.toFloat(),
                bitmap!!.height.toFloat()
            )
            imageMatrix = im
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder?) {
        super.surfaceCreated(holder)
        // Requests a 32-bit format with an alpha channel.
        holder?.setFormat(PixelFormat.RGBA_8888)
    }
}
