/*
 * Binds a LocationRequest2Fragment. The avatar image is stored on the fragment, and the allow and
 * not-now buttons call onAllow and onNotNow. unbind clears the avatar field and then removes both
 * listeners. A second call throws because the first one nulls target.
 */
package cool.f3.ui.main.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class LocationRequest2Fragment_ViewBinding implements Unbinder {
  private LocationRequest2Fragment target;

  private View allowBtn;

  private View notNowBtn;

  public LocationRequest2Fragment_ViewBinding(final LocationRequest2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a missing view, or one that is not an
    // ImageView, makes the constructor fail here.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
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
    LocationRequest2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This is the only view field this binding sets on the fragment; the two buttons are tracked
    // only here.
    target.avatarImg = null;

    allowBtn.setOnClickListener(null);
    allowBtn = null;
    notNowBtn.setOnClickListener(null);
    notNowBtn = null;
  }
}
