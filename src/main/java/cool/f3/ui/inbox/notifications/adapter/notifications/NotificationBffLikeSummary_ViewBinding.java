/*
 * Binds the summary holder's message text by id and wires the open-friends button to
 * onOpenBffFriendsClick through a debounced listener. This happens after the parent binding has
 * filled the avatar view. unbind clears the message field and the button listener, then lets the
 * parent clear the avatar; a second call throws.
 */
package cool.f3.ui.inbox.notifications.adapter.notifications;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class NotificationBffLikeSummary_ViewBinding extends ANotificationViewHolder_ViewBinding {
  private NotificationBffLikeSummary target;

  private View viewOpenBffFriends;

  public NotificationBffLikeSummary_ViewBinding(final NotificationBffLikeSummary target,
      View source) {
    super(target, source);

    this.target = target;

    target.notificationMessageText = Utils.findRequiredViewAsType(source, R.id.text_notification_message, "field 'notificationMessageText'", TextView.class);
    // The button is kept only here, not in the holder, so unbind can remove its listener.
    viewOpenBffFriends = Utils.findRequiredView(source, R.id.btn_open_bff_friends, "method 'onOpenBffFriendsClick'");
    viewOpenBffFriends.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBffFriendsClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationBffLikeSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationMessageText = null;

    viewOpenBffFriends.setOnClickListener(null);
    viewOpenBffFriends = null;

    super.unbind();
  }
}
