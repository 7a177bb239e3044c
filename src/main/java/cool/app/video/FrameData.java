/*
 * Holds one frame's inputs in final fields: a required bitmap plus an optional preview bitmap,
 * style metadata and an answer option list. VideoProcessor.extract hands it unchanged to
 * VideoEncoder.encodeVideo.
 */
package cool.app.video;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import answer.AnswerOption;
import answer.AnswerStyle;

import java.util.List;

public class FrameData {
  public final @Nullable AnswerStyle metadata;
  public final @NonNull Bitmap bitmap;
  public final @Nullable Bitmap previewBitmap;
  public final @Nullable List<AnswerOption> segments;


  public FrameData(@Nullable AnswerStyle metadata,
                   @NonNull Bitmap bitmap,
                   @Nullable Bitmap previewBitmap,
                   @Nullable List<AnswerOption> segments) {
    this.metadata = metadata;
    this.bitmap = bitmap;
    this.previewBitmap = previewBitmap;
    // The list is stored by reference, not copied.
    this.segments = segments;
  }



}
