/*
 * Binds the chat requests header: a badge for new requests and a "from" line naming one sender and
 * the count of others. Taps anywhere on the row go to the listener, which is set once in init
 * because it does not depend on bound data.
 */
package cool.f3.ui.chat.list.adapter

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatRequestsHeaderBinding
import cool.app.R

class RequestsViewHolder(
        private val binding: ChatRequestsHeaderBinding,
        private val listener: RequestsListener
): RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener(::onItemClicked)
    }

    private val resources: Resources = itemView.resources

    private fun onItemClicked(view: View) {
        listener.onRequestsClicked()
    }

    fun bind(username: String, chatRequestsCount: Int, newChatRequestsCount: Int) = with(binding) {
        // For example, 150 new requests shows "99+", 5 shows "5", and 0 clears and hides the badge
        // so a reused holder shows no old count.
        if (newChatRequestsCount > 0) {
            // Counts above 99 are shown capped as "99+"
            val countText = if (newChatRequestsCount > 99) String.format("%d+", 99) else String.format("%d", newChatRequestsCount)

            textNewChatRequestsBeacon.text = countText
            textNewChatRequestsBeacon.visibility = View.VISIBLE
        } else {
            textNewChatRequestsBeacon.text = null
            textNewChatRequestsBeacon.visibility = View.GONE
        }

        // A count of 1 names only the sender. A count of 4 passes quantity 3, giving the name plus
        // 3 others.
        if (chatRequestsCount == 1) {
            textChatRequests.text = resources.getString(R.string.from_x, username)
        } else {
            textChatRequests.text = resources.getQuantityString(R.plurals.from_x_and_x_other, chatRequestsCount - 1, username, chatRequestsCount - 1)
        }
    }

    interface RequestsListener {

        fun onRequestsClicked()
    }
}
