/*
 * Plays an ExoPlayer video inside a GL surface by drawing it as a quad through a PreviewRenderer,
 * and lets pinch gestures resize that quad. setPlayer gives the renderer a callback, and when the
 * renderer supplies a SurfaceTexture, the callback wraps it in a Surface and hands it to the
 * player on the UI thread. When the player reports a video size, a ScaleListener built from the
 * view size and the video aspect ratio is installed on scalingContainer. Each scale change
 * recomputes the quad vertices, and the landscapeVideoPosVertices setter pushes them to the
 * renderer. scalingContainer must be assigned before the first size event arrives.
 */
package cool.f3.ui.capture.controllers.preview.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import cool.f3.ui.capture.controllers.preview.AnimatedScaleListener
import cool.f3.ui.capture.controllers.preview.PreviewRenderer
import cool.f3.ui.widget.ScalingFrameLayout
import cool.render.opengl.EglConfigChooser
import cool.render.opengl.GLSurfaceHelper
import cool.render.opengl.GlUtils
import cool.render.opengl.QuadTransform
import glfilter.GlVisualFilter

class GLVideoPlayerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs), Player.Listener {

  private val renderer = PreviewRenderer(this, isVideo = true)

  lateinit var scalingContainer: ScalingFrameLayout

  /**
   * The setter forwards every new array to the renderer, so ScaleListener updates take effect on
   * the next draw.
   */
  var landscapeVideoPosVertices: FloatArray = GlUtils.VERTEX_COORDS
    set(value) {
      field = value
      renderer.setQuadVerts(value)
    }

  private var player: ExoPlayer? = null

  private var videoSurface: Surface? = null

  init {
    // GLSurfaceView requires the context factory and config chooser to be set before setRenderer,
    // so this order must be kept.
    setEGLContextFactory(GLSurfaceHelper())
    setEGLConfigChooser(EglConfigChooser())
    setRenderer(renderer)
    setZOrderMediaOverlay(true)
  }

  /**
   * Any player already held is released before the new one is adopted, and the view is returned
   * for chaining.
   */
  fun setPlayer(player: ExoPlayer): GLVideoPlayerView {
    this.player?.apply {
      release()
      this@GLVideoPlayerView.player = null
    }

    player.addListener(this)
    renderer.setTextureUpdatesProvider { postSurface(this@GLVideoPlayerView, player, it) }
    this@GLVideoPlayerView.player = player

    return this
  }

  override fun onRenderedFirstFrame() {
    // No-op
  }

  override fun onVideoSizeChanged(videoSize: VideoSize) {
    // A zero dimension would make the aspect ratio zero or infinite, so such reports are ignored.
    if (videoSize.width == 0 || videoSize.height == 0) return
    val viewWidth = measuredWidth.toFloat()
    val viewHeight = measuredHeight.toFloat()
    val videoAspectRatio = videoSize.width / videoSize.height.toFloat()
    // minScale is the quad height at which the video exactly spans the view width. For example, a
    // 1920x1080 video gives an aspect ratio of about 1.778, so in a 1080-wide view minScale is
    // 607.5.
    scalingContainer.listener = ScaleListener(
      minScale = viewWidth / videoAspectRatio, viewHeight,
      videoAspectRatio, viewWidth, this
    )
    renderer.setTexVertices(GlUtils.TEXTURE_COORDS)

    requestLayout()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    setMeasuredDimension(measuredWidth, measuredHeight)
  }

  fun setFilter(filter: GlVisualFilter) {
    if (visibility == View.VISIBLE) {
      renderer.setRenderTarget(filter)
    }
  }

  private class ScaleListener(
    minScale: Float,
    private val viewHeight: Float,
    private val aspectRatio: Float,
    private val viewWidth: Float,
    private val view: GLVideoPlayerView
  ) : AnimatedScaleListener(minScale, viewHeight) {
    init {
      setScale(minScale)
    }

    override fun getScaleFactor(detector: ScaleGestureDetector): Float {
      // Each pixel of pinch-span change alters the quad height by 1.1 pixels.
      return getScale() + (detector.currentSpan - detector.previousSpan) * 1.1f
    }

    override fun setScale(scale: Float) {
      super.setScale(scale)
      // Scale is the quad height in pixels. With scale 607.5, aspect 1.778, a view of 1080x1920
      // gives width 1080, y 656.25 and x 0, which centres the quad vertically.
      val width = aspectRatio * scale
      val y = (viewHeight - scale) / 2f
      val x = (width - viewWidth) / 2f
      view.landscapeVideoPosVertices = QuadTransform(width, scale)
        .setOffsetY(y).setOffsetX(-x).transformWithOrtho(viewWidth, viewHeight)
    }
  }

  companion object {
    // Hands the new texture's surface to the player on the view's main thread.
    private fun postSurface(view: GLVideoPlayerView, player: ExoPlayer, surfaceTexture: SurfaceTexture) {
      view.post {
        // The old surface is released only after the player has switched to the new one.
        val previous = view.videoSurface
        val surface = Surface(surfaceTexture)
        player.setVideoSurface(surface)
        view.videoSurface = surface
        previous?.release()
      }
    }

    private fun attachSurface(player: ExoPlayer, surfaceTexture: SurfaceTexture) {
      player.setVideoSurface(Surface(surfaceTexture))
    }
  }
}
