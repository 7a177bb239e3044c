/*
 * Binds BffFragment's list and its pull-to-refresh container by id, both required and typed, and
 * clears them once in unbind.
 */
package cool.f3.ui.bff;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

/**
 * @see BffFragment
 */
public final class BffFragment_ViewBinding implements Unbinder {

    private BffFragment target;

    public BffFragment_ViewBinding(BffFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(
            source, R.id.matched_friends_recycler_view, "field 'recyclerView'", RecyclerView.class);

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(
            source, R.id.swipe_to_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BffFragment target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
