/*
 * Binds six children of a view block: an image, two LinearLayout containers, a SwitchCompat and
 * two text views. bind resolves them by id in order, throwing on the first missing one, and
 * otherwise builds the binding. The root is kept as a plain View with no cast, so the block can
 * sit on any view class, and getRoot returns it as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpotifySettingsBinding implements ViewBinding {
  /**
   * Stored as a View rather than a layout subclass, because bind performs no cast on its argument.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView imgSpotifyChooseSong;

  /**
   * Both option fields are typed as LinearLayout, so the layout must declare them as LinearLayout
   * or a subclass.
   */
  @NonNull
  public final LinearLayout optionSpotifyChooseSong;

  @NonNull
  public final LinearLayout optionSpotifyConnect;

  /**
   * This is the appcompat SwitchCompat, so a platform Switch in the layout would fail the cast in
   * bind.
   */
  @NonNull
  public final SwitchCompat switchSpotifyAutoplay;

  @NonNull
  public final TextView textSpotifyChooseSong;

  @NonNull
  public final AppCompatTextView textSpotifyConnect;

  /**
   * Private, so each instance comes from bind, with all six children found non-null under the
   * root.
   */
  private SpotifySettingsBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imgSpotifyChooseSong,
      @NonNull LinearLayout optionSpotifyChooseSong,
      @NonNull LinearLayout optionSpotifyConnect, @NonNull SwitchCompat switchSpotifyAutoplay,
      @NonNull TextView textSpotifyChooseSong, @NonNull AppCompatTextView textSpotifyConnect) {
    this.rootView = rootView;
    this.imgSpotifyChooseSong = imgSpotifyChooseSong;
    this.optionSpotifyChooseSong = optionSpotifyChooseSong;
    this.optionSpotifyConnect = optionSpotifyConnect;
    this.switchSpotifyAutoplay = switchSpotifyAutoplay;
    this.textSpotifyChooseSong = textSpotifyChooseSong;
    this.textSpotifyConnect = textSpotifyConnect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotifySettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can report the id of the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.img_spotify_choose_song;
      // Each lookup stores its id before searching, so a break leaves id pointing at the view that
      // was not found.
      AppCompatImageView imgSpotifyChooseSong = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSpotifyChooseSong == null) {
        break missingId;
      }

      id = R.id.option_spotify_choose_song;
      LinearLayout optionSpotifyChooseSong = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionSpotifyChooseSong == null) {
        break missingId;
      }

      id = R.id.option_spotify_connect;
      LinearLayout optionSpotifyConnect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionSpotifyConnect == null) {
        break missingId;
      }

      id = R.id.switch_spotify_autoplay;
      SwitchCompat switchSpotifyAutoplay = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchSpotifyAutoplay == null) {
        break missingId;
      }

      id = R.id.text_spotify_choose_song;
      TextView textSpotifyChooseSong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSpotifyChooseSong == null) {
        break missingId;
      }

      id = R.id.text_spotify_connect;
      AppCompatTextView textSpotifyConnect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSpotifyConnect == null) {
        break missingId;
      }

      // rootView is passed in as given, so only the six children are checked, never the class of
      // the root itself.
      return new SpotifySettingsBinding(rootView, imgSpotifyChooseSong, optionSpotifyChooseSong,
          optionSpotifyConnect, switchSpotifyAutoplay, textSpotifyChooseSong, textSpotifyConnect);
    }
    // If switch_spotify_autoplay is absent, the image and both containers were found, id holds the
    // switch's id, the two text views are never looked up, and the message ends with the switch's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
