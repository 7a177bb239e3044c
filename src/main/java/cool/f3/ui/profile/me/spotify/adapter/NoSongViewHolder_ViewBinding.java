/*
 * Fills NoSongViewHolder's checkbox field from the row view by id and nulls it on unbind; the
 * stored holder is cleared first, so a second unbind throws.
 */
package cool.f3.ui.profile.me.spotify.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class NoSongViewHolder_ViewBinding implements Unbinder {
  private NoSongViewHolder holder;

  public NoSongViewHolder_ViewBinding(NoSongViewHolder holder, View source) {
    this.holder = holder;

    // Fails if the row layout has no view with this id.
    holder.checkBox = Utils.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
  }

  @Override
  public void unbind() {
    NoSongViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.checkBox = null;
  }
}
