/*
 * Binds ConnectFacebookFragment's loading view and routes clicks on the skip and connect buttons
 * to its handler methods, then undoes both on unbind.
 */
package cool.f3.ui.signup.common.connect.facebook;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ConnectFacebookFragment_ViewBinding implements Unbinder {
    private ConnectFacebookFragment target;

    /**
     * The button views are kept only so unbind can detach the listeners it set.
     */
    private View skipFacebookConnectView;

    private View facebookConnectView;

    public ConnectFacebookFragment_ViewBinding(final ConnectFacebookFragment target, View source) {
        this.target = target;

        View view;
        target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
        view = Utils.findRequiredView(source, R.id.btn_skip_facebook_connect, "method 'onSkipFacebookConnect'");
        skipFacebookConnectView = view;
        // DebouncingOnClickListener drops rapid repeat clicks within its debounce window, so a
        // quick double tap does not call onSkipFacebookConnect twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipFacebookConnect();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_facebook_connect, "method 'onFacebookConnectClick'");
        facebookConnectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFacebookConnectClick();
            }
        });
    }

    @Override
    public void unbind() {
        ConnectFacebookFragment target = this.target;
        // Throws on a second call. The button listeners are removed below so the views no longer
        // call into the fragment after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;

        skipFacebookConnectView.setOnClickListener(null);
        skipFacebookConnectView = null;
        facebookConnectView.setOnClickListener(null);
        facebookConnectView = null;
    }
}
