/*
 * Finds the notifications screen's empty-state view, swipe-to-refresh layout and list by id and
 * stores them in the fragment. unbind clears those references exactly once.
 */
package cool.f3.ui.inbox.notifications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    this.target = target;

    // If the layout lacks an id, each lookup throws an exception that names the field. A renamed
    // id therefore fails at binding time instead of showing up later as a null.
    target.emptyNotifications = Utils.findRequiredView(source, R.id.empty_notifications, "field 'emptyNotifications'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_notifications, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyNotifications = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
