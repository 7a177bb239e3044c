package cool.f3.ui.search.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

/**
 * Connects a NearbyReelViewHolder to two views, the fullscreen button and the bracket image. Both
 * get debounced listeners that call the same fullscreen handler, so a tap on either opens the same
 * screen. unbind removes both listeners and drops the view references; it works once and throws if
 * called again.
 */
public final class NearbyReelViewHolder_ViewBinding implements Unbinder {
  private NearbyReelViewHolder target;

  private View fullscreenNearbyBtn;

  private View nearbyBracketImg;

  public NearbyReelViewHolder_ViewBinding(final NearbyReelViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_fullscreen_nearby, "method 'onFullscreenNearbyClick'");
    fullscreenNearbyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullscreenNearbyClick();
      }
    });
    // The bracket image is a second tap target for the same action, so it is looked up and stored
    // separately so that its listener can also be removed.
    view = Utils.findRequiredView(source, R.id.img_nearby_bracket, "method 'onFullscreenNearbyClick'");
    nearbyBracketImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullscreenNearbyClick();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyReelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both views must be cleared, because each one's listener keeps the holder reachable.
    fullscreenNearbyBtn.setOnClickListener(null);
    fullscreenNearbyBtn = null;
    nearbyBracketImg.setOnClickListener(null);
    nearbyBracketImg = null;
  }
}
