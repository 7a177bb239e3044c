/*
 * Row holder for a placeholder view that binds no data.
 */
package cool.f3.ui.chat.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
