/*
 * Binds a user list item with a LinearLayout root: follow controls, an avatar container and
 * images, a verified icon, two answers indicators, a spacer and two text views. inflate builds the
 * tree from list_item_user_with_feed and passes it to bind. bind resolves the thirteen children in
 * a fixed order and creates the instance through the private constructor only when every lookup
 * succeeds. The first id not found ends binding with a NullPointerException naming that resource,
 * and later ids are not checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public final class UserWithFeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * followButton is a text view while followUnfollowButton is a FrameLayout; each is looked up
   * from the root independently by its own id.
   */
  @NonNull
  public final AppCompatTextView followButton;

  @NonNull
  public final FrameLayout followUnfollowButton;

  @NonNull
  public final AppCompatImageView requestedIcon;

  @NonNull
  public final AppCompatImageView unfollowIcon;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView featuredImage;

  @NonNull
  public final AppCompatImageView verifiedAccountIcon;

  /**
   * Both indicators use the same custom view class under different ids, so each one must be
   * present separately.
   */
  @NonNull
  public final AnswersIndicatorView hasAnswersIndicator;

  @NonNull
  public final AnswersIndicatorView hasNewAnswersIndicator;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView userCredentialsText;

  @NonNull
  public final TextView usernameText;

  /**
   * Stores the thirteen views without any checks; bind is the only caller, and it passes only
   * non-null lookup results.
   */
  private UserWithFeedItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatTextView followButton,
      @NonNull final FrameLayout followUnfollowButton,
      @NonNull final AppCompatImageView requestedIcon,
      @NonNull final AppCompatImageView unfollowIcon, @NonNull final FrameLayout avatarContainer,
      @NonNull final AppCompatImageView avatarImage,
      @NonNull final AppCompatImageView featuredImage,
      @NonNull final AppCompatImageView verifiedAccountIcon,
      @NonNull final AnswersIndicatorView hasAnswersIndicator,
      @NonNull final AnswersIndicatorView hasNewAnswersIndicator, @NonNull final Space spacer,
      @NonNull final AppCompatTextView userCredentialsText, @NonNull final TextView usernameText) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.followUnfollowButton = followUnfollowButton;
    this.requestedIcon = requestedIcon;
    this.unfollowIcon = unfollowIcon;
    this.avatarContainer = avatarContainer;
    this.avatarImage = avatarImage;
    this.featuredImage = featuredImage;
    this.verifiedAccountIcon = verifiedAccountIcon;
    this.hasAnswersIndicator = hasAnswersIndicator;
    this.hasNewAnswersIndicator = hasNewAnswersIndicator;
    this.spacer = spacer;
    this.userCredentialsText = userCredentialsText;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWithFeedItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout params; the root is
    // attached by addView only when requested, and bind runs in both cases.
    final View root = inflater.inflate(R.layout.list_item_user_with_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWithFeedItemBinding bind(@NonNull final View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_follow;
      final AppCompatTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.btn_follow_unfollow;
      final FrameLayout followUnfollowButton = ViewBindings.findChildViewById(rootView, id);
      if (followUnfollowButton == null) {
        break missingId;
      }

      id = R.id.btn_requested;
      final AppCompatImageView requestedIcon = ViewBindings.findChildViewById(rootView, id);
      if (requestedIcon == null) {
        break missingId;
      }

      id = R.id.btn_unfollow;
      final AppCompatImageView unfollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (unfollowIcon == null) {
        break missingId;
      }

      // Here container_avatar is typed as a FrameLayout field, whereas MatchedFriendItemBinding
      // binds the same resource id as a nested AvatarBinding.
      id = R.id.container_avatar;
      final FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // img_avatar is resolved from rootView, not from avatarContainer, so it is found wherever it
      // sits below the root.
      id = R.id.img_avatar;
      final AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.img_featured;
      final AppCompatImageView featuredImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.img_verified_account;
      final AppCompatImageView verifiedAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedAccountIcon == null) {
        break missingId;
      }

      id = R.id.indicator_has_answers;
      final AnswersIndicatorView hasAnswersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hasAnswersIndicator == null) {
        break missingId;
      }

      id = R.id.indicator_has_new_answers;
      final AnswersIndicatorView hasNewAnswersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hasNewAnswersIndicator == null) {
        break missingId;
      }

      // spacer is an android.widget.Space, so a view of any other class under R.id.space fails
      // with ClassCastException at this assignment instead of breaking out.
      id = R.id.space;
      final Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.text_user_credentials;
      final AppCompatTextView userCredentialsText = ViewBindings.findChildViewById(rootView, id);
      if (userCredentialsText == null) {
        break missingId;
      }

      id = R.id.text_username;
      final TextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new UserWithFeedItemBinding((LinearLayout) rootView, followButton, followUnfollowButton, requestedIcon, unfollowIcon, avatarContainer, avatarImage, featuredImage, verifiedAccountIcon, hasAnswersIndicator, hasNewAnswersIndicator, spacer, userCredentialsText, usernameText);
    }
    // For example, with every view present except text_user_credentials, id still holds
    // R.id.text_user_credentials here, so text_username is never looked up and the message names
    // text_user_credentials.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
