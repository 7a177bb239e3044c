package cool.f3.ui.capture.controllers.gif

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.SystemClock
import cool.render.opengl.GlUtils
import cool.render.opengl.Mesh
import filters.GlFilter
import layers.ImageLayer
import pl.droidsonroids.gif.GifOptions
import pl.droidsonroids.gif.GifTexImage2D
import pl.droidsonroids.gif.InputSource
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Draws GIF mode's surface: the picked GIF over the whole surface; while none is picked the idle
 * GIF, and while one downloads the loading GIF (both from [setup]'s sources). GL work runs on the
 * surface's GL thread; the other members are called from the main thread.
 */
class GifRenderer : GLSurfaceView.Renderer {

    private var idleSource: InputSource? = null
    private var loadingSource: InputSource? = null
    private var width = 0
    private var height = 0

    @Volatile private var gif: ImageLayer? = null
    @Volatile private var loading = false
    @Volatile private var stopped = false

    private var idle: GifTexImage2D? = null
    private var loadingGif: GifTexImage2D? = null
    private val program = GlFilter()
    private val mesh = quad()
    private var textureId = 0
    private val start = SystemClock.uptimeMillis()

    /** The GIFs shown while nothing is picked and while a pick downloads, and the surface size in pixels. */
    fun setup(idle: InputSource, loading: InputSource, width: Int, height: Int) {
        idleSource = idle
        loadingSource = loading
        this.width = width
        this.height = height
    }

    fun setGif(layer: ImageLayer) {
        gif = layer
        loading = false
    }

    fun clearGif() {
        gif = null
        loading = false
    }

    fun showLoading() {
        loading = true
    }

    fun hasGif(): Boolean = gif != null

    /** The quad the GIF fills, in the surface's coordinates, for the capture to draw it the same way. */
    fun getRenderState(): Mesh = quad()

    fun stop() {
        stopped = true
        gif = null
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        program.setup()
        textureId = GlUtils.createTexture2d()
        release()
        idle = idleSource?.let(::texture)
        loadingGif = loadingSource?.let(::texture)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        if (stopped) {
            release()
            return
        }
        program.use()
        mesh.bindAttributes(program)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        program.bindTexture(textureId, 0)
        val picked = gif
        when {
            loading -> loadingGif?.glTexImage2D(GLES20.GL_TEXTURE_2D, 0) ?: return
            picked != null -> picked.loadFrame(SystemClock.uptimeMillis() - start)
            else -> idle?.glTexImage2D(GLES20.GL_TEXTURE_2D, 0) ?: return
        }
        mesh.draw()
    }

    /** An animated GL texture of [source]'s GIF, or null where it can't be decoded. */
    private fun texture(source: InputSource): GifTexImage2D? = try {
        GifTexImage2D(source, GifOptions()).also { it.startDecoderThread() }
    } catch (e: Throwable) {
        null
    }

    private fun quad(): Mesh = Mesh.Builder(1).addFullVertices().addFlippedTexCoords().build(false)

    private fun release() {
        idle?.recycle()
        idle = null
        loadingGif?.recycle()
        loadingGif = null
    }
}
