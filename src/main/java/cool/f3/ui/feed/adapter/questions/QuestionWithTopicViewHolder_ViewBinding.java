/*
 * Looks up the topic TextView for QuestionWithTopicViewHolder, failing if the id is missing or is
 * not a TextView, and nulls it on unbind; a second unbind throws.
 */
package cool.f3.ui.feed.adapter.questions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class QuestionWithTopicViewHolder_ViewBinding implements Unbinder {
    private QuestionWithTopicViewHolder target;
    public QuestionWithTopicViewHolder_ViewBinding(QuestionWithTopicViewHolder target,
            View source) {
        this.target = target;
        target.topicText = Utils.findRequiredViewAsType(source, R.id.text_topic, "field 'topicText'", TextView.class);
    }
    @Override
    public void unbind() {
        QuestionWithTopicViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, getTopicText throws until the holder is bound again.
        target.topicText = null;
    }
}
