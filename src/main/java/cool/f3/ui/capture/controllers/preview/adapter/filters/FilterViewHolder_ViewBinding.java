/*
 * Sets the three view fields of a FilterViewHolder from its item view and clears them again. Each
 * lookup checks both presence and type, and unbind may run only once per binding.
 */
package cool.f3.ui.capture.controllers.preview.adapter.filters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class FilterViewHolder_ViewBinding implements Unbinder {
  private FilterViewHolder target;

  public FilterViewHolder_ViewBinding(FilterViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.filterSampleImage = Utils.findRequiredViewAsType(view, R.id.img_filter_sample, "field 'filterSampleImage'", ImageView.class);
    target.selectionOverlayImage = Utils.findRequiredViewAsType(view, R.id.img_filter_sample_selected, "field 'selectionOverlayImage'", ImageView.class);
    target.filterName = Utils.findRequiredViewAsType(view, R.id.text_filter_name, "field 'filterName'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSampleImage = null;
    target.selectionOverlayImage = null;
    target.filterName = null;
  }
}
