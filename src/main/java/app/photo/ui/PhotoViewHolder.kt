/*
 * Shows one photo in a gallery row and reports clicks on the row to the listener given at
 * construction.
 */
package app.photo.ui

import android.net.Uri
import android.view.View
import app.ui.binding.GalleryItemBinding
import com.squareup.picasso.Picasso
import cool.f3.ui.common.recycler.ItemViewHolder
import java.io.File
import model.Photo

class PhotoViewHolder (  private val binding:GalleryItemBinding,
    private  val picasso:Picasso,
    private val listener: ViewHolderListener
    ) : ItemViewHolder<Photo>(binding.root) {
    override fun bind(item: Photo) {
         with(itemView) {
             // The click handler is set again on each bind, so a reused row reports the photo it
             // now shows.
             setOnClickListener { v: View -> notifyPhotoClicked(this@PhotoViewHolder,item, v) }
        }
        // Loads the local file at the photo's path, scaled to fill the view and cropped at the
        // center.
        picasso.load(Uri.fromFile(File(item.path))) .fit().centerCrop().into(binding.pictureImage)

    }

    private fun notifyPhotoClicked(viewHolder: PhotoViewHolder, photo: Photo, view: View) {
        viewHolder.listener.onPhotoClick(photo)
    }
    interface ViewHolderListener {
        fun onPhotoClick(photo: Photo)
    }
}
