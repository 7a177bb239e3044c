/*
 * Holds typed references to the ask-question screen's views, all found once when bind runs against
 * an already inflated FrameLayout root. bind looks up eleven children by id in a fixed order and
 * wraps two of them in their own binding classes. It then passes everything to the private
 * constructor, so every public field is set and final once an instance exists. The first id that
 * cannot be found stops the search and is reported by name through a NullPointerException, and no
 * partly filled binding is returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnonymousSwitch;

public final class AskQuestionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAskQuestion;

  @NonNull
  public final AnonymousSwitch checkboxHideMyName;

  /**
   * Holds a nested binding object, not a View, built by QuestionTypeChoiceBinding.bind from the
   * view with id container_question_type_choice.
   */
  @NonNull
  public final QuestionTypeChoiceBinding containerQuestionTypeChoice;

  @NonNull
  public final AppCompatEditText editTextQuestion;

  @NonNull
  public final AppCompatImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgVerifiedAccount;

  /**
   * Also a nested binding, built by LoadingLayoutBinding.bind from the layout_loading view.
   */
  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final AppCompatTextView textCharacterCounter;

  @NonNull
  public final AppCompatTextView textTopic;

  @NonNull
  public final AppCompatTextView textUsername;

  @NonNull
  public final Toolbar toolbar;

  private AskQuestionBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnAskQuestion,
      @NonNull AnonymousSwitch checkboxHideMyName,
      @NonNull QuestionTypeChoiceBinding containerQuestionTypeChoice,
      @NonNull AppCompatEditText editTextQuestion, @NonNull AppCompatImageView imgAvatar,
      @NonNull AppCompatImageView imgVerifiedAccount, @NonNull LoadingLayoutBinding layoutLoading,
      @NonNull AppCompatTextView textCharacterCounter, @NonNull AppCompatTextView textTopic,
      @NonNull AppCompatTextView textUsername, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAskQuestion = btnAskQuestion;
    this.checkboxHideMyName = checkboxHideMyName;
    this.containerQuestionTypeChoice = containerQuestionTypeChoice;
    this.editTextQuestion = editTextQuestion;
    this.imgAvatar = imgAvatar;
    this.imgVerifiedAccount = imgVerifiedAccount;
    this.layoutLoading = layoutLoading;
    this.textCharacterCounter = textCharacterCounter;
    this.textTopic = textTopic;
    this.textUsername = textUsername;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskQuestionBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to look up into this variable before searching, so when
    // a lookup fails it still holds the id that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block and falls through to the error path
    // below; only a complete set of views reaches the return.
    missingId: {
      id = R.id.btn_ask_question;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null instead of throwing when the id is absent.
      ImageView btnAskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnAskQuestion == null) {
        break missingId;
      }

      id = R.id.checkbox_hide_my_name;
      AnonymousSwitch checkboxHideMyName = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideMyName == null) {
        break missingId;
      }

      id = R.id.container_question_type_choice;
      // Looked up as a plain View because it is only used to build the nested binding just after
      // the null check.
      View containerQuestionTypeChoice = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestionTypeChoice == null) {
        break missingId;
      }
      QuestionTypeChoiceBinding binding_containerQuestionTypeChoice = QuestionTypeChoiceBinding.bind(containerQuestionTypeChoice);

      id = R.id.edit_text_question;
      AppCompatEditText editTextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuestion == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AppCompatImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_verified_account;
      AppCompatImageView imgVerifiedAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifiedAccount == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.text_character_counter;
      AppCompatTextView textCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCharacterCounter == null) {
        break missingId;
      }

      id = R.id.text_topic;
      AppCompatTextView textTopic = ViewBindings.findChildViewById(rootView, id);
      if (textTopic == null) {
        break missingId;
      }

      id = R.id.text_username;
      AppCompatTextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children are found, so a root of another
      // type fails with ClassCastException rather than the missing-id message.
      return new AskQuestionBinding((FrameLayout) rootView, btnAskQuestion, checkboxHideMyName,
          binding_containerQuestionTypeChoice, editTextQuestion, imgAvatar, imgVerifiedAccount,
          binding_layoutLoading, textCharacterCounter, textTopic, textUsername, toolbar);
    }
    // Example: if btn_ask_question and checkbox_hide_my_name are found but
    // container_question_type_choice is not, id still holds R.id.container_question_type_choice
    // and getResourceName yields its full package:id/container_question_type_choice name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
