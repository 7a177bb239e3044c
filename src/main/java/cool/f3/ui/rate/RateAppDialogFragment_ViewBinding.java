/*
 * Connects the two rating buttons of a RateAppDialogFragment to its onRateUpClick and
 * onRateDownClick handlers through debounced click listeners, and removes them again in unbind. No
 * fragment fields are set, so the binder only keeps the buttons it must detach later. The target
 * reference marks whether binding is still live, and a second unbind throws IllegalStateException.
 */
package cool.f3.ui.rate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class RateAppDialogFragment_ViewBinding implements Unbinder {
    private RateAppDialogFragment target;

    private View rateUpButton;

    private View rateDownButton;

    public RateAppDialogFragment_ViewBinding(final RateAppDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id, and the error message names the handler.
        view = Utils.findRequiredView(source, R.id.btn_rate_up, "method 'onRateUpClick'");
        rateUpButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRateUpClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rate_down, "method 'onRateDownClick'");
        rateDownButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRateDownClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        rateUpButton.setOnClickListener(null);
        rateUpButton = null;
        rateDownButton.setOnClickListener(null);
        rateDownButton = null;
    }
}
