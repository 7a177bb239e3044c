/*
 * Points FeedViewFragment's viewPager field at the view_pager ViewPager found in the source view,
 * and clears that field again on unbind.
 */
package cool.f3.ui.answer.feed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class FeedViewFragment_ViewBinding implements Unbinder {
  private FeedViewFragment target;

  public FeedViewFragment_ViewBinding(FeedViewFragment target, View source) {
    this.target = target;

    // Binding fails at once if view_pager is missing or is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FeedViewFragment target = this.target;
    // Because target is cleared below, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
