/*
 * A header row showing seen status and dates; a tap anywhere on the row calls an optional
 * callback.
 */
package cool.f3.ui.chat.messages.adapter

import android.view.View

import app.ui.binding.ChatUpdateToBinding

open class SeenHeaderViewHolder(
        private val binding: ChatUpdateToBinding,
        private val onClick: (() -> Unit)?
) : BaseMessageViewHolder(binding.root), SeenStatusView, View.OnClickListener {

    override val seenText = binding.textSeen
    override val headerDateView = binding.textHeaderDate
    override val dateView = binding.textDate

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // With a null callback the tap is ignored.
        onClick?.invoke()
    }
}
