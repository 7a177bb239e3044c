/*
 * Binds a blocked-user list row: a LinearLayout root with an unblock button, avatar, verified
 * badge, block date and username. inflate builds a fresh row from its layout, optionally adds it
 * to the parent, and binds that new view. bind works on a row that already exists. A missing child
 * ID stops bind with a NullPointerException naming that ID.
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

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUnblock;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgVerifiedAccount;

  @NonNull
  public final TextView textBlockDate;

  @NonNull
  public final TextView textUsername;

  private ListItemBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUnblock,
      @NonNull ImageView imgAvatar, @NonNull AppCompatImageView imgVerifiedAccount,
      @NonNull TextView textBlockDate, @NonNull TextView textUsername) {
    this.rootView = rootView;
    this.btnUnblock = btnUnblock;
    this.imgAvatar = imgAvatar;
    this.imgVerifiedAccount = imgVerifiedAccount;
    this.textBlockDate = textBlockDate;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBlockBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent can still supply layout params, but the call returns the
    // new row itself, so bind searches only that row rather than the whole parent.
    View root = inflater.inflate(R.layout.list_item_block, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this call throws
      // NullPointerException, so a null parent works only when not attaching.
      parent.addView(root);
    }
    // Binding happens after any addView, so the row is already a child of the parent by the time
    // the binding is returned.
    return bind(root);
  }

  @NonNull
  public static ListItemBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null result; for example, a row missing both the avatar and the
    // username reports only img_avatar, the earlier of the two.
    missingId: {
      id = R.id.btn_unblock;
      TextView btnUnblock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_verified_account;
      AppCompatImageView imgVerifiedAccount = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgVerifiedAccount == null) {
        break missingId;
      }

      id = R.id.text_block_date;
      TextView textBlockDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textBlockDate == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // Cast to LinearLayout only once all five children are present; a root of another type
      // throws ClassCastException here.
      return new ListItemBlockBinding((LinearLayout) rootView, btnUnblock, imgAvatar,
          imgVerifiedAccount, textBlockDate, textUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
