/*
 * Shows one ad provider's name in a list row and reports taps on the row with that provider.
 */
package cool.app.ui.signup.common.terms.adapter

import com.google.ads.consent.AdProvider
import app.ui.binding.ListItemAdProvider
import cool.f3.ui.common.recycler.ItemViewHolder

internal class AdProviderViewHolder(
        private val binding: ListItemAdProvider,
        onClick: (AdProvider) -> Unit
) : ItemViewHolder<AdProvider>(binding.root) {

    init {
        // getItem() is read at click time, so the callback gets whatever item the row was last
        // bound to.
        itemView.setOnClickListener { onClick(getItem()) }
    }

    override fun bind(item: AdProvider) {
        super.bind(item)

        binding.textName.setText(item.name)
    }
}
