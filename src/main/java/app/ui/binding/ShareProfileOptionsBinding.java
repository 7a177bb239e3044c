package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of the share options of the profile share dialog: its root only, since nothing looks up a view inside it.
 */
public final class ShareProfileOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShareProfileOptionsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareProfileOptionsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShareProfileOptionsBinding(rootView);
  }
}
