package viewholder

import android.view.View
import app.ui.binding.ListItemProfilePhoto
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import cool.f3.ui.common.profile.PhotosRecyclerViewAdapter

/**
 * One photo slot of the profile photo grid. A lone photo shows the edit button (it can only be
 * replaced), otherwise the remove button; both hand the photo's id to [onImageRemoved].
 */
class PhotoViewHolder(
    private val item: ListItemProfilePhoto,
    private val picasso: Picasso,
    private val roundTransformation: Transformation,
    roundButtonSize: Int,
    private val onImageRemoved: (String) -> Unit
) : AbstractDraggableItemViewHolder(item.root) {

    init {
        listOf(item.btnEditPhoto, item.btnRemovePhoto).forEach { button ->
            button.layoutParams = button.layoutParams.apply {
                width = roundButtonSize
                height = roundButtonSize
            }
        }
    }

    fun bind(photo: PhotosRecyclerViewAdapter.Wrapper, isEmpty: Boolean) {
        // The grid has three columns, so a third of the screen width is enough.
        val size = itemView.resources.displayMetrics.widthPixels / 3
        picasso.load(photo.getImageUrl(size))
            .transform(roundTransformation)
            .fit()
            .centerCrop()
            .into(item.imgProfilePhoto)

        item.btnEditPhoto.visibility = if (isEmpty) View.VISIBLE else View.GONE
        item.btnRemovePhoto.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // Set on every bind so a recycled slot reports the photo it shows now.
        item.btnEditPhoto.setOnClickListener { onImageRemoved(photo.id) }
        item.btnRemovePhoto.setOnClickListener { onImageRemoved(photo.id) }
    }
}
