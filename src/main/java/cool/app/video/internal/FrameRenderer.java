/*
 * Takes frames written to a Surface, latches them into an external OES texture and draws them with
 * a GL filter. setup must run first on the GL thread: it builds the texture, SurfaceTexture,
 * Surface and filter, and prepares the mesh. A producer renders into getSurface().
 * onFrameAvailable sets a flag under frameLock, awaitFrame waits for it, clears it and latches the
 * image and its transform, and drawFrame then draws it. release frees the surface, SurfaceTexture
 * and filter.
 */
package cool.app.video.internal;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import answer.AnswerOption;
import cool.render.opengl.GlUtils;
import cool.render.opengl.Mesh;
import cool.render.opengl.ThumbnailListener;
import glfilter.GlVisualFilter;

import java.util.List;

/**
 * Receives frames from a surface and renders them with GL.
 */

public class FrameRenderer implements SurfaceTexture.OnFrameAvailableListener {

  private final Object frameLock = new Object();
  /**
   * Guarded by frameLock; true means a frame has arrived but has not yet been latched.
   */
  private boolean frameAvailable;

  private SurfaceTexture surfaceTexture;
  private Surface surface;

  private float[] transformMatrix = new float[16];
  private int textureId;
  private GlVisualFilter effects;
  private int programHandle = 0;
  private ThumbnailListener timer;

  FrameRenderer() {
    timer = new ThumbnailListener();
    Matrix.setIdentityM(transformMatrix, 0);
  }

  /**
   * Consumes one frame signal per call: the flag is reset before latching, so the next frame must
   * be signalled again.
   */
  void awaitFrame() {
    synchronized (frameLock) {
      while (!frameAvailable) {
        try {
          // Wait for onFrameAvailable() to signal us.  Use a timeout to avoid
          // stalling if it doesn't arrive.
          frameLock.wait(5000);
          if (!frameAvailable) {
            throw new RuntimeException("Surface frame wait timed out");
          }
        } catch (InterruptedException ie) {
          throw new RuntimeException(ie);
        }
      }
      frameAvailable = false;
    }
    // Latch the data.
    GlUtils.checkGlError("before updateTexImage");
    // updateTexImage must run on the thread that owns the GL context, and the new transform goes
    // to the filter so texture coordinates match this frame.
    surfaceTexture.updateTexImage();
    surfaceTexture.getTransformMatrix(transformMatrix);
    effects.setTextureMatrix(transformMatrix);
  }

  public void release() {
    surface.release();
    surface = null;
    surfaceTexture.release();
    surfaceTexture = null;
    // The filter is released even when the caller passed it in through setup, so the caller must
    // not reuse it afterwards.
    effects.release();
  }

  void drawFrame(long frameNumber) {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    GLES20.glClearColor(0f, 0f, 0f, 1f);
    effects.use();
    timer.getMesh().bindAttributes(effects);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    effects.bindTexture(textureId);
    effects.onPreDraw();
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    timer.draw(4, frameNumber, programHandle, programHandle + 1);
  }

  Surface getSurface() {
    return surface;
  }

  public void setup(int width, int height,
                    float[] texCoords,
                    Bitmap previous, List<AnswerOption> segments,
                    Bitmap overlay,
                    GlVisualFilter options,
                    float[] vertices) {
    // Mesh capacity is the base quad plus one per extra layer; for example, a previous bitmap, two
    // segments and no overlay give 1 + 1 + 2 + 0 = 4.
    int segmentCount = previous != null ? 1 : 0;
    int optionCount = segments != null ? segments.size() : 0;
    int overlayCount = overlay != null ? 1 : 0;
    Mesh.Builder builder = new Mesh.Builder(1 + segmentCount + optionCount + overlayCount);
    builder.addVertices(vertices != null ? vertices : GlUtils.VERTEX_COORDS)
        .addTexCoords(texCoords);

    textureId = GlUtils.createTextureWithFilters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GLES20.GL_LINEAR, GLES20.GL_NEAREST);
    surfaceTexture = new SurfaceTexture(textureId);
    surfaceTexture.setOnFrameAvailableListener(this);
    surface = new Surface(surfaceTexture);
    if (options != null) {
      effects = options;
    } else {
      effects = new GlVisualFilter();
    }
    programHandle = effects.getProgramHandle();
    effects.setup();
    timer.prepare(builder, width, height, previous, segments, overlay, null);
  }

  @Override
  public void onFrameAvailable(SurfaceTexture st) {
    synchronized (frameLock) {
      // A second signal that arrives before awaitFrame has consumed the first throws, instead of
      // silently losing a frame.
      if (frameAvailable) {
        throw new RuntimeException(
            "mFrameAvailable already set, frame could be dropped");
      }
      frameAvailable = true;
      frameLock.notifyAll();
    }
  }
}
