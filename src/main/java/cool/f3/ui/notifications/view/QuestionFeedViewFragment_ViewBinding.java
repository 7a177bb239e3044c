/*
 * Looks up a swipe-controllable view pager and a loading layout under source and assigns them to a
 * QuestionFeedViewFragment. unbind nulls both fields and throws if called again; no click
 * listeners are attached, so there is nothing else to release.
 */
package cool.f3.ui.notifications.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.viewpager.SwipeControllableViewPager;

public final class QuestionFeedViewFragment_ViewBinding implements Unbinder {
  private QuestionFeedViewFragment target;

  public QuestionFeedViewFragment_ViewBinding(QuestionFeedViewFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SwipeControllableViewPager.class);
    target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    QuestionFeedViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.loadingView = null;
  }
}
