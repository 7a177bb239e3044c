/*
 * Assigns the follow-requests text view of a MyFollowRequestsViewHolder from its item view. unbind
 * sets that field back to null and refuses a second call.
 */
package cool.f3.ui.profile.followers.me.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class MyFollowRequestsViewHolder_ViewBinding implements Unbinder {
  private MyFollowRequestsViewHolder target;

  public MyFollowRequestsViewHolder_ViewBinding(MyFollowRequestsViewHolder target,
      View source) {
    this.target = target;

    target.followRequestsText = Utils.findRequiredViewAsType(source, R.id.text_follow_requests, "field 'followRequestsText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFollowRequestsViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followRequestsText = null;
  }
}
