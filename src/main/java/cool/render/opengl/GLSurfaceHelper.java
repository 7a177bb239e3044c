package cool.render.opengl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Makes the GL contexts of the preview views: OpenGL ES 2.0 unless another client version is given, as
 * the filters' shaders need it.
 */
public class GLSurfaceHelper implements GLSurfaceView.EGLContextFactory {
  private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

  private final int clientVersion;

  public GLSurfaceHelper() {
    this(2);
  }

  public GLSurfaceHelper(int clientVersion) {
    this.clientVersion = clientVersion;
  }

  @Override
  public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
    int[] attributes = {EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL10.EGL_NONE};
    return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attributes);
  }

  @Override
  public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
    egl.eglDestroyContext(display, context);
  }
}
