/*
 * Routes taps on a LocationRequest3Fragment's allow and not-now buttons to onAllow and onNotNow.
 * The binding keeps the two button views so that unbind can detach their listeners. unbind sets no
 * fragment fields and refuses to run twice.
 */
package cool.f3.ui.main.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class LocationRequest3Fragment_ViewBinding implements Unbinder {
  private LocationRequest3Fragment target;

  /**
   * Held only so unbind can clear its listener; the fragment itself keeps no reference to this
   * button.
   */
  private View allowBtn;

  private View notNowBtn;

  public LocationRequest3Fragment_ViewBinding(final LocationRequest3Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_allow, "method 'onAllow'");
    allowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_now, "method 'onNotNow'");
    notNowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotNow();
      }
    });
  }

  @Override
  public void unbind() {
    LocationRequest3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    allowBtn.setOnClickListener(null);
    allowBtn = null;
    notNowBtn.setOnClickListener(null);
    notNowBtn = null;
  }
}
