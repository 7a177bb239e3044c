/*
 * Binds the own-profile header holder. The base binding handles the shared header views first.
 * This class then fills the Spotify box, the highlights header, the interests container and two
 * buttons, each of which serves as both a typed field and a click target. unbind nulls these
 * fields, detaches the two click listeners and then lets the base binding clear its own part.
 */
package cool.f3.ui.profile.me.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.profile.common.adapter.BaseProfileViewHolder_ViewBinding;

public final class MeProfileHeaderViewHolder_ViewBinding extends BaseProfileViewHolder_ViewBinding {
  /**
   * Kept apart from any reference held by the base binding, so each level can check and clear its
   * own target.
   */
  private MeProfileHeaderViewHolder target23;

  private View editProfileClickView;

  private View addHighlightClickView;

  public MeProfileHeaderViewHolder_ViewBinding(final MeProfileHeaderViewHolder target, View source) {
    super(target, source);

    target23 = target;

    target.spotifyBox = Utils.findRequiredView(source, R.id.container_section_spotify, "field 'spotifyBox'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_edit_profile, "field 'editProfileButton' and method 'onEditProfileClick'");
    // The view already found is cast to the field type, so the field and the click listener share
    // one view.
    target.editProfileButton = Utils.castView(view, R.id.btn_edit_profile, "field 'editProfileButton'", AppCompatTextView.class);
    editProfileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClick();
      }
    });
    target.highlightsHeader = Utils.findRequiredView(source, R.id.highlights_header, "field 'highlightsHeader'");
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'addHighlightText' and method 'onAddBtnClick'");
    target.addHighlightText = Utils.castView(view, R.id.btn_add, "field 'addHighlightText'", TextView.class);
    addHighlightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBtnClick();
      }
    });
    target.sectionInterestsView = Utils.findRequiredView(source, R.id.container_section_interests, "field 'sectionInterestsView'");
  }

  @Override
  public void unbind() {
    MeProfileHeaderViewHolder target = this.target23;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target23 = null;

    target.spotifyBox = null;
    target.editProfileButton = null;
    target.highlightsHeader = null;
    target.addHighlightText = null;
    target.sectionInterestsView = null;

    editProfileClickView.setOnClickListener(null);
    editProfileClickView = null;
    addHighlightClickView.setOnClickListener(null);
    addHighlightClickView = null;

    // Runs after this level's cleanup. A second unbind throws above and never reaches this call.
    super.unbind();
  }
}
