/*
 * Feed row for a question that carries a photo or video. The constructor binds its views and makes
 * the whole row clickable. bind() adds a preview thumbnail, a video marker, a marker for
 * AROUND-type questions and an optional topic line on top of the avatar, text and timer handled by
 * the parent classes. Reply taps go to a listener that extends the base Listener with onReply.
 */
package cool.f3.ui.feed.adapter.questions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import cool.f3.R;
import cool.f3.api.model.Topic;
import cool.f3.db.pojo.Question;
import cool.f3.db.pojo.QuestionType;
import cool.f3.utils.HtmlUtils;

public final class QuestionMediaViewHolder extends AQuestionUserViewHolder {
    private final Picasso photoPicasso;
    private final Transformation transformation;
    private final MediaQuestionListener l;

    @BindView(R.id.img_media_question_preview)
    public ImageView mediaQuestionPreview;

    @BindView(R.id.ic_video)
    public View videoIcon;

    @BindView(R.id.text_topic)
    public TextView topicText;

    @BindView(R.id.img_question_type)
    public ImageView questionTypeImg;

    public QuestionMediaViewHolder(View view,
                                   Picasso picasso,
                                   Picasso picassoForPhotos,
                                   Transformation transformation,
                                   MediaQuestionListener l) {
        // The same listener object is passed up as the base Listener and kept here as the
        // reply-capable type.
        super(view, picasso, l);

        this.photoPicasso = picassoForPhotos;
        this.transformation = transformation;
        this.l = l;

        // Fills the @BindView fields and @OnClick handlers; this must happen before bind(), which
        // reads those fields.
        ButterKnife.bind(this, view);

        // Row taps go to AQuestionViewHolder.onClick, which reports the bound question to the
        // listener.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(Question question) {
        super.bind(question);

        questionTypeImg.setVisibility(question.getType() == QuestionType.AROUND ? View.VISIBLE : View.GONE);
        videoIcon.setVisibility(question.getVideo() != null ? View.VISIBLE : View.GONE);

        // A photo takes precedence over a video. The first size entry is used, so a photo needs at
        // least one size; a video supplies its thumbnail instead.
        String mediaUrl = question.getPhoto() != null ? question.getPhoto().sizes[0].url : (question.getVideo() != null ? question.getVideo().thumbnailUrl : null);
        if (mediaUrl != null) {
            photoPicasso.load(mediaUrl)
                    .placeholder(R.drawable.ic_placeholder_16)
                    .fit()
                    .centerCrop()
                    .transform(transformation)
                    .noFade()
                    .into(mediaQuestionPreview);
        } else {
            // Cancelling stops a pending load for a recycled row from replacing the placeholder.
            photoPicasso.cancelRequest(mediaQuestionPreview);
            mediaQuestionPreview.setImageResource(R.drawable.ic_placeholder_16);
        }

        Topic topic = question.getTopic();
        String topicName = topic != null ? topic.text : null;
        CharSequence topicNameText = topicName != null ? HtmlUtils.fromHtml(topicName) : null;
        topicText.setVisibility(topicNameText != null ? View.VISIBLE : View.GONE);
        // A null topic clears any text left from the previous question shown in this recycled row.
        topicText.setText(topicNameText);
    }

    @OnClick(R.id.btn_reply)
    public final void onReplyClick() {
        // Passes the currently bound question, so it relies on bind() having been called.
        l.onReply(getItem());
    }

    public interface MediaQuestionListener extends Listener {
        void onReply(Question question);
    }
}
