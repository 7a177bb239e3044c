/*
 * Extends the base profile binding with the interests section view for ProfileHeaderViewHolder. On
 * unbind it clears that field before the base class undoes its own bindings.
 */
package cool.f3.ui.profile.profile.adapter;

import android.view.View;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.profile.common.adapter.BaseProfileViewHolder_ViewBinding;

public final class ProfileHeaderViewHolder_ViewBinding extends BaseProfileViewHolder_ViewBinding {
  private ProfileHeaderViewHolder holder;

  public ProfileHeaderViewHolder_ViewBinding(ProfileHeaderViewHolder holder, View source) {
    // The base binding fills the shared profile fields before this class adds its own.
    super(holder, source);
    this.holder = holder;

    holder.sectionInterestsView = Utils.findRequiredView(source, R.id.container_section_interests, "field 'sectionInterestsView'");
  }

  @Override
  public void unbind() {
    ProfileHeaderViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.sectionInterestsView = null;

    // Runs last, after the holder reference here is cleared, so a repeated unbind throws from the
    // check above before reaching the base.
    super.unbind();
  }
}
