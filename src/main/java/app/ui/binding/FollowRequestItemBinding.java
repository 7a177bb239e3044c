/*
 * Binds a LinearLayout-rooted list item that exposes accept and decline image buttons, an avatar,
 * a verified badge and two text views. inflate creates the view from
 * R.layout.list_item_follow_request and delegates to bind. bind finds the six children in order
 * and throws on the first one missing. Each instance is immutable after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class FollowRequestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView acceptButton;

  @NonNull
  public final AppCompatImageView declineButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatImageView verifiedBadge;

  @NonNull
  public final AppCompatTextView credentialsText;

  @NonNull
  public final AppCompatTextView usernameText;

  private FollowRequestItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView acceptButton, @NonNull AppCompatImageView declineButton,
      @NonNull ImageView avatar, @NonNull AppCompatImageView verifiedBadge,
      @NonNull AppCompatTextView credentialsText, @NonNull AppCompatTextView usernameText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.avatar = avatar;
    this.verifiedBadge = verifiedBadge;
    this.credentialsText = credentialsText;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the item's own root, which bind needs to cast to
    // LinearLayout; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_follow_request, parent, false);
    // Attaching by hand keeps the return value as the item root; passing true with a null parent
    // throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowRequestItemBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first missing one is reported by name.
    int id;
    // id is declared before the block so that after any break it still holds the id whose lookup
    // returned null. For example, it holds R.id.img_avatar when the avatar is absent, even if the
    // later ids exist.
    missingId: {
      id = R.id.btn_accept;
      AppCompatImageView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      AppCompatImageView declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // The view with this id must be assignable to ImageView, or the assignment fails with a
      // ClassCastException.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img_verified_account;
      AppCompatImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.text_user_credentials;
      AppCompatTextView credentialsText = ViewBindings.findChildViewById(rootView, id);
      if (credentialsText == null) {
        break missingId;
      }

      id = R.id.text_username;
      AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      return new FollowRequestItemBinding((LinearLayout) rootView, acceptButton, declineButton,
          avatar, verifiedBadge, credentialsText, usernameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
