/*
 * Binds the views of a username entry screen: a next button, the username field, a hint, a
 * progress bar, a title and a nested loading layout. bind looks up each id below the
 * CoordinatorLayout root and wraps layout_loading in its own LoadingLayoutBinding, giving typed
 * access to both levels. A missing view at either level stops binding with an exception that names
 * it, so no partial binding is ever returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cool.app.R;

/**
 * Binds the views of a username form. Its layoutLoading is a LoadingLayoutBinding, while the
 * login form binds the same layout_loading id with LoadingLayoutBinding.
 */
public final class CreateUsernameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FloatingActionButton btnFabNext;

  @NonNull
  public final AppCompatEditText editUsername;

  /**
   * Holds the nested binding built from the layout_loading view, not the view itself.
   */
  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final AppCompatTextView textCreateUsername;

  @NonNull
  public final TextView usernameHint;

  @NonNull
  public final ProgressBar usernameProgressBar;

  private CreateUsernameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnFabNext, @NonNull AppCompatEditText editUsername,
      @NonNull LoadingLayoutBinding layoutLoading,
      @NonNull AppCompatTextView textCreateUsername, @NonNull TextView usernameHint,
      @NonNull ProgressBar usernameProgressBar) {
    this.root = rootView;
    this.btnFabNext = btnFabNext;
    this.editUsername = editUsername;
    this.layoutLoading = layoutLoading;
    this.textCreateUsername = textCreateUsername;
    this.usernameHint = usernameHint;
    this.usernameProgressBar = usernameProgressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateUsernameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run in this order: btn_fab_next, edit_username, layout_loading and its children, then
    // text_create_username, username_hint and username_progressbar. The first failure decides
    // which name the exception carries.
    missingId: {
      id = R.id.btn_fab_next;
      FloatingActionButton btnFabNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFabNext == null) {
        break missingId;
      }

      id = R.id.edit_username;
      AppCompatEditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The view under layout_loading must contain the children LoadingLayoutBinding expects. If
      // one is missing, that bind throws with the child's name before username views are checked.
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.text_create_username;
      AppCompatTextView textCreateUsername = ViewBindings.findChildViewById(rootView, id);
      if (textCreateUsername == null) {
        break missingId;
      }

      id = R.id.username_hint;
      TextView usernameHint = ViewBindings.findChildViewById(rootView, id);
      if (usernameHint == null) {
        break missingId;
      }

      // The resource id is username_progressbar, spelled without the separator the field name
      // suggests; a rename in the layout must keep this exact id or binding throws here.
      id = R.id.username_progressbar;
      ProgressBar usernameProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (usernameProgressBar == null) {
        break missingId;
      }

      // Reached only after all six lookups and the nested bind succeed; the cast assumes the root
      // passed in is a CoordinatorLayout and throws ClassCastException otherwise.
      return new CreateUsernameBinding((CoordinatorLayout) rootView, btnFabNext, editUsername,
          binding_layoutLoading, textCreateUsername, usernameHint, usernameProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
