/*
 * Places a width-by-height rectangle on screen: it keeps a scale, a rotation in degrees and an x/y
 * offset, rebuilds a model matrix only after a setter marks it dirty, and multiplies it by a
 * projection to return the eight x, y corner values of GlUtils.transformRect. The setters return
 * this for chaining, and scale and rotation act about the rectangle's center.
 */
package cool.render.opengl;

import android.opengl.Matrix;

public class QuadTransform {
    private float scale = 1.0f;
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;

    private float rotation = 0.0f;

    private boolean dirty = true;
    private final float width;
    private final float height;

    private final float[] matrix = new float[16];

    /**
     * Column-major matrix mapping x 0..width to -1..1 and y 0..height to 1..-1, so y grows
     * downward; (width/2, height/2) maps to (0, 0).
     */
    public static float[] orthoProjection(float width, float height) {
        return new float[] {
                2 / width, 0.0f, 0.0f, 0.0f,
                0.0f, -2 / height, 0.0f, 0.0f,
                0.0f, 0.0f, -1.0f, 0.0f,
                -1.0f, 1.0f, -0.0f, 1.0f
        };
    }

    public QuadTransform(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public QuadTransform(float width, float height) {
        this.width = width;
        this.height = height;
    }


    /**
     * Read right to left on a point: shift the center to the origin, scale, rotate about z, then
     * move back to the center plus offset. With width 100, height 50 and scale 2, corner (0,0)
     * goes to (-50,-25), then (-100,-50), then (-50,-25).
     */
    private void updateMatrix() {
        Matrix.setIdentityM(matrix, 0);
        float centerX = this.width / 2f;
        float centerY = this.height / 2f;
        Matrix.translateM(matrix, 0, centerX + offsetX, centerY + offsetY, 0f);
        Matrix.rotateM(matrix, 0, rotation, 0f, 0f, 1f);
        Matrix.scaleM(matrix, 0, scale, scale, 1f);
        Matrix.translateM(matrix, 0, -centerX, -centerY, 0f);
        this.dirty = false;
    }

    /**
     * width and height here are the target surface size, which may differ from the quad's own;
     * with no transform and equal sizes the result equals GlUtils.VERTEX_COORDS.
     */
    public float[] transformWithOrtho(float width, float height){
        float[] ort = QuadTransform.orthoProjection(width, height);
        return transform(ort);
    }

    public float[] transform(float[] projection){
        if (this.dirty) {
            updateMatrix();
        }

        float[] tmp = new float[16];
        // Projection times model, so the model transform reaches the corners first.
        Matrix.multiplyMM(tmp, 0, projection, 0, matrix, 0);

        return GlUtils.transformRect(tmp, this.width, this.height);
    }
    public QuadTransform setRotation(float rotation){
        this.rotation = rotation;
        this.dirty = true;
        return this;
    }

    public QuadTransform setScale(float scale){
        this.scale = scale;
        this.dirty = true;
        return this;
    }

    public QuadTransform setOffsetX(float offsetX){
        this.offsetX = offsetX;
        this.dirty = true;
        return this;
    }

    public QuadTransform setOffsetY(float offsetY){
        this.offsetY = offsetY;
        this.dirty = true;
        return this;
    }
}
