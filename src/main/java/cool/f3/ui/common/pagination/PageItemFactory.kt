package cool.f3.ui.common.pagination

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Makes the row that a [Paginator] shows at the end of its list while more pages are to come.
 */
interface PageItemFactory {

    fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int)
}
