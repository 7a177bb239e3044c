/*
 * Wires the capture controls layout to a CaptureControlsHandler. The constructor looks up each
 * view by id, stores it into the handler's fields and routes clicks on four buttons to handler
 * methods; unbind undoes both. Views that carry a click listener are also kept here, because
 * unbind needs them to detach the listeners after the handler's fields are cleared. unbind may run
 * only once per binding; a second call throws.
 */
package cool.f3.ui.capture.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.ShutterButton;

public final class CaptureControlsHandler_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CaptureControlsHandler target;

  private View flashModeView;

  private View switchCameraView;

  private View pickFromGalleryView;

  private View closeView;

  public CaptureControlsHandler_ViewBinding(final CaptureControlsHandler target, View source) {
    this.target = target;

    View view;
    target.shutterBtn = Utils.findRequiredViewAsType(source, R.id.btn_shutter, "field 'shutterBtn'", ShutterButton.class);
    // The flash button is both a field and a click target, so it is looked up once and then cast
    // to ImageView. A missing view, or one of another type, makes the lookup throw, and the quoted
    // description names what needed it.
    view = Utils.findRequiredView(source, R.id.btn_flash_mode, "field 'flashModeBtn' and method 'onToggleFlash'");
    target.flashModeBtn = Utils.castView(view, R.id.btn_flash_mode, "field 'flashModeBtn'", ImageView.class);
    flashModeView = view;
    // Clicks go through a debouncing listener, so closely spaced taps call onToggleFlash only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToggleFlash();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'switchCameraBtn' and method 'onSwitchCamera'");
    target.switchCameraBtn = Utils.castView(view, R.id.btn_switch_camera, "field 'switchCameraBtn'", ImageView.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchCamera();
      }
    });
    target.hintCaptureShutter = Utils.findRequiredView(source, R.id.hint_capture_shutter, "field 'hintCaptureShutter'");
    target.videoRecordProgress = Utils.findRequiredViewAsType(source, R.id.video_record_progress, "field 'videoRecordProgress'", ProgressBar.class);
    target.topControlsLayout = Utils.findRequiredView(source, R.id.layout_top_controls, "field 'topControlsLayout'");
    target.bottomControlsLayout = Utils.findRequiredView(source, R.id.layout_bottom_controls, "field 'bottomControlsLayout'");
    target.zoomStealer = Utils.findRequiredView(source, R.id.zoom_stealer, "field 'zoomStealer'");
    // The gallery and close buttons are click targets only, so the handler gets no field for them
    // and the reference is kept only here.
    view = Utils.findRequiredView(source, R.id.btn_pick_from_gallery, "method 'onPickFromGallery'");
    pickFromGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickFromGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    CaptureControlsHandler target = this.target;
    // target is cleared before anything else, so any later unbind hits this check and throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shutterBtn = null;
    target.flashModeBtn = null;
    target.switchCameraBtn = null;
    target.hintCaptureShutter = null;
    target.videoRecordProgress = null;
    target.topControlsLayout = null;
    target.bottomControlsLayout = null;
    target.zoomStealer = null;

    // Listeners are removed from the views themselves because each anonymous listener holds the
    // handler. Leaving them set would keep the handler reachable from the view tree.
    flashModeView.setOnClickListener(null);
    flashModeView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    pickFromGalleryView.setOnClickListener(null);
    pickFromGalleryView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
