/*
 * Wraps a layout whose whole content is a single AppCompatTextView root, so bind needs no child
 * lookups and only checks for null and casts. inflate builds the layout_item_interest_more view
 * and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cool.app.R;

public final class InterestMoreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private InterestMoreBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestMoreBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView. A non-null view that is not
    // an AppCompatTextView fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InterestMoreBinding((AppCompatTextView) rootView);
  }

  @NonNull
  public static InterestMoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_interest_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
