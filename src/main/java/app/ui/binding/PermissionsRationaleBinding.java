/*
 * Binds a LinearLayout root to two text views found by id through bind. There is no inflate, so
 * the caller must supply a view that is already built. The lookups run in a fixed order, and only
 * the first absent id is reported.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionsRationaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatTextView allowAccessButton;

  @NonNull
  public final AppCompatTextView rationaleText;

  /**
   * Private and reached only from bind once both children are found, so neither public field is
   * ever null.
   */
  private PermissionsRationaleBinding(@NonNull LinearLayout root,
      @NonNull AppCompatTextView allowAccessButton, @NonNull AppCompatTextView rationaleText) {
    this.root = root;
    this.allowAccessButton = allowAccessButton;
    this.rationaleText = rationaleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PermissionsRationaleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_allow_access;
      AppCompatTextView allowAccessButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (allowAccessButton == null) {
        break missingId;
      }

      id = R.id.text_permissions_rationale;
      AppCompatTextView rationaleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rationaleText == null) {
        break missingId;
      }

      return new PermissionsRationaleBinding((LinearLayout) rootView, allowAccessButton,
          rationaleText);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
