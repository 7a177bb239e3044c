/*
 * Wraps a FrameLayout root that has no child views to look up, so binding only validates and casts
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RootFrameBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootFrameBinding bind(@NonNull final View rootView) {
    // A null root throws a NullPointerException with the message rootView; a non-null root of
    // another class fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootFrameBinding((FrameLayout) rootView);
  }
}
