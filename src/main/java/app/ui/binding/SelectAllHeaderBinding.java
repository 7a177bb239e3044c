/*
 * Wraps a LinearLayout header row whose only bound child is a text view. inflate builds the row
 * from its layout, and bind checks that the child exists before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectAllHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnSelectAll;

  private SelectAllHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSelectAll) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAllHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so parent only supplies layout params; the row is added below when
    // attachToParent is true, and that case then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_header_whom_to_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAllHeaderBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block, and the id is used directly both for the
    // lookup and for the name in the message.
    AppCompatTextView btnSelectAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.btn_select_all);
    if (btnSelectAll == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_select_all);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root means a header whose top view is not a LinearLayout throws
    // ClassCastException even when the child is present.
    return new SelectAllHeaderBinding((LinearLayout) rootView, btnSelectAll);
  }
}
