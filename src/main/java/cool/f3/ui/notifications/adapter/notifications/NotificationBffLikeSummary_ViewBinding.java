/*
 * Connects NotificationBffLikeSummary's two view fields and its button click to views found by id.
 * unbind clears those fields and detaches the click listener so the row stops calling the holder.
 */
package cool.f3.ui.notifications.adapter.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class NotificationBffLikeSummary_ViewBinding implements Unbinder {
    private NotificationBffLikeSummary target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View bffFriendsButton;

    public NotificationBffLikeSummary_ViewBinding(NotificationBffLikeSummary target, View source) {
        this.target = target;

        target.notificationMessageText = Utils.findRequiredViewAsType(source, R.id.text_notification_message, "field 'notificationMessageText'", TextView.class);
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);

        View bffFriendsInfo = Utils.findRequiredView(source, R.id.btn_open_bff_friends, "method 'onOpenBffFriendsClick'");
        this.bffFriendsButton = bffFriendsInfo;
        // ButterKnife's debouncing listener collapses rapid repeated taps into a single
        // onOpenBffFriendsClick call.
        bffFriendsInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenBffFriendsClick();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationBffLikeSummary target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.notificationMessageText = null;
        target.avatarImg = null;

        // Detaching the listener drops the button's reference back to the holder.
        this.bffFriendsButton.setOnClickListener(null);
        this.bffFriendsButton = null;
    }
}
