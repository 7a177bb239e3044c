/*
 * Holds typed references to the answer-mode views under a FrameLayout root: three
 * AppCompatRadioButtons for camera, GIF and text, and the ConstraintLayout that contains them.
 * Only bind is offered, so callers pass in a view tree that was already inflated elsewhere. bind
 * resolves the four IDs in a fixed order and builds the holder only when every one of them is
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;

public final class AnswerModeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatRadioButton cameraButton;

  @NonNull
  public final AppCompatRadioButton gifButton;

  @NonNull
  public final AppCompatRadioButton textButton;

  @NonNull
  public final ConstraintLayout answerModeGroup;

  private AnswerModeBinding(@NonNull FrameLayout root, @NonNull AppCompatRadioButton cameraButton,
      @NonNull AppCompatRadioButton gifButton, @NonNull AppCompatRadioButton textButton,
      @NonNull ConstraintLayout answerModeGroup) {
    this.root = root;
    this.cameraButton = cameraButton;
    this.gifButton = gifButton;
    this.textButton = textButton;
    this.answerModeGroup = answerModeGroup;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnswerModeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The return at the end of this block is reached only if every lookup succeeds. A break skips
    // it and leaves id holding the ID that failed, and the lines after the block turn that ID into
    // the exception message.
    missingId: {
      id = R.id.radio_btn_camera;
      AppCompatRadioButton cameraButton = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.radio_btn_gif;
      AppCompatRadioButton gifButton = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gifButton == null) {
        break missingId;
      }

      id = R.id.radio_btn_text;
      AppCompatRadioButton textButton = (AppCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      // The container is typed ConstraintLayout, so callers reach it through layout APIs and not
      // through RadioGroup methods.
      id = R.id.radio_group_answer_mode;
      ConstraintLayout answerModeGroup = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (answerModeGroup == null) {
        break missingId;
      }

      return new AnswerModeBinding((FrameLayout) rootView, cameraButton, gifButton, textButton,
          answerModeGroup);
    }
    // getResourceName turns the integer ID into its full package:type/name form, so the message
    // shows which view is missing even though only the number was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
