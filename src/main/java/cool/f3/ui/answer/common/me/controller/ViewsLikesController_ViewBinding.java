/*
 * Binds ViewsLikesController's view pager, tab layout, views list, empty and loading views, and
 * the get-plus container, after the base binding has bound the likes list. The get-plus button is
 * the only view given a click handler, which forwards to onGetF3PlusClick. This binding keeps that
 * button so unbind can remove the listener. unbind throws on a second call; otherwise it nulls the
 * fields, removes the listener, then lets the superclass clear the likes views.
 */
package cool.f3.ui.answer.common.me.controller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SlidingTabLayout;

public final class ViewsLikesController_ViewBinding extends SlidingBarController_ViewBinding {
  private ViewsLikesController target;

  /**
   * The get-plus button has no field on the controller, so this is the only reference unbind can
   * use to detach its listener.
   */
  private View viewGetF3Plus;

  public ViewsLikesController_ViewBinding(final ViewsLikesController target, View source) {
    super(target, source);

    this.target = target;

    target.viewsLikesViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewsLikesViewPager'", ViewPager.class);
    target.answerViewsContainer = Utils.findRequiredView(source, R.id.container_answer_views, "field 'answerViewsContainer'");
    target.answerLikesContainer = Utils.findRequiredView(source, R.id.container_answer_likes, "field 'answerLikesContainer'");
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.answerViewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_answer_views, "field 'answerViewsRecyclerView'", RecyclerView.class);
    target.emptyViewsText = Utils.findRequiredView(source, R.id.text_empty_answer_views, "field 'emptyViewsText'");
    target.containerGetF3Plus = Utils.findRequiredView(source, R.id.container_get_f3_plus, "field 'containerGetF3Plus'");
    target.peopleViewedText = Utils.findRequiredViewAsType(source, R.id.text_people_viewed, "field 'peopleViewedText'", TextView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");

    // Bound for its click handler only; a missing id throws and names the method in the message.
    View view = Utils.findRequiredView(source, R.id.btn_get_f3_plus, "method 'onGetF3PlusClick'");
    this.viewGetF3Plus = view;
    // Debouncing keeps a quick double tap from calling onGetF3PlusClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetF3PlusClick();
      }
    });
  }

  @Override
  public void unbind() {
    ViewsLikesController target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.viewsLikesViewPager = null;
    target.answerViewsContainer = null;
    target.answerLikesContainer = null;
    target.slidingTabLayout = null;
    target.answerViewsRecyclerView = null;
    target.emptyViewsText = null;
    target.containerGetF3Plus = null;
    target.peopleViewedText = null;
    target.loadingView = null;

    // Removing the listener frees the anonymous class that refers to the controller.
    this.viewGetF3Plus.setOnClickListener((DebouncingOnClickListener) null);
    this.viewGetF3Plus = null;

    super.unbind();
  }
}
