/*
 * Binds one share option's icon and name resources into its row, and reports a tap through
 * onClick.
 */
package cool.f3.ui.answer.common.adapter

import app.ui.binding.ShareAnswerOptionBinding
import cool.f3.data.share.AnswerShareOption
import cool.f3.ui.common.recycler.ItemViewHolder

class ShareViewHolder(
    private val binding: ShareAnswerOptionBinding,
    onClick: (position: Int) -> Unit
) : ItemViewHolder<AnswerShareOption>(binding.root) {

    init {
        itemView.setOnClickListener {
            // item is read when the tap happens, not at construction, so the id comes from the
            // option bound at that moment.
            onClick(item.id)
        }
    }

    override fun bind(item: AnswerShareOption) {
        super.bind(item)
        binding.iconShareOption.setImageResource(item.iconRes)
        binding.textShareOptionName.setText(item.textRes)
    }
}
