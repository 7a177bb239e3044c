/*
 * Bundles the inputs for one transcode in final fields: source and target bitmaps, a GL filter,
 * answer options, an on/off flag and a float matrix. VideoProcessor.transcode passes it to
 * VideoEncoder.transcodeVideo.
 */
package cool.app.video;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import answer.AnswerOption;
import glfilter.GlVisualFilter;

import java.util.List;

public class ProcessParams {
  public final @Nullable Bitmap source;
  public final @Nullable Bitmap target;
  public final GlVisualFilter options;
  public final @Nullable List<AnswerOption> segments;
  /**
   * Boxed, so it can be null.
   */
  public final Boolean enabled;
  public final float[] matrix;

  public ProcessParams(@Nullable Bitmap source,
                       @Nullable Bitmap target,
                       @Nullable GlVisualFilter options,
                       @Nullable List<AnswerOption> segments, Boolean enabled, float[] matrix) {
    this.source = source;
    this.target = target;
    this.options = options;
    this.segments = segments;
    this.enabled = enabled;
    this.matrix = matrix;
  }
}
