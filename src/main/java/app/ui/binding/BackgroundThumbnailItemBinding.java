/*
 * Binds one list item of the list_item_background_image layout: a ConstraintLayout root holding a
 * thumbnail image and a view that marks the selected state. inflate builds the item from the
 * layout resource and hands it to bind. bind resolves both children or throws a
 * NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;

public final class BackgroundThumbnailItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView thumbnail;

  /**
   * Typed as plain View, so only View methods such as visibility or background changes are
   * available through it.
   */
  @NonNull
  public final View selectedStateView;

  private BackgroundThumbnailItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView thumbnail, @NonNull View selectedStateView) {
    this.root = root;
    this.thumbnail = thumbnail;
    this.selectedStateView = selectedStateView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BackgroundThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. It is added to parent only when
    // attachToParent is true, which then needs a non-null parent; list adapters usually pass
    // false.
    View root = inflater.inflate(R.layout.list_item_background_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundThumbnailItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.img_background_thumbnail;
      AppCompatImageView thumbnail = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.view_selected_state;
      // No cast is needed here because the field is a plain View, so any view type with this ID is
      // accepted.
      View selectedStateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedStateView == null) {
        break missingId;
      }

      return new BackgroundThumbnailItemBinding((ConstraintLayout) rootView, thumbnail,
          selectedStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
