/*
 * Fills the follow-request row holder's four view fields from the row layout and hooks the accept
 * and decline buttons to the holder's click methods. The button views are kept so unbind can
 * remove their listeners. unbind also nulls the fields and the holder reference, so a second call
 * throws.
 */
package cool.f3.ui.profile.followers.requests.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class FollowRequestViewHolder_ViewBinding implements Unbinder {
  private FollowRequestViewHolder target;

  private View acceptButton;

  private View declineButton;

  public FollowRequestViewHolder_ViewBinding(final FollowRequestViewHolder target, View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'", TextView.class);
    target.userCredentials = Utils.findRequiredViewAsType(source, R.id.text_user_credentials, "field 'userCredentials'", TextView.class);
    target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onAcceptClick'");
    acceptButton = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onAcceptClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_decline, "method 'onDeclineClick'");
    declineButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclineClick();
      }
    });
  }

  @Override
  public void unbind() {
    FollowRequestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.usernameText = null;
    target.userCredentials = null;
    target.verifiedAccountImg = null;

    // Listeners are detached before the references are dropped, so the buttons no longer call into
    // the released holder.
    acceptButton.setOnClickListener(null);
    acceptButton = null;
    declineButton.setOnClickListener(null);
    declineButton = null;
  }
}
