/*
 * Shows a checkbox row in which a tap anywhere on the row toggles the box. Each checked-state
 * change the checkbox reports goes to the owner's callback, and bind reloads the state from the
 * supplier lambda.
 */
package cool.f3.ui.widget.sharebar.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HighlightAnswerOptionItemBinding

internal class HighlightViewHolder(
    private val binding: HighlightAnswerOptionItemBinding,
    private val onHighlightChanged: (isChecked: Boolean) -> Unit,
    private val isHighlighted: () -> Boolean
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Clicking the row only toggles the checkbox, so the change reaches the callback through
        // the listener below.
        binding.root.setOnClickListener { _ ->
            binding.checkboxAddToHighlight.toggle()
        }

        binding.checkboxAddToHighlight.setOnCheckedChangeListener { _, isChecked ->
            onHighlightChanged(isChecked)
        }
    }

    fun bind() {
        binding.checkboxAddToHighlight.setChecked(isHighlighted(), false)
    }
}
