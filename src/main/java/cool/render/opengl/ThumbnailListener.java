/*
 * Draws a composed thumbnail with one shader program: an optional overlay mesh first, then quads
 * of a single mesh for an optional front image, one per extra answer option, and an optional back
 * image, blended in that order. prepare must run first on the GL thread; it creates the textures,
 * fills the caller's Mesh.Builder in that same quad order, builds and uploads the mesh, and sets
 * viewport and blending. draw walks the mesh four vertices per quad, so the quads it skips must be
 * exactly the ones prepare never added.
 */
package cool.render.opengl;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import filters.GlFilter;
import answer.AnswerOption;
import answer.AnswerStyle;
import layers.ImageLayer;

public class ThumbnailListener {

    private Mesh mesh;
    private Mesh overlayMesh;

    /**
     * An id of 0 marks an absent front or back image, and draw then skips that quad.
     */
    private int frontTextureId = 0;
    /**
     * Bound to unit mainTextureNum before the overlay and before every extra layer, each followed
     * by that layer's loadFrame before its quad is drawn.
     */
    private int mainTextureId = 0;
    private int backTextureId = 0;

    private ImageLayer overlayTexture;

    private List<ImageLayer> extraTextures;

    private GlFilter shaderProgram = new GlFilter();


    public ThumbnailListener() {
        extraTextures = new ArrayList<ImageLayer>();
    }

    public void release() {
        if (this.overlayMesh != null) {
            this.overlayMesh.release();
        }

        if (this.overlayTexture != null) {
            this.overlayTexture.release();
        }

        this.shaderProgram.release();

        for (ImageLayer texture : extraTextures) {
            texture.release();
        }
    }

    /**
     * Null until prepare has run.
     */
    public Mesh getMesh(){
        return this.mesh;
    }

    /**
     * frameStart is the first vertex of the front quad in mesh. With a front image, two extras and
     * a back image from 0, they draw vertices 0–3, 4–7, 8–11 and 12–15. Front and back share
     * texture unit frontTextureNum.
     */
    public void draw(int frameStart, long timestamp, int frontTextureNum, int mainTextureNum) {
        this.shaderProgram.use();

        // overlayMesh is set whenever overlayTexture is, since both come from the same answerStyle
        // in prepare.
        if (overlayTexture != null) {
            overlayMesh.bindAttributes(shaderProgram);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + mainTextureNum);
            this.shaderProgram.bindTexture(this.mainTextureId, mainTextureNum);
            overlayTexture.loadFrame(timestamp);
            overlayMesh.draw();
        }

        // Rebinding switches the attribute pointers from the overlay mesh's buffer to the main
        // mesh.
        mesh.bindAttributes(this.shaderProgram);

        if (frontTextureId != 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + frontTextureNum);
            this.shaderProgram.bindTexture(frontTextureId, frontTextureNum);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, frameStart, 4);
            frameStart += 4;
        }

        for (int i = 0; i < extraTextures.size(); i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + mainTextureNum);
            this.shaderProgram.bindTexture(this.mainTextureId, mainTextureNum);
            extraTextures.get(i).loadFrame(timestamp);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, frameStart, 4);
            frameStart += 4;
        }

        if (backTextureId != 0) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + frontTextureNum);
            this.shaderProgram.bindTexture(backTextureId, frontTextureNum);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, frameStart, 4);
        }
    }

    /**
     * builder needs room for one slice per front image, loaded extra option and back image, in
     * that order; both bitmaps are recycled after upload, so the caller must not reuse them.
     */
    public void prepare(final Mesh.Builder builder, int width, int height, Bitmap frontImage,
            List<AnswerOption> extraImageTextures, Bitmap backImage, AnswerStyle answerStyle) {
        /* Creates and initializes the main texture to work with */
        mainTextureId = GlUtils.createTexture2d();

        if (answerStyle != null) {
            try {
                overlayTexture = new ImageLayer(answerStyle.path);
            } catch (IOException e) {
                // A failed overlay load leaves overlayTexture null, so draw skips the overlay even
                // though its mesh is still uploaded.
                e.printStackTrace();
            }
            overlayMesh = answerStyle.mesh;
            overlayMesh.ensureUploaded();
        }


        if (frontImage != null) {
            frontTextureId = GlUtils.createTexture2d();
            
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frontTextureId);
            /* Loads into the newly created texture the first frontal image */
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frontImage, 0);

            frontImage.recycle();
            
            /* Adds a full-screen quad with flipped texture coordinates */
            builder.addFullVertices().addFlippedTexCoords();
        }

        if (extraImageTextures != null && extraImageTextures.size() > 0) {
            byte[] pathTexture;
            for (AnswerOption option : extraImageTextures) {
                // The layer and its quad are added in the same try, so a failed load adds neither
                // and extra layers stay aligned with their quads.
                try {
                    pathTexture = option.path;
                    extraTextures.add(new ImageLayer(pathTexture));
                    builder.addVertices(option.vertices).addFlippedTexCoords();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (backImage != null) {
            backTextureId = GlUtils.createTexture2d();
            
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, backTextureId);

            /* Loads into the newly created texture the back image */
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, backImage, 0);

            backImage.recycle();
            
            /* Adds a full-screen quad with flipped texture coordinates */
            builder.addFullVertices().addFlippedTexCoords();
        }

        this.shaderProgram.setup();
        // build(true) already uploads the buffer, so the next ensureUploaded finds a valid id and
        // does nothing.
        this.mesh = builder.build(true);
        this.mesh.ensureUploaded();

        GLES20.glViewport(0, 0, width, height);

        /* Enable alpha blending */
        GLES20.glEnable(GLES20.GL_BLEND);
        // GL_ONE for the source treats colors as premultiplied by alpha, so each later quad covers
        // earlier ones by its own alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

}
