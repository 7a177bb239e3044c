/*
 * Binds a ConstraintLayout root to fifteen child references: frames, image views, a nested scroll
 * view, three emoji text views, a toolbar, a view pager with its line indicator and a nested
 * SpotifyAddSongBinding. bind looks up each id in a fixed order, casts it to its widget type and
 * stops at the first id that yields null, throwing an exception that names it. The view under
 * R.id.container_section_spotify is found as a plain view and turned into a SpotifyAddSongBinding
 * before the other lookups, so it is stored as a binding rather than a view. Only a complete set
 * of children reaches the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import cool.app.R;
import cool.f3.rtlviewpagerindicator.LineIndicator;
import cool.f3.ui.widget.viewpager.TapListenerContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout addBioButton;

  @NonNull
  public final AppCompatImageView crownButton;

  @NonNull
  public final AppCompatImageView settingsButton;

  @NonNull
  public final FrameLayout bioContainer;

  /**
   * Holds the binding built from the view under R.id.container_section_spotify, not that view
   * itself.
   */
  @NonNull
  public final SpotifyAddSongBinding spotifySection;

  /**
   * Typed by its widget class, so the view declared under R.id.container_tap_listener must be that
   * class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TapListenerContainer tapListenerContainer;

  @NonNull
  public final AppCompatImageView noPhotosImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EmojiAppCompatTextView bioText;

  @NonNull
  public final EmojiAppCompatTextView locationText;

  @NonNull
  public final EmojiAppCompatTextView nameText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Found independently of viewPager; bind does not connect the indicator to the pager.
   */
  @NonNull
  public final LineIndicator viewPagerIndicator;

  /**
   * Several parameters share a type (three FrameLayouts, three AppCompatImageViews, three
   * EmojiAppCompatTextViews), so a swapped pair of arguments in the call at the end of bind would
   * still compile.
   */
  private ProfileFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout addBioButton, @NonNull AppCompatImageView crownButton,
      @NonNull AppCompatImageView settingsButton, @NonNull FrameLayout bioContainer,
      @NonNull SpotifyAddSongBinding spotifySection,
      @NonNull TapListenerContainer tapListenerContainer,
      @NonNull AppCompatImageView noPhotosImage, @NonNull NestedScrollView scrollView,
      @NonNull EmojiAppCompatTextView bioText, @NonNull EmojiAppCompatTextView locationText,
      @NonNull EmojiAppCompatTextView nameText, @NonNull Toolbar toolbar,
      @NonNull FrameLayout topBar, @NonNull RtlViewPager viewPager,
      @NonNull LineIndicator viewPagerIndicator) {
    this.root = root;
    this.addBioButton = addBioButton;
    this.crownButton = crownButton;
    this.settingsButton = settingsButton;
    this.bioContainer = bioContainer;
    this.spotifySection = spotifySection;
    this.tapListenerContainer = tapListenerContainer;
    this.noPhotosImage = noPhotosImage;
    this.scrollView = scrollView;
    this.bioText = bioText;
    this.locationText = locationText;
    this.nameText = nameText;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // For example, if btn_settings and text_name are both absent, the checks stop at btn_settings
    // and text_name is never looked up.
    missingId: {
      id = R.id.btn_add_bio;
      FrameLayout addBioButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (addBioButton == null) {
        break missingId;
      }

      id = R.id.btn_crown;
      AppCompatImageView crownButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (crownButton == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatImageView settingsButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.container_bio;
      FrameLayout bioContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bioContainer == null) {
        break missingId;
      }

      id = R.id.container_section_spotify;
      // Fetched as a plain View because only the SpotifyAddSongBinding made from it is kept.
      View spotifySection = ViewBindings.findChildViewById(rootView, id);
      if (spotifySection == null) {
        break missingId;
      }
      // Built before the later lookups, so it runs even when a later required child turns out to
      // be missing and bind throws.
      SpotifyAddSongBinding bindingSpotifySection = SpotifyAddSongBinding.bind(spotifySection);

      id = R.id.container_tap_listener;
      TapListenerContainer tapListenerContainer = (TapListenerContainer) ViewBindings.findChildViewById(rootView, id);
      if (tapListenerContainer == null) {
        break missingId;
      }

      id = R.id.img_no_photos;
      AppCompatImageView noPhotosImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (noPhotosImage == null) {
        break missingId;
      }

      // BlockedUsersBinding also uses R.id.scroll_view, but for a ScrollView; here the same id
      // must resolve to a NestedScrollView.
      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_bio;
      EmojiAppCompatTextView bioText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.text_location;
      EmojiAppCompatTextView locationText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.text_name;
      EmojiAppCompatTextView nameText = (EmojiAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Each id is searched only under rootView, so the same id in another screen's layout, such
      // as R.id.toolbar, does not clash.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = (RtlViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      LineIndicator viewPagerIndicator = (LineIndicator) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a root of the wrong type surfaces as
      // ClassCastException only once every child is found.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, addBioButton, crownButton,
          settingsButton, bioContainer, bindingSpotifySection, tapListenerContainer, noPhotosImage,
          scrollView, bioText, locationText, nameText, toolbar, topBar, viewPager,
          viewPagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
