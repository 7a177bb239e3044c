/*
 * Binds the linked-accounts settings screen: five account connect buttons, a loading overlay, the
 * toolbar and one extra container view. Each button is stored in a typed field on the fragment and
 * also kept here so unbind can remove its listener. All five buttons share one handler,
 * onConnectClick, which receives the tapped view. Unbind nulls the fragment's eight fields and
 * then detaches the five listeners.
 */
package cool.f3.ui.settings.accounts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class LinkedAccountsFragment_ViewBinding implements Unbinder {
    private LinkedAccountsFragment target;

    /**
     * These five view references mirror the button fields and exist so unbind can detach listeners
     * after the fragment's fields are nulled.
     */
    private View connectFacebookView;
    private View connectSnapchatView;
    private View connectTwitterView;
    private View connectGoogleView;
    private View connectVkView;

    public LinkedAccountsFragment_ViewBinding(final LinkedAccountsFragment target, View source) {
        this.target = target;

        View view;
        // Each button is found once and cast to TextView for the field, and the uncast view gets
        // the listener, so the field and the listener share one view.
        view = Utils.findRequiredView(source, R.id.btn_connect_facebook, "field 'connectFacebookBtn' and method 'onConnectClick'");
        target.connectFacebookBtn = Utils.castView(view, R.id.btn_connect_facebook, "field 'connectFacebookBtn'", TextView.class);
        connectFacebookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passing the clicked view lets one handler tell the five buttons apart; a tap on
                // btn_connect_vk, for example, calls onConnectClick with that button's view.
                target.onConnectClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_connect_snapchat, "field 'connectSnapchatBtn' and method 'onConnectClick'");
        target.connectSnapchatBtn = Utils.castView(view, R.id.btn_connect_snapchat, "field 'connectSnapchatBtn'", TextView.class);
        connectSnapchatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConnectClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_connect_twitter, "field 'connectTwitterBtn' and method 'onConnectClick'");
        target.connectTwitterBtn = Utils.castView(view, R.id.btn_connect_twitter, "field 'connectTwitterBtn'", TextView.class);
        connectTwitterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConnectClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_connect_google, "field 'connectGoogleBtn' and method 'onConnectClick'");
        target.connectGoogleBtn = Utils.castView(view, R.id.btn_connect_google, "field 'connectGoogleBtn'", TextView.class);
        connectGoogleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConnectClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_connect_vk, "field 'connectVkBtn' and method 'onConnectClick'");
        target.connectVkBtn = Utils.castView(view, R.id.btn_connect_vk, "field 'connectVkBtn'", TextView.class);
        connectVkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConnectClick(clicked);
            }
        });
        target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarLayout'", Toolbar.class);
        // The container is a separate view from connectGoogleBtn, with its own id and its own
        // field.
        target.connectGoogleContainer = Utils.findRequiredView(source, R.id.container_connect_google, "field 'connectGoogleContainer'");
    }

    @Override
    public void unbind() {
        LinkedAccountsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else makes a second unbind throw at the check above
        // instead of clearing the fields twice.
        this.target = null;

        target.connectFacebookBtn = null;
        target.connectSnapchatBtn = null;
        target.connectTwitterBtn = null;
        target.connectGoogleBtn = null;
        target.connectVkBtn = null;
        target.loadingView = null;
        target.toolbarLayout = null;
        target.connectGoogleContainer = null;

        // Listeners are removed after the fragment's fields are cleared, using the copies held
        // here, because the fragment no longer references the buttons at that point.
        connectFacebookView.setOnClickListener(null);
        connectFacebookView = null;
        connectSnapchatView.setOnClickListener(null);
        connectSnapchatView = null;
        connectTwitterView.setOnClickListener(null);
        connectTwitterView = null;
        connectGoogleView.setOnClickListener(null);
        connectGoogleView = null;
        connectVkView.setOnClickListener(null);
        connectVkView = null;
    }
}
