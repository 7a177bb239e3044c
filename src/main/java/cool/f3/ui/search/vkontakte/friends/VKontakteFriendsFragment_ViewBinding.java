/*
 * Wires a VKontakteFriendsFragment to its inflated layout: the constructor looks up the toolbar,
 * list, no-result text, connect prompt and loading views into the fragment's fields and routes
 * taps on the connect button to the fragment. All lookups happen at once in the constructor;
 * unbind then clears those fields and detaches the listener, and may run only once.
 */
package cool.f3.ui.search.vkontakte.friends;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

/**
 * View binding for {@link VKontakteFriendsFragment}.
 */
public final class VKontakteFriendsFragment_ViewBinding implements Unbinder {
    private VKontakteFriendsFragment target;

    /**
     * Held only so unbind can remove the click listener set on this button.
     */
    private View viewVKontakteConnect;

    public VKontakteFriendsFragment_ViewBinding(final VKontakteFriendsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or has the wrong type, so
        // a mismatched layout fails here rather than later as a null; the quoted string names the
        // field in that error.
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.textNoResult = Utils.findRequiredView(source, R.id.text_no_result, "field 'textNoResult'");
        target.connectVKontakteView = Utils.findRequiredView(source, R.id.layout_connect_vkontakte, "field 'connectVKontakteView'");
        target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
        view = Utils.findRequiredView(source, R.id.btn_vkontakte_connect, "method 'onVKontakteConnectClick$app_release'");
        viewVKontakteConnect = view;
        // ButterKnife's debouncing listener drops repeat clicks in quick succession, so a double
        // tap starts one connect call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onVKontakteConnectClick();
            }
        });
    }

    @Override
    public void unbind() {
        VKontakteFriendsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields so a second unbind call fails the check above.
        this.target = null;

        target.toolbarView = null;
        target.recyclerView = null;
        target.textNoResult = null;
        target.connectVKontakteView = null;
        target.loadingView = null;

        // The anonymous listener captures target, so detaching it stops this button from keeping
        // the fragment reachable.
        viewVKontakteConnect.setOnClickListener(null);
        viewVKontakteConnect = null;
    }
}
