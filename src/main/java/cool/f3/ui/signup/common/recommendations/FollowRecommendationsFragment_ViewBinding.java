/*
 * Binds FollowRecommendationsFragment's list, blocking loading view and four buttons, sending
 * debounced clicks on select all, clear all, skip and next to the matching handlers. Three buttons
 * also get fragment fields, while next is reachable only through its handler. Every listener set
 * here is removed again on unbind.
 */
package cool.f3.ui.signup.common.recommendations;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class FollowRecommendationsFragment_ViewBinding implements Unbinder {
    private FollowRecommendationsFragment target;

    private View selectAllView;

    private View clearAllView;

    private View skipView;

    private View nextView;

    public FollowRecommendationsFragment_ViewBinding(final FollowRecommendationsFragment target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if recycler_view is missing or not a RecyclerView, so the
        // layout must supply it.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.blocking_loading_layout, "field 'loadingView'");
        view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'selectAllBtn' and method 'onSelectAllClick'");
        target.selectAllBtn = Utils.castView(view, R.id.btn_select_all, "field 'selectAllBtn'", AppCompatTextView.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectAllClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear_all, "field 'clearAllBtn' and method 'onClearAllClick'");
        target.clearAllBtn = Utils.castView(view, R.id.btn_clear_all, "field 'clearAllBtn'", AppCompatTextView.class);
        clearAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearAllClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'skipBtn' and method 'onSkipClick'");
        // skipBtn is assigned the plain View with no cast, unlike the two text buttons above.
        target.skipBtn = view;
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSkipClick();
            }
        });
        // Only the click is bound here; nextView holds the button so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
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
        FollowRecommendationsFragment target = this.target;
        // Throws on a second call. The fragment fields are nulled before the listeners are
        // detached, and the handlers can no longer fire afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.loadingView = null;
        target.selectAllBtn = null;
        target.clearAllBtn = null;
        target.skipBtn = null;

        // Each of the four views given a listener in the constructor is detached here, including
        // next, which has no fragment field.
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        clearAllView.setOnClickListener(null);
        clearAllView = null;
        skipView.setOnClickListener(null);
        skipView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
