/*
 * Binds the question widget's views, either to an existing view tree through bind or after
 * inflating widget_layout_question into a parent through inflate. bind searches nine children by
 * id in order and stops at the first missing one, throwing a NullPointerException that names it.
 * Otherwise it passes all nine to the private constructor. The root is kept as a plain View and
 * never cast, so any view type can serve as root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.rounded.RoundedCornerLinearLayout;

public final class QuestionWidgetBinding implements ViewBinding {
  /**
   * Typed as View because inflate binds against the caller's parent, whose type is not fixed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnRemoveTopic;

  @NonNull
  public final RoundedCornerLinearLayout containerQuestion;

  @NonNull
  public final ImageView imgAvatarQuestion;

  @NonNull
  public final AppCompatImageView imgVerifiedAccount;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final LinearLayout questionTextContainer;

  @NonNull
  public final AppCompatTextView textQuestion;

  @NonNull
  public final TextView textTopic;

  @NonNull
  public final TextView textUsernameQuestion;

  private QuestionWidgetBinding(@NonNull View rootView, @NonNull AppCompatImageView btnRemoveTopic,
      @NonNull RoundedCornerLinearLayout containerQuestion, @NonNull ImageView imgAvatarQuestion,
      @NonNull AppCompatImageView imgVerifiedAccount, @NonNull LinearLayout layoutUserInfo,
      @NonNull LinearLayout questionTextContainer, @NonNull AppCompatTextView textQuestion,
      @NonNull TextView textTopic, @NonNull TextView textUsernameQuestion) {
    this.rootView = rootView;
    this.btnRemoveTopic = btnRemoveTopic;
    this.containerQuestion = containerQuestion;
    this.imgAvatarQuestion = imgAvatarQuestion;
    this.imgVerifiedAccount = imgVerifiedAccount;
    this.layoutUserInfo = layoutUserInfo;
    this.questionTextContainer = questionTextContainer;
    this.textQuestion = textQuestion;
    this.textTopic = textTopic;
    this.textUsernameQuestion = textUsernameQuestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The returned binding's getRoot is the parent passed in, not a view created from
   * widget_layout_question.
   */
  @NonNull
  public static QuestionWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here with
    // NullPointerException before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, which
    // is why bind can then find them among parent's descendants.
    inflater.inflate(R.layout.widget_layout_question, parent);
    // If parent already held views with the same ids, findChildViewById may return those earlier
    // ones instead of the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static QuestionWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the break leaves id on the first missing
    // view; for example, with img_avatar_question absent, the message names img_avatar_question
    // and no later id is searched.
    missingId: {
      id = R.id.btn_remove_topic;
      AppCompatImageView btnRemoveTopic = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveTopic == null) {
        break missingId;
      }

      id = R.id.container_question;
      RoundedCornerLinearLayout containerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestion == null) {
        break missingId;
      }

      id = R.id.img_avatar_question;
      ImageView imgAvatarQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarQuestion == null) {
        break missingId;
      }

      id = R.id.img_verified_account;
      AppCompatImageView imgVerifiedAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifiedAccount == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.question_text_container;
      LinearLayout questionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionTextContainer == null) {
        break missingId;
      }

      id = R.id.text_question;
      AppCompatTextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      id = R.id.text_topic;
      TextView textTopic = ViewBindings.findChildViewById(rootView, id);
      if (textTopic == null) {
        break missingId;
      }

      id = R.id.text_username_question;
      TextView textUsernameQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textUsernameQuestion == null) {
        break missingId;
      }

      // rootView is passed as it is, so whatever the caller bound against, including a parent from
      // inflate, becomes the root.
      return new QuestionWidgetBinding(rootView, btnRemoveTopic, containerQuestion, imgAvatarQuestion,
          imgVerifiedAccount, layoutUserInfo, questionTextContainer, textQuestion, textTopic,
          textUsernameQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
