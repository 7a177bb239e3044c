/*
 * Shows a list of InterestGroup2 tags as removable chips in a flex box. When the list is empty it
 * shows placeholder text instead, and it shows either an add or an edit button depending on how
 * many tags are set. Assigning tags rebuilds the chips, and tagLimit decides which button shows.
 * Clicks go to the listener: a chip's remove button reports that tag, while chips, buttons,
 * placeholder and flex box all request editing.
 */
package cool.f3.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cool.app.R
import cool.app.StyleableIds
import cool.app.db.entities.InterestGroup2
import cool.app.utils.formatTagName
import app.ui.binding.TagBoxBinding
import app.ui.binding.TagItemBinding
import kotlin.math.max

class TagsBoxWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = TagBoxBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reads the tag back from the clicked view's tag, which the tags setter puts on every remove
     * button; clicks are dropped while listener is null.
     */
    private val onTagRemoveClick = View.OnClickListener { v ->
        listener?.onTagRemoved(v.tag as InterestGroup2)
    }

    private val onEditClick = View.OnClickListener {
        listener?.onEditRequested()
    }

    /**
     * Clamped to at least 1. With a limit of 5, three tags keep the add button shown, while five
     * tags swap it for the edit button.
     */
    var tagLimit = 5
        set(value) {
            field = max(value, 1)
            tags = tags
            updateButtonVisibility(tags.size < field)
        }

    var tags: List<InterestGroup2> = emptyList()
        set(value) {
            // Lists are compared with equals, so assigning an equal list leaves the existing chips
            // untouched; the visibility updates read the incoming list before field is replaced.
            if (value != field) {
                updateTagsVisibility(value.isEmpty())
                updateButtonVisibility(value.size < tagLimit)
                field = value

                // Old chips are removed before new ones are inflated, so the box holds one chip
                // per tag, in list order.
                binding.flexBoxTags.removeAllViews()
                val inflater = LayoutInflater.from(context)
                for (tag in value) {
                    val tagItemBinding = TagItemBinding.inflate(inflater)
                    tagItemBinding.nameText.text = tag.name.formatTagName()
                    tagItemBinding.removeButton.tag = tag
                    tagItemBinding.root.setOnClickListener(onEditClick)
                    tagItemBinding.removeButton.setOnClickListener(onTagRemoveClick)
                    binding.flexBoxTags.addView(tagItemBinding.root)
                }
            }
        }

    interface TagsBoxListener {
        fun onEditRequested()

        fun onTagRemoved(tag: InterestGroup2)
    }

    var listener: TagsBoxListener? = null

    /**
     * Exactly one of the add and edit buttons is left visible.
     */
    private fun updateButtonVisibility(enabled: Boolean) {
        binding.btnAdd.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.btnEdit.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    private fun updateTagsVisibility(noTags: Boolean) {
        binding.textAddTags.visibility = if (noTags) View.VISIBLE else View.GONE
        binding.flexBoxTags.visibility = if (noTags) View.GONE else View.VISIBLE
    }

    init {
        // Attribute 0 overrides the placeholder text resource and attribute 1 its color,
        // defaulting to the built-in string and gray; recycle runs in finally so the typed array
        // is released even if a lookup throws.
        context.obtainStyledAttributes(attrs, StyleableIds.tagsBoxWidgetAttrs).run {
            try {
                binding.textAddTags.setText(
                    getResourceId(
                        0,
                        R.string.add_tags_to_send_your_question_to_everyone_interested_in_these_topics
                    )
                )
                binding.textAddTags.setTextColor(
                    getColor(
                        1,
                        ContextCompat.getColor(context, R.color.gray)
                    )
                )
            } finally {
                recycle()
            }
        }

        // The remaining touch targets in the box send the same edit request as the chips.
        for (item in arrayOf(binding.btnEdit, binding.btnAdd, binding.textAddTags, binding.flexBoxTags)) item.setOnClickListener(
            onEditClick
        )
    }
}
