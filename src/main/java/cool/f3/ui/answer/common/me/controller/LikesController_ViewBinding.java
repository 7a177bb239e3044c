/*
 * Binds LikesController's likes and views count TextViews after the base binding has filled the
 * shared recycler view and empty text. unbind clears them in reverse order.
 */
package cool.f3.ui.answer.common.me.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cool.f3.R;

public final class LikesController_ViewBinding extends SlidingBarController_ViewBinding {
  private LikesController target;

  public LikesController_ViewBinding(LikesController target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the quoted field name if either id is missing or is not a TextView.
    target.likesCountText = Utils.findRequiredViewAsType(source, R.id.text_likes_count, "field 'likesCountText'", TextView.class);
    target.viewCountText = Utils.findRequiredViewAsType(source, R.id.text_views_count, "field 'viewCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    LikesController target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likesCountText = null;
    target.viewCountText = null;

    // Base fields are cleared after this class's own fields.
    super.unbind();
  }
}
