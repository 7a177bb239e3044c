/*
 * Binds the views of an email sign-in form: email and password fields, each with a container and
 * an error label, a next button, a create-account label and a nested loading layout. bind resolves
 * eight views below the CoordinatorLayout root plus layout_loading, whose own children are
 * resolved through LoadingLayoutBinding. Lookup stops at the first absent view and throws with its
 * resource name, so a binding exists only when every view is present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.app.R;

public final class LoginEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FloatingActionButton btnFabNext;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editPassword;

  /**
   * layoutEmail and layoutPassword are typed LinearLayout, so the views under layout_email and
   * layout_password must be LinearLayouts; otherwise the generic lookup's assignment throws
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final AppCompatTextView textCreateAccount;

  @NonNull
  public final AppCompatTextView textEmailError;

  @NonNull
  public final AppCompatTextView textPasswordError;

  /**
   * The constructor is private so bindings come only from bind, after every view has been found.
   */
  private LoginEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnFabNext, @NonNull AppCompatEditText editEmail,
      @NonNull AppCompatEditText editPassword, @NonNull LinearLayout layoutEmail,
      @NonNull LoadingLayoutBinding layoutLoading, @NonNull LinearLayout layoutPassword,
      @NonNull AppCompatTextView textCreateAccount, @NonNull AppCompatTextView textEmailError,
      @NonNull AppCompatTextView textPasswordError) {
    this.root = rootView;
    this.btnFabNext = btnFabNext;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.layoutEmail = layoutEmail;
    this.layoutLoading = layoutLoading;
    this.layoutPassword = layoutPassword;
    this.textCreateAccount = textCreateAccount;
    this.textEmailError = textEmailError;
    this.textPasswordError = textPasswordError;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginEmailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order is btn_fab_next, edit_email, edit_password, layout_email, layout_loading with
    // its children, layout_password, text_create_account, text_email_error, then
    // text_password_error. For example, when both error labels are absent, the exception names
    // text_email_error.
    missingId: {
      id = R.id.btn_fab_next;
      FloatingActionButton btnFabNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFabNext == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      AppCompatEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // layout_loading is kept as a plain View and wrapped in LoadingLayoutBinding. That bind
      // throws for its own missing children before the remaining views here are checked.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.layout_password;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.text_create_account;
      AppCompatTextView textCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (textCreateAccount == null) {
        break missingId;
      }

      id = R.id.text_email_error;
      AppCompatTextView textEmailError = ViewBindings.findChildViewById(rootView, id);
      if (textEmailError == null) {
        break missingId;
      }

      id = R.id.text_password_error;
      AppCompatTextView textPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordError == null) {
        break missingId;
      }

      // binding_layoutLoading fills the layoutLoading slot, so that field holds the nested binding
      // rather than the raw view. The root cast requires a CoordinatorLayout.
      return new LoginEmailBinding((CoordinatorLayout) rootView, btnFabNext, editEmail, editPassword,
          layoutEmail, binding_layoutLoading, layoutPassword, textCreateAccount, textEmailError,
          textPasswordError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
