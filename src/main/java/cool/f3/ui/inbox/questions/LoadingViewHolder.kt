/*
 * Plain view holder that wraps the inflated loading row for LoadingAdapter.
 */
package cool.f3.ui.inbox.questions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class LoadingViewHolder(parent: ViewGroup?, view: View) : RecyclerView.ViewHolder(view)
