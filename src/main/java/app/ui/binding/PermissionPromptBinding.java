/*
 * Binds a prompt layout with a FrameLayout root and two required text views, btn_allow and
 * btn_not_now, exposed as allowButton and notNowButton. There is no inflate, so callers pass an
 * existing view to bind. bind checks both ids in turn and throws a NullPointerException naming the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class PermissionPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView allowButton;

  @NonNull
  public final AppCompatTextView notNowButton;

  private PermissionPromptBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatTextView allowButton,
      @NonNull final AppCompatTextView notNowButton) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.notNowButton = notNowButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionPromptBinding bind(@NonNull final View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_allow;
      final AppCompatTextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      final AppCompatTextView notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed, so a missing button is
      // reported before a root of the wrong class would be.
      return new PermissionPromptBinding((FrameLayout) rootView, allowButton, notNowButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
