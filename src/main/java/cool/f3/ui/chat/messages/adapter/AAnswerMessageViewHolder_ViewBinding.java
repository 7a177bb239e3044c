/*
 * Binds the six answer-related views of AAnswerMessageViewHolder by id, on top of the text-message
 * views bound by the superclass constructor. unbind sets these six fields to null and then calls
 * the superclass unbind. A second unbind throws.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cool.f3.R;

public class AAnswerMessageViewHolder_ViewBinding extends ATextMessageViewHolder_ViewBinding {
  /**
   * This field is null after unbind, which is how a repeated unbind is detected.
   */
  private AAnswerMessageViewHolder holder;

  public AAnswerMessageViewHolder_ViewBinding(AAnswerMessageViewHolder holder, View source) {
    // The superclass binds its views first, so a missing text-message view fails before any answer
    // view is looked up.
    super(holder, source);

    this.holder = holder;

    holder.answerContainer = Utils.findRequiredView(source, R.id.container_answer, "field 'answerContainer'");
    holder.commentedText = Utils.findRequiredViewAsType(source, R.id.text_commented, "field 'commentedText'", TextView.class);
    holder.answerExpiredText = Utils.findRequiredViewAsType(source, R.id.text_answer_expired, "field 'answerExpiredText'", TextView.class);
    holder.answerPrivateText = Utils.findRequiredViewAsType(source, R.id.text_answer_is_private, "field 'answerPrivateText'", TextView.class);
    holder.pictureImg = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'pictureImg'", ImageView.class);
    holder.backgroundImg = Utils.findRequiredViewAsType(source, R.id.img_background_image, "field 'backgroundImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AAnswerMessageViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.answerContainer = null;
    holder.commentedText = null;
    holder.answerExpiredText = null;
    holder.answerPrivateText = null;
    holder.pictureImg = null;
    holder.backgroundImg = null;

    // The superclass call comes last, after this class's own fields are cleared, so the whole
    // holder ends up unbound.
    super.unbind();
  }
}
