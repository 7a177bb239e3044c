/*
 * Holder without binding logic; LikedByAdapter uses it for its header row.
 */
package app.liked

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
