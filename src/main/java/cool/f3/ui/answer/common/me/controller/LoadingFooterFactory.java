/*
 * Supplies the loading footer row for the paged likes list. It creates a view holder from the
 * list_item_loading layout and binds nothing, because the footer shows no item data.
 */
package cool.f3.ui.answer.common.me.controller;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cool.f3.R;
import cool.f3.ui.common.pagination.PageItemFactory;

public final class LoadingFooterFactory implements PageItemFactory {

  /**
   * Package-private, so only code in this package, such as SlidingBarController, creates it.
   */
  LoadingFooterFactory() {}

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with attachToRoot false uses the parent for layout params but leaves adding the
    // row to RecyclerView.
    return new LoadingViewHolder(parent,
        LayoutInflater.from(parent != null ? parent.getContext() : null)
          .inflate(R.layout.list_item_loading, parent, false));
  }
}
