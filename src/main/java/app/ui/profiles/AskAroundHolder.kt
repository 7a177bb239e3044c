/*
 * A list header row with a single checkbox. Tapping anywhere on the row toggles the box. Every
 * checked-state change, whether from a tap or from binding, goes to
 * AskAroundListener.onAskAroundChanged, and the listener also supplies the state that bindChecked
 * shows.
 */
package app.ui.profiles

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AskAroundHeaderBinding

class AskAroundHolder(
        private val binding: AskAroundHeaderBinding,
        private val listener: AskAroundListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        itemView.setOnClickListener(toggleCheckbox(binding.askAroundCheckBox))
        binding.askAroundCheckBox.setOnCheckedChangeListener(onCheckChanged(this))
    }

    /**
     * Reads the state from the listener while the change listener is still attached, so a value
     * that differs from the box is reported back through onAskAroundChanged.
     */
    fun bindChecked() {
        binding.askAroundCheckBox.isChecked = listener.isAskAroundChecked()
    }

    companion object {
        private fun toggleCheckbox(checkBox: AppCompatCheckBox): View.OnClickListener {
            return View.OnClickListener {
                checkBox.toggle()
            }
        }

        private fun onCheckChanged(self: AskAroundHolder): CompoundButton.OnCheckedChangeListener {
            return CompoundButton.OnCheckedChangeListener { _, isChecked ->
                self.listener.onAskAroundChanged(isChecked)
            }
        }
    }

    interface AskAroundListener {
        fun isAskAroundChecked(): Boolean
        fun onAskAroundChanged(enabled: Boolean)
    }
}
