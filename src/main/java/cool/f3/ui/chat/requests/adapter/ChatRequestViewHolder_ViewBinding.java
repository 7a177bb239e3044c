/*
 * Extends the shared chat row binding with the accept and reject buttons of a request row. The
 * superclass constructor binds the common row views first, and unbind() clears this class's fields
 * before handing off to the superclass.
 */
package cool.f3.ui.chat.requests.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.chat.common.CommonChatViewHolder_ViewBinding;

public final class ChatRequestViewHolder_ViewBinding extends CommonChatViewHolder_ViewBinding {
  private ChatRequestViewHolder target;

  public ChatRequestViewHolder_ViewBinding(ChatRequestViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnAccept'", ImageView.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btnReject'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatRequestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAccept = null;
    target.btnReject = null;

    // Runs last, after the check here, so a repeated unbind() fails in this class before the
    // superclass is touched.
    super.unbind();
  }
}
