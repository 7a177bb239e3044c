/*
 * Binds a question-of-the-day row: a Picasso-loaded media preview, a video badge and a caption
 * that credits the asking user through a clickable span. Taps on the username and on the reply
 * button go to the Listener passed in, which extends the base holder's listener. Holders are
 * recycled, so both branches of bind set the preview, the caption text and its movement method,
 * and nothing from an earlier item carries over.
 */
package cool.f3.ui.feed.adapter.questions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import cool.f3.R
import cool.f3.db.pojo.Question
import cool.f3.ui.common.ActionSpan
import java.util.Locale

class QuestionMediaOfTheDayViewHolder(itemView: View,
                                      private val picasso: Picasso,
                                      private val transformation: Transformation,
                                      private val listener: QuestionMediaOfTheDayViewHolder.Listener) : BaseQuestionViewHolder(itemView, listener) {


    @BindView(R.id.img_media_question_preview) lateinit var mediaQuestionPreview: ImageView
    @BindView(R.id.ic_video) lateinit var videoIcon: View
    @BindView(R.id.text_question_of_the_day) lateinit var qotdText: TextView


    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(model: Question) {
        super.bind(model)
        videoIcon.visibility = if (model.video != null) View.VISIBLE else View.GONE

        // A photo wins over a video when both are present; the photo's first size entry is used,
        // otherwise the video's thumbnail.
        val previewUrl = when {
            model.photo != null -> model.photo.sizes[0].url
            model.video != null -> model.video.thumbnailUrl
            else -> null
        }

        if (previewUrl != null) {
            picasso.load(previewUrl)
                    .placeholder(R.drawable.ic_placeholder_16)
                    .fit()
                    .centerCrop()
                    .transform(transformation)
                    .noFade()
                    .into(mediaQuestionPreview)
        } else {
            // On a recycled holder, a load started for an earlier item could finish later and
            // overwrite this placeholder, so it is cancelled first.
            picasso.cancelRequest(mediaQuestionPreview)
            mediaQuestionPreview.setImageResource(R.drawable.ic_placeholder_16)
        }

        val user = model.user
        if (user != null) {
            // The name is uppercased in the default locale to match the caps caption; username jo
            // becomes @JO, and that exact string is then searched for in the formatted caption.
            val name = "@${user.username}".toUpperCase(Locale.getDefault())
            val qotdString = SpannableStringBuilder(itemView.resources.getString(R.string.questions_of_the_day_by_x_caps, name))
            val index = qotdString.indexOf(name)
            if (index != -1) {
                qotdString.setSpan(ActionSpan(object : ActionSpan.ClickCallback {
                    override fun onClick() {
                        listener.onUserClicked(user.id)
                    }
                }, ContextCompat.getColor(itemView.context, R.color.green_blue)), index, index + name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            qotdText.text = qotdString
            qotdText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            // Without a user there is nothing to link, so the movement method is cleared along
            // with the text.
            qotdText.setText(R.string.question_of_the_day)
            qotdText.movementMethod = null
        }

    }

    /**
     * Adds the two callbacks this row fires: a user id from the caption link and the whole
     * question from the reply button.
     */
    interface Listener: BaseQuestionViewHolder.Listener {
        fun onUserClicked(userId: String)
        fun onReply(question: Question)
    }

    @OnClick(R.id.btn_reply)
    fun onReplyClick() {
        listener.onReply(getItem())
    }
}
