/*
 * Wraps a card list item in typed references to its children and its root CardView, so callers
 * reach each widget through a field instead of repeated lookups. There are 22 child views plus one
 * nested binding. inflate builds the tree from R.layout.list_item_bff_card and hands it to bind.
 * bind looks up every required child in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. When every lookup succeeds, the private constructor stores
 * the results in final fields, so an instance always holds the complete set and never changes
 * afterward.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cool.app.R;
import cool.f3.ui.widget.PartedProgressBar;

public final class BffCardItemBinding implements ViewBinding {
  /**
   * The card root itself, kept private and exposed through getRoot with its CardView type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * btnNext, btnOpenProfile, btnPrev and viewSuperRequestOverlay are typed as plain View, so
   * callers get listener and visibility APIs but no widget-specific ones, and the layout may use
   * any view class for them.
   */
  @NonNull
  public final View btnNext;

  @NonNull
  public final View btnOpenProfile;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final View btnPrev;

  @NonNull
  public final AppCompatImageView btnSuperRequest;

  /**
   * Holds a binding for the nested section rather than the container view itself; that section's
   * widgets are reached through this object's own fields.
   */
  @NonNull
  public final ZodiacScoreBinding containerAstrologicalCompatibility;

  @NonNull
  public final FrameLayout containerBtnSpotify;

  @NonNull
  public final FrameLayout containerData;

  @NonNull
  public final FlexboxLayout containerInterests;

  @NonNull
  public final ConstraintLayout containerLocationAndBio;

  @NonNull
  public final ConstraintLayout containerSpotify;

  @NonNull
  public final AppCompatImageView icSuperRequest;

  @NonNull
  public final AppCompatImageView imgAlbumCover;

  @NonNull
  public final AppCompatImageView imgProfilePhoto;

  @NonNull
  public final FrameLayout layoutShadows;

  @NonNull
  public final PartedProgressBar partedProgressBar;

  @NonNull
  public final AppCompatTextView textSpotifyArtistName;

  @NonNull
  public final AppCompatTextView textSpotifyTrackName;

  @NonNull
  public final AppCompatTextView textSuperRequest;

  @NonNull
  public final AppCompatTextView textUserBio;

  /**
   * Location and name use the emoji-aware text view type, while bio, the track texts and the
   * request label use plain AppCompatTextView.
   */
  @NonNull
  public final EmojiAppCompatTextView textUserLocation;

  @NonNull
  public final EmojiAppCompatTextView textUserName;

  @NonNull
  public final View viewSuperRequestOverlay;

  /**
   * Private, so the only way to get an instance is through bind, which supplies each argument only
   * after its lookup succeeded; nothing is checked here.
   */
  private BffCardItemBinding(@NonNull CardView rootView, @NonNull View btnNext,
      @NonNull View btnOpenProfile, @NonNull AppCompatImageView btnPlayPause,
      @NonNull View btnPrev, @NonNull AppCompatImageView btnSuperRequest,
      @NonNull ZodiacScoreBinding containerAstrologicalCompatibility,
      @NonNull FrameLayout containerBtnSpotify, @NonNull FrameLayout containerData,
      @NonNull FlexboxLayout containerInterests,
      @NonNull ConstraintLayout containerLocationAndBio,
      @NonNull ConstraintLayout containerSpotify, @NonNull AppCompatImageView icSuperRequest,
      @NonNull AppCompatImageView imgAlbumCover, @NonNull AppCompatImageView imgProfilePhoto,
      @NonNull FrameLayout layoutShadows, @NonNull PartedProgressBar partedProgressBar,
      @NonNull AppCompatTextView textSpotifyArtistName,
      @NonNull AppCompatTextView textSpotifyTrackName,
      @NonNull AppCompatTextView textSuperRequest, @NonNull AppCompatTextView textUserBio,
      @NonNull EmojiAppCompatTextView textUserLocation,
      @NonNull EmojiAppCompatTextView textUserName, @NonNull View viewSuperRequestOverlay) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnOpenProfile = btnOpenProfile;
    this.btnPlayPause = btnPlayPause;
    this.btnPrev = btnPrev;
    this.btnSuperRequest = btnSuperRequest;
    this.containerAstrologicalCompatibility = containerAstrologicalCompatibility;
    this.containerBtnSpotify = containerBtnSpotify;
    this.containerData = containerData;
    this.containerInterests = containerInterests;
    this.containerLocationAndBio = containerLocationAndBio;
    this.containerSpotify = containerSpotify;
    this.icSuperRequest = icSuperRequest;
    this.imgAlbumCover = imgAlbumCover;
    this.imgProfilePhoto = imgProfilePhoto;
    this.layoutShadows = layoutShadows;
    this.partedProgressBar = partedProgressBar;
    this.textSpotifyArtistName = textSpotifyArtistName;
    this.textSpotifyTrackName = textSpotifyTrackName;
    this.textSuperRequest = textSuperRequest;
    this.textUserBio = textUserBio;
    this.textUserLocation = textUserLocation;
    this.textUserName = textUserName;
    this.viewSuperRequestOverlay = viewSuperRequestOverlay;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card APIs without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BffCardItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while leaving attachment to the next step. parent may be null only when attachToParent is
    // false, because otherwise addView is called on it.
    View root = inflater.inflate(R.layout.list_item_bff_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Gives the same result as calling bind on an already inflated tree, so a layout that lacks a
    // required id fails here with the same exception.
    return bind(root);
  }

  @NonNull
  public static BffCardItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the block exits with id still
    // set, and the error message then names that id.
    int id;
    // Labeled block used as the single exit for every failure: each null check breaks out to the
    // error code after the block, and only the path where all lookups succeed returns from inside
    // it.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when nothing matches or when rootView is not a ViewGroup.
      View btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_open_profile;
      View btnOpenProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenProfile == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      AppCompatImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      View btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_super_request;
      AppCompatImageView btnSuperRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSuperRequest == null) {
        break missingId;
      }

      id = R.id.container_astrological_compatibility;
      View containerAstrologicalCompatibility = ViewBindings.findChildViewById(rootView, id);
      if (containerAstrologicalCompatibility == null) {
        break missingId;
      }
      // The nested section is bound as soon as its container is found, before the remaining
      // lookups run, and its binding replaces the raw view in the constructor call.
      ZodiacScoreBinding binding_containerAstrologicalCompatibility = ZodiacScoreBinding.bind(containerAstrologicalCompatibility);

      id = R.id.container_btn_spotify;
      FrameLayout containerBtnSpotify = ViewBindings.findChildViewById(rootView, id);
      if (containerBtnSpotify == null) {
        break missingId;
      }

      id = R.id.container_data;
      FrameLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.container_interests;
      FlexboxLayout containerInterests = ViewBindings.findChildViewById(rootView, id);
      if (containerInterests == null) {
        break missingId;
      }

      id = R.id.container_location_and_bio;
      ConstraintLayout containerLocationAndBio = ViewBindings.findChildViewById(rootView, id);
      if (containerLocationAndBio == null) {
        break missingId;
      }

      id = R.id.container_spotify;
      ConstraintLayout containerSpotify = ViewBindings.findChildViewById(rootView, id);
      if (containerSpotify == null) {
        break missingId;
      }

      id = R.id.ic_super_request;
      AppCompatImageView icSuperRequest = ViewBindings.findChildViewById(rootView, id);
      if (icSuperRequest == null) {
        break missingId;
      }

      id = R.id.img_album_cover;
      AppCompatImageView imgAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumCover == null) {
        break missingId;
      }

      id = R.id.img_profile_photo;
      AppCompatImageView imgProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePhoto == null) {
        break missingId;
      }

      id = R.id.layout_shadows;
      FrameLayout layoutShadows = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadows == null) {
        break missingId;
      }

      id = R.id.parted_progress_bar;
      PartedProgressBar partedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (partedProgressBar == null) {
        break missingId;
      }

      id = R.id.text_spotify_artist_name;
      AppCompatTextView textSpotifyArtistName = ViewBindings.findChildViewById(rootView, id);
      if (textSpotifyArtistName == null) {
        break missingId;
      }

      id = R.id.text_spotify_track_name;
      AppCompatTextView textSpotifyTrackName = ViewBindings.findChildViewById(rootView, id);
      if (textSpotifyTrackName == null) {
        break missingId;
      }

      id = R.id.text_super_request;
      AppCompatTextView textSuperRequest = ViewBindings.findChildViewById(rootView, id);
      if (textSuperRequest == null) {
        break missingId;
      }

      id = R.id.text_user_bio;
      AppCompatTextView textUserBio = ViewBindings.findChildViewById(rootView, id);
      if (textUserBio == null) {
        break missingId;
      }

      id = R.id.text_user_location;
      EmojiAppCompatTextView textUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (textUserLocation == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      EmojiAppCompatTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.view_super_request_overlay;
      View viewSuperRequestOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewSuperRequestOverlay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here, even after every child lookup has passed.
      return new BffCardItemBinding((CardView) rootView, btnNext, btnOpenProfile, btnPlayPause,
          btnPrev, btnSuperRequest, binding_containerAstrologicalCompatibility, containerBtnSpotify,
          containerData, containerInterests, containerLocationAndBio, containerSpotify,
          icSuperRequest, imgAlbumCover, imgProfilePhoto, layoutShadows, partedProgressBar,
          textSpotifyArtistName, textSpotifyTrackName, textSuperRequest, textUserBio,
          textUserLocation, textUserName, viewSuperRequestOverlay);
    }
    // Reached only through a break. getResourceName returns the name in package:type/entry form.
    // For example, if btn_next exists but btn_open_profile does not, id is R.id.btn_open_profile
    // and the message ends with id/btn_open_profile. When several views are missing, only the
    // first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
