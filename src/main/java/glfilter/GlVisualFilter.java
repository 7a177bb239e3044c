package glfilter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.util.HashMap;
import java.util.Map;

import cool.render.opengl.GlUtils;

/**
 * A filter applied to camera and video frames when they are drawn; the plain one leaves the frame as
 * it is (FilterPreset.DEFAULT). It is the shader program that samples the frame's external texture
 * through the frame's texture matrix. No GL call is made before setup(), which runs on the GL thread.
 */
public class GlVisualFilter {
  private static final String VERTEX_SHADER =
      "attribute vec4 aPosition;\n"
          + "attribute vec4 aTextureCoord;\n"
          + "uniform mat4 uTexMatrix;\n"
          + "varying highp vec2 vTextureCoord;\n"
          + "void main() {\n"
          + "gl_Position = aPosition;\n"
          + "vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
          + "}\n";

  private static final String FRAGMENT_SHADER =
      "#extension GL_OES_EGL_image_external : require\n"
          + "precision mediump float;\n"
          + "varying highp vec2 vTextureCoord;\n"
          + "uniform samplerExternalOES sTexture;\n"
          + "void main() {\n"
          + "gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
          + "}\n";

  private final Map<String, Integer> handles = new HashMap<>();

  private float[] textureMatrix = GlUtils.createIdentityMatrix();

  private int program = 0;

  private final String vertexShader;
  private final String fragmentShader;

  public GlVisualFilter() {
    this(VERTEX_SHADER, FRAGMENT_SHADER);
  }

  /** A program of other shaders, with the same attribute names (aPosition, aTextureCoord). */
  protected GlVisualFilter(String vertexShader, String fragmentShader) {
    this.vertexShader = vertexShader;
    this.fragmentShader = fragmentShader;
  }

  public void setup() {
    release();
    program = GlUtils.createProgram(
        GlUtils.loadShader(GLES20.GL_VERTEX_SHADER, vertexShader),
        GlUtils.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
  }

  public void setTextureMatrix(float[] textureMatrix) {
    this.textureMatrix = textureMatrix;
  }

  public void use() {
    GLES20.glUseProgram(program);
  }

  public int getProgramHandle() {
    return program;
  }

  /** The location of the named attribute, or else of the named uniform. */
  public int getHandle(String name) {
    Integer handle = handles.get(name);
    if (handle == null) {
      handle = GLES20.glGetAttribLocation(program, name);
      if (handle == -1) {
        handle = GLES20.glGetUniformLocation(program, name);
      }
      handles.put(name, handle);
    }
    return handle;
  }

  public void bindTexture(int textureId) {
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
    GLES20.glUniform1i(getHandle("sTexture"), 0);
  }

  /** Sets the uniforms of the draw that follows. */
  public void onPreDraw() {
    GLES20.glUniformMatrix4fv(getHandle("uTexMatrix"), 1, false, textureMatrix, 0);
  }

  public void release() {
    GLES20.glDeleteProgram(program);
    program = 0;
    handles.clear();
  }
}
