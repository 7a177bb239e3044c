/*
 * Binds a layout with a FrameLayout root: a done button, a photo list, a scroll view, bio and
 * complete-profile texts, plus two included layouts exposed as their own bindings for adding a
 * song and for loading. bind looks up seven ids in order and binds each included layout as soon as
 * its container is found. It returns the full instance or throws, naming the first id that was
 * missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDone;

  /**
   * Bound from the view with id container_spotify, so the field name differs from the id it comes
   * from.
   */
  @NonNull
  public final SpotifyAddSongBinding spotifyContainer;

  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final RecyclerView recyclerViewPhotos;

  /**
   * Found through R.id.scrollview, all lower case, unlike the field name.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView textBio;

  @NonNull
  public final AppCompatTextView textCompleteProfile;

  private ProfileDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDone,
      @NonNull SpotifyAddSongBinding spotifyContainer, @NonNull LoadingLayoutBinding layoutLoading,
      @NonNull RecyclerView recyclerViewPhotos, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView textBio, @NonNull AppCompatTextView textCompleteProfile) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.spotifyContainer = spotifyContainer;
    this.layoutLoading = layoutLoading;
    this.recyclerViewPhotos = recyclerViewPhotos;
    this.scrollView = scrollView;
    this.textBio = textBio;
    this.textCompleteProfile = textCompleteProfile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container_spotify;
      View containerSpotify = ViewBindings.findChildViewById(rootView, id);
      if (containerSpotify == null) {
        break missingId;
      }
      // Both nested binds run mid-sequence, so failures inside SpotifyAddSongBinding or
      // LoadingLayoutBinding are thrown before recycler_view_photos and the later ids are looked
      // up.
      SpotifyAddSongBinding spotifyContainer = SpotifyAddSongBinding.bind(containerSpotify);

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LoadingLayoutBinding layoutLoadingBinding = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.recycler_view_photos;
      RecyclerView recyclerViewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhotos == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_bio;
      AppCompatTextView textBio = ViewBindings.findChildViewById(rootView, id);
      if (textBio == null) {
        break missingId;
      }

      id = R.id.text_complete_profile;
      AppCompatTextView textCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (textCompleteProfile == null) {
        break missingId;
      }

      // Requires a FrameLayout root; otherwise a ClassCastException follows even though every
      // lookup succeeded.
      return new ProfileDetailsBinding((FrameLayout) rootView, btnDone, spotifyContainer,
          layoutLoadingBinding, recyclerViewPhotos, scrollView, textBio, textCompleteProfile);
    }
    // id holds the failing lookup; if btn_done and container_spotify exist but layout_loading does
    // not, the message names layout_loading, and the Spotify binding has already been built and is
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
