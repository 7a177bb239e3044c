/*
 * Fills and clears the two view fields of a BackgroundViewHolder: the constructor finds each by id
 * under the item view, throwing if one is absent, and unbind sets them to null, once only.
 */
package cool.f3.ui.capture.controllers.preview.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BackgroundViewHolder_ViewBinding implements Unbinder {
  private BackgroundViewHolder target;

  public BackgroundViewHolder_ViewBinding(BackgroundViewHolder target, View view) {
    this.target = target;

    View child;
    target.backgroundThumbnailImage = Utils.findRequiredViewAsType(view, R.id.img_background_thumbnail, "field 'backgroundThumbnailImage'", ImageView.class);
    child = Utils.findRequiredView(view, R.id.view_selected_state, "field 'selectedStateView'");
    target.selectedStateView = child;
  }

  @Override
  public void unbind() {
    BackgroundViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundThumbnailImage = null;
    target.selectedStateView = null;
  }
}
