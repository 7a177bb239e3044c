/*
 * Keeps one interleaved x, y, u, v array for one or more quads and uploads it lazily into a vertex
 * buffer, which bindAttributes wires to a filter program's aPosition and aTextureCoord before draw
 * issues one four-vertex triangle strip per quad. Builder collects eight position floats and eight
 * texture floats per slice, interleaves them and can upload at once. bindAttributes must precede
 * draw on a thread with a current GL context; release drops the buffer but keeps the array, so a
 * later ensureUploaded recreates it.
 */
package cool.render.opengl;

import android.opengl.GLES20;

import glfilter.GlVisualFilter;

public class Mesh {
  private final float[] vertices;
  /**
   * Counts quads, not vertices: 32 floats give 2, drawn from vertices 0–3 and 4–7.
   */
  private final int vertexCount;
  /**
   * 0 means no buffer yet, which ensureUploaded checks and release restores.
   */
  private int vboId = 0;

  /**
   * @param vertices interleaved vertex positions and texture coordinates, formatted as
   *                 [x(1), y(1), u(1), v(1), x(2), y(2), u(2), v(2), ...]
   */
  public Mesh(float[] vertices) {
    this.vertices = vertices;
    // Each quad holds four vertices of four floats
    this.vertexCount = vertices.length / 16;
  }


  /**
   * The attribute pointers capture whatever buffer is bound when they are set, so the bind must
   * come first; the buffer stays bound afterward.
   */
  public void bindAttributes(final GlVisualFilter program) {
    /* Upload Vertex Buffer Object memory to the GPU */
    ensureUploaded();

    // bind the buffer
    GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboId);
    // set the attribute pointer to the currently bound VBO.
    int vertexAttrib = program.getHandle("aPosition");
    int textureAttrib = program.getHandle("aTextureCoord");

    /* Enable vertex array for vertex attribute */
    GLES20.glEnableVertexAttribArray(vertexAttrib);

    /* set the vertex format (position, uv) */
    GLES20.glVertexAttribPointer(vertexAttrib, 2, GLES20.GL_FLOAT, false, 16, 0);

    /* Enable vertex array for texture attribute */
    GLES20.glEnableVertexAttribArray(textureAttrib);
    GLES20.glVertexAttribPointer(textureAttrib, 2, GLES20.GL_FLOAT, false, 16, 8);
  }

  public void release() {
    // Resetting to 0 lets ensureUploaded rebuild the buffer from the retained array on the next
    // bind.
    GLES20.glDeleteBuffers(1, new int[]{ vboId }, 0);
    vboId = 0;
  }

  public void draw() {
    /* Draws sequentially consecutive arrays of four vertices */
    for (int i = 0; i < this.vertexCount; i += 1) {
      GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, i * 4, 4);
    }
  }

  public void ensureUploaded() {
    // Re-uploads when no id is set or when the id no longer names a buffer in the current context,
    // such as after release.
    if (this.vboId == GLES20.GL_NONE || !GLES20.glIsBuffer(vboId)) {
      /* Upload Vertex Buffer Object memory to the GPU */
      this.vboId = GlUtils.createVboFromArray(vertices);
    }
  }

  /**
   * Package-private hook that lets Builder attach a buffer it has already uploaded.
   */
  static void setVboId(Mesh mesh, int id) {
    mesh.vboId = id;
  }

  /**
   * Has room for a fixed number of slices of four corners; adding past that makes System.arraycopy
   * throw IndexOutOfBoundsException, and slices never filled stay all zero.
   */
  public static class Builder {
    private float[] vertexData;
    private float[] texCoordData;
    private int vertexCursor = 0;
    private int texCoordCursor = 0;
    private int capacity;
    /**
     * TEXTURE_COORDS with v inverted, so the bottom vertices sample v = 1; GLUtils.texImage2D puts
     * a bitmap's top row at v = 0, so this shows it upright on VERTEX_COORDS.
     */
    private static final float[] FLIPPED_TEX_COORDS =
            new float[] {
                    0.0f, 1.0f,
                    1.0f, 1.0f,
                    0.0f, 0.0f,
                    1.0f, 0.0f,
            };

    public Builder(int slices) {
      this.capacity = slices;
      this.vertexData = new float[8 * slices];
      this.texCoordData = new float[8 * slices];
    }

    /**
     * Walks both arrays two floats at a time, so texCoords must be at least as long as vertices;
     * full vertices with flipped coordinates start -1, -1, 0, 1, 1, -1, 1, 1.
     */
    private float[] interleave(float[] vertices, float[] texCoords) {
      float[] vertexTextureCoordinates = new float[vertices.length + texCoords.length];
      int cursor = 0;
      for (int i = 0; i < vertices.length; i += 2) {
        vertexTextureCoordinates[cursor++] = vertices[i];
        vertexTextureCoordinates[cursor++] = vertices[i + 1];
        vertexTextureCoordinates[cursor++] = texCoords[i];
        vertexTextureCoordinates[cursor++] = texCoords[i + 1];
      }
      return vertexTextureCoordinates;
    }

    public Builder addVertices(float[] vertices) {
      if (vertices.length != 8) {
        throw new IllegalArgumentException("Array size must be 4 * 2");
      }
      System.arraycopy(vertices, 0, this.vertexData, this.vertexCursor, 8);
      this.vertexCursor += 8;
      return this;
    }

    public Builder addFullVertices() {
      return addVertices(GlUtils.VERTEX_COORDS);
    }

    public Builder addDefaultTexCoords() {
      return addTexCoords(GlUtils.TEXTURE_COORDS);
    }

    public Builder addTexCoords(float[] texCoords) {
      if (texCoords.length != 8) {
        throw new IllegalArgumentException("Array size must be 4 * 2");
      }
      System.arraycopy(texCoords, 0, this.texCoordData, this.texCoordCursor, 8);
      this.texCoordCursor += 8;
      return this;
    }

    public Builder addFlippedTexCoords() {
      return addTexCoords(FLIPPED_TEX_COORDS);
    }

    /**
     * With upload true the vertex buffer is created now and needs a current GL context; otherwise
     * the first ensureUploaded creates it.
     */
    public Mesh build(boolean upload) {
      if (this.vertexData.length / 8 != capacity) {
        throw new IllegalArgumentException();
      }
      float[] vertexTextureCoordinates = interleave(this.vertexData, this.texCoordData);
      final Mesh mesh = new Mesh(vertexTextureCoordinates);

      if(upload){
        final int id = GlUtils.createVboFromArray(vertexTextureCoordinates);
        setVboId(mesh, id);
      }

      return mesh;
    }
  }
}
