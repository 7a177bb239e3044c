/*
 * Binds the views of a request-options dialog. These include cancel and continue buttons, a third
 * button, an avatar with an answers indicator, three option views, title, timer and prompt texts,
 * and a nested loading layout. bind performs eighteen lookups below the ConstraintLayout root in
 * field order and wraps layout_loading in LoadingLayoutBinding. The first missing view, at either
 * level, ends binding with an exception naming it. The constructor then receives the root plus the
 * eighteen resolved parts, and every field stays fixed afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.plus.widget.F3PlusOption;
import cool.f3.ui.widget.AnswersIndicatorView;

public final class PlusRequestsDialogBinding implements ViewBinding {
  /**
   * Held as a ConstraintLayout; bind casts the incoming root to this type only after every child
   * lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnCancel;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final AppCompatTextView btnGetF3Plus;

  /**
   * containerAvatar and imgAvatar are looked up separately from the same root, so binding succeeds
   * whether or not img_avatar sits inside container_avatar.
   */
  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final LinearLayout containerRequestOptions;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgSuperRequestsLateral;

  @NonNull
  public final AnswersIndicatorView indicatorHasAnswers;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final ConstraintLayout layoutTitle;

  /**
   * The three options share one type and are told apart only by their ids: requests_option_end,
   * requests_option_middle and requests_option_start.
   */
  @NonNull
  public final F3PlusOption requestsOptionEnd;

  @NonNull
  public final F3PlusOption requestsOptionMiddle;

  @NonNull
  public final F3PlusOption requestsOptionStart;

  @NonNull
  public final AppCompatTextView textGetMoreRequests;

  @NonNull
  public final AppCompatTextView textOr;

  @NonNull
  public final AppCompatTextView textTimer;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Argument order must match the call in bind exactly. Neighbouring parameters often share a
   * type, such as the four AppCompatTextView texts or the three option views, so a swap still
   * compiles but binds the wrong view to a field.
   */
  private PlusRequestsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCancel, @NonNull AppCompatTextView btnContinue,
      @NonNull AppCompatTextView btnGetF3Plus, @NonNull FrameLayout containerAvatar,
      @NonNull LinearLayout containerRequestOptions, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgSuperRequestsLateral,
      @NonNull AnswersIndicatorView indicatorHasAnswers,
      @NonNull ConstraintLayout layoutButtons, @NonNull LoadingLayoutBinding layoutLoading,
      @NonNull ConstraintLayout layoutTitle, @NonNull F3PlusOption requestsOptionEnd,
      @NonNull F3PlusOption requestsOptionMiddle, @NonNull F3PlusOption requestsOptionStart,
      @NonNull AppCompatTextView textGetMoreRequests, @NonNull AppCompatTextView textOr,
      @NonNull AppCompatTextView textTimer, @NonNull AppCompatTextView textTitle) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.btnGetF3Plus = btnGetF3Plus;
    this.containerAvatar = containerAvatar;
    this.containerRequestOptions = containerRequestOptions;
    this.imgAvatar = imgAvatar;
    this.imgSuperRequestsLateral = imgSuperRequestsLateral;
    this.indicatorHasAnswers = indicatorHasAnswers;
    this.layoutButtons = layoutButtons;
    this.layoutLoading = layoutLoading;
    this.layoutTitle = layoutTitle;
    this.requestsOptionEnd = requestsOptionEnd;
    this.requestsOptionMiddle = requestsOptionMiddle;
    this.requestsOptionStart = requestsOptionStart;
    this.textGetMoreRequests = textGetMoreRequests;
    this.textOr = textOr;
    this.textTimer = textTimer;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlusRequestsDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if text_or and text_timer are both absent, fifteen lookups and the nested bind
    // succeed, text_or fails, and the exception names it; text_timer is never checked.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_get_f3_plus;
      AppCompatTextView btnGetF3Plus = ViewBindings.findChildViewById(rootView, id);
      if (btnGetF3Plus == null) {
        break missingId;
      }

      id = R.id.container_avatar;
      FrameLayout containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.container_request_options;
      LinearLayout containerRequestOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerRequestOptions == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_super_requests_lateral;
      ImageView imgSuperRequestsLateral = ViewBindings.findChildViewById(rootView, id);
      if (imgSuperRequestsLateral == null) {
        break missingId;
      }

      id = R.id.indicator_has_answers;
      // The generic lookup casts to AnswersIndicatorView on assignment, so a view of another class
      // under indicator_has_answers fails with ClassCastException instead of the missing-view
      // message.
      AnswersIndicatorView indicatorHasAnswers = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHasAnswers == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Kept as a plain View because it is the root of the layout that LoadingLayoutBinding binds
      // next.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // If a child of the loading layout is missing, the exception thrown here names that child,
      // and later ids such as layout_title are never looked up.
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.requests_option_end;
      F3PlusOption requestsOptionEnd = ViewBindings.findChildViewById(rootView, id);
      if (requestsOptionEnd == null) {
        break missingId;
      }

      id = R.id.requests_option_middle;
      F3PlusOption requestsOptionMiddle = ViewBindings.findChildViewById(rootView, id);
      if (requestsOptionMiddle == null) {
        break missingId;
      }

      id = R.id.requests_option_start;
      F3PlusOption requestsOptionStart = ViewBindings.findChildViewById(rootView, id);
      if (requestsOptionStart == null) {
        break missingId;
      }

      id = R.id.text_get_more_requests;
      AppCompatTextView textGetMoreRequests = ViewBindings.findChildViewById(rootView, id);
      if (textGetMoreRequests == null) {
        break missingId;
      }

      id = R.id.text_or;
      AppCompatTextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.text_timer;
      AppCompatTextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups and the nested bind succeeded; the root cast throws
      // ClassCastException if the dialog root is not a ConstraintLayout.
      return new PlusRequestsDialogBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          btnGetF3Plus, containerAvatar, containerRequestOptions, imgAvatar,
          imgSuperRequestsLateral, indicatorHasAnswers, layoutButtons, binding_layoutLoading,
          layoutTitle, requestsOptionEnd, requestsOptionMiddle, requestsOptionStart,
          textGetMoreRequests, textOr, textTimer, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
