/*
 * Looks up six views of the nearby section in the source view and assigns them to
 * NearbyController's fields, then nulls those fields on unbind. No click listeners are attached,
 * so unbind only has to clear fields. Each lookup throws if its id is absent from source, and
 * askAroundBtn's lookup also throws if the view is not an AppCompatTextView.
 */
package cool.f3.ui.feed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;

public final class NearbyController_ViewBinding implements Unbinder {
  private NearbyController target;

  public NearbyController_ViewBinding(NearbyController target, View source) {
    this.target = target;

    target.locationFilterBtn = Utils.findRequiredView(source, R.id.btn_location_filter, "field 'locationFilterBtn'");
    target.topContainer = Utils.findRequiredView(source, R.id.container_nearby, "field 'topContainer'");
    target.askAroundBtn = Utils.findRequiredViewAsType(source, R.id.btn_ask_around, "field 'askAroundBtn'", AppCompatTextView.class);
    target.nearbyRecycler = Utils.findRequiredView(source, R.id.recycler_view_nearby, "field 'nearbyRecycler'");
    target.btnFullscreenNearby = Utils.findRequiredView(source, R.id.btn_fullscreen_nearby, "field 'btnFullscreenNearby'");
    target.bracketImg = Utils.findRequiredView(source, R.id.img_nearby_bracket, "field 'bracketImg'");
  }

  @Override
  public void unbind() {
    NearbyController target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationFilterBtn = null;
    target.topContainer = null;
    target.askAroundBtn = null;
    target.nearbyRecycler = null;
    target.btnFullscreenNearby = null;
    target.bracketImg = null;
  }
}
