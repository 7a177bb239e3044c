/*
 * Connects a NearbyLocationRequestViewHolder to its layout. The constructor finds the permission
 * button and gives it a debounced listener that forwards the clicked view to the holder's click
 * method. unbind clears that listener and the stored button once, and a second call throws.
 */
package cool.f3.ui.search.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class NearbyLocationRequestViewHolder_ViewBinding implements Unbinder {
  private NearbyLocationRequestViewHolder target;

  private View requestLocationPermissionBtn;

  public NearbyLocationRequestViewHolder_ViewBinding(
      final NearbyLocationRequestViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the row layout lacks this button.
    view = Utils.findRequiredView(source, R.id.btn_request_location_permission, "method 'onRequestLocationPermissionClick'");
    requestLocationPermissionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the real clicked view on, because the holder's method rejects a null argument.
        target.onRequestLocationPermissionClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NearbyLocationRequestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    requestLocationPermissionBtn.setOnClickListener(null);
    requestLocationPermissionBtn = null;
  }
}
