/*
 * Question row that adds a topic label to the question content drawn by
 * QuestionFeedItemViewHolder. bind lets the parent fill the shared parts first, then sets the
 * label from the question's topic name.
 */
package cool.f3.ui.feed.adapter.questions;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.api.model.Topic;
import cool.f3.db.pojo.Question;
import cool.f3.utils.DistanceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionWithTopicViewHolder extends QuestionFeedItemViewHolder {
    @BindView(R.id.text_topic)
    public TextView topicText;
    public QuestionWithTopicViewHolder(View view, Picasso picasso, BaseQuestionViewHolder.BaseQuestionListener listener) {
        super(view, picasso, listener);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");
        
        ButterKnife.bind(this, view);
    }
    @SuppressLint({"SetTextI18n"})
    @Override
    public void bind(Question t) {
        Intrinsics.checkNotNullParameter(t, "t");
        super.bind(t);
        TextView topicTextView = getTopicText();
        Topic it = t.getTopic();
        // A missing topic or topic name gives null text, which empties the label so a recycled row
        // does not keep the previous item's topic.
        topicTextView.setText((it != null && it.name != null) ? DistanceUtils.formatTopic(it.name) : null);
    }
    /**
     * Throws when the view was never bound or was cleared, instead of returning null.
     */
    public final TextView getTopicText() {
        TextView textView = this.topicText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("topicText");
        throw null;
    }
}
