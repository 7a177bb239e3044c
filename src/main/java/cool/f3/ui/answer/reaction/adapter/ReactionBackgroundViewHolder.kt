/*
 * Binds one reaction answer into a row that has separate picture and background views. Both images
 * are loaded through the answers functions with rounded corners. Each bind first cancels any
 * pending request on both views, so a recycled row does not get an image meant for its previous
 * item. The click listener is set once in init but reads the item at click time, so it reports
 * whatever was bound last.
 */
package cool.f3.ui.answer.reaction.adapter

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.answers.AnswersFunctions
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.common.recycler.ItemViewHolder

internal class ReactionBackgroundViewHolder constructor(
        v: View,
        private val picassoForPhotos: Picasso,
        private val picassoForBackgroundImages: Picasso,
        private val answerFunction: AnswersFunctions,
        private val roundedCornersTransformation: transformations.RoundedTransformation,
        onItemClick: (AnswerWithProfile) -> Unit
) : ItemViewHolder<AnswerWithProfile>(v) {

    private val imgPicture: ImageView = v.findViewById<ImageView>(R.id.img_picture)!!
    private val imgBackground: ImageView = v.findViewById<ImageView>(R.id.img_background)!!

    init {
        v.setOnClickListener { onItemClick(item) }
    }

    override fun bind(item: AnswerWithProfile) {
        super.bind(item)

        // Each view is cancelled on its own Picasso instance, matching the instances the adapter
        // passes in for photos and for background images.
        picassoForPhotos.cancelRequest(imgPicture)
        picassoForBackgroundImages.cancelRequest(imgBackground)

        answerFunction
                .loadAnswerImages(
                        imageView = imgPicture,
                        backgroundImageView = imgBackground,
                        photo = item.photo,
                        video = item.video,
                        backgroundDrawableRadiusResId = R.dimen.reaction_media_corner_size,
                        transformation = roundedCornersTransformation
                )
    }
}
