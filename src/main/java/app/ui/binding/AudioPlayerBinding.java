/*
 * Holds typed references to the five child views of an audio player layout, found once from an
 * existing root view so callers avoid repeated lookups. The static bind walks the ids in a fixed
 * order and casts each hit to its widget type. It builds an instance only when all five views are
 * present, and throws with the first absent id otherwise. Instances never change, and getRoot
 * hands back the same view that was given to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioPlayerBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts a root of any view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView btnPause;

  @NonNull
  public final AppCompatImageView btnPlay;

  /**
   * Looked up without a cast, so any View type under this id satisfies it.
   */
  @NonNull
  public final View btnPlayPause;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView textCountdownTimer;

  private AudioPlayerBinding(@NonNull View rootView, @NonNull AppCompatImageView btnPause,
      @NonNull AppCompatImageView btnPlay, @NonNull View btnPlayPause,
      @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatTextView textCountdownTimer) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPlayPause = btnPlayPause;
    this.seekbar = seekbar;
    this.textCountdownTimer = textCountdownTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the error.
    int id;
    // Worked case: if btn_pause is found but btn_play is not, id already holds R.id.btn_play when
    // the break runs, so the message below reports btn_play and the later ids are never looked up.
    missingId: {
      id = R.id.btn_pause;
      AppCompatImageView btnPause = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      AppCompatImageView btnPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      View btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.text_countdown_timer;
      AppCompatTextView textCountdownTimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCountdownTimer == null) {
        break missingId;
      }

      return new AudioPlayerBinding(rootView, btnPause, btnPlay, btnPlayPause, seekbar,
          textCountdownTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
