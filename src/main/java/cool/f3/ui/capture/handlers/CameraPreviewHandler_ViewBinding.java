/*
 * Binds the camera view in a layout to the CameraPreviewHandler's cameraView field and clears it
 * on unbind. A second unbind throws because the target has already been cleared.
 */
package cool.f3.ui.capture.handlers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;

import cool.f3.R;

public final class CameraPreviewHandler_ViewBinding implements Unbinder {
  private CameraPreviewHandler target;

  public CameraPreviewHandler_ViewBinding(CameraPreviewHandler target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a CameraView.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
  }

  @Override
  public void unbind() {
    CameraPreviewHandler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
  }
}
