/*
 * Assigns SpotifyTrackViewHolder's album image, title text and checkbox from the row view by id,
 * casting the first two to their widget types, and nulls all three on unbind. The holder reference
 * is cleared first, so a repeated unbind throws.
 */
package cool.f3.ui.profile.me.spotify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class SpotifyTrackViewHolder_ViewBinding implements Unbinder {
  private SpotifyTrackViewHolder holder;

  public SpotifyTrackViewHolder_ViewBinding(SpotifyTrackViewHolder holder, View source) {
    this.holder = holder;

    holder.albumImage = Utils.findRequiredViewAsType(source, R.id.img_album, "field 'albumImage'", ImageView.class);
    holder.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    // The checkbox is taken as a plain View, so any widget with this id is accepted.
    holder.checkbox = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
  }

  @Override
  public void unbind() {
    SpotifyTrackViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.albumImage = null;
    holder.titleText = null;
    holder.checkbox = null;
  }
}
