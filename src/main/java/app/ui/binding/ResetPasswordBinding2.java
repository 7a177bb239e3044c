/*
 * Binds a password reset screen under a FrameLayout root: a reset button, a password field with
 * its container and error text, a heading text, and a nested loading layout. bind finds six
 * children in order and wraps the layout_loading child through LoadingLayoutBinding.bind. If any
 * child is missing, it throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ResetPasswordBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatTextView resetPasswordButton;

  @NonNull
  public final AppCompatEditText passwordEdit;

  /**
   * Holds the nested binding for the included loading layout, not the include view itself.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final AppCompatTextView passwordErrorText;

  @NonNull
  public final AppCompatTextView resetPasswordText;

  /**
   * Private, so every instance comes from bind with all six parts present.
   */
  private ResetPasswordBinding2(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView resetPasswordButton, @NonNull AppCompatEditText passwordEdit,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull LinearLayout passwordLayout,
      @NonNull AppCompatTextView passwordErrorText, @NonNull AppCompatTextView resetPasswordText) {
    this.root = rootView;
    this.resetPasswordButton = resetPasswordButton;
    this.passwordEdit = passwordEdit;
    this.loadingLayout = loadingLayout;
    this.passwordLayout = passwordLayout;
    this.passwordErrorText = passwordErrorText;
    this.resetPasswordText = resetPasswordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResetPasswordBinding2 bind(@NonNull View rootView) {
    int id;
    // Example: if btn_reset_password and edit_password are found but layout_loading is not, id is
    // still R.id.layout_loading at the break, the message names it, and the three later views are
    // not looked up.
    missingId: {
      id = R.id.btn_reset_password;
      AppCompatTextView resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
        break missingId;
      }

      id = R.id.edit_password;
      AppCompatEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs only after the null check; any exception from the nested bind passes through
      // unchanged, without this method's message.
      LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.layout_password;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.text_password_error;
      AppCompatTextView passwordErrorText = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorText == null) {
        break missingId;
      }

      id = R.id.text_reset_password;
      AppCompatTextView resetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException.
      return new ResetPasswordBinding2((FrameLayout) rootView, resetPasswordButton, passwordEdit,
          loadingLayout, passwordLayout, passwordErrorText, resetPasswordText);
    }
    // The resource name of the missing ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
