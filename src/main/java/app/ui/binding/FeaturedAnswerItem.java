/*
 * Binds the ten child views of a LinearLayout-rooted item: two buttons, a Checkbox, two
 * ConstraintLayout containers, two images and three text views. bind looks each one up by id below
 * the root in a fixed order and passes them all to the private constructor, so every public field
 * is set once and is never null. A missing child stops the lookups at that point and becomes a
 * NullPointerException naming the id; later children are not checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.Checkbox;

public final class FeaturedAnswerItem implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatImageView btnMoreOptions;

  /**
   * The lookup for this field is typed only by the assignment. A view of another class under
   * checkbox_featured_answers_follow throws ClassCastException in bind, not NullPointerException.
   */
  @NonNull
  public final Checkbox checkboxFeaturedAnswersFollow;

  @NonNull
  public final ConstraintLayout containerAvatar;

  @NonNull
  public final ConstraintLayout containerUsername;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgProfileVerifiedAccount;

  @NonNull
  public final AppCompatTextView textCreateTime;

  @NonNull
  public final AppCompatTextView textReactionsCount;

  @NonNull
  public final AppCompatTextView textUsername;

  private FeaturedAnswerItem(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull AppCompatImageView btnMoreOptions, @NonNull Checkbox checkboxFeaturedAnswersFollow,
      @NonNull ConstraintLayout containerAvatar, @NonNull ConstraintLayout containerUsername,
      @NonNull ImageView imgAvatar, @NonNull AppCompatImageView imgProfileVerifiedAccount,
      @NonNull AppCompatTextView textCreateTime, @NonNull AppCompatTextView textReactionsCount,
      @NonNull AppCompatTextView textUsername) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMoreOptions = btnMoreOptions;
    this.checkboxFeaturedAnswersFollow = checkboxFeaturedAnswersFollow;
    this.containerAvatar = containerAvatar;
    this.containerUsername = containerUsername;
    this.imgAvatar = imgAvatar;
    this.imgProfileVerifiedAccount = imgProfileVerifiedAccount;
    this.textCreateTime = textCreateTime;
    this.textReactionsCount = textReactionsCount;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings({"MissingPermission", "UnusedVariable"})
  public static FeaturedAnswerItem bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in id.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches within rootView's children, not rootView itself, and returns
      // null when no view carries the id.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_more_options;
      AppCompatImageView btnMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOptions == null) {
        break missingId;
      }

      id = R.id.checkbox_featured_answers_follow;
      Checkbox checkboxFeaturedAnswersFollow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFeaturedAnswersFollow == null) {
        break missingId;
      }

      id = R.id.container_avatar;
      ConstraintLayout containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.container_username;
      ConstraintLayout containerUsername = ViewBindings.findChildViewById(rootView, id);
      if (containerUsername == null) {
        break missingId;
      }

      // img_avatar is searched below the whole root, so it may sit inside container_avatar; the
      // lookup does not require a direct child.
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_profile_verified_account;
      AppCompatImageView imgProfileVerifiedAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileVerifiedAccount == null) {
        break missingId;
      }

      id = R.id.text_create_time;
      AppCompatTextView textCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textCreateTime == null) {
        break missingId;
      }

      id = R.id.text_reactions_count;
      AppCompatTextView textReactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (textReactionsCount == null) {
        break missingId;
      }

      id = R.id.text_username;
      AppCompatTextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned non-null. The arguments must
      // follow the constructor's parameter order: several share a type (three AppCompatTextView
      // fields, two ConstraintLayouts), so a swap would still compile.
      return new FeaturedAnswerItem((LinearLayout) rootView, btnClose, btnMoreOptions,
          checkboxFeaturedAnswersFollow, containerAvatar, containerUsername, imgAvatar,
          imgProfileVerifiedAccount, textCreateTime, textReactionsCount, textUsername);
    }
    // Example: if text_create_time is missing, the first seven lookups succeed and id holds
    // text_create_time's id. The message then ends with its resource name, such as
    // package:id/text_create_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
