/*
 * Binds an answer row with a single image and a video marker. Each row click passes the holder's
 * item to onItemClick.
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

class PhotoReactionViewHolder(
    v: View,
    private val picasso: Picasso,
    private val answerFunction: AnswersFunctions,
    private val roundedCornersTransformation: RoundedTransformation,
    private val onItemClick: ((AnswerWithProfile) -> Unit)
) : ItemViewHolder<AnswerWithProfile>(v) {
    private val imgPicture: ImageView = v.findViewById<ImageView>(R.id.img_picture)!!
    private val videoIcon: ImageView = v.findViewById<ImageView>(R.id.ic_video)!!

    init {
        v.setOnClickListener(::onItemClicked)
    }

    private fun onItemClicked(v: View) {
        onItemClick(getItem())
    }

    override fun bind(t: AnswerWithProfile) {
        super.bind(t)

        // Cancels any load still pending from the holder's previous item, so a late image cannot
        // replace this one.
        picasso.cancelRequest(imgPicture)
        // imgPicture is passed as both the picture and the background target, since this layout
        // has only one image view.
        answerFunction.loadAnswerImages(
            imgPicture,
            imgPicture,
            t.photo,
            t.video,
            R.dimen.reaction_media_corner_size,
            transformation = roundedCornersTransformation
        )
        // Both branches are set because holders are reused. Setting only VISIBLE would leave the
        // icon on rows without video.
        videoIcon.visibility = if (t.video != null) View.VISIBLE else View.GONE
    }
}
