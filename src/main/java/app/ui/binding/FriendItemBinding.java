/*
 * Keeps references to the checkbox, avatar, verified badge and two text views of a list row rooted
 * in a LinearLayout. inflate builds the row from list_item_friend and calls bind. bind looks up
 * each child by id in declaration order and returns a populated instance, or throws for the first
 * id it cannot resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class FriendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox addFriendCheckbox;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatImageView verifiedBadge;

  @NonNull
  public final AppCompatTextView credentials;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Only bind calls this, after each argument has been checked against null, so the public fields
   * are never null.
   */
  private FriendItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox addFriendCheckbox, @NonNull ImageView avatar,
      @NonNull AppCompatImageView verifiedBadge, @NonNull AppCompatTextView credentials,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.addFriendCheckbox = addFriendCheckbox;
    this.avatar = avatar;
    this.verifiedBadge = verifiedBadge;
    this.credentials = credentials;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below. Because id is updated before every lookup,
    // the exception names the view that was actually absent, for example img_verified_account when
    // only the checkbox and avatar resolved.
    missingId: {
      id = R.id.checkbox_add_friend;
      AppCompatCheckBox addFriendCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addFriendCheckbox == null) {
        break missingId;
      }

      id = R.id.img_avatar;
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
      AppCompatTextView credentials = ViewBindings.findChildViewById(rootView, id);
      if (credentials == null) {
        break missingId;
      }

      id = R.id.text_username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to layouts whose root is a LinearLayout; any
      // other root throws ClassCastException.
      return new FriendItemBinding((LinearLayout) rootView, addFriendCheckbox, avatar, verifiedBadge,
          credentials, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FriendItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand means bind always receives the row itself.
    // Inflating with true would return the parent instead. A null parent is acceptable only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.list_item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
