/*
 * Binds one filter sample row: it shows the sample bitmap and name, and it shows the selection
 * marker when the adapter's isSelected check matches the row's preset. A click on the row passes
 * the bound item back through onClick to the adapter.
 */
package cool.f3.ui.capture.controllers.preview.adapter.filters

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import cool.app.opengl.filters.FilterPreset
import cool.f3.ui.common.recycler.ItemViewHolder
import app.ui.binding.FilterSampleItemBinding

class FilterViewHolder(
    private val binding: FilterSampleItemBinding,
    private val onClick: (FilterItem) -> Unit,
    private val isSelected: (FilterPreset) -> Boolean
) : ItemViewHolder<FilterItem>(binding.root) {

    init {
        binding.root.setOnClickListener(::onItemClick)
    }

    @SuppressLint("NewApi")
    override fun bind(t: FilterItem) {
        super.bind(t)
        binding.apply {
            imgFilterSample.setImageBitmap(t.bitmap)
            // The marker is recomputed on every bind, so the adapter's full redraw after a
            // selection updates all visible rows.
            imgFilterSampleSelected.isVisible = isSelected(t.filter)
            textFilterName.text = item.name
        }
    }

    private fun onItemClick(view: View) {
        onClick(item)
    }
}
