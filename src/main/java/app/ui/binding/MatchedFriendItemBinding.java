/*
 * Binds a matched-friend list item: a ConstraintLayout root with an anchor view, a nested avatar
 * binding, three icon image views and a username text. inflate creates the view tree from
 * list_item_bff_matched_friend and hands it to bind. bind resolves the six children in declaration
 * order and builds the instance only if all of them are present. The first absent id ends binding
 * with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class MatchedFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under the anchor id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View anchor;

  /**
   * Wraps the container_avatar child; its inner views are reached through AvatarBinding's fields,
   * which are resolved when bind runs.
   */
  @NonNull
  public final AvatarBinding containerAvatar;

  @NonNull
  public final AppCompatImageView superRequestIcon;

  @NonNull
  public final AppCompatImageView unseenBeaconIcon;

  @NonNull
  public final AppCompatImageView verifiedAccountIcon;

  @NonNull
  public final AppCompatTextView usernameText;

  private MatchedFriendItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View anchor, @NonNull final AvatarBinding containerAvatar,
      @NonNull final AppCompatImageView superRequestIcon,
      @NonNull final AppCompatImageView unseenBeaconIcon,
      @NonNull final AppCompatImageView verifiedAccountIcon,
      @NonNull final AppCompatTextView usernameText) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.containerAvatar = containerAvatar;
    this.superRequestIcon = superRequestIcon;
    this.unseenBeaconIcon = unseenBeaconIcon;
    this.verifiedAccountIcon = verifiedAccountIcon;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchedFriendItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed to inflate while attachToParent is false there, so the root gets layout
    // params from parent without being attached; addView attaches it afterwards only when
    // requested.
    final View root = inflater.inflate(R.layout.list_item_bff_matched_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchedFriendItemBinding bind(@NonNull final View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.anchor;
      final View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.container_avatar;
      final View containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }
      // AvatarBinding.bind runs before ic_super_request is looked up, so a view missing inside the
      // avatar container throws from that nested bind, and the outer lookups after it never run.
      final AvatarBinding binding_containerAvatar = AvatarBinding.bind(containerAvatar);

      id = R.id.ic_super_request;
      final AppCompatImageView superRequestIcon = ViewBindings.findChildViewById(rootView, id);
      if (superRequestIcon == null) {
        break missingId;
      }

      id = R.id.ic_unseen_beacon;
      final AppCompatImageView unseenBeaconIcon = ViewBindings.findChildViewById(rootView, id);
      if (unseenBeaconIcon == null) {
        break missingId;
      }

      id = R.id.img_verified_account;
      final AppCompatImageView verifiedAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedAccountIcon == null) {
        break missingId;
      }

      id = R.id.text_username;
      final AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new MatchedFriendItemBinding((ConstraintLayout) rootView, anchor,
          binding_containerAvatar, superRequestIcon, unseenBeaconIcon, verifiedAccountIcon,
          usernameText);
    }
    // For example, a missing text_username reaches here with id still set to R.id.text_username,
    // and getResourceName turns it into a name ending in id/text_username.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
