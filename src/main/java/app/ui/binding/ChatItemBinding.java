/*
 * Holds typed references to the views of the chat list row layout, so callers reach the avatar,
 * four status icons, the last message and the username without repeated lookups. A binding comes
 * either from inflate, which inflates list_item_chat and then hands the result to bind, or from
 * bind called on a view inflated elsewhere. bind looks up each child by id in a fixed order and
 * builds the instance only when all seven are found; otherwise it throws. The fields are final, so
 * a binding stays tied to the views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView hasError;

  @NonNull
  public final AppCompatImageView muteChat;

  @NonNull
  public final AppCompatImageView newMessageBeacon;

  @NonNull
  public final AppCompatImageView verifiedAccount;

  @NonNull
  public final AppCompatTextView lastMessageText;

  @NonNull
  public final AppCompatTextView username;

  private ChatItemBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatImageView hasError, @NonNull AppCompatImageView muteChat,
      @NonNull AppCompatImageView newMessageBeacon, @NonNull AppCompatImageView verifiedAccount,
      @NonNull AppCompatTextView lastMessageText, @NonNull AppCompatTextView username) {
    this.root = root;
    this.avatar = avatar;
    this.hasError = hasError;
    this.muteChat = muteChat;
    this.newMessageBeacon = newMessageBeacon;
    this.verifiedAccount = verifiedAccount;
    this.lastMessageText = lastMessageText;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was absent; e.g. when img_avatar is found but img_has_error is not, the break fires with id
    // equal to R.id.img_has_error and the message ends with that resource's name.
    int id;
    missingId: {
      id = R.id.img_avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img_has_error;
      AppCompatImageView hasError = ViewBindings.findChildViewById(rootView, id);
      if (hasError == null) {
        break missingId;
      }

      id = R.id.img_mute_chat;
      AppCompatImageView muteChat = ViewBindings.findChildViewById(rootView, id);
      if (muteChat == null) {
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

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException even when every child was found.
      return new ChatItemBinding((LinearLayout) rootView, avatar, hasError, muteChat, newMessageBeacon, verifiedAccount, lastMessageText, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the inflater use parent for layout params without
    // attaching the view; it is then added by hand only when the caller asks for it.
    View root = inflater.inflate(R.layout.list_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
