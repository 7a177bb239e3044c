/*
 * Holds the header view that SeenByAdapter inflates; it binds no data.
 */
package seenby

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SeenByHeaderViewHolder(
        view: View
) : RecyclerView.ViewHolder(view)
