/*
 * Wraps the feedback dialog layout: bind looks up its two text buttons, the thumbs container and
 * the feedback edit text under a given root, and keeps the root as a ConstraintLayout. There is no
 * inflate here, so the caller must pass a view that is already inflated. Lookups run in
 * declaration order and stop at the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout containerThumbs;

  @NonNull
  public final AppCompatEditText editTextFeedback;

  private FeedbackDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNotNow,
      @NonNull TextView btnSend, @NonNull LinearLayout containerThumbs,
      @NonNull AppCompatEditText editTextFeedback) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnSend = btnSend;
    this.containerThumbs = containerThumbs;
    this.editTextFeedback = editTextFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return with id still set to the missing view, so the views after it
    // are never searched.
    missingId: {
      id = R.id.btn_not_now;
      TextView btnNotNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.container_thumbs;
      LinearLayout containerThumbs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerThumbs == null) {
        break missingId;
      }

      id = R.id.edit_text_feedback;
      AppCompatEditText editTextFeedback = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedback == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-ID error.
      return new FeedbackDialogBinding((ConstraintLayout) rootView, btnNotNow, btnSend,
          containerThumbs, editTextFeedback);
    }
    // The message is built from the resource name of id, so a missing edit text, for example, is
    // reported by its edit_text_feedback entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
