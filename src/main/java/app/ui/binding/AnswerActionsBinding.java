/*
 * Holds typed references to the action views of one answer row: an anchor view, an ask-question
 * text, comment, react and share image buttons, a like checkbox and two spacers. The constructor
 * is private, so bind is the only way to build an instance. bind looks up all eight views under
 * the given root in a fixed order and either returns a complete instance or throws, so no field is
 * ever left null. getRoot returns the same root that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;
import cool.f3.ui.widget.Checkbox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnswerActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final TextView askQuestionText;

  @NonNull
  public final AppCompatImageView commentButton;

  @NonNull
  public final AppCompatImageView reactButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final Checkbox likeCheckbox;

  @NonNull
  public final Space likeSpace;

  @NonNull
  public final Space shareSpace;

  private AnswerActionsBinding(@NonNull final ConstraintLayout rootView, @NonNull final View anchor,
      @NonNull final TextView askQuestionText, @NonNull final AppCompatImageView commentButton,
      @NonNull final AppCompatImageView reactButton, @NonNull final AppCompatImageView shareButton,
      @NonNull final Checkbox likeCheckbox, @NonNull final Space likeSpace,
      @NonNull final Space shareSpace) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.askQuestionText = askQuestionText;
    this.commentButton = commentButton;
    this.reactButton = reactButton;
    this.shareButton = shareButton;
    this.likeCheckbox = likeCheckbox;
    this.likeSpace = likeSpace;
    this.shareSpace = shareSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerActionsBinding bind(@NonNull final View rootView) {
    // Each step records the id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.anchor_1;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns the first match in child order when an id appears twice. A root that
      // is not a ViewGroup yields null here, so bind fails on this first id.
      final View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.btn_ask_question;
      final TextView askQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionText == null) {
        break missingId;
      }

      id = R.id.btn_comment_answer;
      final AppCompatImageView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.btn_react;
      final AppCompatImageView reactButton = ViewBindings.findChildViewById(rootView, id);
      if (reactButton == null) {
        break missingId;
      }

      id = R.id.btn_share_answer;
      final AppCompatImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.checkbox_like;
      final Checkbox likeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (likeCheckbox == null) {
        break missingId;
      }

      id = R.id.view_space_checkbox_like;
      final Space likeSpace = ViewBindings.findChildViewById(rootView, id);
      if (likeSpace == null) {
        break missingId;
      }

      id = R.id.view_space_share_btn;
      final Space shareSpace = ViewBindings.findChildViewById(rootView, id);
      if (shareSpace == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A root of any other type throws
      // ClassCastException only after all eight lookups have succeeded, not the
      // NullPointerException below.
      return new AnswerActionsBinding((ConstraintLayout) rootView, anchor, askQuestionText,
          commentButton, reactButton, shareButton, likeCheckbox, likeSpace, shareSpace);
    }
    // Each step sets id just before its search, so id still holds the first id that was not found.
    // getResourceName turns it into a readable package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
