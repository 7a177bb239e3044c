/*
 * Looks up the required text_message view as a TextView and stores it in the holder's messageText
 * field after the parent binding has run. unbind clears that field and then the parent's bindings,
 * and a second call throws IllegalStateException.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cool.f3.R;

public class ATextMessageViewHolder_ViewBinding extends AMessageViewHolder_ViewBinding {
  private ATextMessageViewHolder target;

  public ATextMessageViewHolder_ViewBinding(ATextMessageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageText'", TextView.class);
  }

  @Override
  public void unbind() {
    ATextMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;

    super.unbind();
  }
}
