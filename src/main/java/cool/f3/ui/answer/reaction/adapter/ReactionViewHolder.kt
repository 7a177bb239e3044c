/*
 * Binds a reaction answer into a row with a single picture view and a video badge. On each bind it
 * cancels the picture's pending request, loads the photo or video image into that one view with
 * rounded corners, and shows the badge only for answers with a video.
 */
package cool.f3.ui.answer.reaction.adapter

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.answers.AnswersFunctions
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.common.recycler.ItemViewHolder

internal class ReactionViewHolder constructor(
        v: View,
        private val picasso: Picasso,
        private val answerFunction: AnswersFunctions,
        private val roundedCornersTransformation: transformations.RoundedTransformation,
        onItemClick: (AnswerWithProfile) -> Unit
) : ItemViewHolder<AnswerWithProfile>(v) {

    private val imgPicture: ImageView = v.findViewById<ImageView>(R.id.img_picture)!!
    private val videoIcon: ImageView = v.findViewById<ImageView>(R.id.ic_video)!!

    init {
        v.setOnClickListener { onItemClick(item) }
    }

    override fun bind(item: AnswerWithProfile) {
        super.bind(item)

        // Cancelling first keeps a recycled row from briefly showing the image of the item it held
        // before.
        picasso.cancelRequest(imgPicture)

        // Without a separate background view, the picture view serves as both targets.
        answerFunction
                .loadAnswerImages(
                        imageView = imgPicture,
                        backgroundImageView = imgPicture,
                        photo = item.photo,
                        video = item.video,
                        backgroundDrawableRadiusResId = R.dimen.reaction_media_corner_size,
                        transformation = roundedCornersTransformation
                )

        // The badge is set on every bind, because a recycled row may still be VISIBLE from an
        // earlier video item; GONE also removes the badge's space.
        videoIcon.visibility =
                if (item.video != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
    }
}
