/*
 * Binds the highlight placeholder holder's single view field from the source view and clears it on
 * unbind. A second unbind throws, because the holder reference is nulled first.
 */
package cool.f3.ui.profile.me.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class HighlightPlaceholderViewHolder_ViewBinding implements Unbinder {
  private HighlightPlaceholderViewHolder target;

  public HighlightPlaceholderViewHolder_ViewBinding(HighlightPlaceholderViewHolder target,
      View source) {
    this.target = target;

    target.placeholderView = Utils.findRequiredView(source, R.id.view_highlight_placeholder, "field 'placeholderView'");
  }

  @Override
  public void unbind() {
    HighlightPlaceholderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholderView = null;
  }
}
