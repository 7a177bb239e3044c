/*
 * Feeds photos into gallery rows. Each row is inflated from its binding and gets a PhotoViewHolder
 * that loads the image. A row click goes from that holder back to this adapter, then on to the
 * optional listener set with setListener.
 */
package app.photo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.GalleryItemBinding
import com.squareup.picasso.Picasso
import cool.f3.ui.common.recycler.DiffListAdapter
import model.Photo

class PhotoAdapter(
    private val inflater: LayoutInflater,
    private val picasso: Picasso
) : DiffListAdapter<Photo, PhotoViewHolder>(),
    PhotoViewHolder.ViewHolderListener {
    override fun areItemsTheSame(oldItem: Photo, newItem: Photo): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Photo, newItem: Photo): Boolean {
        return oldItem.id == newItem.id
    }



    override fun bindItem(holder: PhotoViewHolder, item: Photo) {
        return holder.bind(item)
    }


    /**
     * Passing false leaves attaching the row to the RecyclerView, which adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup,viewType:Int): PhotoViewHolder {
        val binding = GalleryItemBinding.inflate(inflater, parent, false)
        // The adapter passes itself as the holder's listener, so every row click comes back
        // through onPhotoClick.
        return PhotoViewHolder(binding, picasso, this)
    }

    private var listener: AdapterListener? = null

    fun setListener(listener: AdapterListener?) {
        this.listener = listener
    }

    /**
     * If no listener has been set, the click is dropped.
     */
    override fun onPhotoClick(photo: Photo) {
        listener?.onPhotoClick(photo)
    }

    interface AdapterListener {
        fun onPhotoClick(photo: Photo)
    }

}
