/*
 * Pages a fixed first view followed by one page per profile photo in a ViewPager. While
 * showFirstPage is true, only the first page is counted. setPhotos and setShowFirstPage call
 * notifyDataSetChanged, and getItemPosition then keeps the first page but has every photo page
 * destroyed and rebuilt. As a result, photo pages always reflect the current list.
 */
package cool.f3.ui.profile.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.answers.pickProfilePhotoImage
import cool.f3.profile.ProfileProto.ProfilePhotoProto

class ProfilePhotoPagerAdapter(private val context: Context,
                               private val picasso: Picasso,
                               private val firstPage: View): PagerAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var photos: List<ProfilePhotoProto>? = null
    private var showFirstPage: Boolean = true

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
            container.removeView(obj as View)

    /**
     * For example, three photos with showFirstPage false give 4 pages, while a null list gives 1.
     */
    override fun getCount(): Int = if (showFirstPage) 1 else 1 + (photos?.size ?: 0)

    override fun getItemPosition(obj: Any): Int =
            if (obj != firstPage) PagerAdapter.POSITION_NONE else PagerAdapter.POSITION_UNCHANGED

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View
        if (position == 0) {
            // The shared first view may still be attached from an earlier instantiation; removing
            // it first avoids adding a view that already has a parent.
            container.removeView(firstPage)
            view = firstPage
        } else {
            val layoutResId: Int = R.layout.layout_profile_photo

            view = inflater.inflate(layoutResId, container, false)
            val imageView = view.findViewById<ImageView>(R.id.img_avatar_big)

            // Photo pages are offset by one because page 0 is the first view. The image is picked
            // by pickProfilePhotoImage for the screen width, and if none is returned the page has
            // no image loaded.
            photos?.let { photoList ->
                photoList[position - 1]?.let { photo ->
                    view.context.resources.displayMetrics.let { displayMetrics ->

                        pickProfilePhotoImage(photo, displayMetrics.widthPixels)
                                ?.let { image ->

                                    picasso.load(image.url)
                                            .fit()
                                            .centerCrop()
                                            .into(imageView)
                                }
                    }
                }
            }
        }

        container.addView(view,0)

        return view
    }

    fun setPhotos(photos: List<ProfilePhotoProto>?) {
        this.photos = photos
        notifyDataSetChanged()
    }

    fun setShowFirstPage(showFirstPage: Boolean) {
        // Notifies only on an actual change, so photo pages are not rebuilt needlessly.
        if (this.showFirstPage != showFirstPage) {
            this.showFirstPage = showFirstPage
            notifyDataSetChanged()
        }
    }

}
