/*
 * Gives typed access to a username editing layout: a done button, the username input, a progress
 * bar and a toolbar under a LinearLayout root. bind resolves btn_done, edit_username, progress and
 * toolbar in that order and returns a binding only if all four exist; otherwise it throws, naming
 * the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UsernameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final AppCompatEditText editUsername;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private UsernameEditBinding(@NonNull LinearLayout root,
      @NonNull AppCompatTextView btnDone, @NonNull AppCompatEditText editUsername,
      @NonNull ProgressBar progress, @NonNull Toolbar toolbar) {
    this.root = root;
    this.btnDone = btnDone;
    this.editUsername = editUsername;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UsernameEditBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id; e.g. with btn_done and edit_username found but progress
    // absent, id is R.id.progress at the break and the message names that resource.
    int id;
    missingId: {
      id = R.id.btn_done;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edit_username;
      AppCompatEditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed; another root type
      // throws ClassCastException.
      return new UsernameEditBinding((LinearLayout) rootView, btnDone, editUsername, progress,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
