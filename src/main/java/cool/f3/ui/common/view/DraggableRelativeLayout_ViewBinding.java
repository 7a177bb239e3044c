/*
 * Binds the view with id draggable_view from the source view into DraggableRelativeLayout's
 * draggableView field, and clears that field again on unbind.
 */
package cool.f3.ui.common.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class DraggableRelativeLayout_ViewBinding implements Unbinder {
  private DraggableRelativeLayout target;

  public DraggableRelativeLayout_ViewBinding(DraggableRelativeLayout target, View source) {
    this.target = target;

    target.draggableView = Utils.findRequiredView(source, R.id.draggable_view, "field 'draggableView'");
  }

  @Override
  public void unbind() {
    DraggableRelativeLayout target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.draggableView = null;
  }
}
