package layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.IOException;

/**
 * An animated (GIF) sticker drawn over a frame: loadFrame uploads the picture it shows at a time
 * into the bound GL_TEXTURE_2D, looping over its duration.
 */
public class ImageLayer {
  private final Movie movie;
  private Bitmap frame;
  private final Canvas canvas;

  /** @param data the GIF's bytes */
  public ImageLayer(byte[] data) throws IOException {
    movie = Movie.decodeByteArray(data, 0, data.length);
    if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
      throw new IOException("Not a decodable image");
    }
    frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
    canvas = new Canvas(frame);
  }

  /** @param timestamp milliseconds from the start of the video */
  public void loadFrame(long timestamp) {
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
