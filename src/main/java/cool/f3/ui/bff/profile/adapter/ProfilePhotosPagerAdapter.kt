/*
 * Feeds a ViewPager with one image page per profile photo, loading each through Picasso at the
 * shared bff picture size. Each page view is tagged with its photo id and index when created.
 * After setPhotos replaces the array, getItemPosition reads those tags back, so pages are kept,
 * moved or dropped by photo id. setPhotos compares ids first and skips notifyDataSetChanged when
 * they match.
 */
package cool.f3.ui.bff.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import cool.app.InMemory
import cool.app.R
import cool.f3.data.answers.pickProfilePhotoImage
import cool.data.bff.BffFunctions
import cool.f3.profile.ProfileProto.ProfilePhotoProto

class ProfilePhotosPagerAdapter(
    private var inflater: LayoutInflater,
    private val picassoForProfilePhotos: Picasso,
    private val bffPictureWidth: InMemory<Int>,
    private val bffPictureHeight: InMemory<Int>
) : PagerAdapter() {
    private var photos: Array<ProfilePhotoProto>? = null

    /**
     * Two arrays match when they are the same reference, including both null, or have equal length
     * and the same id at every index. Other photo fields are not compared, so a photo whose images
     * changed under the same id triggers no refresh.
     */
    private fun samePhotos(first: Array<ProfilePhotoProto>?, second: Array<ProfilePhotoProto>?): Boolean {
        return when {
            first === second -> true

            first == null
                    || second == null
                    || first.size != second.size -> false

            else -> {
                var isSame = true
                for (i in first.indices) {
                    if (first[i].id != second[i].id) {
                        isSame = false
                        break
                    }
                }

                isSame
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
    }

    override fun getCount(): Int = photos?.size ?: 0

    /**
     * Example: a page tagged with id b and position 1 while photos were [a, b, c]. After
     * setPhotos([b, c]) it finds b at 0 and returns 0; with [a, b] it returns POSITION_UNCHANGED;
     * with [c] it returns POSITION_NONE. A null array or a missing position tag also gives
     * POSITION_NONE.
     */
    override fun getItemPosition(obj: Any): Int {
        var position = PagerAdapter.POSITION_NONE
        val allPhotos = photos

        if (allPhotos != null) {
            val view = obj as? View
            if (view != null) {
                val photoId = view.getTag(R.id.bff_photo_id) as? String
                val photoPosition = view.getTag(R.id.bff_photo_position) as? Int
                if (photoPosition != null) {
                    position = -1
                    for (i in allPhotos.indices) {
                        if (allPhotos[i].id == photoId) {
                            position = i
                            break
                        }
                    }

                    position = when {
                        position == -1 -> PagerAdapter.POSITION_NONE
                        position == photoPosition -> PagerAdapter.POSITION_UNCHANGED
                        else -> position
                    }
                }
            }
        }

        return position
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = inflater.inflate(R.layout.layout_bff_profile_photo, container, false)

        view.findViewById<ImageView>(R.id.img_avatar_big)!!.apply {
            background = null
            scaleType = ImageView.ScaleType.CENTER_CROP

            // When photos is null or pickProfilePhotoImage yields null, the ImageView is left with
            // no image and no placeholder.
            val picture = photos?.get(position)?.let {
                pickProfilePhotoImage(it, bffPictureWidth.value)
            }

            if (picture != null) {
                // The Picasso tag lets requests for this photo be paused, resumed or cancelled as
                // a group under the BffFunctions.bffPhotoKey value.
                picassoForProfilePhotos
                    .load(picture.url)
                    .resize(bffPictureWidth.value, bffPictureHeight.value)
                    .centerCrop()
                    .noFade()
                    .tag(BffFunctions.bffPhotoKey(photos!![position].id))
                    .into(this)
            }

        }

        container.addView(view, 0)
        // These tags must be set for getItemPosition to recognise this page after the data
        // changes.
        view.setTag(R.id.bff_photo_id, photos?.get(position)?.id)
        view.setTag(R.id.bff_photo_position, position)

        return view
    }

    /**
     * instantiateItem returns the view itself as the page key, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    fun setPhotos(photos: Array<ProfilePhotoProto>?) {
        if (!samePhotos(this.photos, photos)) {
            this.photos = photos
            notifyDataSetChanged()
        }
    }
}
