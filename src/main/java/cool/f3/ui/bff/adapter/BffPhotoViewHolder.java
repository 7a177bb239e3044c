/*
 * Declares a RecyclerView view holder with a protected no-argument constructor.
 */
package cool.f3.ui.bff.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class BffPhotoViewHolder extends RecyclerView.ViewHolder {
  protected BffPhotoViewHolder() {
    super(null);
  }
}
