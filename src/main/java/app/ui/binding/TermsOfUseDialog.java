/*
 * Binds a ConstraintLayout root to a confirm TextView, a LinearLayout container and a text view.
 * Only bind is provided: it finds the three children by id, and on the first one absent it throws
 * a NullPointerException with that id's resource name. getRoot returns the root view given to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class TermsOfUseDialog implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout containerDialog;

  @NonNull
  public final TextView textTermsOfUse;

  private TermsOfUseDialog(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull LinearLayout containerDialog, @NonNull TextView textTermsOfUse) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.containerDialog = containerDialog;
    this.textTermsOfUse = textTermsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings({"MissingPermission", "UnusedVariable"})
  public static TermsOfUseDialog bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in id.
    int id;
    missingId: {
      // Lookups run btn_confirm, container_dialog, text_terms_of_use; if several are missing, only
      // the first is reported.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container_dialog;
      LinearLayout containerDialog = ViewBindings.findChildViewById(rootView, id);
      if (containerDialog == null) {
        break missingId;
      }

      id = R.id.text_terms_of_use;
      TextView textTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (textTermsOfUse == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the cast is done last, after all three
      // children exist.
      return new TermsOfUseDialog((ConstraintLayout) rootView, btnConfirm, containerDialog,
          textTermsOfUse);
    }
    // Example: with container_dialog absent, id holds its value and the message reads Missing
    // required view with ID: followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
