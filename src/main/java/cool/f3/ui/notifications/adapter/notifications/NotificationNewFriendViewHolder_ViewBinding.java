/*
 * Wires the new-friend row's message text, follow button and avatar views into a
 * NotificationNewFriendViewHolder and later releases them. The constructor looks up each view by
 * id in the row and stores it in the holder's field; unbind clears those fields and may run only
 * once.
 */
package cool.f3.ui.notifications.adapter.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class NotificationNewFriendViewHolder_ViewBinding implements Unbinder {
    private NotificationNewFriendViewHolder target;

    public NotificationNewFriendViewHolder_ViewBinding(NotificationNewFriendViewHolder target, View source) {
        this.target = target;

        target.notificationMessageText = Utils.findRequiredViewAsType(source, R.id.text_notification_message, "field 'notificationMessageText'", TextView.class);
        target.followBtn = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'followBtn'", ImageView.class);
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotificationNewFriendViewHolder target = this.target;
        // A second unbind finds target already null and throws, so the binding can be released one
        // time only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.notificationMessageText = null;
        target.followBtn = null;
        target.avatarImg = null;
    }
}
