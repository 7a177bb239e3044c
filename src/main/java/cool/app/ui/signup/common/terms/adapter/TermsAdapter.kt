/*
 * Lists ad providers under a single policy header, with both kinds of row forwarding taps to one
 * AdapterListener. Each item becomes an AdProviderViewHolder, and the header becomes a
 * PolicyViewHolder. Diffing treats two providers as the same row only when both id and name match,
 * and as unchanged in content when their ids match.
 */
package cool.app.ui.signup.common.terms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.ads.consent.AdProvider
import app.ui.binding.DataUsageHeaderBinding
import app.ui.binding.ListItemAdProvider
import cool.f3.ui.common.recycler.HeaderAdapter

internal class TermsAdapter(
        private val inflater: LayoutInflater,
        private val listener: AdapterListener
) : HeaderAdapter<AdProvider, AdProviderViewHolder, PolicyViewHolder>() {

    interface AdapterListener {
        fun onProviderClick(provider: AdProvider)
        fun onPolicyClick()
    }

    /**
     * viewType is ignored; every non-header row is a provider row.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = AdProviderViewHolder(ListItemAdProvider.inflate(inflater, parent, false)) { listener.onProviderClick(it) }

    override fun areItemsTheSame(oldItem: AdProvider, newItem: AdProvider): Boolean = oldItem.id == newItem.id && oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: AdProvider, newItem: AdProvider): Boolean = oldItem.id == newItem.id

    /**
     * A holder of any other type is skipped without binding.
     */
    override fun bindItem(viewHolder: RecyclerView.ViewHolder, item: AdProvider) {
        (viewHolder as? AdProviderViewHolder)?.bind(item)
    }

    override fun onBindSpecial(viewHolder: PolicyViewHolder) {
        viewHolder.bind()
    }

    /**
     * The header holder's click goes straight to listener.onPolicyClick.
     */
    override fun createSpecialViewHolder(parent: ViewGroup): PolicyViewHolder = PolicyViewHolder(DataUsageHeaderBinding.inflate(inflater, parent, false)) { listener.onPolicyClick() }

}
