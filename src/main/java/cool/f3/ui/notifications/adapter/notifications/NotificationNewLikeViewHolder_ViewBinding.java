/*
 * Connects the answer-like row's avatar, message text, watch-answer button, expired thumbnail and
 * background image views to a NotificationNewLikeViewHolder. The constructor finds each view by id
 * in the row and casts it to the field's type, throwing if one is missing; the quoted string names
 * the field in that error. unbind clears all five fields so the holder keeps no view references.
 */
package cool.f3.ui.notifications.adapter.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class NotificationNewLikeViewHolder_ViewBinding implements Unbinder {
    private NotificationNewLikeViewHolder target;

    public NotificationNewLikeViewHolder_ViewBinding(NotificationNewLikeViewHolder target, View source) {
        this.target = target;

        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
        target.notificationMessageText = Utils.findRequiredViewAsType(source, R.id.text_notification_message, "field 'notificationMessageText'", TextView.class);
        target.watchAnswerBtn = Utils.findRequiredViewAsType(source, R.id.btn_watch_answer, "field 'watchAnswerBtn'", ImageView.class);
        target.expiredThumbImg = Utils.findRequiredViewAsType(source, R.id.btn_watch_answer_expired, "field 'expiredThumbImg'", ImageView.class);
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.img_background_image, "field 'backgroundImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotificationNewLikeViewHolder target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarImg = null;
        target.notificationMessageText = null;
        target.watchAnswerBtn = null;
        target.expiredThumbImg = null;
        target.backgroundImageView = null;
    }
}
