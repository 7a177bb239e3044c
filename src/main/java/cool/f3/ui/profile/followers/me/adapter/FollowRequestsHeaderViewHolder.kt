/*
 * Shows the header row that sums up pending follow requests and passes taps on it to a listener.
 * The two public constructors take different layout bindings. Each wraps its binding in a small
 * private holder that exposes one root view and one text view, so the rest of the class works with
 * either layout. bindFollowerSummary writes the summary into that text view. A click anywhere on
 * the row calls onHeaderClick.
 */
package cool.f3.ui.profile.followers.me.adapter

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cool.app.R
import app.ui.binding.FollowRequestsHeaderBinding
import app.ui.binding.IconTextBinding

class FollowRequestsHeaderViewHolder private constructor(
    private val views: FollowRequestsHeaderViews,
    private val listener: FollowRequestsHeaderListener
) : RecyclerView.ViewHolder(
    views.root
) {
    /**
     * Read once from the root view and used for the string and plural lookups when binding.
     */
    private val resources: Resources = views.root.resources

    constructor(binding: FollowRequestsHeaderBinding, listener: FollowRequestsHeaderListener) : this(
        LegacyFollowRequestsHolder(binding),
        listener
    )

    constructor(binding: IconTextBinding, listener: FollowRequestsHeaderListener) : this(
        FollowRequestsHolder(binding),
        listener
    )

    init {
        // The listener sits on the whole item view, so a tap anywhere on the header reaches the
        // listener.
        itemView.setOnClickListener { onRootClicked(this, it) }
    }

    fun bindFollowerSummary(followRequestsCount: Int, username: String, newFollowRequestsCount: Int) {
        // On a count below 1 or an empty username the method returns before setting any text, so a
        // reused holder keeps whatever it showed before.
        if (followRequestsCount < 1 || username.isEmpty()) {
            return
        }

        if (followRequestsCount == 1) {
            views.text.text = resources.getString(R.string.from_x, username)
        } else {
            // The first requester is named and the rest are counted: a count of 3 gives 2, which
            // picks the plural form and is formatted after the username.
            val otherFollowRequestsCount = followRequestsCount - 1
            views.text.text = resources.getQuantityString(
                R.plurals.from_x_and_x_other,
                otherFollowRequestsCount,
                username,
                otherFollowRequestsCount
            )
        }
    }

    private fun onRootClicked(holder: FollowRequestsHeaderViewHolder, view: View) {
        holder.listener.onHeaderClick()
    }

    interface FollowRequestsHeaderListener {
        fun onHeaderClick()
    }

    /**
     * Gives both bindings one shape, so the binding code does not depend on which layout was
     * inflated.
     */
    private interface FollowRequestsHeaderViews {
        val root: View
        val text: TextView
    }

    private class LegacyFollowRequestsHolder(binding: FollowRequestsHeaderBinding) :
        FollowRequestsHeaderViews {
        override val root: View = binding.root
        override val text: TextView = binding.followRequestsText
    }

    private class FollowRequestsHolder(binding: IconTextBinding) :
        FollowRequestsHeaderViews {
        override val root: View = binding.root
        override val text: TextView = binding.label
    }
}
