/*
 * Adds five suggested-profile views to the fields bound by AUserFeedItemViewHolder_ViewBinding.
 * super runs first, so the parent's fields are set before these lookups, and unbind clears these
 * five before calling super.unbind(). Typed lookups throw when the found view is not of the
 * requested class.
 */
package cool.f3.ui.feed.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public final class SuggestedProfileViewHolder_ViewBinding extends AUserFeedItemViewHolder_ViewBinding {
  /**
   * Kept separately from the parent's own target reference so each level can check and clear its
   * own binding.
   */
  private SuggestedProfileViewHolder target;

  public SuggestedProfileViewHolder_ViewBinding(SuggestedProfileViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.avatarContainer = Utils.findRequiredView(source, R.id.container_avatar, "field 'avatarContainer'");
    target.userCredentials = Utils.findRequiredViewAsType(source, R.id.text_user_credentials, "field 'userCredentials'", TextView.class);
    target.followBtn = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'followBtn'", ImageButton.class);
    target.indicatorHasAnswers = Utils.findRequiredViewAsType(source, R.id.indicator_has_answers, "field 'indicatorHasAnswers'", AnswersIndicatorView.class);
    target.featuredImageView = Utils.findRequiredViewAsType(source, R.id.img_featured, "field 'featuredImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuggestedProfileViewHolder target = this.target;
    // This level's null check fires before super.unbind(), so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarContainer = null;
    target.userCredentials = null;
    target.followBtn = null;
    target.indicatorHasAnswers = null;
    target.featuredImageView = null;

    super.unbind();
  }
}
