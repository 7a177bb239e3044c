/*
 * Looks up the swipe-controllable pager for AFeedViewFragment and releases it on unbind. Unlike
 * the holder bindings, this class is not final, so it can be subclassed.
 */
package cool.f3.ui.feed.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.viewpager.SwipeControllableViewPager;

public class AFeedViewFragment_ViewBinding implements Unbinder {
    private AFeedViewFragment target;
    public AFeedViewFragment_ViewBinding(AFeedViewFragment target, View source) {
        this.target = target;
        // Throws if the layout lacks view_pager or that view is not a SwipeControllableViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SwipeControllableViewPager.class);
    }
    @Override
    public void unbind() {
        AFeedViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the field keeps the fragment from holding the pager after unbind.
        target.viewPager = null;
    }
}
