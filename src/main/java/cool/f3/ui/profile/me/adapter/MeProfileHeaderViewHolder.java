/*
 * Fills and themes the header of the user's own profile, adding an edit button, an add-highlight
 * button, a Spotify section and an interests section to the shared profile header. bind copies a
 * MeProfileModel into the base class setters, loads the avatar, and passes the song and playing
 * state to a SpotifySectionController built in the constructor. applyTheme recolors these views
 * only when the theme's id differs from the last one applied. The two buttons forward their clicks
 * to the MeProfileCallbacks.
 */
package cool.f3.ui.profile.me.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.databinding.SectionInterestsBinding;
import cool.app.db.entities.Highlight;
import cool.f3.db.entities.Theme;
import cool.f3.ui.profile.common.adapter.BaseProfileViewHolder;
import cool.f3.ui.profile.common.interests.InterestsSection;
import cool.f3.ui.profile.common.spotify.SpotifySectionController;
import cool.f3.ui.profile.me.MeProfileModel;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MeProfileHeaderViewHolder extends BaseProfileViewHolder {
  private final MeProfileCallbacks callbacks;
  private final SpotifySectionController spotifyController;
  /**
   * Id of the theme last applied. It stays null until the first non-null theme, and lets
   * applyTheme skip repeat work.
   */
  private String appliedThemeId;
  @BindView(R.id.container_section_spotify)
  public View spotifyBox;
  @BindView(R.id.btn_edit_profile)
  public AppCompatTextView editProfileButton;
  @BindView(R.id.highlights_header)
  public View highlightsHeader;
  @BindView(R.id.btn_add)
  public TextView addHighlightText;
  @BindView(R.id.container_section_interests)
  public View sectionInterestsView;

  public final View getSpotifyBox() {
    View spotifyBox = this.spotifyBox;
    if (spotifyBox == null) {
      Intrinsics.throwUninitializedPropertyAccessException("spotifyBox");
    }

    return spotifyBox;
  }

  public final AppCompatTextView getEditProfileButton() {
    AppCompatTextView editProfileButton = this.editProfileButton;
    if (editProfileButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("editProfileButton");
    }

    return editProfileButton;
  }

  public final View getHighlightsHeader() {
    View highlightsHeader = this.highlightsHeader;
    if (highlightsHeader == null) {
      Intrinsics.throwUninitializedPropertyAccessException("highlightsHeader");
    }

    return highlightsHeader;
  }

  public final TextView getAddHighlightText() {
    TextView addHighlightText = this.addHighlightText;
    if (addHighlightText == null) {
      Intrinsics.throwUninitializedPropertyAccessException("addHighlightText");
    }

    return addHighlightText;
  }

  public final View getSectionInterestsView() {
    View sectionInterestsView = this.sectionInterestsView;
    if (sectionInterestsView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sectionInterestsView");
    }

    return sectionInterestsView;
  }

  public MeProfileHeaderViewHolder(View v, Picasso picassoForAvatars, Picasso picassoForPhotos, MeProfileCallbacks meProfileCallbacks) {
    super(v, picassoForAvatars, meProfileCallbacks);
    this.callbacks = meProfileCallbacks;
    // Must run before the controller is built below, because getSpotifyBox throws until its field
    // is bound.
    ButterKnife.bind(this, v);
    // Photos in this section load through the second Picasso instance, separate from the one used
    // for avatars.
    this.spotifyController = new SpotifySectionController(this.getSpotifyBox(), picassoForPhotos, true, meProfileCallbacks, 0, 0, 0, null, 240, null);
  }

  @Override
  protected InterestsSection createAdapter() {
    // Binds the interests container through view binding and gives the section the same callbacks.
    SectionInterestsBinding binding = SectionInterestsBinding.bind(this.getSectionInterestsView());
    return new InterestsSection(binding, this.callbacks, true);
  }

  @Override
  public void applyTheme(Theme theme) {
    if (theme != null) {
      // skip when this theme is already applied
      if (!Intrinsics.areEqual(this.appliedThemeId, theme.getId())) {
        super.applyTheme(theme);
        // The id is recorded only after the base theming has run, so a repeat call with the same
        // id does nothing.
        this.appliedThemeId = theme.getId();
        this.getHighlightsHeader().setBackgroundColor(theme.getBackgroundColor());
        TextView addHighlightText = this.getAddHighlightText();
        int textColor;
        // A theme left on the default text color gives the add button the ultra_green resource
        // color instead. Any other text color is used as is.
        if (theme.getTextColor() != Theme.CREATOR.getDefaultTextColor()) {
          textColor = theme.getTextColor();
        } else {
          textColor = ContextCompat.getColor(this.itemView.getContext(), R.color.ultra_green);
        }

        addHighlightText.setTextColor(textColor);
        this.spotifyController.applyTheme(theme);
        Drawable[] compoundDrawables = this.getEditProfileButton().getCompoundDrawablesRelative();
        // getCompoundDrawablesRelative returns start, top, end and bottom in that order, so this
        // is the start drawable, which is null if none is set.
        Drawable drawable = ArraysKt.firstOrNull(compoundDrawables);
        if (drawable != null) {
          drawable.setColorFilter(theme.getTextColor(), PorterDuff.Mode.SRC_ATOP);
        }

        this.getEditProfileButton().setTextColor(theme.getTextColor());
        // The button's background takes the surface color, while its text and start icon take the
        // text color.
        this.getEditProfileButton().getBackground().setColorFilter(theme.getSurfaceColor(), PorterDuff.Mode.SRC_ATOP);
      }
    }

  }

  public final void bind(MeProfileModel model) {
    this.setLocation(model.getLocation(), model.getCountryCode());
    this.setBio(model.getBio());
    this.setName(model.getName());
    this.setUsername(model.getUsername(), model.isVerified());
    this.setHasNewAnswers(model.hasNewAnswers(), model.getNewAnswersCount());
    this.setFollowersCount(model.getFollowersCount());
    this.setFollowingCount(model.getFollowingCount());
    List<Highlight> interests = model.getInterests();
    // A null interest list is shown as empty.
    this.setInterests(interests != null ? interests : CollectionsKt.emptyList());
    this.bindSocialLinks(model.getSocialLinks(), model.getConnections());
    this.loadAvatar(model.getAvatarUrl());
    this.spotifyController.setSong(model.getSpotifySong());
    this.spotifyController.setPlaying(model.isSpotifyPlaying());
  }

  @OnClick({R.id.btn_add})
  public final void onAddBtnClick() {
    this.callbacks.onAddHighlightClick();
  }

  @OnClick({R.id.btn_edit_profile})
  public final void onEditProfileClick() {
    this.callbacks.onEditProfileClick();
  }
}
