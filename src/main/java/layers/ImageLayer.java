package layers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.IOException;

/**
 * An animated (GIF) sticker drawn over a frame: loadFrame uploads the picture it shows at a time
 * into the bound GL_TEXTURE_2D, looping over its duration. A GIF that Movie can't decode (a host
 * without its decoder) shows its first frame, as BitmapFactory decodes it.
 */
public class ImageLayer {
  private final Movie movie;
  private Bitmap frame;
  private final Canvas canvas;

  /** @param data the GIF's bytes */
  public ImageLayer(byte[] data) throws IOException {
    Movie decoded = Movie.decodeByteArray(data, 0, data.length);
    if (decoded == null || decoded.width() <= 0 || decoded.height() <= 0) {
      movie = null;
      canvas = null;
      frame = BitmapFactory.decodeByteArray(data, 0, data.length);
      if (frame == null) {
        throw new IOException("Not a decodable image");
      }
      return;
    }
    movie = decoded;
    frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
    canvas = new Canvas(frame);
  }

  /** @param timestamp milliseconds from the start of the video */
  public void loadFrame(long timestamp) {
    if (movie == null) {
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frame, 0);
      return;
    }
    int duration = movie.duration();
    movie.setTime(duration > 0 ? (int) (timestamp % duration) : 0);
    frame.eraseColor(Color.TRANSPARENT);
    movie.draw(canvas, 0, 0);
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frame, 0);
  }

  public void release() {
    if (frame != null) {
      frame.recycle();
      frame = null;
    }
  }
}
