/*
 * Binds a FrameLayout root to its GifImageView and ProgressBar children: bind checks for the GIF
 * view first, then the progress bar, and throws a NullPointerException naming whichever id it
 * fails to find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class GifLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ProgressBar progressBar;

  private GifLoadingBinding(@NonNull FrameLayout rootView, @NonNull GifImageView gifView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gif_view;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must itself be a FrameLayout or this cast
      // throws ClassCastException, and getRoot later returns that same object.
      return new GifLoadingBinding((FrameLayout) rootView, gifView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
