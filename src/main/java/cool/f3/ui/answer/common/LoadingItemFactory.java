/*
 * Supplies the loading row for a paginated list: it inflates list_item_loading into a
 * LoadingViewHolder, and binding does nothing because the row shows no data.
 */
package cool.f3.ui.answer.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cool.f3.R;
import cool.f3.ui.common.pagination.PageItemFactory;

public final class LoadingItemFactory implements PageItemFactory {
    LoadingItemFactory() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View loadingView = LayoutInflater.from(parent != null ? parent.getContext() : null)
                .inflate(R.layout.list_item_loading, parent, false);
        return new LoadingViewHolder(loadingView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // no-op
    }
}
