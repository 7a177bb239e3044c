/*
 * Renders frames arriving on a SurfaceTexture, bound to an external OES texture, through a
 * swappable GlVisualFilter onto a quad mesh inside a GLSurfaceView. onFrameAvailable flags a new
 * frame under this object's lock and requests a draw; onDrawFrame, on the GL thread, latches it
 * with updateTexImage and draws. Setters called from other threads hand GL work to the GL thread
 * with queueEvent. setTextureUpdatesProvider must be called before the surface is created, since
 * onSurfaceCreated passes the new SurfaceTexture to it. A requested snapshot is read back right
 * after a draw and delivered on the caller's Handler.
 */
package cool.f3.ui.capture.controllers.preview

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Handler
import cool.render.opengl.GlUtils
import cool.render.opengl.Mesh
import glfilter.GlVisualFilter
import java.nio.IntBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class PreviewRenderer(
    private val glSurfaceView: GLSurfaceView,
    isVideo: Boolean
) :
    GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    private lateinit var surfaceTexture: SurfaceTexture
    private var textureId = 0
    private var frameAvailable = false

    private var snapshotRequested = false
    private var snapshotListener: SnapshotListener? = null
    private var handler: Handler? = null
    private var textureUpdatesProvider: TextureUpdatesProvider? = null

    private var viewWidth = 0
    private var viewHeight = 0

    private val texMatrix = FloatArray(16)
    private var renderTarget: GlVisualFilter = GlVisualFilter()
    /**
     * True while the current filter has not been set up yet; the next draw runs setup and clears
     * it.
     */
    private var frameDirty = true

    private var pipeline: Mesh = Mesh.Builder(1)
        .addFullVertices()
        .addDefaultTexCoords()
        .build(false)

    private var texVertices: FloatArray = GlUtils.TEXTURE_COORDS
    private var quadVerts: FloatArray = GlUtils.VERTEX_COORDS

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        textureId = GlUtils.createTextureWithFilters(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GLES20.GL_LINEAR,
            GLES20.GL_NEAREST
        )

        // The surface can be created again with a new context, so the old SurfaceTexture is
        // released and a new one wraps the fresh texture id.
        if (this::surfaceTexture.isInitialized) {
            surfaceTexture.release()
        }

        surfaceTexture = SurfaceTexture(textureId)
        surfaceTexture.setOnFrameAvailableListener(this)
        textureUpdatesProvider!!.setSurfaceTexture(surfaceTexture)

        synchronized(this) {
            frameAvailable = false
        }
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        // Kept for snapshot readback, which reads the whole view.
        viewWidth = width
        viewHeight = height

        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glClearColor(0f, 0f, 0f, 1f)

        if (frameDirty) {
            renderTarget.setup()
            renderTarget.setTextureMatrix(texMatrix)
            frameDirty = false
        }

        synchronized(this) {
            // Without a new frame the previous image is drawn again; the frame's transform matrix
            // maps texture coordinates and is handed to the filter each time it changes.
            if (frameAvailable) {
                surfaceTexture.updateTexImage()
                surfaceTexture.getTransformMatrix(texMatrix)
                renderTarget.setTextureMatrix(texMatrix)
                frameAvailable = false
            }
        }

        renderTarget.use()

        pipeline.bindAttributes(renderTarget)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        renderTarget.bindTexture(textureId)
        renderTarget.onPreDraw()

        pipeline.draw()

        // Pixels are read after drawing, before GLSurfaceView swaps buffers, and the listener runs
        // on the given handler's thread rather than the GL thread.
        if (snapshotRequested && snapshotListener != null) {
            snapshotRequested = false
            val snapshot = readPixels(viewWidth, viewHeight)
            handler!!.post {
                snapshotListener!!.onSnapshotReady(
                    snapshot
                )
            }
        }
    }

    private fun readPixels(w: Int, h: Int): Bitmap {
        // Two full-size int arrays, so 1080x1920 needs about 2.07 million ints each.
        val pixels = IntArray(w * h)
        val buffer = IntBuffer.allocate(w * h)

        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)

        val result = buffer.array()
        // GL rows start at the bottom, so flip them vertically
        for (y in 0 until h) {
            // Example with h = 3: source row 0 goes to row 2, row 1 stays, row 2 goes to row 0.
            System.arraycopy(result, y * w, pixels, (h - y - 1) * w, w)
        }

        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bmp.copyPixelsFromBuffer(IntBuffer.wrap(pixels))

        return bmp
    }

    @Synchronized
    override fun onFrameAvailable(previewTexture: SurfaceTexture) {
        frameAvailable = true
        glSurfaceView.requestRender()
    }

    fun setTextureUpdatesProvider(textureUpdatesProvider: TextureUpdatesProvider) {
        this.textureUpdatesProvider = textureUpdatesProvider
    }

    fun setTexVertices(texVertices: FloatArray) {
        this.texVertices = texVertices
        rebuildPipeline()
    }

    private fun rebuildPipeline() {
        // Each rebuild uses the latest quadVerts and texVertices, so changing one keeps the other,
        // and the swap happens on the GL thread that draws.
        glSurfaceView.queueEvent {
            pipeline = Mesh.Builder(1)
                .addVertices(quadVerts)
                .addTexCoords(texVertices)
                .build(true)
        }
    }

    fun requestSnapshot(listener: SnapshotListener, handler: Handler) {
        snapshotListener = listener
        this.handler = handler
        snapshotRequested = true
        this.glSurfaceView.requestRender()
    }

    fun setRenderTarget(newTarget: GlVisualFilter?) {
        // Null falls back to a default GlVisualFilter; the old filter is released and frameDirty
        // set on the GL thread, so the next draw sets up the new one.
        if (renderTarget == newTarget) return

        glSurfaceView.queueEvent {
            renderTarget.release()
            renderTarget = newTarget ?: GlVisualFilter()
            frameDirty = true
            renderTarget.setTextureMatrix(texMatrix)
            glSurfaceView.requestRender()
        }
    }

    fun setQuadVerts(quadVerts: FloatArray) {
        this.quadVerts = quadVerts
        rebuildPipeline()
    }

    fun interface TextureUpdatesProvider {
        fun setSurfaceTexture(surfaceTexture: SurfaceTexture)
    }

    fun interface SnapshotListener {
        fun onSnapshotReady(bitmap: Bitmap)
    }
}
