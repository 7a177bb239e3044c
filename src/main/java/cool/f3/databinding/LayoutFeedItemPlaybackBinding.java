/*
 * Looks up the two child views of an answer page's playback layout and keeps them with the root
 * view, so callers reach them as fields instead of by ID. The constructor is private, so bind is
 * the only way to get an instance. getRoot returns the view that bind was given.
 */
package cool.f3.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

/**
 * Binds the playback part of an answer page (the gradients over the answer and its loading progress).
 */
public final class LayoutFeedItemPlaybackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout layoutGradients;

  @NonNull
  public final ProgressBar progressLoadingAnswer;

  private LayoutFeedItemPlaybackBinding(@NonNull View rootView, @NonNull FrameLayout layoutGradients,
      @NonNull ProgressBar progressLoadingAnswer) {
    this.rootView = rootView;
    this.layoutGradients = layoutGradients;
    this.progressLoadingAnswer = progressLoadingAnswer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedItemPlaybackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view that was not found. When both views exist, the method returns from
    // inside the block.
    missingId: {
      id = R.id.layout_gradients;
      FrameLayout layoutGradients = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradients == null) {
        break missingId;
      }

      id = R.id.progress_loading_answer;
      ProgressBar progressLoadingAnswer = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingAnswer == null) {
        break missingId;
      }

      return new LayoutFeedItemPlaybackBinding(rootView, layoutGradients, progressLoadingAnswer);
    }
    // getResourceName turns the numeric ID into its resource name for the message, for example one
    // ending in id/layout_gradients.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
