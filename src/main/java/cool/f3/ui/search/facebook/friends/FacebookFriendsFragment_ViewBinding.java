/*
 * Looks up the friends screen's toolbar, list, empty-result text, connect prompt and loading views
 * in the inflated layout, stores them in the fragment's fields, and wires the connect button to
 * the fragment's click handler. The constructor must run on the inflated root before the fragment
 * touches those fields. Unbind reverses that work by nulling the fields and detaching the
 * listener.
 */
package cool.f3.ui.search.facebook.friends;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class FacebookFriendsFragment_ViewBinding implements Unbinder {
    private FacebookFriendsFragment target;

    /**
     * Kept only so unbind can remove the click listener, because the fragment has no field for
     * this button.
     */
    private View facebookConnectButton;

    public FacebookFriendsFragment_ViewBinding(final FacebookFriendsFragment target, View source) {
        this.target = target;

        View view;
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.textNoResult = Utils.findRequiredView(source, R.id.text_no_result, "field 'textNoResult'");
        target.connectFacebookView = Utils.findRequiredView(source, R.id.layout_connect_facebook, "field 'connectFacebookView'");
        target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
        view = Utils.findRequiredView(source, R.id.btn_facebook_connect, "method 'onFacebookConnectClick$app_gmsRelease'");
        facebookConnectButton = view;
        // The debouncing listener drops further clicks until it re-enables itself, so a quick
        // double tap starts a single connect attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFacebookConnectClick$app_gmsRelease();
            }
        });
    }

    @Override
    public void unbind() {
        FacebookFriendsFragment target = this.target;
        // A second unbind call throws here, before it can reach the button reference that was
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarView = null;
        target.recyclerView = null;
        target.textNoResult = null;
        target.connectFacebookView = null;
        target.loadingView = null;

        facebookConnectButton.setOnClickListener(null);
        facebookConnectButton = null;
    }
}
