/*
 * Binds the text and icon views inside an F3PlusOption widget. Three of the views are required and
 * three are optional, so the same widget can use layouts that leave some of them out. It attaches
 * no click handlers, so unbind only clears fields.
 */
package cool.f3.ui.plus.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class F3PlusOption_ViewBinding implements Unbinder {
  private F3PlusOption target;

  public F3PlusOption_ViewBinding(F3PlusOption target, View source) {
    this.target = target;

    target.plusHeaderText = Utils.findRequiredViewAsType(source, R.id.text_plus_header, "field 'plusHeaderText'", TextView.class);
    target.plusDurationCountText = Utils.findRequiredViewAsType(source, R.id.text_plus_duration_count, "field 'plusDurationCountText'", TextView.class);
    // findOptionalViewAsType returns null instead of throwing when the id is missing, so
    // plusDurationPeriodText, plusPriceText and superRequestIcon may be null and callers must
    // check.
    target.plusDurationPeriodText = Utils.findOptionalViewAsType(source, R.id.text_plus_duration_period, "field 'plusDurationPeriodText'", TextView.class);
    target.plusPricePerWeekText = Utils.findRequiredViewAsType(source, R.id.text_plus_price_per_week, "field 'plusPricePerWeekText'", TextView.class);
    target.plusPriceText = Utils.findOptionalViewAsType(source, R.id.text_plus_price, "field 'plusPriceText'", TextView.class);
    target.superRequestIcon = Utils.findOptionalViewAsType(source, R.id.ic_super_request, "field 'superRequestIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    F3PlusOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled whether or not the optional ones were found.
    target.plusHeaderText = null;
    target.plusDurationCountText = null;
    target.plusDurationPeriodText = null;
    target.plusPricePerWeekText = null;
    target.plusPriceText = null;
    target.superRequestIcon = null;
  }
}
