/*
 * Adds the connect prompt and its button to the bindings that the shared friends-fragment base
 * sets up. The base binds first, then the prompt view is stored and the button's clicks go to the
 * fragment's connect handler. Unbind clears these before delegating to the base.
 */
package cool.f3.ui.search.twitter.friends;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.search.common.friends.AFriendsFragment_ViewBinding;

public final class TwitterFriendsFragment_ViewBinding extends AFriendsFragment_ViewBinding {
    private TwitterFriendsFragment target;

    /**
     * Held only so unbind can detach the button's listener.
     */
    private View twitterConnectButton;

    public TwitterFriendsFragment_ViewBinding(final TwitterFriendsFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.connectTwitterView = Utils.findRequiredView(source, R.id.layout_connect_twitter, "field 'connectTwitterView'");
        view = Utils.findRequiredView(source, R.id.btn_twitter_connect, "method 'onTwitterConnectClick$app_gmsRelease'");
        twitterConnectButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTwitterConnectClick$app_gmsRelease();
            }
        });
    }

    @Override
    public void unbind() {
        TwitterFriendsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.connectTwitterView = null;

        twitterConnectButton.setOnClickListener(null);
        twitterConnectButton = null;

        // The base unbind runs last, after this class's own target has been nulled.
        super.unbind();
    }
}
