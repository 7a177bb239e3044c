/*
 * Binds one row of the list_item_share_profile layout: a LinearLayout root holding a selection
 * Checkbox, an avatar, a verified badge and two text views. inflate builds the row and calls bind.
 * bind resolves all five children in a fixed order before building the holder, and throws a
 * NullPointerException naming the first ID it cannot find.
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

import cool.app.R;
import cool.f3.ui.widget.Checkbox;

public final class ShareProfileItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound to checkbox_send. Checkbox is the app's own widget type, so the cast in bind requires
   * that exact class or a subclass.
   */
  @NonNull
  public final Checkbox checkbox;

  /**
   * The avatar is a plain ImageView, while the badge below is an AppCompatImageView; the layout
   * must keep these types for the casts to succeed.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AppCompatImageView verifiedBadge;

  @NonNull
  public final AppCompatTextView credentialsText;

  @NonNull
  public final AppCompatTextView usernameText;

  private ShareProfileItemBinding(@NonNull LinearLayout root, @NonNull Checkbox checkbox,
      @NonNull ImageView avatar, @NonNull AppCompatImageView verifiedBadge,
      @NonNull AppCompatTextView credentialsText, @NonNull AppCompatTextView usernameText) {
    this.root = root;
    this.checkbox = checkbox;
    this.avatar = avatar;
    this.verifiedBadge = verifiedBadge;
    this.credentialsText = credentialsText;
    this.usernameText = usernameText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. The row is added to parent only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_share_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareProfileItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the order of the constructor parameters. Example: with img_avatar and
      // text_username both missing, the break happens at img_avatar and the exception names it.
      id = R.id.checkbox_send;
      Checkbox checkbox = (Checkbox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img_verified_account;
      AppCompatImageView verifiedBadge = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.text_user_credentials;
      AppCompatTextView credentialsText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (credentialsText == null) {
        break missingId;
      }

      id = R.id.text_username;
      AppCompatTextView usernameText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // The two AppCompatTextView arguments, credentials then username, share a type; swapping
      // them would compile but show each text in the other's view.
      return new ShareProfileItemBinding((LinearLayout) rootView, checkbox, avatar, verifiedBadge,
          credentialsText, usernameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
