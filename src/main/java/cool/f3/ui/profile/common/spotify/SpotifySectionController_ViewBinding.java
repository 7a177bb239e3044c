/*
 * Wires a SpotifySectionController to its views by looking each one up by id in the source view
 * and casting it to the field's type, which throws if a view is missing or has the wrong type. The
 * song, add-song and artist labels also get debounced click listeners that all forward to
 * onTextViewsClick. unbind nulls the controller's view fields and detaches those listeners, and it
 * may run only once.
 */
package cool.f3.ui.profile.common.spotify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class SpotifySectionController_ViewBinding implements Unbinder {
  private SpotifySectionController target;

  /**
   * The three label views are kept here so unbind can remove the listeners even after the
   * controller's fields are nulled.
   */
  private View songNameClickView;

  private View addSongClickView;

  private View artistClickView;

  public SpotifySectionController_ViewBinding(final SpotifySectionController target,
      View source) {
    this.target = target;

    View view;
    // Each label is found, cast onto the controller, remembered and given its listener before the
    // next lookup.
    view = Utils.findRequiredView(source, R.id.text_song, "field 'songNameTextView' and method 'onTextViewsClick'");
    target.songNameTextView = Utils.castView(view, R.id.text_song, "field 'songNameTextView'", TextView.class);
    songNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_song, "field 'addSongTextView' and method 'onTextViewsClick'");
    target.addSongTextView = Utils.castView(view, R.id.text_add_song, "field 'addSongTextView'", TextView.class);
    addSongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_artist, "field 'artistTextView' and method 'onTextViewsClick'");
    target.artistTextView = Utils.castView(view, R.id.text_artist, "field 'artistTextView'", TextView.class);
    artistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextViewsClick(p0);
      }
    });
    target.albumCoverImage = Utils.findRequiredViewAsType(source, R.id.img_album_cover, "field 'albumCoverImage'", ImageView.class);
    target.playAddBtn = Utils.findRequiredViewAsType(source, R.id.btn_play_add, "field 'playAddBtn'", AppCompatImageView.class);
    target.spotifyBtnContainer = Utils.findRequiredView(source, R.id.container_btn_spotify, "field 'spotifyBtnContainer'");
  }

  @Override
  public void unbind() {
    // A second call throws because target was nulled by the first.
    SpotifySectionController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.songNameTextView = null;
    target.addSongTextView = null;
    target.artistTextView = null;
    target.albumCoverImage = null;
    target.playAddBtn = null;
    target.spotifyBtnContainer = null;

    // The stored views are used here because the controller's matching fields were just set to
    // null.
    songNameClickView.setOnClickListener(null);
    songNameClickView = null;
    addSongClickView.setOnClickListener(null);
    addSongClickView = null;
    artistClickView.setOnClickListener(null);
    artistClickView = null;
  }
}
