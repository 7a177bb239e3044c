/*
 * Binds a pending-answer view whose root is a ConstraintLayout to a thumbnail container, a
 * background image and a preview image, a circular upload progress bar and a counter text. bind
 * looks up the five children by ID in a fixed order and passes them to the private constructor
 * only when every one is found. Otherwise it throws, naming the ID that was missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dinuscxj.progressbar.CircleProgressBar;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PendingAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout answerThumbnail;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView previewImage;

  /**
   * A third-party circular progress view, so the lookup below must find that exact class under the
   * upload progress ID.
   */
  @NonNull
  public final CircleProgressBar uploadProgress;

  @NonNull
  public final TextView counter;

  private PendingAnswerBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout answerThumbnail, @NonNull ImageView backgroundImage,
      @NonNull ImageView previewImage, @NonNull CircleProgressBar uploadProgress,
      @NonNull TextView counter) {
    this.root = root;
    this.answerThumbnail = answerThumbnail;
    this.backgroundImage = backgroundImage;
    this.previewImage = previewImage;
    this.uploadProgress = uploadProgress;
    this.counter = counter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PendingAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits this labeled block early, leaving id set to the view that was
    // missing.
    missingId: {
      id = R.id.container_answer_thumbnail;
      FrameLayout answerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (answerThumbnail == null) {
        break missingId;
      }

      id = R.id.img_pending_answer_image_background;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.img_pending_answer_preview;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.progress_bar_answer_upload;
      // The generic lookup returns CircleProgressBar; a different view class under this ID fails
      // at this assignment instead of breaking.
      CircleProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.text_pending_answers_counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new PendingAnswerBinding((ConstraintLayout) rootView, answerThumbnail, backgroundImage,
          previewImage, uploadProgress, counter);
    }
    // Suppose only the counter text is missing: every lookup before it succeeds, id ends as
    // R.id.text_pending_answers_counter, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
