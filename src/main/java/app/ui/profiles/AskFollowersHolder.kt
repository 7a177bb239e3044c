/*
 * A list header row whose checkbox toggles when the whole row is tapped, and each checked-state
 * change goes to AskFollowersListener.onAskFollowersChanged. There is no bind method, so a reused
 * holder keeps whatever checked state its view already has.
 */
package app.ui.profiles

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AskFollowersHeaderBinding

class AskFollowersHolder(
        private val binding: AskFollowersHeaderBinding,
        private val listener: AskFollowersListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(onHeaderClicked(this))
        binding.checkboxAskFollowers.setOnCheckedChangeListener(onCheckChanged(this))
    }

    companion object {
        private fun onHeaderClicked(self: AskFollowersHolder): View.OnClickListener {
            return View.OnClickListener {
                self.binding.checkboxAskFollowers.toggle()
            }
        }

        private fun onCheckChanged(self: AskFollowersHolder): CompoundButton.OnCheckedChangeListener {
            return CompoundButton.OnCheckedChangeListener { _, isChecked ->
                self.listener.onAskFollowersChanged(isChecked)
            }
        }
    }

    interface AskFollowersListener {
        fun onAskFollowersChanged(enabled: Boolean)
    }
}
