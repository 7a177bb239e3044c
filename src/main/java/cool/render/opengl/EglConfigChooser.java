package cool.render.opengl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks an OpenGL ES 2.0 config with the given channel sizes. The plain one is RGBA 8888 without depth or
 * stencil, so frames keep their alpha and read back straight into ARGB_8888 bitmaps.
 */
public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
  private static final int EGL_OPENGL_ES2_BIT = 4;

  private final int[] attributes;

  public EglConfigChooser() {
    this(8, 8, 8, 8, 0, 0);
  }

  public EglConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
    attributes = new int[] {
        EGL10.EGL_RED_SIZE, red,
        EGL10.EGL_GREEN_SIZE, green,
        EGL10.EGL_BLUE_SIZE, blue,
        EGL10.EGL_ALPHA_SIZE, alpha,
        EGL10.EGL_DEPTH_SIZE, depth,
        EGL10.EGL_STENCIL_SIZE, stencil,
        EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
        EGL10.EGL_NONE
    };
  }

  @Override
  public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
    EGLConfig[] configs = new EGLConfig[1];
    int[] count = new int[1];
    if (!egl.eglChooseConfig(display, attributes, configs, 1, count) || count[0] == 0) {
      throw new IllegalArgumentException("No EGL config matches");
    }
    return configs[0];
  }
}
