/*
 * Looks up the five chat row views by id and stores them into a CommonChatViewHolder's fields;
 * unbind clears them again. Every lookup is required and typed, so a missing view, or one of
 * another class, makes construction throw. The row has no click listeners, so no views are kept
 * here.
 */
package cool.f3.ui.chat.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public class CommonChatViewHolder_ViewBinding implements Unbinder {
  private CommonChatViewHolder target;

  public CommonChatViewHolder_ViewBinding(CommonChatViewHolder target, View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    target.newMessageBeaconImg = Utils.findRequiredViewAsType(source, R.id.img_new_message_beacon, "field 'newMessageBeaconImg'", ImageView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'", TextView.class);
    target.lastMessageTextText = Utils.findRequiredViewAsType(source, R.id.text_last_message_text, "field 'lastMessageTextText'", TextView.class);
    target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonChatViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails here rather than quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.newMessageBeaconImg = null;
    target.usernameText = null;
    target.lastMessageTextText = null;
    target.verifiedAccountImg = null;
  }
}
