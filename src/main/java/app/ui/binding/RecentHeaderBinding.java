/*
 * Wraps the recent-section header layout, which exposes no child views, only its FrameLayout root.
 * inflate inflates list_item_header_recent, optionally adds it to parent, and passes it to bind,
 * which checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cool.app.R;
import androidx.viewbinding.ViewBinding;

public final class RecentHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private RecentHeaderBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecentHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new RecentHeaderBinding((FrameLayout) rootView);
  }

  @NonNull
  public static RecentHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_header_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
