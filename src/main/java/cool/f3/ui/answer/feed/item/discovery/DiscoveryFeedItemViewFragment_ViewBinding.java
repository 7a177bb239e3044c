/*
 * Builds on the parent answers binding to bind discoveryFollowCheckbox and to send its clicks to
 * onDiscoveryFollowClick. Unbind detaches that listener and clears the field, then lets the parent
 * release its own bindings.
 */
package cool.f3.ui.answer.feed.item.discovery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.answer.common.AUserAnswersViewFragment_ViewBinding;
import cool.f3.ui.widget.Checkbox;

public final class DiscoveryFeedItemViewFragment_ViewBinding extends AUserAnswersViewFragment_ViewBinding {
  private DiscoveryFeedItemViewFragment target;

  /**
   * This view is kept so that unbind can remove the click listener from the same view.
   */
  private View discoveryFollowView;

  public DiscoveryFeedItemViewFragment_ViewBinding(final DiscoveryFeedItemViewFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // A single lookup serves both the checkbox field cast and the click listener below.
    View view = Utils.findRequiredView(source, R.id.checkbox_discovery_follow, "field 'discoveryFollowCheckbox' and method 'onDiscoveryFollowClick'");
    target.discoveryFollowCheckbox = Utils.castView(view, R.id.checkbox_discovery_follow, "field 'discoveryFollowCheckbox'", Checkbox.class);
    discoveryFollowView = view;
    // The debouncing listener filters out rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiscoveryFollowClick();
      }
    });
  }

  @Override
  public void unbind() {
    DiscoveryFeedItemViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discoveryFollowCheckbox = null;

    discoveryFollowView.setOnClickListener(null);
    discoveryFollowView = null;

    // The parent's bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
