/*
 * Looks up six views of the friend requests screen by id in source and stores them in
 * BffFriendRequestsFragment's fields; no click handlers are attached here. unbind nulls those
 * fields again, so the fragment must not read them afterwards, and a second unbind throws.
 */
package cool.f3.ui.bff.friends;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BffFriendRequestsFragment_ViewBinding implements Unbinder {
    private BffFriendRequestsFragment target;

    public BffFriendRequestsFragment_ViewBinding(BffFriendRequestsFragment target, View source) {
        this.target = target;

        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.bffFriendsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view_bff_friends, "field 'bffFriendsRecycler'", RecyclerView.class);
        // emptyViews and loadingLayout are stored as plain View, so any view type under these ids
        // is accepted; only the typed lookups check the class.
        target.emptyViews = Utils.findRequiredView(source, R.id.container_empty_liked_me, "field 'emptyViews'");
        target.title = Utils.findRequiredViewAsType(source, R.id.text_title_friend_requests, "field 'title'", TextView.class);
        target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    }

    @Override
    public void unbind() {
        BffFriendRequestsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above instead of nulling
        // the fields twice.
        this.target = null;

        target.toolbarView = null;
        target.swipeRefreshLayout = null;
        target.bffFriendsRecycler = null;
        target.emptyViews = null;
        target.title = null;
        target.loadingLayout = null;
    }
}
