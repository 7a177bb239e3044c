/*
 * Wires a ConnectVKontakteFragment to its inflated layout: the loading view goes into a fragment
 * field, and the skip and connect buttons each get a debounced click listener calling the matching
 * fragment method. unbind reverses this once, clearing the field and both listeners; a second call
 * throws.
 */
package cool.f3.ui.signup.common.connect.vkontakte;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

/**
 * View binding for {@link ConnectVKontakteFragment}.
 */
public final class ConnectVKontakteFragment_ViewBinding implements Unbinder {
    private ConnectVKontakteFragment target;

    /**
     * Both button references are kept only so unbind can detach their listeners.
     */
    private View viewSkipVKontakteConnect;
    private View viewVKontakteConnect;

    public ConnectVKontakteFragment_ViewBinding(final ConnectVKontakteFragment target, View source) {
        this.target = target;

        View view;
        target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
        // The local view is reused for both buttons, so each one is saved to its own field before
        // the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.btn_skip_vkontakte_connect, "method 'onSkipVKontakteConnect'");
        viewSkipVKontakteConnect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSkipVKontakteConnect();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vkontakte_connect, "method 'onVKontakteConnectClick'");
        viewVKontakteConnect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onVKontakteConnectClick();
            }
        });
    }

    @Override
    public void unbind() {
        ConnectVKontakteFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so repeating unbind throws instead of clearing twice.
        this.target = null;

        target.loadingView = null;

        // Each listener captures target, so both must be removed for the fragment not to stay
        // reachable through the buttons.
        viewSkipVKontakteConnect.setOnClickListener(null);
        viewSkipVKontakteConnect = null;
        viewVKontakteConnect.setOnClickListener(null);
        viewVKontakteConnect = null;
    }
}
