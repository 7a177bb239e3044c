/*
 * Binds a super-request dialog rooted in a ConstraintLayout. It holds a dialog container, an
 * avatar frame with its image and an answers indicator, a title, a message and the send and
 * not-now buttons. Only bind is offered, so the caller supplies the inflated view. bind resolves
 * the eight children in order, returns a binding only when all of them exist, and otherwise throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public final class SendSuperRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNotNow;

  @NonNull
  public final AppCompatTextView btnSendSuperRequest;

  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final LinearLayout containerDialog;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final AnswersIndicatorView indicatorHasAnswers;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textTitle;

  private SendSuperRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNotNow, @NonNull AppCompatTextView btnSendSuperRequest,
      @NonNull FrameLayout containerAvatar, @NonNull LinearLayout containerDialog,
      @NonNull ImageView imgAvatar, @NonNull AnswersIndicatorView indicatorHasAnswers,
      @NonNull AppCompatTextView textMessage, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnSendSuperRequest = btnSendSuperRequest;
    this.containerAvatar = containerAvatar;
    this.containerDialog = containerDialog;
    this.imgAvatar = imgAvatar;
    this.indicatorHasAnswers = indicatorHasAnswers;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendSuperRequestBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are looked up first and the texts last. If a layout lacks both the not-now
    // button and the title, only the not-now button is reported.
    missingId: {
      id = R.id.btn_not_now;
      AppCompatTextView btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_send_super_request;
      AppCompatTextView btnSendSuperRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSuperRequest == null) {
        break missingId;
      }

      id = R.id.container_avatar;
      FrameLayout containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.container_dialog;
      LinearLayout containerDialog = ViewBindings.findChildViewById(rootView, id);
      if (containerDialog == null) {
        break missingId;
      }

      // The avatar image is looked up from the root like every other child, not from
      // containerAvatar, so it may sit at any depth under the root.
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.indicator_has_answers;
      AnswersIndicatorView indicatorHasAnswers = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHasAnswers == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException after all eight lookups succeed.
      return new SendSuperRequestBinding((ConstraintLayout) rootView, btnNotNow,
          btnSendSuperRequest, containerAvatar, containerDialog, imgAvatar, indicatorHasAnswers,
          textMessage, textTitle);
    }
    // This runs only after a break, when id holds the failed lookup. The message joins the fixed
    // prefix with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
