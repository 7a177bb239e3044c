/*
 * Holds the inflated header layout that the list adapter shows above its rows.
 */
package app.search.users

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.RecentHeaderBinding

class PlaceholderViewHolder(
    binding: RecentHeaderBinding
): RecyclerView.ViewHolder(binding.root)
