/*
 * Static helpers for OpenGL ES 2.0 setup: building direct float buffers and uploading them as
 * vertex buffers, compiling shaders and linking programs, creating textures and filling them from
 * bitmaps, and computing quad corner and texture coordinates. VERTEX_COORDS and TEXTURE_COORDS
 * share one corner order, and transformRect returns its corners in that same order, so its result
 * can stand in for VERTEX_COORDS. The methods that call GL need a current context on the calling
 * thread, and several leave a buffer or texture bound, or unbind it, as noted on each.
 */
package cool.render.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlUtils {
  /**
   * Full-viewport quad in clip space, listed bottom-left, bottom-right, top-left, top-right so
   * that GL_TRIANGLE_STRIP draws it as two triangles covering the whole quad.
   */
  public static final float[] VERTEX_COORDS =
      new float[] {
        -1.0f, -1.0f, // 0 bottom left
        1.0f, -1.0f, // 1 bottom right
        -1.0f, 1.0f, // 2 top left
        1.0f, 1.0f, // 3 top right
      };

  /**
   * Same corner order as VERTEX_COORDS, so corner i samples texture corner i, with v = 0 at the
   * bottom vertices.
   */
  public static final float[] TEXTURE_COORDS =
      new float[] {
        0.0f, 0.0f, // 0 bottom left
        1.0f, 0.0f, // 1 bottom right
        0.0f, 1.0f, // 2 top left
        1.0f, 1.0f, // 3 top right
      };

  public static FloatBuffer toFloatBuffer(float[] array) {
    // GL reads vertex data from direct, native-order memory, so the floats are copied into a
    // direct buffer of 4 bytes each.
    FloatBuffer buffer =
        ByteBuffer.allocateDirect(array.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    // Rewinding after put lets readers such as glBufferData start at the first float instead of
    // past the end.
    buffer.put(array).position(0);
    return buffer;
  }

  /**
   * Uploads the whole buffer, sized as capacity times 4 bytes whatever its position, and leaves
   * GL_ARRAY_BUFFER unbound, so callers must bind the id again before pointing attributes at it.
   */
  public static void uploadBufferData(int vbo, FloatBuffer data) {
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo);
    GLES20.glBufferData(
        GLES20.GL_ARRAY_BUFFER, data.capacity() * 4, data, GLES20.GL_STATIC_DRAW);
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
  }

  /**
   * Maps the corners (0,h), (w,h), (0,0), (w,0) through a 4x4 column-major matrix and keeps x and
   * y of each. With orthoProjection(w,h) alone they land on (-1,-1), (1,-1), (-1,1), (1,1), the
   * order of VERTEX_COORDS. z and w are dropped without a divide, which matches clip coordinates
   * while w stays 1, as it does for the orthographic and affine matrices QuadTransform builds.
   */
  public static float[] transformRect(float[] matrix, float width, float height){
      float[] corners = new float[]{
              0, height, 0, 1.0f,
              width, height, 0, 1.0f,
              0, 0, 0, 1.0f,
              width, 0, 0, 1.0f
      };

      // Each product writes four floats at a stride of two, so the last one needs room up to index 9
      float[] result = new float[10];
      for (int i = 0; i < 4; i++) {
          // Writing product i at offset 2i overwrites the previous product's z and w, leaving the
          // x,y pairs packed in the first eight slots.
          Matrix.multiplyMV(result, i * 2, matrix, 0, corners, i * 4);
      }

      return new float[] {
              result[0], result[1],
              result[2], result[3],
              result[4], result[5],
              result[6], result[7]
      };
  }


  public static int createVboFromArray(float[] floatArray) {
    FloatBuffer buffer = toFloatBuffer(floatArray);
    return createVbo(buffer);
  }

  /**
   * Generates one buffer name, fills it through uploadBufferData and returns the name, with the
   * array buffer binding left at 0.
   */
  public static int createVbo(FloatBuffer buffer) {
    int[] vbo = new int[1];
    GLES20.glGenBuffers(1, vbo, 0);
    uploadBufferData(vbo[0], buffer);
    return vbo[0];
  }

  /**
   * Throws on the first error glGetError reports, so further queued errors stay pending for the
   * next check; returns quietly when none is queued.
   */
  public static void checkGlError(String op) {
    int error;
    while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
      throw new RuntimeException(op + ": glError " + error);
    }
  }

  /**
   * Returns 0 without throwing when glCreateShader fails; on a compile failure the info log is
   * read before the shader is deleted, then thrown in the message.
   */
  public static int loadShader(int shaderType, String source) {
    int shader = GLES20.glCreateShader(shaderType);
    if (shader != 0) {
      GLES20.glShaderSource(shader, source);
      GLES20.glCompileShader(shader);
      int[] compiled = new int[1];
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
      if (compiled[0] == 0) {
        String error = GLES20.glGetShaderInfoLog(shader);
        GLES20.glDeleteShader(shader);
        throw new RuntimeException("Could not compile shader " + shaderType + ":" + error);
      }
    }
    return shader;
  }

  /**
   * Attaches both shaders, checking GL errors after each, then links; a failed link deletes the
   * program and throws with its log, while a 0 from glCreateProgram is returned as is. The shaders
   * are neither detached nor deleted here.
   */
  public static int createProgram(int verShader, int fragShader) {
    int program = GLES20.glCreateProgram();
    if (program != 0) {
      GLES20.glAttachShader(program, verShader);
      checkGlError("glAttachShader vertexShader");
      GLES20.glAttachShader(program, fragShader);
      checkGlError("glAttachShader fragmentShader");
      GLES20.glLinkProgram(program);
      int[] programStatus = new int[1];
      GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, programStatus, 0);
      if (programStatus[0] != GLES20.GL_TRUE) {
        String error = GLES20.glGetProgramInfoLog(program);
        GLES20.glDeleteProgram(program);
        throw new RuntimeException("Could not link program: " + error);
      }
    }
    return program;
  }

  /**
   * A usedTexId of -1 creates a new linear, edge-clamped texture sized from the bitmap; any other
   * id is reused and level 0 is overwritten from (0,0), which needs existing storage at least as
   * large as the bitmap. Either way the texture stays bound to GL_TEXTURE_2D and its id is
   * returned.
   */
  public static int loadTexture(final Bitmap image, final int usedTexId, final boolean recycle) {
    int[] textures = new int[1];
    if (usedTexId == -1) {
      GLES20.glGenTextures(1, textures, 0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
      GLES20.glTexParameterf(
          GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
      GLES20.glTexParameterf(
          GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
      GLES20.glTexParameterf(
          GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameterf(
          GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, image, 0);
    } else {
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedTexId);
      GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, image);
      textures[0] = usedTexId;
    }
    // Recycling happens only after the upload, so with recycle true the caller must not use the
    // bitmap again.
    if (recycle) {
      image.recycle();
    }
    return textures[0];
  }

  /**
   * Takes the single-axis vertical path only when rotation is 0 or 180 and the source is landscape
   * or square; transpose, upside-down and anti-tearing stay off, so only mirroring can reorder the
   * corners.
   */
  public static float[] computeCropTexCoords(int rotation, int srcWidth, int srcHeight, int dstWidth, int dstHeight, boolean mirrored) {
    boolean isVerticalTransform =
            (rotation == 0 || rotation == 180)
                    && srcWidth >= srcHeight;
    return computeTexCoords(srcWidth, srcHeight, dstWidth, dstHeight, false, false, false, mirrored, isVerticalTransform);
  }

  /**
   * Computes insets into the 0..1 texture square so the visible part matches the destination
   * aspect ratio, then permutes the four corners. The term (1 - (1 - |x|)) / 2 equals |x| / 2,
   * half the cropped fraction, trimmed from each side.
   */
  public static float[] computeTexCoords(int srcWidth, int srcHeight, int dstWidth, int dstHeight, boolean transpose, boolean upsideDown, boolean avoidTearing, boolean mirrored, boolean isVerticalTransform) {
    float displayWidth;
    float displayHeight;

    if (!isVerticalTransform) {
      if (srcWidth > srcHeight) {
        float cameraAspectRatio = srcWidth;
        // Example: source 1920x1080 into 1080x1080 gives (1920 - 1080) / 1920 = 0.4375 and an
        // inset of 0.21875; with a non-negative crop and transpose off, the inset moves to
        // displayHeight, so v spans 0.21875..0.78125.
        float relativeCrop = (cameraAspectRatio - (float) srcHeight / dstWidth * dstHeight) / cameraAspectRatio;
        displayWidth = (1 - (1 - Math.abs(relativeCrop))) / 2;
        if (relativeCrop < 0 ? !transpose : transpose) {
          displayHeight = 0.0f;
        } else {
          displayHeight = displayWidth;
          displayWidth = 0.0f;
        }

      } else {
        float displayAspectRatio = srcHeight;
        // Example: source 1080x1920 into 1080x1080 gives (1920 - 1080) / 1920 = 0.4375, so
        // displayHeight is 0.21875 and stays on v unless a negative crop or transpose moves it
        // onto u.
        float relativeCroppedPixelLength = (displayAspectRatio - (float) srcWidth / dstWidth * dstHeight) / displayAspectRatio;
        displayHeight = (1 - (1 - Math.abs(relativeCroppedPixelLength))) / 2;
        if (relativeCroppedPixelLength < 0 ? !transpose : transpose) {
          displayWidth = displayHeight;
          displayHeight = 0.0f;
        } else {
          displayWidth = 0.0f;
        }

      }
    } else {
      float cameraAspectRatio = srcWidth;
      // Example: source 1920x1080 into 1080x1080 gives |1920 - 1080| / 1920 = 0.4375, so u spans
      // 0.21875..0.78125, a width of 0.5625 = 1080/1920: a centered square cut from the landscape
      // frame.
      displayWidth = (1 - (1 - Math.abs(cameraAspectRatio - (float) srcHeight / dstHeight * dstWidth) / cameraAspectRatio)) / 2;
      displayHeight = 0.0f;

    }
    // Corners in TEXTURE_COORDS order: indices 0 and 4 hold the left u, 2 and 6 the right u, 1 and
    // 3 the low v, 5 and 7 the high v; each branch below rebuilds the quad from these.
    float[] vertices =
            new float[] {
                    0.0f + displayWidth, 0.0f + displayHeight,
                    1.0f - displayWidth, 0.0f + displayHeight,
                    0.0f + displayWidth, 1.0f - displayHeight,
                    1.0f - displayWidth, 1.0f - displayHeight
            };
    // Transposed outputs are checked first and swap the u and v axes: transpose alone gives a
    // quarter turn, while with mirrored u follows screen y and v follows screen x.
    if (transpose && mirrored) {
      return new float[] {
              vertices[0], vertices[1],
              vertices[0], vertices[5],
              vertices[2], vertices[3],
              vertices[6], vertices[7]
      };
    } else if (transpose) {
      return new float[] {
              vertices[2], vertices[1],
              vertices[2], vertices[5],
              vertices[0], vertices[1],
              vertices[4], vertices[5]
      };
    }
    // Otherwise at most one of the next three applies, in this order: upsideDown turns the quad
    // half a turn, avoidTearing gives a quarter turn, and mirrored flips u only.
    if (upsideDown) {
      return new float[] {
              vertices[2], vertices[5],
              vertices[0], vertices[5],
              vertices[2], vertices[3],
              vertices[0], vertices[1]
      };
    } else if (avoidTearing) {
      return new float[] {
              vertices[0], vertices[5],
              vertices[0], vertices[1],
              vertices[2], vertices[5],
              vertices[2], vertices[3]
      };
    } else if (mirrored) {
      return new float[] {
              vertices[2], vertices[1],
              vertices[0], vertices[1],
              vertices[2], vertices[5],
              vertices[0], vertices[5]
      };
    } else {
      return vertices;
    }
  }

  /**
   * Returns the id of a 2D texture with linear filtering and edge clamping, left bound to
   * GL_TEXTURE_2D; no storage exists until an image is uploaded.
   */
  public static int createTexture2d() {
    return createTextureOfTarget(GLES20.GL_TEXTURE_2D);
  }

  public static int createTextureOfTarget(int target) {
    return createTextureWithFilters(target, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
  }

  /**
   * The name is bound to target before the parameters are set, since glTexParameter acts on the
   * bound texture; it stays bound on return.
   */
  public static int createTextureWithFilters(int target, int min, int mag) {
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    GLES20.glBindTexture(target, textures[0]);
    setTextureParams(target, min, mag);
    return textures[0];
  }

  /**
   * Clamping both axes keeps non-power-of-two textures usable in OpenGL ES 2.0, which requires
   * clamp-to-edge for them; the error check throws if a target or value is rejected.
   */
  public static void setTextureParams(int target, int min, int mag) {
    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, min);
    GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, mag);
    GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    checkGlError("glTexParameter");
  }

  /**
   * Returns a new 16-float column-major identity matrix each call, so callers may change it
   * freely.
   */
  public static float[] createIdentityMatrix() {
    float[] identityMatrix = new float[16];
    android.opengl.Matrix.setIdentityM(identityMatrix, 0);
    return identityMatrix;
  }
}
