/*
 * Maps a ConstraintLayout row to seven typed fields. They are an action button, a FrameLayout
 * container, two more images, and three text views for the add label, the artist and the song
 * title. The caller inflates the layout and passes its root to bind. bind checks each id in field
 * order and either returns the binding or throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class SpotifyAddSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnPlayAdd;

  @NonNull
  public final FrameLayout containerBtnSpotify;

  @NonNull
  public final AppCompatImageView imgAlbumCover;

  @NonNull
  public final AppCompatImageView imgSpotify;

  @NonNull
  public final AppCompatTextView textAddSong;

  @NonNull
  public final AppCompatTextView textArtist;

  @NonNull
  public final AppCompatTextView textSong;

  private SpotifyAddSongBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView btnPlayAdd, @NonNull FrameLayout containerBtnSpotify,
      @NonNull AppCompatImageView imgAlbumCover, @NonNull AppCompatImageView imgSpotify,
      @NonNull AppCompatTextView textAddSong, @NonNull AppCompatTextView textArtist,
      @NonNull AppCompatTextView textSong) {
    this.root = root;
    this.btnPlayAdd = btnPlayAdd;
    this.containerBtnSpotify = containerBtnSpotify;
    this.imgAlbumCover = imgAlbumCover;
    this.imgSpotify = imgSpotify;
    this.textAddSong = textAddSong;
    this.textArtist = textArtist;
    this.textSong = textSong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpotifyAddSongBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported when more than one view is absent;
      // only the first is named.
      id = R.id.btn_play_add;
      AppCompatImageView btnPlayAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAdd == null) {
        break missingId;
      }

      id = R.id.container_btn_spotify;
      FrameLayout containerBtnSpotify = ViewBindings.findChildViewById(rootView, id);
      if (containerBtnSpotify == null) {
        break missingId;
      }

      id = R.id.img_album_cover;
      AppCompatImageView imgAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumCover == null) {
        break missingId;
      }

      id = R.id.img_spotify;
      AppCompatImageView imgSpotify = ViewBindings.findChildViewById(rootView, id);
      if (imgSpotify == null) {
        break missingId;
      }

      id = R.id.text_add_song;
      AppCompatTextView textAddSong = ViewBindings.findChildViewById(rootView, id);
      if (textAddSong == null) {
        break missingId;
      }

      id = R.id.text_artist;
      AppCompatTextView textArtist = ViewBindings.findChildViewById(rootView, id);
      if (textArtist == null) {
        break missingId;
      }

      id = R.id.text_song;
      AppCompatTextView textSong = ViewBindings.findChildViewById(rootView, id);
      if (textSong == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and fails with ClassCastException otherwise,
      // even though every child was found.
      return new SpotifyAddSongBinding((ConstraintLayout) rootView, btnPlayAdd, containerBtnSpotify,
          imgAlbumCover, imgSpotify, textAddSong, textArtist, textSong);
    }
    // Example: if text_artist is missing, the views found before it, such as img_album_cover, are
    // discarded, the message names id/text_artist, and text_song is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
