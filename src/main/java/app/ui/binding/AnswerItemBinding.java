/*
 * Holds typed references to the eleven child views of an answer item layout whose root is a
 * LinearLayout, so callers can reach them without repeated lookups. The static bind method finds
 * each child by resource ID in a fixed order and hands them all to the private constructor, so an
 * instance exists only when every view was found. The fields are final and set once in the
 * constructor, and no other state is kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;
import cool.f3.ui.widget.Checkbox;
import cool.f3.ui.widget.PartedProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnswerItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so the root cannot be swapped out once bound.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AppCompatImageView moreOptions;

  @NonNull
  public final Checkbox featuredFollow;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final ConstraintLayout usernameContainer;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  @NonNull
  public final PartedProgressBar progressBar;

  @NonNull
  public final AppCompatTextView createTime;

  @NonNull
  public final AppCompatTextView reactionsCount;

  @NonNull
  public final AppCompatTextView username;

  private AnswerItemBinding(@NonNull LinearLayout root, @NonNull ImageView closeButton,
      @NonNull AppCompatImageView moreOptions, @NonNull Checkbox featuredFollow,
      @NonNull ConstraintLayout avatarContainer, @NonNull ConstraintLayout usernameContainer,
      @NonNull ImageView avatar, @NonNull AppCompatImageView verifiedIcon,
      @NonNull PartedProgressBar progressBar, @NonNull AppCompatTextView createTime,
      @NonNull AppCompatTextView reactionsCount, @NonNull AppCompatTextView username) {
    this.root = root;
    this.closeButton = closeButton;
    this.moreOptions = moreOptions;
    this.featuredFollow = featuredFollow;
    this.avatarContainer = avatarContainer;
    this.usernameContainer = usernameContainer;
    this.avatar = avatar;
    this.verifiedIcon = verifiedIcon;
    this.progressBar = progressBar;
    this.createTime = createTime;
    this.reactionsCount = reactionsCount;
    this.username = username;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete layout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnswerItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up; after a break it still holds the ID of the view that was not
    // found, and the error path below reads it.
    int id;
    // A null lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the exception, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_close;
      // The result is assigned to a typed local through a generic return, so a view that has the
      // right ID but a different class fails here with ClassCastException rather than returning
      // null.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_more_options;
      AppCompatImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.checkbox_featured_answers_follow;
      Checkbox featuredFollow = ViewBindings.findChildViewById(rootView, id);
      if (featuredFollow == null) {
        break missingId;
      }

      id = R.id.container_avatar;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.container_username;
      ConstraintLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img_profile_verified_account;
      AppCompatImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.parted_progress_bar;
      PartedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_create_time;
      AppCompatTextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.text_reactions_count;
      AppCompatTextView reactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (reactionsCount == null) {
        break missingId;
      }

      id = R.id.text_username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // view type, even when all eleven children were found.
      return new AnswerItemBinding((LinearLayout) rootView, closeButton, moreOptions, featuredFollow,
          avatarContainer, usernameContainer, avatar, verifiedIcon, progressBar, createTime,
          reactionsCount, username);
    }
    // Suppose btn_close is found but btn_more_options is not: the block is left with id equal to
    // R.id.btn_more_options, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
