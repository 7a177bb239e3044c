/*
 * Binds a ConstraintLayout root with a single AppCompatImageView close button. bind looks up
 * btn_close and throws a NullPointerException naming that ID if it is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;

public final class CloseButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closeButton;

  private CloseButtonBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closeButton) {
    this.root = root;
    this.closeButton = closeButton;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CloseButtonBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView closeButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Both the root cast and the child cast assume the layout's declared types; a different type
      // throws ClassCastException.
      return new CloseButtonBinding((ConstraintLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
