/*
 * Binds QuestionViewHolder's question-type icon by id after the parent binding has filled the
 * shared fields. unbind clears the icon once and then lets the parent clear its own fields; a
 * second call throws.
 */
package cool.f3.ui.feed.adapter.questions;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cool.f3.R;

public final class QuestionViewHolder_ViewBinding extends AQuestionUserViewHolder_ViewBinding {
  private QuestionViewHolder target;

  public QuestionViewHolder_ViewBinding(QuestionViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.questionTypeImg = Utils.findRequiredViewAsType(source, R.id.img_question_type, "field 'questionTypeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTypeImg = null;

    super.unbind();
  }
}
