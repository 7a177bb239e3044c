/*
 * Connects a QuestionMediaViewHolder to its layout. The constructor first lets the parent binding
 * fill the shared fields. It then finds the media preview, video icon, topic text and
 * question-type views by id, and wires the reply button to onReplyClick. unbind undoes this once:
 * it clears the fields and the reply listener, then hands off to the parent binding.
 */
package cool.f3.ui.feed.adapter.questions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class QuestionMediaViewHolder_ViewBinding extends AQuestionUserViewHolder_ViewBinding {
  private QuestionMediaViewHolder target;

  private View viewReply;

  public QuestionMediaViewHolder_ViewBinding(final QuestionMediaViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mediaQuestionPreview = Utils.findRequiredViewAsType(source, R.id.img_media_question_preview, "field 'mediaQuestionPreview'", ImageView.class);
    target.videoIcon = Utils.findRequiredView(source, R.id.ic_video, "field 'videoIcon'");
    target.topicText = Utils.findRequiredViewAsType(source, R.id.text_topic, "field 'topicText'", TextView.class);
    target.questionTypeImg = Utils.findRequiredViewAsType(source, R.id.img_question_type, "field 'questionTypeImg'", ImageView.class);
    // The reply button is kept only in this binding, not in the holder, so unbind can still reach
    // it to detach its listener.
    viewReply = Utils.findRequiredView(source, R.id.btn_reply, "method 'onReplyClick'");
    viewReply.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionMediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaQuestionPreview = null;
    target.videoIcon = null;
    target.topicText = null;
    target.questionTypeImg = null;

    viewReply.setOnClickListener(null);
    viewReply = null;

    super.unbind();
  }
}
