/*
 * Holds the three views of a terms dialog: an OK text button, a LinearLayout container and the
 * terms text, all under a ConstraintLayout root. bind looks them up in that order and returns an
 * instance only when all three exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TermsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView termsText;

  private TermsDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView okButton, @NonNull final LinearLayout dialogContainer,
      @NonNull final TextView termsText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.dialogContainer = dialogContainer;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsDialogBinding bind(@NonNull final View rootView) {
    // Each step records the id so a missing view can be named in the error.
    int id;
    // The lookups search only below rootView, and a break from any of them skips straight to the
    // error after the block.
    missingId: {
      id = R.id.btn_ok;
      final TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.container_dialog;
      final LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.text_terms_of_use;
      final TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type throws ClassCastException here
      // after all three lookups have passed.
      return new TermsDialogBinding((ConstraintLayout) rootView, okButton, dialogContainer,
          termsText);
    }
    // id was set just before the lookup that failed, so the message names the first view that was
    // not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
