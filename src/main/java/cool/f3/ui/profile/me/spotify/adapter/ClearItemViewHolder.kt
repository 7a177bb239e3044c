/*
 * A row that clears the selection: any tap on it runs the given callback, and its checkbox shows
 * only when asked.
 */
package cool.f3.ui.profile.me.spotify.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NoSongItemBinding

class ClearItemViewHolder(
    private val binding: NoSongItemBinding,
    onClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener {
            onClick()
        }
    }

    fun setCheckboxVisible(value: Boolean) {
        binding.checkbox.isVisible = value
    }
}
