/*
 * Holds the views of a double-tap hint overlay: a like icon, left and right dashed lines, left and
 * right hand images, and three texts for double tap, next post and previous post. The only way to
 * build it is bind, on an existing root. bind looks up all eight children in a fixed order and
 * returns an instance only when every one is present.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;
import cool.f3.ui.widget.DashedLine;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoubleTapHintBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, reached by callers through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final DashedLine leftDashline;

  @NonNull
  public final AppCompatImageView leftHand;

  @NonNull
  public final DashedLine rightDashline;

  @NonNull
  public final AppCompatImageView rightHand;

  @NonNull
  public final AppCompatTextView doubleTapText;

  @NonNull
  public final AppCompatTextView nextPostText;

  @NonNull
  public final AppCompatTextView previousPostText;

  private DoubleTapHintBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView likeIcon, @NonNull final DashedLine leftDashline,
      @NonNull final AppCompatImageView leftHand, @NonNull final DashedLine rightDashline,
      @NonNull final AppCompatImageView rightHand, @NonNull final AppCompatTextView doubleTapText,
      @NonNull final AppCompatTextView nextPostText,
      @NonNull final AppCompatTextView previousPostText) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.leftDashline = leftDashline;
    this.leftHand = leftHand;
    this.rightDashline = rightDashline;
    this.rightHand = rightHand;
    this.doubleTapText = doubleTapText;
    this.nextPostText = nextPostText;
    this.previousPostText = previousPostText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleTapHintBinding bind(@NonNull final View rootView) {
    // Each step records the id so a missing view can be named in the error.
    int id;
    // A single labeled block collects the eight lookups. Any break lands on the error after the
    // block, and only a full pass reaches the constructor.
    missingId: {
      id = R.id.img_like;
      // findChildViewById searches below rootView, not rootView itself, and returns the first
      // match in child order.
      final AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.left_dashline;
      // The generic lookup is assigned to a DashedLine local. A view with this id of another class
      // throws ClassCastException here instead of breaking out of the block.
      final DashedLine leftDashline = ViewBindings.findChildViewById(rootView, id);
      if (leftDashline == null) {
        break missingId;
      }

      id = R.id.left_hand;
      final AppCompatImageView leftHand = ViewBindings.findChildViewById(rootView, id);
      if (leftHand == null) {
        break missingId;
      }

      id = R.id.right_dashline;
      final DashedLine rightDashline = ViewBindings.findChildViewById(rootView, id);
      if (rightDashline == null) {
        break missingId;
      }

      id = R.id.right_hand;
      final AppCompatImageView rightHand = ViewBindings.findChildViewById(rootView, id);
      if (rightHand == null) {
        break missingId;
      }

      id = R.id.text_double_tap;
      final AppCompatTextView doubleTapText = ViewBindings.findChildViewById(rootView, id);
      if (doubleTapText == null) {
        break missingId;
      }

      id = R.id.text_next_post;
      final AppCompatTextView nextPostText = ViewBindings.findChildViewById(rootView, id);
      if (nextPostText == null) {
        break missingId;
      }

      id = R.id.text_previous_post;
      final AppCompatTextView previousPostText = ViewBindings.findChildViewById(rootView, id);
      if (previousPostText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws after every lookup has
      // already succeeded.
      return new DoubleTapHintBinding((ConstraintLayout) rootView, likeIcon, leftDashline, leftHand,
          rightDashline, rightHand, doubleTapText, nextPostText, previousPostText);
    }
    // id still holds the last id tried, which is the first one not found. getResourceName turns it
    // into a readable name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
