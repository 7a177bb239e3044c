/*
 * Holds typed references to the views of a layout rooted in a FrameLayout: two text buttons and a
 * nested loading binding. bind is the only way to build it. It finds each child by id, wraps the
 * loading view in its own binding, and returns an instance whose getRoot hands back the same root
 * view. There is no inflate method, so the caller inflates the layout first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ActivateAccountDialog implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnActivateAccount;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  private ActivateAccountDialog(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnActivateAccount, @NonNull AppCompatTextView btnCancel,
      @NonNull LoadingLayoutBinding layoutLoading) {
    this.rootView = rootView;
    this.btnActivateAccount = btnActivateAccount;
    this.btnCancel = btnCancel;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings({"MissingPermission", "UnusedVariable"})
  public static ActivateAccountDialog bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in id.
    int id;
    // break missingId jumps past the return to the throw below, so running the code after this
    // block always means a lookup failed.
    missingId: {
      id = R.id.btn_activate_account;
      AppCompatTextView btnActivateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateAccount == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found; any exception it throws
      // propagates before the constructor runs.
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      // The cast needs rootView to be a FrameLayout, and it happens only after every child has
      // been found.
      return new ActivateAccountDialog((FrameLayout) rootView, btnActivateAccount, btnCancel,
          binding_layoutLoading);
    }
    // getResourceName turns the int id into a readable name of the form package:id/btn_cancel for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
