/*
 * Finds the suggested-items RecyclerView in the item layout, stores it on a
 * SuggestedReelViewHolder, and drops it on unbind.
 */
package cool.f3.ui.feed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class SuggestedReelViewHolder_ViewBinding implements Unbinder {
  private SuggestedReelViewHolder target;

  public SuggestedReelViewHolder_ViewBinding(SuggestedReelViewHolder target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException if the id is absent or the view is not a
    // RecyclerView, so a holder built here keeps this field set until unbind.
    target.suggestedRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggested_recycler_view, "field 'suggestedRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuggestedReelViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.suggestedRecyclerView = null;
  }
}
