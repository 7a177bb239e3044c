/*
 * Holds the avatar, verified badge and two text views of a list row rooted in a LinearLayout.
 * inflate builds the list_item_user layout and calls bind. bind resolves the four children by id
 * in order and either returns a complete binding or throws for the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class UserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView verifiedBadge;

  @NonNull
  public final AppCompatTextView credentials;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Stores only what bind has already checked; no other code path constructs this class.
   */
  private UserItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatImageView verifiedBadge, @NonNull AppCompatTextView credentials,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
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
  public static UserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // avatar is requested as AppCompatImageView, so the view under img_avatar in this layout
      // must be that class or a subclass. A plain ImageView there fails with ClassCastException at
      // this assignment.
      id = R.id.img_avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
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

      return new UserItemBinding((LinearLayout) rootView, avatar, verifiedBadge, credentials,
          username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand means bind always receives the row itself,
    // whereas inflating with true would return the parent. parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.list_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
