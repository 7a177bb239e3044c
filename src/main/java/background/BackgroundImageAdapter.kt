/*
 * Shows BackgroundEntity items as thumbnails, inflating one BackgroundThumbnailItemBinding per row
 * and handing each item to its BackgroundImageViewHolder for binding. The adapter passes itself to
 * every holder as the listener. It forwards clicks and selection queries to the listener given at
 * construction, so holders only talk to the adapter.
 */
package background

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BackgroundThumbnailItemBinding
import cool.app.db.entities.BackgroundEntity
import cool.f3.data.background.BackgroundFunctions
import cool.f3.ui.common.recycler.DiffListAdapter

internal class BackgroundImageAdapter(
    private val inflater: LayoutInflater,
    private val backgroundFunctions: BackgroundFunctions,
    private val listener: BackgroundImageViewHolder.BackgroundImageListener
) : DiffListAdapter<BackgroundEntity, BackgroundImageViewHolder>(), BackgroundImageViewHolder.BackgroundImageListener {

    override fun areItemsTheSame(oldItem: BackgroundEntity, newItem: BackgroundEntity): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: BackgroundEntity, newItem: BackgroundEntity): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Loading the thumbnail and the selection marker both happen inside the holder's bind.
     */
    override fun bindItem(viewHolder: BackgroundImageViewHolder, item: BackgroundEntity) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundImageViewHolder {
        val binding = BackgroundThumbnailItemBinding.inflate(inflater, parent, false)
        // Passing this rather than the outer listener keeps holders tied to the adapter's
        // forwarding methods below.
        return BackgroundImageViewHolder(binding, backgroundFunctions, this)
    }

    override fun onBackgroundClicked(backgroundImage: BackgroundEntity) {
        listener.onBackgroundClicked(backgroundImage)
    }

    /**
     * Holders call this on every bind, so the answer reflects the outer listener's state at that
     * moment.
     */
    override fun isBackgroundSelected(backgroundId: String): Boolean {
        return listener.isBackgroundSelected(backgroundId)
    }
}
