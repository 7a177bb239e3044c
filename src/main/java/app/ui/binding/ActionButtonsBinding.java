package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of the action buttons of the profile share dialog: its root only, since nothing looks up a view inside it.
 */
public final class ActionButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActionButtonsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActionButtonsBinding(rootView);
  }
}
