/*
 * Binds an already inflated view, whose root is a ScalingFrameLayout, to its picture and progress
 * bar children; with no inflate method, the caller supplies the tree. bind finds the image first
 * and the progress bar second, and throws a NullPointerException naming the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.ScalingFrameLayout;

public final class PictureProgressBinding implements ViewBinding {
  @NonNull
  private final ScalingFrameLayout rootView;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final ProgressBar progressBar;

  private PictureProgressBinding(@NonNull ScalingFrameLayout rootView,
      @NonNull ImageView imgPicture, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imgPicture = imgPicture;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ScalingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root of any type other than ScalingFrameLayout
      // fails the cast.
      return new PictureProgressBinding((ScalingFrameLayout) rootView, imgPicture, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
