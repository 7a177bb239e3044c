/*
 * Fills a FriendViewHolder's ten view fields from the row view by id; each lookup throws
 * IllegalStateException with the quoted field name if the id is missing or, for typed lookups, if
 * the view has another class. unbind nulls the same ten fields so the holder no longer references
 * the views. A second unbind throws because target was already cleared.
 */
package cool.f3.ui.search.common.friends.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public final class FriendViewHolder_ViewBinding implements Unbinder {
  private FriendViewHolder target;

  public FriendViewHolder_ViewBinding(FriendViewHolder target, View source) {
    this.target = target;

    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    // avatarContainer and the three buttons are plain View fields, so their lookups skip the type
    // check that the ImageView, TextView and AnswersIndicatorView fields get.
    target.avatarContainer = Utils.findRequiredView(source, R.id.container_avatar, "field 'avatarContainer'");
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'", TextView.class);
    target.userCredentials = Utils.findRequiredViewAsType(source, R.id.text_user_credentials, "field 'userCredentials'", TextView.class);
    target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
    target.followBtn = Utils.findRequiredView(source, R.id.btn_follow, "field 'followBtn'");
    target.unfollowBtn = Utils.findRequiredView(source, R.id.btn_unfollow, "field 'unfollowBtn'");
    target.requestedBtn = Utils.findRequiredView(source, R.id.btn_requested, "field 'requestedBtn'");
    target.indicatorHasAnswers = Utils.findRequiredViewAsType(source, R.id.indicator_has_answers, "field 'indicatorHasAnswers'", AnswersIndicatorView.class);
    target.indicatorHasNewAnswers = Utils.findRequiredViewAsType(source, R.id.indicator_has_new_answers, "field 'indicatorHasNewAnswers'", AnswersIndicatorView.class);
  }

  @Override
  public void unbind() {
    FriendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared; click listeners set by FriendViewHolder.bind stay on
    // the views.
    target.avatarImg = null;
    target.avatarContainer = null;
    target.usernameText = null;
    target.userCredentials = null;
    target.verifiedAccountImg = null;
    target.followBtn = null;
    target.unfollowBtn = null;
    target.requestedBtn = null;
    target.indicatorHasAnswers = null;
    target.indicatorHasNewAnswers = null;
  }
}
