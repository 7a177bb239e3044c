/*
 * Keeps a list of filter samples for a RecyclerView, remembers the chosen preset by identity and
 * tells one optional listener when it changes. Row taps reach selectFilter through the lambda
 * given to each holder, and selectPosition takes the same path from code. Every added item or new
 * selection redraws all rows, so each holder's isSelected check moves the highlight to the current
 * preset.
 */
package cool.f3.ui.capture.controllers.preview.adapter.filters

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cool.app.opengl.filters.FilterPreset
import app.ui.binding.FilterSampleItemBinding

class FilterAdapter : RecyclerView.Adapter<FilterViewHolder>() {

    private val items = mutableListOf<FilterItem>()
    private var selectedFilter: FilterPreset? = null
    private var listener: OnFilterSelectedListener? = null

    fun interface OnFilterSelectedListener {
        fun onFilterSelected(filter: FilterPreset)
    }

    fun addFilter(name: String, bitmap: Bitmap, filterType: FilterPreset) {
        items.add(FilterItem(name, filterType, bitmap))
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int? {
        // Returns 0 both when nothing is selected and when the selected preset is not in the list,
        // so the result is never null.
        val selected = selectedFilter ?: return 0
        val item = items.firstOrNull { it.filter === selected } ?: return 0
        return items.indexOf(item).takeUnless { it == -1 } ?: 0
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = FilterSampleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterViewHolder(
            binding,
            { selectFilter(it) },
            { it === selectedFilter }
        )
    }

    fun setOnFilterSelectedListener(listener: OnFilterSelectedListener?) {
        this.listener = listener
    }

    private fun selectFilter(item: FilterItem) {
        // Presets are compared by reference, so tapping the row that is already selected neither
        // notifies nor redraws; the listener is called before selectedFilter changes.
        if (selectedFilter !== item.filter) {
            listener?.onFilterSelected(item.filter)
            selectedFilter = item.filter

            notifyDataSetChanged()
        }
    }

    fun selectPosition(position: Int) {
        // Positions at or past the end of the list are ignored.
        if (items.size <= position) return

        selectFilter(items[position])
    }
}
