/*
 * Connects the single-answer holder's view fields to views found by id in the item layout, and
 * clears them on unbind.
 */
package cool.f3.ui.notifications.adapter.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class NotificationNewAnswerViewHolder_ViewBinding implements Unbinder {
    private NotificationNewAnswerViewHolder target;

    public NotificationNewAnswerViewHolder_ViewBinding(NotificationNewAnswerViewHolder target, View source) {
        this.target = target;

        // The avatar, message text and watch button are required; a missing view or one of another
        // type makes construction fail.
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
        target.notificationMessageText = Utils.findRequiredViewAsType(source, R.id.text_notification_message, "field 'notificationMessageText'", TextView.class);
        target.watchAnswerBtn = Utils.findRequiredViewAsType(source, R.id.btn_watch_answer, "field 'watchAnswerBtn'", ImageView.class);
        // The question-type image is optional and stays null when the layout lacks it, which is
        // why the holder null-checks every use.
        target.questionTypeImg = Utils.findOptionalViewAsType(source, R.id.img_question_type, "field 'questionTypeImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotificationNewAnswerViewHolder target = this.target;
        // target is nulled by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarImg = null;
        target.notificationMessageText = null;
        target.watchAnswerBtn = null;
        target.questionTypeImg = null;
    }
}
