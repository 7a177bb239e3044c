/*
 * Binds an answer row that draws a picture over a background image. Two separate Picasso instances
 * are used, one for each view. Each row click passes the holder's item to onItemClick.
 */
package cool.f3.ui.answer.replies.adapter

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Picasso
import cool.app.R
import cool.f3.data.answers.AnswersFunctions
import cool.app.db.pojo.AnswerWithProfile
import cool.f3.ui.common.recycler.ItemViewHolder
import transformations.RoundedTransformation

class BackgroundReactionViewHolder(
    v: View,
    private val picassoForPhotos: Picasso,
    private val picassoForBackgroundImages: Picasso,
    private val answerFunction: AnswersFunctions,
    private val roundedCornersTransformation: RoundedTransformation,
    private val onItemClick: ((AnswerWithProfile) -> Unit)
) : ItemViewHolder<AnswerWithProfile>(v) {
    /**
     * The !! throws at construction if the inflated layout lacks these ids.
     */
    private val imgPicture: ImageView = v.findViewById<ImageView>(R.id.img_picture)!!
    private val imgBackground: ImageView = v.findViewById<ImageView>(R.id.img_background)!!

    init {
        v.setOnClickListener(::onItemClicked)
    }

    private fun onItemClicked(v: View) {
        onItemClick(getItem())
    }

    override fun bind(t: AnswerWithProfile) {
        super.bind(t)
        // A recycled holder may still have loads in flight from its previous item. Each request is
        // cancelled on the Picasso instance that serves that view, so a late image cannot land on
        // this row.
        picassoForPhotos.cancelRequest(imgPicture)
        picassoForBackgroundImages.cancelRequest(imgBackground)

        answerFunction.loadAnswerImages(
            imgPicture,
            imgBackground,
            t.photo,
            t.video,
            R.dimen.reaction_media_corner_size,
            transformation = roundedCornersTransformation
        )
    }
}
