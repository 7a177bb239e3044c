/*
 * Defines a filter whose fragment shader recolours each pixel through a 17-level colour lookup
 * table, and loads the table image from the app assets as a Bitmap. The public constructor first
 * runs the private one to install the shaders, then decodes the named asset. The decoded image is
 * only exposed through getBitmap.
 */
package cool.app.opengl.filters;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import glfilter.GlVisualFilter;

public class LutBitmapFilter extends GlVisualFilter {

    //default to an invalid index
    private int lutIndex = -1;
    /**
     * Stays null if the asset could not be opened or decoded.
     */
    private Bitmap bitmap = null;

    public Bitmap getBitmap() {
        return bitmap;
    }

    private LutBitmapFilter() {
        // The table is 17 cells of 17x17 laid side by side (289x17 pixels): blue picks the cell,
        // red the column inside it, green the row. Blue is interpolated between two neighbouring
        // cells; for px.z = 0.53, cell = 8.48, so cells 8 and 9 are sampled and mixed with weight
        // 0.48. The half-pixel offsets aim each lookup at texel centres.
        super(
                "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +       //Our input texture coordinate attribute (vec4)
                        "varying highp vec2 vTextureCoord;\n" +   //Our varying to go from the vert shader to the frag
                        "void main() {\n" +
                        "gl_Position = aPosition;\n" +
                        "vTextureCoord = aTextureCoord.xy;\n" +  //Pass our texture coordinate value to the frag shader
                        "}\n",
                "precision mediump float;\n" +
                        //uniforms for the sampler objects go here
                        "varying highp vec2 vTextureCoord;\n" +   //Our inbound varying (texture coordinate)
                        "uniform lowp sampler2D sTexture;\n" +    //our texture sampler
                        "uniform mediump sampler2D lutTexture;\n" + //lut sampler

                        " #define MAXCOLOR 16.0 \n" +
                        "#define COLORS 17.0 \n" +
                        "#define WIDTH 289.0 \n" +
                        "#define HEIGHT 17.0 \n" +

                        "#define HALF_PX_X 0.5 / WIDTH \n" +
                        "#define HALF_PX_Y 0.5 / HEIGHT \n" +

                        "void main(){" +

                        "    vec4 px = texture2D(sTexture, vTextureCoord.xy); " +

                        "    float cell = px.z * MAXCOLOR;" +

                        "    float cell_l = floor(cell); " +
                        "    float cell_h = ceil(cell);" +

                        "    float r_offset = HALF_PX_X + px.x / COLORS * (MAXCOLOR / COLORS);" +
                        "    float g_offset = HALF_PX_Y + px.y * (MAXCOLOR / COLORS);" +

                        "    vec2 lut_pos_l = vec2(cell_l / COLORS + r_offset, g_offset);" +
                        "    vec2 lut_pos_h = vec2(cell_h / COLORS + r_offset, g_offset);" +

                        "    vec3 graded_color_l = texture2D(lutTexture, lut_pos_l).rgb; " +
                        "    vec3 graded_color_h = texture2D(lutTexture, lut_pos_h).rgb;" +

                        "    vec3 graded_color = mix(graded_color_l, graded_color_h, fract(cell)) ;" +

                        "    gl_FragColor = vec4(graded_color, px.a);" +
                        "}"
        );
    }

    /**
     * The asset is read only once, at construction, and the stream is closed by try-with-resources
     * even if decoding fails.
     */
    public LutBitmapFilter(AssetManager assetManager, String fileName) {
        this();
        try (InputStream in = assetManager.open(fileName)) {
            this.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // An unreadable asset does not abort construction; the filter is still created with a
            // null bitmap.
            e.printStackTrace();
        }
    }
}
