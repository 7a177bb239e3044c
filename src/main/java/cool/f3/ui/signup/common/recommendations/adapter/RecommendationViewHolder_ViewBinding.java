/*
 * Connects RecommendationViewHolder's annotated fields and its container click to views inside the
 * row, and undoes both in unbind. The constructor looks up each view by id with
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type. The container
 * view is kept so its listener can be detached later. unbind works once, and a second call throws.
 */
package cool.f3.ui.signup.common.recommendations.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public final class RecommendationViewHolder_ViewBinding implements Unbinder {
  private RecommendationViewHolder target;

  /**
   * This is kept only so unbind can remove the click listener and drop the reference.
   */
  private View checkboxContainer;

  public RecommendationViewHolder_ViewBinding(final RecommendationViewHolder target, View source) {
    this.target = target;

    View view;
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'usernameText'", TextView.class);
    target.userCredentials = Utils.findRequiredViewAsType(source, R.id.text_user_credentials, "field 'userCredentials'", TextView.class);
    target.verifiedAccountImg = Utils.findRequiredViewAsType(source, R.id.img_verified_account, "field 'verifiedAccountImg'", ImageView.class);
    target.followCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_follow, "field 'followCheckBox'", AppCompatCheckBox.class);
    target.indicatorHasNewAnswers = Utils.findRequiredViewAsType(source, R.id.indicator_has_new_answers, "field 'indicatorHasNewAnswers'", AnswersIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.container_checkbox_follow, "method 'onCheckboxContainerClick'");
    checkboxContainer = view;
    // The debouncing listener ignores a tap that follows too soon after another, so a quick double
    // tap toggles the checkbox once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    RecommendationViewHolder target = this.target;
    // A null target marks bindings that were already cleared, so a repeated unbind fails loudly
    // instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.usernameText = null;
    target.userCredentials = null;
    target.verifiedAccountImg = null;
    target.followCheckBox = null;
    target.indicatorHasNewAnswers = null;

    checkboxContainer.setOnClickListener(null);
    checkboxContainer = null;
  }
}
