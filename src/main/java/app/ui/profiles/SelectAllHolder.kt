/*
 * A header row with one button that calls SelectAllListener.onSelectAllClicked. bindSelectAll sets
 * the button's label and visibility from the flag it is given and from isAllSelected.
 */
package app.ui.profiles

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SelectAllHeaderBinding
import cool.app.R

class SelectAllHolder(
        private val binding: SelectAllHeaderBinding,
        private val listener: SelectAllListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.btnSelectAll.setOnClickListener { onSelectAllClick(this) }
    }

    /**
     * The button stays visible whenever everything is selected, even if selectable is false. Its
     * label then reads clear, and otherwise reads select-all.
     */
    fun bindSelectAll(selectable: Boolean) {
        binding.btnSelectAll.visibility = if (selectable || listener.isAllSelected()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.btnSelectAll.setText(if (listener.isAllSelected()) {
            R.string.clear
        } else {
            R.string.select_all_caps
        })
    }

    companion object {
        private fun onSelectAllClick(self: SelectAllHolder) {
            self.listener.onSelectAllClicked()
        }
    }

    interface SelectAllListener {
        fun isAllSelected(): Boolean
        fun onSelectAllClicked()
    }
}
