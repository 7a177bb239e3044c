/*
 * Wraps a layout whose root is itself an InteractiveDrawableLayout and which has no child fields,
 * so binding is only a cast.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import cool.f3.ui.widget.interactive.InteractiveDrawableLayout;

public final class InteractiveDrawableBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final InteractiveDrawableLayout root;

  private InteractiveDrawableBinding(@NonNull InteractiveDrawableLayout root) {
    this.root = root;
  }

  @NonNull
  @Override
  public InteractiveDrawableLayout getRoot() {
    return root;
  }

  @NonNull
  public static InteractiveDrawableBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail here with the parameter name, not later on
    // first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InteractiveDrawableBinding((InteractiveDrawableLayout) rootView);
  }
}
