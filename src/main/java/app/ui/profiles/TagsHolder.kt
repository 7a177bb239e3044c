/*
 * Its root view is a TagsBoxWidget. The limit and listener are set once when the holder is
 * created, and bindTags only replaces the tags shown.
 */
package app.ui.profiles

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TagsEditItemBinding
import cool.app.db.entities.InterestGroup2
import cool.f3.ui.widget.TagsBoxWidget

class TagsHolder(private val binding: TagsEditItemBinding,
                 tagLimit: Int,
                 listener: TagsBoxWidget.TagsBoxListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.tagLimit = tagLimit
        binding.root.listener = listener
    }

    fun bindTags(tags: List<InterestGroup2>) {
        binding.root.tags = tags
    }
}
