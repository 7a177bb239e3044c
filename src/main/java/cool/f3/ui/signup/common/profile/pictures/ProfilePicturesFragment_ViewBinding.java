/*
 * Binds ProfilePicturesFragment's loading layout and sends debounced next-button clicks to
 * onNextClick until unbind.
 */
package cool.f3.ui.signup.common.profile.pictures;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ProfilePicturesFragment_ViewBinding implements Unbinder {
    private ProfilePicturesFragment target;

    private View nextView;

    public ProfilePicturesFragment_ViewBinding(final ProfilePicturesFragment target, View source) {
        this.target = target;

        View view;
        target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
        // The button gets no field on the fragment; nextView is kept here only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_fab_next, "method 'onNextClick'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProfilePicturesFragment target = this.target;
        // Unbinding twice throws. After the first call the fragment's loadingLayout is null and
        // the next button no longer calls onNextClick.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;

        nextView.setOnClickListener(null);
        nextView = null;
    }
}
