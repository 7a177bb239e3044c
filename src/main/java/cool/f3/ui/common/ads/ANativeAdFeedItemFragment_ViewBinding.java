/*
 * Base binding for native-ad feed items: it binds the top answer container and the media container
 * and routes taps on the close button to onCloseClick(). The class is not final, so ad-specific
 * bindings can extend it and call its unbind() last.
 */
package cool.f3.ui.common.ads;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.AnswerViewGroup;
import cool.f3.ui.widget.MediaViewContainer;

public class ANativeAdFeedItemFragment_ViewBinding implements Unbinder {
  private ANativeAdFeedItemFragment target;

  /**
   * Kept only so unbind() can remove the click listener, since the fragment has no field for this
   * button.
   */
  private View closeButton;

  public ANativeAdFeedItemFragment_ViewBinding(ANativeAdFeedItemFragment target, View source) {
    this.target = target;

    target.topContainer = Utils.findRequiredViewAsType(source, R.id.container_top, "field 'topContainer'", AnswerViewGroup.class);
    target.mediaViewContainer = Utils.findRequiredViewAsType(source, R.id.native_main_media_view_container, "field 'mediaViewContainer'", MediaViewContainer.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeButton = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not run
    // onCloseClick() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ANativeAdFeedItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topContainer = null;
    target.mediaViewContainer = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
