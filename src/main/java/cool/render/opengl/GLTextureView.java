/*
 * Runs a renderer on its own thread against this TextureView's SurfaceTexture, owning the EGL
 * display, context and window surface for as long as that thread lives. The listener callbacks
 * record the surface and its size, and startIfReady starts the thread once a renderer is also set.
 * Size changes reach the thread through its synchronized resize, and destruction sets its exit
 * flag and joins it before returning. The thread's monitor guards the exit flag, the pending-size
 * flag and the size shared with the UI thread, while renderMode is volatile. The context factory
 * and config chooser are handed to the thread when it is created, so they must be set before it
 * starts.
 */
package cool.render.opengl;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A TextureView whose renderer draws on its own GL thread, as GLSurfaceView does for a SurfaceView. The
 * thread, and with it the GL context, starts only once both the renderer is set and the view's surface is
 * available, and ends when the surface is destroyed. Render mode 1 (the default) draws continuously; in
 * mode 0 the thread draws only after the surface is created or resized.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

  /** Same callbacks as GLSurfaceView's renderer, called on the GL thread. */
  public interface Renderer extends GLSurfaceView.Renderer {
  }

  /**
   * Asks for an ES 2 context until setEGLContextClientVersion replaces it; a thread already
   * running keeps the factory it was created with.
   */
  private GLSurfaceView.EGLContextFactory contextFactory = new GLSurfaceHelper();
  /**
   * Like the factory, this is read only when startIfReady creates a thread, so a later call to
   * setEGLConfigChooser affects only the next thread.
   */
  private GLSurfaceView.EGLConfigChooser configChooser = new EglConfigChooser();
  private Renderer renderer;
  /**
   * Null until the surface is available and again once it is destroyed; startIfReady checks it so
   * that no thread starts without a live surface.
   */
  private SurfaceTexture surfaceTexture;
  /**
   * Remembered even while no thread exists, because the surface can become available before
   * setRenderer is called, and the thread started then still needs this size.
   */
  private int surfaceWidth;
  private int surfaceHeight;
  private GLThread glThread;
  /**
   * Volatile because the caller writes it while the GL thread reads it in its wait loop; only 0
   * makes that loop wait.
   */
  private volatile int renderMode = 1;

  public GLTextureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Without this registration the surface callbacks never arrive, and the thread never starts.
    setSurfaceTextureListener(this);
  }

  public void setEGLContextClientVersion(int version) {
    contextFactory = new GLSurfaceHelper(version);
  }

  public void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
    configChooser = new EglConfigChooser(red, green, blue, alpha, depth, stencil);
  }

  public void setRenderer(Renderer renderer) {
    this.renderer = renderer;
    // If the surface is already available, the thread starts here; once a thread exists, a later
    // renderer is not passed to it.
    startIfReady();
  }

  public int getRenderMode() {
    return renderMode;
  }

  public void setRenderMode(int renderMode) {
    this.renderMode = renderMode;
    if (glThread != null) {
      // Only notifies the thread, so a thread waiting in mode 0 wakes and rechecks renderMode;
      // switching from 0 to 1 resumes continuous drawing.
      glThread.wake(false);
    }
  }

  private void startIfReady() {
    // Requiring a null glThread keeps it to one thread per surface.
    if (glThread == null && renderer != null && surfaceTexture != null) {
      glThread = new GLThread(surfaceTexture, renderer, contextFactory, configChooser);
      // Queuing the size before start makes the first loop pass call onSurfaceChanged ahead of the
      // first onDrawFrame, even in mode 0; for a 1080 by 1920 surface the loop skips the wait,
      // passes 1080 and 1920, then draws.
      glThread.resize(surfaceWidth, surfaceHeight);
      glThread.start();
    }
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    surfaceTexture = surface;
    surfaceWidth = width;
    surfaceHeight = height;
    startIfReady();
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    surfaceWidth = width;
    surfaceHeight = height;
    if (glThread != null) {
      glThread.resize(width, height);
    }
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    // Cleared first so that a setRenderer arriving after destruction finds no surface and starts
    // nothing.
    surfaceTexture = null;
    if (glThread != null) {
      // The join blocks this thread until the GL thread has destroyed its EGL surface, so that
      // happens before true is returned.
      glThread.wake(true);
      try {
        glThread.join();
      } catch (InterruptedException e) {
        // Restores the interrupt status; the reference is still cleared below.
        Thread.currentThread().interrupt();
      }
      glThread = null;
    }
    // Returning true lets TextureView release the SurfaceTexture itself.
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
  }

  private class GLThread extends Thread {
    private final SurfaceTexture surface;
    private final Renderer renderer;
    private final GLSurfaceView.EGLContextFactory contextFactory;
    private final GLSurfaceView.EGLConfigChooser configChooser;
    private boolean exit;
    private boolean sizeChanged;
    private int width;
    private int height;

    GLThread(SurfaceTexture surface, Renderer renderer, GLSurfaceView.EGLContextFactory contextFactory,
             GLSurfaceView.EGLConfigChooser configChooser) {
      super("GLTextureView");
      this.surface = surface;
      this.renderer = renderer;
      this.contextFactory = contextFactory;
      this.configChooser = configChooser;
    }

    /**
     * A second resize before the thread reads the values overwrites the first, so only the latest
     * size reaches onSurfaceChanged.
     */
    synchronized void resize(int width, int height) {
      this.width = width;
      this.height = height;
      sizeChanged = true;
      notifyAll();
    }

    synchronized void wake(boolean exit) {
      // The OR keeps the flag set once set, so a later wake(false) from setRenderMode cannot
      // cancel an exit.
      this.exit |= exit;
      notifyAll();
    }

    @Override
    public void run() {
      EGL10 egl = (EGL10) EGLContext.getEGL();
      EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
      egl.eglInitialize(display, new int[2]);
      // If the chooser throws, as EglConfigChooser does when no config matches, the exception ends
      // this thread before the renderer is called.
      EGLConfig config = configChooser.chooseConfig(egl, display);
      EGLContext context = contextFactory.createContext(egl, display, config);
      EGLSurface eglSurface = egl.eglCreateWindowSurface(display, config, surface, null);
      egl.eglMakeCurrent(display, eglSurface, eglSurface, context);
      GL10 gl = (GL10) context.getGL();
      // Runs only after eglMakeCurrent, so the renderer can create GL objects on a current
      // context.
      renderer.onSurfaceCreated(gl, config);
      while (true) {
        boolean resized;
        int frameWidth;
        int frameHeight;
        synchronized (this) {
          // Waits only in mode 0 with nothing pending; in mode 1 frames run back to back. An
          // interrupt is turned into an exit.
          while (!exit && !sizeChanged && renderMode == 0) {
            try {
              wait();
            } catch (InterruptedException e) {
              exit = true;
            }
          }
          // Exit is checked before any pending resize, so no frame is drawn once it is set.
          if (exit) {
            break;
          }
          // Values are copied under the lock so that the renderer runs outside it, and resize or
          // wake from the UI thread never blocks on a frame.
          resized = sizeChanged;
          sizeChanged = false;
          frameWidth = width;
          frameHeight = height;
        }
        if (resized) {
          renderer.onSurfaceChanged(gl, frameWidth, frameHeight);
        }
        renderer.onDrawFrame(gl);
        egl.eglSwapBuffers(display, eglSurface);
      }
      // Teardown runs in the reverse order of setup: the context is unbound, then the surface is
      // destroyed, then the context is destroyed through the same factory, and the display is
      // terminated last.
      egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
      egl.eglDestroySurface(display, eglSurface);
      contextFactory.destroyContext(egl, display, context);
      egl.eglTerminate(display);
    }
  }
}
