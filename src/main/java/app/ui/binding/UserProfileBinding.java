/*
 * Binds the root of a profile layout to twenty-three required children: image views, text views,
 * LinearLayout groups, a custom AnswersIndicatorView, and four child layouts that are each wrapped
 * in their own binding. bind walks the ids in field order; for a nested section it first finds the
 * child view and then immediately calls that section's own bind on it, so the section's inner
 * views are checked before the lookups that follow. The first absent id, at any level, ends the
 * process with a NullPointerException naming it. On success the root is cast to ConstraintLayout
 * and all results go to the private constructor, leaving every field non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

import cool.f3.ui.widget.AnswersIndicatorView;

public final class UserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested sections are kept as bindings rather than raw views, so callers reach their inner views
   * through the section's own fields, for example containerSectionInterests.layoutFlexbox.
   */
  @NonNull
  public final AstrologicalCompatibilityBinding containerAstrologicalCompatibility;

  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final ConstraintLayout containerAvatarInfo;

  @NonNull
  public final LinearLayout containerBio;

  @NonNull
  public final LinearLayout containerFollowers;

  @NonNull
  public final InterestsSectionBinding containerSectionInterests;

  @NonNull
  public final SpotifyAddSongBinding containerSectionSpotify;

  @NonNull
  public final SocialLinksBinding containerSocialLinks;

  /**
   * imgAvatar is typed as plain ImageView while imgVerifiedAccount is AppCompatImageView; each
   * field's type must be the widget the layout declares for that id, or a supertype of it.
   */
  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgVerifiedAccount;

  @NonNull
  public final AnswersIndicatorView indicatorHasNewAnswers;

  @NonNull
  public final LinearLayout layoutFollowers;

  @NonNull
  public final LinearLayout layoutFollowing;

  @NonNull
  public final AppCompatTextView textBio;

  @NonNull
  public final AppCompatTextView textFollowersCount;

  @NonNull
  public final AppCompatTextView textFollowersLimited;

  @NonNull
  public final AppCompatTextView textFollowingCount;

  @NonNull
  public final AppCompatTextView textFollowsYou;

  @NonNull
  public final AppCompatTextView textLabelFollowers;

  @NonNull
  public final AppCompatTextView textLabelFollowing;

  @NonNull
  public final EmojiAppCompatTextView textLocation;

  @NonNull
  public final EmojiAppCompatTextView textUserCredentials;

  @NonNull
  public final AppCompatTextView textUsername;

  /**
   * Only stores references and performs no checks, relying on bind to have found every argument.
   */
  private UserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AstrologicalCompatibilityBinding containerAstrologicalCompatibility,
      @NonNull FrameLayout containerAvatar, @NonNull ConstraintLayout containerAvatarInfo,
      @NonNull LinearLayout containerBio, @NonNull LinearLayout containerFollowers,
      @NonNull InterestsSectionBinding containerSectionInterests,
      @NonNull SpotifyAddSongBinding containerSectionSpotify,
      @NonNull SocialLinksBinding containerSocialLinks, @NonNull ImageView imgAvatar,
      @NonNull AppCompatImageView imgVerifiedAccount,
      @NonNull AnswersIndicatorView indicatorHasNewAnswers, @NonNull LinearLayout layoutFollowers,
      @NonNull LinearLayout layoutFollowing, @NonNull AppCompatTextView textBio,
      @NonNull AppCompatTextView textFollowersCount,
      @NonNull AppCompatTextView textFollowersLimited,
      @NonNull AppCompatTextView textFollowingCount, @NonNull AppCompatTextView textFollowsYou,
      @NonNull AppCompatTextView textLabelFollowers, @NonNull AppCompatTextView textLabelFollowing,
      @NonNull EmojiAppCompatTextView textLocation,
      @NonNull EmojiAppCompatTextView textUserCredentials, @NonNull AppCompatTextView textUsername) {
    this.rootView = rootView;
    this.containerAstrologicalCompatibility = containerAstrologicalCompatibility;
    this.containerAvatar = containerAvatar;
    this.containerAvatarInfo = containerAvatarInfo;
    this.containerBio = containerBio;
    this.containerFollowers = containerFollowers;
    this.containerSectionInterests = containerSectionInterests;
    this.containerSectionSpotify = containerSectionSpotify;
    this.containerSocialLinks = containerSocialLinks;
    this.imgAvatar = imgAvatar;
    this.imgVerifiedAccount = imgVerifiedAccount;
    this.indicatorHasNewAnswers = indicatorHasNewAnswers;
    this.layoutFollowers = layoutFollowers;
    this.layoutFollowing = layoutFollowing;
    this.textBio = textBio;
    this.textFollowersCount = textFollowersCount;
    this.textFollowersLimited = textFollowersLimited;
    this.textFollowingCount = textFollowingCount;
    this.textFollowsYou = textFollowsYou;
    this.textLabelFollowers = textLabelFollowers;
    this.textLabelFollowing = textLabelFollowing;
    this.textLocation = textLocation;
    this.textUserCredentials = textUserCredentials;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step assigns id before searching, so after a break id always names the view that was not
   * found; with twenty-three lookups, a root that lacks text_username is detected only after all
   * earlier checks pass.
   */
  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container_astrological_compatibility;
      // Nested sections are looked up as plain View because only their own bind knows the inner
      // layout; null here means the section's container itself is absent.
      View containerAstrologicalCompatibility = ViewBindings.findChildViewById(rootView, id);
      if (containerAstrologicalCompatibility == null) {
        break missingId;
      }
      // Runs before container_avatar is searched, so an exception from this nested bind leaves the
      // rest of the profile unchecked.
      AstrologicalCompatibilityBinding binding_containerAstrologicalCompatibility = AstrologicalCompatibilityBinding.bind(containerAstrologicalCompatibility);

      id = R.id.container_avatar;
      FrameLayout containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.container_avatar_info;
      ConstraintLayout containerAvatarInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatarInfo == null) {
        break missingId;
      }

      id = R.id.container_bio;
      LinearLayout containerBio = ViewBindings.findChildViewById(rootView, id);
      if (containerBio == null) {
        break missingId;
      }

      id = R.id.container_followers;
      LinearLayout containerFollowers = ViewBindings.findChildViewById(rootView, id);
      if (containerFollowers == null) {
        break missingId;
      }

      id = R.id.container_section_interests;
      View containerSectionInterests = ViewBindings.findChildViewById(rootView, id);
      if (containerSectionInterests == null) {
        break missingId;
      }
      // InterestsSectionBinding.bind casts this child to ConstraintLayout and requires its four
      // inner ids; if text_interests is missing inside the section and text_username is also
      // missing from the profile, the thrown message names text_interests, because the section is
      // checked first.
      InterestsSectionBinding binding_containerSectionInterests = InterestsSectionBinding.bind(containerSectionInterests);

      id = R.id.container_section_spotify;
      View containerSectionSpotify = ViewBindings.findChildViewById(rootView, id);
      if (containerSectionSpotify == null) {
        break missingId;
      }
      SpotifyAddSongBinding binding_containerSectionSpotify = SpotifyAddSongBinding.bind(containerSectionSpotify);

      id = R.id.container_social_links;
      View containerSocialLinks = ViewBindings.findChildViewById(rootView, id);
      if (containerSocialLinks == null) {
        break missingId;
      }
      // Follows the same pattern as the other sections: find the container, then bind it straight
      // away, so any failure surfaces at this point in the order.
      SocialLinksBinding binding_containerSocialLinks = SocialLinksBinding.bind(containerSocialLinks);

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_verified_account;
      AppCompatImageView imgVerifiedAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifiedAccount == null) {
        break missingId;
      }

      id = R.id.indicator_has_new_answers;
      AnswersIndicatorView indicatorHasNewAnswers = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHasNewAnswers == null) {
        break missingId;
      }

      id = R.id.layout_followers;
      LinearLayout layoutFollowers = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowers == null) {
        break missingId;
      }

      id = R.id.layout_following;
      LinearLayout layoutFollowing = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowing == null) {
        break missingId;
      }

      id = R.id.text_bio;
      AppCompatTextView textBio = ViewBindings.findChildViewById(rootView, id);
      if (textBio == null) {
        break missingId;
      }

      id = R.id.text_followers_count;
      AppCompatTextView textFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (textFollowersCount == null) {
        break missingId;
      }

      id = R.id.text_followers_limited;
      AppCompatTextView textFollowersLimited = ViewBindings.findChildViewById(rootView, id);
      if (textFollowersLimited == null) {
        break missingId;
      }

      id = R.id.text_following_count;
      AppCompatTextView textFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (textFollowingCount == null) {
        break missingId;
      }

      id = R.id.text_follows_you;
      AppCompatTextView textFollowsYou = ViewBindings.findChildViewById(rootView, id);
      if (textFollowsYou == null) {
        break missingId;
      }

      id = R.id.text_label_followers;
      AppCompatTextView textLabelFollowers = ViewBindings.findChildViewById(rootView, id);
      if (textLabelFollowers == null) {
        break missingId;
      }

      id = R.id.text_label_following;
      AppCompatTextView textLabelFollowing = ViewBindings.findChildViewById(rootView, id);
      if (textLabelFollowing == null) {
        break missingId;
      }

      id = R.id.text_location;
      // findChildViewById returns an unchecked generic result, so the cast to
      // EmojiAppCompatTextView happens on this assignment; if the view with this id is of a
      // different class, a ClassCastException is thrown here rather than the missing-view error.
      EmojiAppCompatTextView textLocation = ViewBindings.findChildViewById(rootView, id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.text_user_credentials;
      EmojiAppCompatTextView textUserCredentials = ViewBindings.findChildViewById(rootView, id);
      if (textUserCredentials == null) {
        break missingId;
      }

      id = R.id.text_username;
      AppCompatTextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share the type
      // AppCompatTextView, so swapping two of them would still compile but would wire the wrong
      // views to those fields.
      return new UserProfileBinding((ConstraintLayout) rootView,
          binding_containerAstrologicalCompatibility, containerAvatar, containerAvatarInfo,
          containerBio, containerFollowers, binding_containerSectionInterests,
          binding_containerSectionSpotify, binding_containerSocialLinks, imgAvatar,
          imgVerifiedAccount, indicatorHasNewAnswers, layoutFollowers, layoutFollowing, textBio,
          textFollowersCount, textFollowersLimited, textFollowingCount, textFollowsYou,
          textLabelFollowers, textLabelFollowing, textLocation, textUserCredentials, textUsername);
    }
    // getResourceName formats the id as package:type/entry, so a missing username view yields a
    // message like "Missing required view with ID: <package>:id/text_username".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
