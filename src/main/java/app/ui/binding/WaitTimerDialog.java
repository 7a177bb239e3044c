/*
 * Binds a ConstraintLayout root to two TextView buttons, a LinearLayout container and an
 * AppCompatTextView. bind is the only factory: it looks up the four ids in order and wraps them in
 * a new instance when all exist. Otherwise it throws a NullPointerException with the first missing
 * id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class WaitTimerDialog implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetF3Plus;

  /**
   * This field has the same type as the one above, so only the argument order in bind keeps the
   * two buttons apart.
   */
  @NonNull
  public final TextView btnWait;

  @NonNull
  public final LinearLayout containerDialog;

  @NonNull
  public final AppCompatTextView textTimer;

  private WaitTimerDialog(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetF3Plus,
      @NonNull TextView btnWait, @NonNull LinearLayout containerDialog,
      @NonNull AppCompatTextView textTimer) {
    this.rootView = rootView;
    this.btnGetF3Plus = btnGetF3Plus;
    this.btnWait = btnWait;
    this.containerDialog = containerDialog;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings({"MissingPermission", "UnusedVariable"})
  public static WaitTimerDialog bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in id.
    int id;
    missingId: {
      // A view found under this id but not a TextView fails with ClassCastException at the
      // assignment.
      id = R.id.btn_get_f3_plus;
      TextView btnGetF3Plus = ViewBindings.findChildViewById(rootView, id);
      if (btnGetF3Plus == null) {
        break missingId;
      }

      id = R.id.btn_wait;
      TextView btnWait = ViewBindings.findChildViewById(rootView, id);
      if (btnWait == null) {
        break missingId;
      }

      id = R.id.container_dialog;
      LinearLayout containerDialog = ViewBindings.findChildViewById(rootView, id);
      if (containerDialog == null) {
        break missingId;
      }

      id = R.id.text_timer;
      AppCompatTextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed; the root cast requires a
      // ConstraintLayout.
      return new WaitTimerDialog((ConstraintLayout) rootView, btnGetF3Plus, btnWait, containerDialog,
          textTimer);
    }
    // The int id is turned into its resource name for the message only on failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
