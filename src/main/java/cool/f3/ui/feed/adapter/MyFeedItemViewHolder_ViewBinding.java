/*
 * Extends the AUserFeedItemViewHolder_ViewBinding parent with one extra view, failedBeaconImg. The
 * parent binds its fields first in the constructor, and this class clears its own field before
 * delegating unbind to the parent.
 */
package cool.f3.ui.feed.adapter;

import android.view.View;

import butterknife.internal.Utils;

import cool.f3.R;

public final class MyFeedItemViewHolder_ViewBinding extends AUserFeedItemViewHolder_ViewBinding {
  private MyFeedItemViewHolder target;

  public MyFeedItemViewHolder_ViewBinding(MyFeedItemViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.failedBeaconImg = Utils.findRequiredView(source, R.id.img_failed_beacon, "field 'failedBeaconImg'");
  }

  @Override
  public void unbind() {
    MyFeedItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.failedBeaconImg = null;

    super.unbind();
  }
}
