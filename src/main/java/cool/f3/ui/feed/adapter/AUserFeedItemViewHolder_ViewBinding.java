/*
 * Extends the circle-avatar binding with the username text, verified badge and answers indicator.
 * The super constructor binds the parent's views first, then this one assigns its three fields.
 * unbind clears these fields before the parent clears its own.
 */
package cool.f3.ui.feed.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.common.recycler.ACircleAvatarItemViewHolder_ViewBinding;
import cool.f3.ui.widget.AnswersIndicatorView;

public class AUserFeedItemViewHolder_ViewBinding extends ACircleAvatarItemViewHolder_ViewBinding {
  private AUserFeedItemViewHolder target;

  public AUserFeedItemViewHolder_ViewBinding(AUserFeedItemViewHolder target, View source) {
    super(target, source);

    // A separate target reference, so this level detects its own repeated unbind.
    this.target = target;

    target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'", TextView.class);
    target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
    target.indicatorHasNewAnswers = Utils.findRequiredViewAsType(source, R.id.indicator_has_new_answers, "field 'indicatorHasNewAnswers'", AnswersIndicatorView.class);
  }

  @Override
  public void unbind() {
    AUserFeedItemViewHolder target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameText = null;
    target.verifiedAccountImg = null;
    target.indicatorHasNewAnswers = null;

    // Called last, so the parent's check and clearing run only after this level's fields are gone.
    super.unbind();
  }
}
