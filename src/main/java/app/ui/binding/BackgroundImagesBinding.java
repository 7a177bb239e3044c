/*
 * Binds a view tree whose root is a FrameLayout to a typed holder that exposes its single
 * RecyclerView child. The caller inflates the layout, passes the root to bind, and then reads
 * backgroundImagesList or getRoot. Nothing changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class BackgroundImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView backgroundImagesList;

  private BackgroundImagesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView backgroundImagesList) {
    this.rootView = rootView;
    this.backgroundImagesList = backgroundImagesList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundImagesBinding bind(@NonNull View rootView) {
    // Look up the required child view; if it is missing, report it by name.
    int id;
    // The labeled block lets any failed lookup break out while id still holds the failing resource
    // id, so the code after the block can name the missing view.
    missingId: {
      id = R.id.background_images_recycler_view;
      RecyclerView backgroundImagesList = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImagesList == null) {
        break missingId;
      }

      return new BackgroundImagesBinding((FrameLayout) rootView, backgroundImagesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
