/*
 * Binds the question-of-the-day media row: it fills the preview image, video icon and text fields
 * of QuestionMediaOfTheDayViewHolder and routes debounced taps on the reply button to
 * onReplyClick. unbind reverses all of it and may run only once. It implements Unbinder directly,
 * so there is no base binding to call on unbind.
 */
package cool.f3.ui.feed.adapter.questions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class QuestionMediaOfTheDayViewHolder_ViewBinding implements Unbinder {
    private QuestionMediaOfTheDayViewHolder target;
    private View replyButtonView;
    public QuestionMediaOfTheDayViewHolder_ViewBinding(QuestionMediaOfTheDayViewHolder target,
            View source) {
        this.target = target;
        // The AsType lookup also checks the view's class, so a layout using another widget type
        // for this id fails here.
        target.mediaQuestionPreview = Utils.findRequiredViewAsType(source, R.id.img_media_question_preview, "field 'mediaQuestionPreview'", ImageView.class);
        target.videoIcon = Utils.findRequiredView(source, R.id.ic_video, "field 'videoIcon'");
        target.qotdText = Utils.findRequiredViewAsType(source, R.id.text_question_of_the_day, "field 'qotdText'", TextView.class);
        View replyButtonView =
                Utils.findRequiredView(source, R.id.btn_reply, "method 'onReplyClick'");
        this.replyButtonView = replyButtonView;
        replyButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReplyClick();
            }
        });
    }
    @Override
    public void unbind() {
        QuestionMediaOfTheDayViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mediaQuestionPreview = null;
        target.videoIcon = null;
        target.qotdText = null;
        // Removing the listener drops the anonymous class's reference to the holder.
        this.replyButtonView.setOnClickListener(null);
        this.replyButtonView = null;
    }
}
