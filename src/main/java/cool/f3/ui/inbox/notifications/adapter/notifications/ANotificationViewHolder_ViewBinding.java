/*
 * Fills the avatar view field of any notification holder by id and clears it on unbind. Subclass
 * bindings call this constructor first and this unbind last; a second unbind throws.
 */
package cool.f3.ui.inbox.notifications.adapter.notifications;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public class ANotificationViewHolder_ViewBinding implements Unbinder {
  private ANotificationViewHolder target;

  public ANotificationViewHolder_ViewBinding(ANotificationViewHolder target, View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ANotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
  }
}
