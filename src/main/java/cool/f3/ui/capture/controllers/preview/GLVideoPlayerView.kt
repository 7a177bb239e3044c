/*
 * Plays video through a GLSurfaceView whose GlRenderer receives the frames through a
 * SurfaceTexture, so a GlFilter can be applied to them. setPlayer hands this view to the player
 * and installs a texture listener. Whenever the renderer reports a texture, a Surface wrapping it
 * is given to that player on the UI thread, replacing and releasing the earlier one. The c
 * override builds the renderer transform from the reported size and rotation, the measured view
 * size and the front-face flag, then requests layout.
 */
package cool.f3.ui.capture.controllers.preview

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.Surface
import android.view.View

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoListener
import com.google.android.exoplayer2.video.VideoSize

import cool.f3.opengl.EglConfigChooser
import cool.f3.opengl.EglContextFactory
import cool.f3.opengl.GlRenderer
import cool.f3.opengl.MatrixUtils
import cool.f3.opengl.filter.GlFilter

import timber.log.Timber

class GLVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs), VideoListener {
    private var player: SimpleExoPlayer? = null
    private val renderer: GlRenderer
    /**
     * Read only in c, so a change applies at the next call of c.
     */
    private var isFrontFace: Boolean = false
    private var surface: Surface? = null

    init {
        setEGLContextFactory(EglContextFactory())
        setEGLConfigChooser(EglConfigChooser())
        renderer = GlRenderer(this, true)
        setRenderer(renderer)
        setZOrderMediaOverlay(true)
    }

    private fun onSurfaceTextureReady(player: SimpleExoPlayer, st: SurfaceTexture) {
        // post moves the surface swap onto the UI thread, whichever thread the renderer calls back
        // on.
        post {
            setPlayerSurface(player, st)
        }
    }

    /**
     * The new surface is handed over before the old one is released, so the player is not left
     * holding a released surface.
     */
    private fun setPlayerSurface(player: SimpleExoPlayer, st: SurfaceTexture) {
        val newSurface = Surface(st)
        player.d1(newSurface)
        surface?.release()
        surface = newSurface
    }

    override fun c(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        val mat = MatrixUtils.createTransformMatrix(unappliedRotationDegrees, width, height, measuredWidth,
            measuredHeight, isFrontFace)
        renderer.setTransformMatrix(mat)

        Timber.d("width = $width height = $height unappliedRotationDegrees = $unappliedRotationDegrees pixelWidthHeightRatio = $pixelWidthHeightRatio")
        // For a width of 1920, a height of 1080 and a pixel ratio of 1, this logs about 1.78.
        Timber.d("videoAspect = ${width.toFloat()/height * pixelWidthHeightRatio}")
        requestLayout()
    }

    /**
     * An earlier player gets Q0 and is dropped before the new one is attached. The texture
     * listener captures the new player, so later textures go to it. Returns this for chaining.
     */
    fun setPlayer(player: SimpleExoPlayer): GLVideoPlayerView {
        if (this.player != null) {
            this.player?.Q0()
            this.player = null
        }

        player.E0(this)
        renderer.setSurfaceTextureListener { texture -> onSurfaceTextureReady(player, texture) }

        this.player = player

        return this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * A filter set while the view is not visible is ignored, not stored for later.
     */
    fun setFilter(filter: GlFilter) {
        if (visibility == View.VISIBLE) {
            renderer.setFilter(filter)
        }
    }

    fun setIsFrontFace(isFrontFace: Boolean) {
        this.isFrontFace = isFrontFace
    }

    override fun g() {}
    override fun h(videoSize: VideoSize) {
        super.h(videoSize)
    }

    override fun i(width: Int, height: Int) {
        super.i(width, height)
    }
}
