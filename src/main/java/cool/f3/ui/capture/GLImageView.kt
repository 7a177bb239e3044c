/*
 * Shows a bitmap through an OpenGL renderer so filters can be applied and snapshots taken. The
 * renderer hands over a SurfaceTexture through setSurfaceTexture. The view wraps it in a Surface
 * and draws the bitmap onto it with a software canvas, and the renderer reads that Surface as its
 * input. Rendering happens only on request, and a redraw is triggered by setting bitmap or
 * imageMatrix. Images arrive from Picasso through the Target that createTarget builds.
 */
package cool.f3.ui.capture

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
import cool.f3.opengl.GLRenderer
import cool.f3.opengl.SurfaceMath
import cool.f3.opengl.filter.ImageFilter

class GLImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GLSurfaceView(context, attrs), GLRenderer.SnapshotHost {

    private val renderer = GLRenderer(this, false)

    /**
     * Kept in a field because Picasso holds Targets only weakly; without this reference the target
     * could be collected before the load finishes.
     */
    private var target: Target? = null

    /**
     * Assigning a new Matrix redraws at once; changing the current Matrix in place does not.
     */
    var imageMatrix = Matrix()
        set(value) {
            field = value
            drawFrame()
        }

    private var surface: Surface? = null
    private var surfaceTexture: SurfaceTexture? = null

    /**
     * Until a SurfaceTexture has arrived, setting the bitmap only stores it; nothing is drawn
     * until bitmap or imageMatrix is set again.
     */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            surfaceTexture?.run {
                // Inside run, width and height resolve to the view's own size, since
                // SurfaceTexture has no such properties, so the buffer matches the view.
                setDefaultBufferSize(width, height)
                val transform = SurfaceMath.computeTransform(0, width, height, measuredWidth, measuredHeight, false)
                renderer.setTransform(transform)
                drawFrame()
            }
        }

    /**
     * GLSurfaceView requires the context factory and config chooser before setRenderer, and the
     * render mode only after it.
     */
    init {
        setEGLContextFactory(EglContextFactory())
        setEGLConfigChooser(EglConfigChooser())
        renderer.attachHost(this)
        setRenderer(renderer)
        renderMode = RENDERMODE_WHEN_DIRTY
        // Places this surface above other media surfaces in the window.
        setZOrderMediaOverlay(true)
    }

    // Draws the current bitmap onto the renderer's input surface
    private fun drawFrame() {
        if (this.surfaceTexture == null) return
        this.surface?.run {
            // lockCanvas can return null when the surface is not ready; the frame is then skipped.
            val canvas = this.lockCanvas(null) ?: return
            // Clears the previous frame to transparent, so areas the bitmap does not cover stay
            // empty; with a null bitmap the frame is only cleared.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            bitmap?.let {
                canvas.drawBitmap(it, imageMatrix, null)
            }
            unlockCanvasAndPost(canvas)
        }
    }

    /**
     * The listener, if given, sees each loaded bitmap before that bitmap is assigned to the view.
     */
    fun createTarget(listener: ((Bitmap) -> Unit)?): Target {
        this.target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                // Picasso can report a null bitmap here; it is ignored and the view keeps whatever
                // it showed.
                if (bitmap == null) {
                    return
                }
                listener?.invoke(bitmap)
                // Assigning through the property runs the setter, which resizes the buffer and
                // redraws.
                this@GLImageView.bitmap = bitmap
            }

            // A failed load leaves the view as onPrepareLoad left it, with no bitmap.
            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                // This resolves to the view's bitmap property, so the setter runs and blanks the
                // view while the load is pending.
                bitmap = null
            }
        }

        return this.target as Target
    }

    fun requestSnapshot(snapshotListener: GLRenderer.SnapshotListener) {
        // View.getHandler returns null while the view is not attached to a window, and that null
        // is passed on as it is.
        renderer.requestSnapshot(snapshotListener, this.handler)
    }

    fun setFilter(filter: ImageFilter) {
        renderer.setFilter(filter)
    }

    /**
     * Releases the previous Surface before wrapping the new texture. It does not redraw, so an
     * already set bitmap stays hidden until the next change.
     */
    override fun setSurfaceTexture(surfaceTexture: SurfaceTexture) {
        this.surfaceTexture = surfaceTexture
        surface?.release()
        surface = Surface(surfaceTexture)
    }

    override fun surfaceCreated(holder: SurfaceHolder?) {
        super.surfaceCreated(holder)
        // Asks for an RGBA_8888 format so the surface keeps an alpha channel for the transparent
        // clear in drawFrame.
        holder?.setFormat(PixelFormat.RGBA_8888)
    }
}
