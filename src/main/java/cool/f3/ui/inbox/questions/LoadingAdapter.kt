/*
 * Supplies the paginator's loading row: onCreateViewHolder inflates R.layout.list_item_loading
 * into a LoadingViewHolder, and binding does nothing because the row shows no data.
 */
package cool.f3.ui.inbox.questions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cool.app.R
import cool.f3.ui.common.pagination.PageItemFactory as LoadingViewFactory

internal class LoadingAdapter : LoadingViewFactory {

    /**
     * attachToRoot is false, so the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(recyclerView: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return LoadingViewHolder(
            recyclerView,
            LayoutInflater.from(recyclerView?.context).inflate(R.layout.list_item_loading, recyclerView, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // no-op
    }
}
