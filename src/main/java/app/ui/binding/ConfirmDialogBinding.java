/*
 * Gives typed access to a dialog layout's agree button, cancel button and message text, rooted in
 * a FrameLayout. bind looks the three ids up in order, stops at the first that is missing and
 * throws with that view's resource name; when all are present it casts the root and returns the
 * binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView textMessage;

  private ConfirmDialogBinding(@NonNull FrameLayout root, @NonNull TextView btnAgree,
      @NonNull TextView btnCancel, @NonNull TextView textMessage) {
    this.root = root;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every child was found, so a missing child is
      // reported before a wrong root type.
      return new ConfirmDialogBinding((FrameLayout) rootView, btnAgree, btnCancel, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
