package filters;

import android.opengl.GLES20;

import glfilter.GlVisualFilter;

/**
 * The plain program for 2D textures (images, stickers) drawn over a frame: samples the bound
 * texture unit as it is.
 */
public class GlFilter extends GlVisualFilter {
  private static final String VERTEX_SHADER =
      "attribute vec4 aPosition;\n"
          + "attribute vec4 aTextureCoord;\n"
          + "varying highp vec2 vTextureCoord;\n"
          + "void main() {\n"
          + "gl_Position = aPosition;\n"
          + "vTextureCoord = aTextureCoord.xy;\n"
          + "}\n";

  private static final String FRAGMENT_SHADER =
      "precision mediump float;\n"
          + "varying highp vec2 vTextureCoord;\n"
          + "uniform sampler2D sTexture;\n"
          + "void main() {\n"
          + "gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
          + "}\n";

  public GlFilter() {
    super(VERTEX_SHADER, FRAGMENT_SHADER);
  }

  /** Binds textureId to the active unit, which must be GL_TEXTURE0 + unit, and samples it. */
  public void bindTexture(int textureId, int unit) {
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    GLES20.glUniform1i(getHandle("sTexture"), unit);
  }
}
