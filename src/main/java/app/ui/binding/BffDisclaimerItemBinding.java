/*
 * Wraps a layout whose root is a RoundedCornerLinearLayout with no children to look up; inflate
 * builds it from R.layout.list_item_bff_disclaimer and bind casts the root into the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cool.app.R;
import cool.f3.ui.widget.rounded.RoundedCornerLinearLayout;

public final class BffDisclaimerItemBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerLinearLayout rootView;

  private BffDisclaimerItemBinding(@NonNull RoundedCornerLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedCornerLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BffDisclaimerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent;
    // attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bff_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BffDisclaimerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BffDisclaimerItemBinding((RoundedCornerLinearLayout) rootView);
  }
}
