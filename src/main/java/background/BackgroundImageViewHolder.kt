/*
 * Binds one BackgroundEntity to a thumbnail cell. It loads the image through BackgroundFunctions
 * with rounded corners and a fixed pixel size, and shows a selection marker when the listener
 * reports the entity as selected. Clicks on the whole cell go back through the listener with the
 * holder's current item. Resources for the corner radius and thumbnail size are read once per
 * holder and reused on every bind.
 */
package background

import android.view.View
import app.ui.binding.BackgroundThumbnailItemBinding
import cool.app.R
import cool.app.db.entities.BackgroundEntity
import cool.f3.data.background.BackgroundFunctions
import cool.f3.ui.common.recycler.ItemViewHolder
import transformations.RoundedTransformation

internal class BackgroundImageViewHolder(
    private val binding: BackgroundThumbnailItemBinding,
    private val backgroundFunctions: BackgroundFunctions,
    private val listener: BackgroundImageListener
) : ItemViewHolder<BackgroundEntity>(binding.root) {

    /**
     * Callbacks a cell needs: one to report a tap and one to ask whether an id is currently
     * selected.
     */
    interface BackgroundImageListener {
        fun onBackgroundClicked(backgroundImage: BackgroundEntity)
        fun isBackgroundSelected(backgroundId: String): Boolean
    }

    /**
     * Built once per holder and applied to every thumbnail request bound into it.
     */
    private val cornerTransformation = RoundedTransformation(
        radius = itemView.resources.getDimensionPixelSize(R.dimen.background_images_corner_radius),
        margin = 0
    )

    private val thumbnailSize =
        itemView.resources.getDimensionPixelSize(R.dimen.background_image_thumbnail_size)

    init {
        // Registered once in init, so each tap reports whatever item was bound last rather than
        // the item present at creation.
        itemView.setOnClickListener(this::onItemClick)
    }

    private fun onItemClick(view: View) {
        listener.onBackgroundClicked(item)
    }

    override fun bind(t: BackgroundEntity) {
        super.bind(t)

        // When backgroundImage is null no request is made, and only the selection marker below is
        // updated.
        t.backgroundImage?.let {
            backgroundFunctions.createThumbnailRequest(
                backgroundId = t.id,
                backgroundImage = it,
                size = thumbnailSize
            )
                .transform(cornerTransformation)
                .noFade()
                .placeholder(R.drawable.ic_placeholder_background_image)
                .into(binding.thumbnail)
        }

        // Recomputed on each bind so a recycled cell does not keep the marker of an earlier item;
        // a selection change shows only after the cell is bound again.
        binding.selectedStateView.visibility = if (listener.isBackgroundSelected(t.id)) {
            View.VISIBLE
        } else{
            View.GONE
        }

    }
}
