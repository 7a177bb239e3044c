/*
 * Abstract RecyclerView adapter for the image pager that builds every page as a bare image view
 * filling its parent; subclasses supply the item count and bind images to the holders.
 */
package ru.evtatia.sdk.gui.widgetV2.pager.image

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * ImagePagerAdapter
 *
 */
abstract class ImagePagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val imageView = AppCompatImageView(parent.context)
        // ViewPager2 requires each page view to fill the pager, which is why both axes use
        // MATCH_PARENT.
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ImageViewHolder(imageView)
    }

    class ImageViewHolder(private val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView)
}
