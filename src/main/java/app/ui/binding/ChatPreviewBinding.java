/*
 * Wraps a chat preview layout in typed references to its avatar, new-message beacon, verified
 * badge, last message text and username. Only bind creates an instance: it searches the given root
 * for each child id in turn and returns a binding when all five exist, throwing otherwise. Unlike
 * the chat row binding, the root is kept as a plain View, so no cast is applied and any root view
 * type is accepted.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatPreviewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView newMessageBeacon;

  @NonNull
  public final AppCompatImageView verifiedAccount;

  @NonNull
  public final AppCompatTextView lastMessageText;

  @NonNull
  public final AppCompatTextView username;

  private ChatPreviewBinding(@NonNull View rootView, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatImageView newMessageBeacon, @NonNull AppCompatImageView verifiedAccount,
      @NonNull AppCompatTextView lastMessageText, @NonNull AppCompatTextView username) {
    this.root = rootView;
    this.avatar = avatar;
    this.newMessageBeacon = newMessageBeacon;
    this.verifiedAccount = verifiedAccount;
    this.lastMessageText = lastMessageText;
    this.username = username;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ChatPreviewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, once a lookup returns null and the break jumps past the
    // return, the error reports the id that failed rather than an earlier one.
    int id;
    missingId: {
      id = R.id.img_avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img_new_message_beacon;
      AppCompatImageView newMessageBeacon = ViewBindings.findChildViewById(rootView, id);
      if (newMessageBeacon == null) {
        break missingId;
      }

      id = R.id.img_verified_account;
      AppCompatImageView verifiedAccount = ViewBindings.findChildViewById(rootView, id);
      if (verifiedAccount == null) {
        break missingId;
      }

      id = R.id.text_last_message_text;
      AppCompatTextView lastMessageText = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageText == null) {
        break missingId;
      }

      id = R.id.text_username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ChatPreviewBinding(rootView, avatar, newMessageBeacon, verifiedAccount, lastMessageText, username);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
