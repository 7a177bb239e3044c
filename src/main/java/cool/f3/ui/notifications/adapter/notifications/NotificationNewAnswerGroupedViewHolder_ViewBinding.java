/*
 * Connects the grouped holder's four view fields to views looked up by id in the item layout, and
 * clears them again on unbind.
 */
package cool.f3.ui.notifications.adapter.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class NotificationNewAnswerGroupedViewHolder_ViewBinding implements Unbinder {
    private NotificationNewAnswerGroupedViewHolder target;

    public NotificationNewAnswerGroupedViewHolder_ViewBinding(NotificationNewAnswerGroupedViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, makes construction
        // fail with a message naming the field.
        target.notificationMessageText = Utils.findRequiredViewAsType(source, R.id.text_notification_message, "field 'notificationMessageText'", TextView.class);
        target.answersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_answers, "field 'answersRecyclerView'", RecyclerView.class);
        target.questionTypeImg = Utils.findRequiredViewAsType(source, R.id.img_question_type, "field 'questionTypeImg'", ImageView.class);
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        NotificationNewAnswerGroupedViewHolder target = this.target;
        // target is nulled by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the item views.
        target.notificationMessageText = null;
        target.answersRecyclerView = null;
        target.questionTypeImg = null;
        target.avatarImg = null;
    }
}
