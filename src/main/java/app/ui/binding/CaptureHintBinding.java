/*
 * Holds typed references to a QuestionWidget and a hint TextView found under a
 * DraggableConstraintLayout. Callers pass an already built root to bind, which finds both children
 * and either returns the binding or throws with the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.common.view.DraggableConstraintLayout;
import cool.f3.ui.widget.QuestionWidget;

public final class CaptureHintBinding implements ViewBinding {
  @NonNull
  private final DraggableConstraintLayout root;

  @NonNull
  public final QuestionWidget draggableView;

  @NonNull
  public final TextView hintText;

  /**
   * Private, so bind is the only way to get an instance, and each field is non-null once it
   * exists.
   */
  private CaptureHintBinding(@NonNull DraggableConstraintLayout rootView,
      @NonNull QuestionWidget draggableView, @NonNull TextView hintText) {
    this.root = rootView;
    this.draggableView = draggableView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public DraggableConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CaptureHintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was missing; if
    // draggable_view is found but hint_capture_question is not, id holds the hint's ID when the
    // block exits.
    missingId: {
      id = R.id.draggable_view;
      QuestionWidget draggableView = ViewBindings.findChildViewById(rootView, id);
      if (draggableView == null) {
        break missingId;
      }

      id = R.id.hint_capture_question;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root must be a DraggableConstraintLayout; any other view type fails this cast even
      // when both children exist.
      return new CaptureHintBinding((DraggableConstraintLayout) rootView, draggableView, hintText);
    }
    // getResourceName gives the readable "package:type/entry" form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
