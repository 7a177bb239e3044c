/*
 * Connects the Play Store and not-now buttons of a RateUsDialogFragment to onOpenGooglePlayClick
 * and onNotNowClick through debounced click listeners. Each button is kept so unbind can clear its
 * listener. unbind can run only once: it nulls the target first, so a repeat call throws
 * IllegalStateException.
 */
package cool.f3.ui.rate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class RateUsDialogFragment_ViewBinding implements Unbinder {
    private RateUsDialogFragment target;

    private View openPlayStoreButton;

    private View notNowButton;

    public RateUsDialogFragment_ViewBinding(final RateUsDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_open_play_store, "method 'onOpenGooglePlayClick'");
        openPlayStoreButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenGooglePlayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_now, "method 'onNotNowClick'");
        notNowButton = view;
        // DebouncingOnClickListener drops a click that arrives before the reset posted by the
        // previous click has run, so a double tap does not call the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNotNowClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        openPlayStoreButton.setOnClickListener(null);
        openPlayStoreButton = null;
        notNowButton.setOnClickListener(null);
        notNowButton = null;
    }
}
