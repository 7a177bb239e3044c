/*
 * Looks up the required img_not_delivered view as an ImageView into the holder's field after the
 * parent GIF binding runs. unbind clears that field first, then the parent's, and a repeated call
 * throws IllegalStateException.
 */
package cool.f3.ui.chat.messages.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cool.f3.R;

public final class GiphyMessageToErrorViewHolder_ViewBinding extends AGiphyMessageViewHolder_ViewBinding {
  private GiphyMessageToErrorViewHolder target;

  public GiphyMessageToErrorViewHolder_ViewBinding(GiphyMessageToErrorViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.notDeliveredImg = Utils.findRequiredViewAsType(source, R.id.img_not_delivered, "field 'notDeliveredImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiphyMessageToErrorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notDeliveredImg = null;

    super.unbind();
  }
}
