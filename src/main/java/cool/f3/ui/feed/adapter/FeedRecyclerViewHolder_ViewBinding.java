/*
 * Fills a FeedRecyclerViewHolder's feed list and container fields from its item view, failing if
 * either id is absent. No click handlers are bound, so unbind() only nulls the two fields.
 */
package cool.f3.ui.feed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class FeedRecyclerViewHolder_ViewBinding implements Unbinder {
  private FeedRecyclerViewHolder target;

  public FeedRecyclerViewHolder_ViewBinding(FeedRecyclerViewHolder target, View source) {
    this.target = target;

    target.feedRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_feed, "field 'feedRecyclerView'", RecyclerView.class);
    target.containerAnswersFeed = Utils.findRequiredView(source, R.id.container_user_feed, "field 'containerAnswersFeed'");
  }

  @Override
  public void unbind() {
    FeedRecyclerViewHolder target = this.target;
    // Calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedRecyclerView = null;
    target.containerAnswersFeed = null;
  }
}
