/*
 * Fills all eleven view fields of a PymkViewHolder from its row layout and clears them again on
 * unbind. The constructor runs once per holder, from ButterKnife.bind in the holder's constructor,
 * and stops at the first view that is missing or of the wrong type. After unbind the holder's
 * getters throw because every field is null. A second unbind throws instead of clearing again.
 */
package cool.f3.ui.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public final class PymkViewHolder_ViewBinding implements Unbinder {
  private PymkViewHolder target;

  public PymkViewHolder_ViewBinding(PymkViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the id exists and that the view is an ImageView, so
    // a layout change is caught here.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    // The container and the three follow buttons are bound as plain View because the holder only
    // sets their visibility and click listeners.
    target.avatarContainer = Utils.findRequiredView(source, R.id.container_avatar, "field 'avatarContainer'");
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'", TextView.class);
    target.userCredentials = Utils.findRequiredViewAsType(source, R.id.text_user_credentials, "field 'userCredentials'", TextView.class);
    target.followBtn = Utils.findRequiredView(source, R.id.btn_follow, "field 'followBtn'");
    target.unfollowBtn = Utils.findRequiredView(source, R.id.btn_unfollow, "field 'unfollowBtn'");
    target.requestedBtn = Utils.findRequiredView(source, R.id.btn_requested, "field 'requestedBtn'");
    // Both indicators must be AnswersIndicatorView, since the holder sets their colors.
    target.indicatorHasAnswers = Utils.findRequiredViewAsType(source, R.id.indicator_has_answers, "field 'indicatorHasAnswers'", AnswersIndicatorView.class);
    target.indicatorHasNewAnswers = Utils.findRequiredViewAsType(source, R.id.indicator_has_new_answers, "field 'indicatorHasNewAnswers'", AnswersIndicatorView.class);
    target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
    target.featuredImageView = Utils.findRequiredViewAsType(source, R.id.img_featured, "field 'featuredImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PymkViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the row's views be released without the holder keeping them.
    target.avatarImg = null;
    target.avatarContainer = null;
    target.usernameText = null;
    target.userCredentials = null;
    target.followBtn = null;
    target.unfollowBtn = null;
    target.requestedBtn = null;
    target.indicatorHasAnswers = null;
    target.indicatorHasNewAnswers = null;
    target.verifiedAccountImg = null;
    target.featuredImageView = null;
  }
}
