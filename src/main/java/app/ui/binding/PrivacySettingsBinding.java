/*
 * Keeps references to a settings screen rooted in a FrameLayout: a done button, a NestedScrollView
 * and six SwitchCompat toggles. bind resolves all eight by id in a fixed order and returns an
 * instance only when every one exists; otherwise it throws with the name of the first id it could
 * not find. No inflate method is offered, so the view tree has to be inflated elsewhere and passed
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class PrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The six switch fields only hold the widgets. Nothing in this class sets a listener or a
   * checked state, so reading, writing and reacting to the toggles is left to whoever holds the
   * binding.
   */
  @NonNull
  public final SwitchCompat switchAllowOnlyDirectInPersonal;

  @NonNull
  public final SwitchCompat switchDoNotAllowAnonymousQuestions;

  @NonNull
  public final SwitchCompat switchDoNotAllowMediaQuestions;

  @NonNull
  public final SwitchCompat switchNotificationNewPersonalQuestion;

  @NonNull
  public final SwitchCompat switchNotificationNewQuestionInNearby;

  @NonNull
  public final SwitchCompat switchNotificationNewQuestionMyInterests;

  /**
   * Private; bind is the only caller and has already checked each argument against null.
   */
  private PrivacySettingsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnDone,
      @NonNull NestedScrollView scrollView,
      @NonNull SwitchCompat switchAllowOnlyDirectInPersonal,
      @NonNull SwitchCompat switchDoNotAllowAnonymousQuestions,
      @NonNull SwitchCompat switchDoNotAllowMediaQuestions,
      @NonNull SwitchCompat switchNotificationNewPersonalQuestion,
      @NonNull SwitchCompat switchNotificationNewQuestionInNearby,
      @NonNull SwitchCompat switchNotificationNewQuestionMyInterests) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.scrollView = scrollView;
    this.switchAllowOnlyDirectInPersonal = switchAllowOnlyDirectInPersonal;
    this.switchDoNotAllowAnonymousQuestions = switchDoNotAllowAnonymousQuestions;
    this.switchDoNotAllowMediaQuestions = switchDoNotAllowMediaQuestions;
    this.switchNotificationNewPersonalQuestion = switchNotificationNewPersonalQuestion;
    this.switchNotificationNewQuestionInNearby = switchNotificationNewQuestionInNearby;
    this.switchNotificationNewQuestionMyInterests = switchNotificationNewQuestionMyInterests;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets eight lookups share one failure path. Each null result breaks to the
    // throw after the block, while the success path returns from inside it, so the throw never
    // runs when all views are present.
    missingId: {
      id = R.id.btn_done;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Each lookup starts again from rootView, including those for the switches that follow,
      // rather than starting from the scroll view found here.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_allow_only_direct_in_personal;
      SwitchCompat switchAllowOnlyDirectInPersonal = ViewBindings.findChildViewById(rootView, id);
      if (switchAllowOnlyDirectInPersonal == null) {
        break missingId;
      }

      id = R.id.switch_do_not_allow_anonymous_questions;
      SwitchCompat switchDoNotAllowAnonymousQuestions = ViewBindings.findChildViewById(rootView, id);
      if (switchDoNotAllowAnonymousQuestions == null) {
        break missingId;
      }

      id = R.id.switch_do_not_allow_media_questions;
      SwitchCompat switchDoNotAllowMediaQuestions = ViewBindings.findChildViewById(rootView, id);
      if (switchDoNotAllowMediaQuestions == null) {
        break missingId;
      }

      id = R.id.switch_notification_new_personal_question;
      SwitchCompat switchNotificationNewPersonalQuestion = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationNewPersonalQuestion == null) {
        break missingId;
      }

      id = R.id.switch_notification_new_question_in_nearby;
      SwitchCompat switchNotificationNewQuestionInNearby = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationNewQuestionInNearby == null) {
        break missingId;
      }

      id = R.id.switch_notification_new_question_my_interests;
      SwitchCompat switchNotificationNewQuestionMyInterests = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationNewQuestionMyInterests == null) {
        break missingId;
      }

      // Casting to FrameLayout ties bind to a layout whose root is a FrameLayout; any other root
      // type throws ClassCastException instead of returning a binding.
      return new PrivacySettingsBinding((FrameLayout) rootView, btnDone, scrollView,
          switchAllowOnlyDirectInPersonal, switchDoNotAllowAnonymousQuestions,
          switchDoNotAllowMediaQuestions, switchNotificationNewPersonalQuestion,
          switchNotificationNewQuestionInNearby, switchNotificationNewQuestionMyInterests);
    }
    // id still holds the value of the lookup that failed. For example, if the first four lookups
    // succeed, it holds switch_do_not_allow_media_questions, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
