/*
 * Binds a list row with a LinearLayout root: follow, requested, unfollow and remove-from-followers
 * controls, an avatar with a verified badge, two answer indicators and two text views. inflate
 * creates the row from list_item_my_follower and hands the result to bind. A caller that already
 * has the row view can call bind directly. bind resolves twelve child ids in order and either
 * yields a fully populated instance or throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public final class FollowerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final FrameLayout btnFollowUnfollow;

  @NonNull
  public final AppCompatImageView btnRemoveFromFollowers;

  @NonNull
  public final ImageView btnRequested;

  @NonNull
  public final ImageView btnUnfollow;

  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgVerifiedAccount;

  /**
   * indicatorHasAnswers and indicatorHasNewAnswers share the AnswersIndicatorView type and differ
   * only by id, so swapping the two ids in the layout would swap them here without any error.
   */
  @NonNull
  public final AnswersIndicatorView indicatorHasAnswers;

  @NonNull
  public final AnswersIndicatorView indicatorHasNewAnswers;

  @NonNull
  public final AppCompatTextView textUserCredentials;

  @NonNull
  public final AppCompatTextView textUsername;

  /**
   * Private; bind is its only caller, and it passes the views in the same order as the fields are
   * declared.
   */
  private FollowerListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFollow,
      @NonNull FrameLayout btnFollowUnfollow, @NonNull AppCompatImageView btnRemoveFromFollowers,
      @NonNull ImageView btnRequested, @NonNull ImageView btnUnfollow,
      @NonNull FrameLayout containerAvatar, @NonNull ImageView imgAvatar,
      @NonNull AppCompatImageView imgVerifiedAccount,
      @NonNull AnswersIndicatorView indicatorHasAnswers,
      @NonNull AnswersIndicatorView indicatorHasNewAnswers,
      @NonNull AppCompatTextView textUserCredentials, @NonNull AppCompatTextView textUsername) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnFollowUnfollow = btnFollowUnfollow;
    this.btnRemoveFromFollowers = btnRemoveFromFollowers;
    this.btnRequested = btnRequested;
    this.btnUnfollow = btnUnfollow;
    this.containerAvatar = containerAvatar;
    this.imgAvatar = imgAvatar;
    this.imgVerifiedAccount = imgVerifiedAccount;
    this.indicatorHasAnswers = indicatorHasAnswers;
    this.indicatorHasNewAnswers = indicatorHasNewAnswers;
    this.textUserCredentials = textUserCredentials;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowerListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a non-null parent supplies layout params to the root
    // without adding it; attaching, when asked for, is done separately by addView.
    View root = inflater.inflate(R.layout.list_item_my_follower, parent, false);
    // parent is not marked non-null, but it must be non-null whenever attachToParent is true,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated row itself, not the parent, so the instance's root is the new row even
    // when it was attached.
    return bind(root);
  }

  @NonNull
  public static FollowerListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_follow_unfollow;
      FrameLayout btnFollowUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUnfollow == null) {
        break missingId;
      }

      id = R.id.btn_remove_from_followers;
      AppCompatImageView btnRemoveFromFollowers = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFromFollowers == null) {
        break missingId;
      }

      id = R.id.btn_requested;
      ImageView btnRequested = ViewBindings.findChildViewById(rootView, id);
      if (btnRequested == null) {
        break missingId;
      }

      id = R.id.btn_unfollow;
      ImageView btnUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfollow == null) {
        break missingId;
      }

      id = R.id.container_avatar;
      FrameLayout containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_verified_account;
      AppCompatImageView imgVerifiedAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifiedAccount == null) {
        break missingId;
      }

      id = R.id.indicator_has_answers;
      AnswersIndicatorView indicatorHasAnswers = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHasAnswers == null) {
        break missingId;
      }

      id = R.id.indicator_has_new_answers;
      AnswersIndicatorView indicatorHasNewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHasNewAnswers == null) {
        break missingId;
      }

      id = R.id.text_user_credentials;
      AppCompatTextView textUserCredentials = ViewBindings.findChildViewById(rootView, id);
      if (textUserCredentials == null) {
        break missingId;
      }

      id = R.id.text_username;
      AppCompatTextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a root of another class throws ClassCastException
      // here after every lookup has passed.
      return new FollowerListItemBinding((LinearLayout) rootView, btnFollow, btnFollowUnfollow,
          btnRemoveFromFollowers, btnRequested, btnUnfollow, containerAvatar, imgAvatar,
          imgVerifiedAccount, indicatorHasAnswers, indicatorHasNewAnswers, textUserCredentials,
          textUsername);
    }
    // id holds the first id whose lookup returned null; with every view present except
    // img_verified_account, the message names that id and the two indicators and two text views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
