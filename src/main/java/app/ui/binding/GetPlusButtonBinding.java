/*
 * Binds a layout whose single required view is the btn_get_f3_plus LinearLayout, exposed as
 * getPlusButton.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class GetPlusButtonBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so this binding accepts a root of any view class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout getPlusButton;

  private GetPlusButtonBinding(@NonNull final View rootView,
      @NonNull final LinearLayout getPlusButton) {
    this.rootView = rootView;
    this.getPlusButton = getPlusButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GetPlusButtonBinding bind(@NonNull final View rootView) {
    // With only one lookup there is no labeled block; the null check throws directly with the
    // resource name of that id.
    final int id = R.id.btn_get_f3_plus;
    final LinearLayout getPlusButton = ViewBindings.findChildViewById(rootView, id);
    if (getPlusButton == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GetPlusButtonBinding(rootView, getPlusButton);
  }
}
