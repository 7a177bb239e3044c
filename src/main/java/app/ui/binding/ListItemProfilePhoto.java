/*
 * Binds a ConstraintLayout row to three AppCompatImageView children: edit and remove buttons and
 * the photo itself. inflate creates the row and optionally adds it to parent. bind checks the
 * three ids in order and either returns the binding or throws a NullPointerException naming the
 * first id not found. All three fields share one type, so only the argument order in bind decides
 * which view lands in which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ListItemProfilePhoto implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEditPhoto;

  @NonNull
  public final AppCompatImageView btnRemovePhoto;

  @NonNull
  public final AppCompatImageView imgProfilePhoto;

  private ListItemProfilePhoto(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEditPhoto, @NonNull AppCompatImageView btnRemovePhoto,
      @NonNull AppCompatImageView imgProfilePhoto) {
    this.rootView = rootView;
    this.btnEditPhoto = btnEditPhoto;
    this.btnRemovePhoto = btnRemovePhoto;
    this.imgProfilePhoto = imgProfilePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfilePhoto inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the return value as the row,
    // while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings({"MissingPermission", "UnusedVariable"})
  public static ListItemProfilePhoto bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in id.
    int id;
    missingId: {
      id = R.id.btn_edit_photo;
      // A view with id btn_edit_photo but of another class fails this assignment with
      // ClassCastException, not the null check.
      AppCompatImageView btnEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhoto == null) {
        break missingId;
      }

      id = R.id.btn_remove_photo;
      AppCompatImageView btnRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePhoto == null) {
        break missingId;
      }

      id = R.id.img_profile_photo;
      AppCompatImageView imgProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePhoto == null) {
        break missingId;
      }

      // Arguments go in constructor order: edit, remove, photo. Swapping any two would compile and
      // bind the wrong view to a field.
      return new ListItemProfilePhoto((ConstraintLayout) rootView, btnEditPhoto, btnRemovePhoto,
          imgProfilePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
