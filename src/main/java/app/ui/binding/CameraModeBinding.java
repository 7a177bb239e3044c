/*
 * Binds a camera-mode layout whose root must be a ScalingFrameLayout, wrapping two child
 * containers in their own binding types and keeping a DrawView directly. bind looks up each
 * container and hands it to the matching nested bind, so that layout's views are resolved inside
 * that container. It then checks the DrawView and casts the root only at the end. The screen-level
 * binding calls this bind with its preview-components container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.divyanshu.draw.widget.DrawView;

import cool.app.R;
import cool.f3.ui.widget.ScalingFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraModeBinding implements ViewBinding {
  @NonNull
  private final ScalingFrameLayout rootView;

  @NonNull
  public final InteractiveDrawableBinding cameraModeDrawableContainer;

  @NonNull
  public final GlPreviewBinding layoutMediaPreview;

  @NonNull
  public final DrawView viewDrawMedia;

  private CameraModeBinding(@NonNull ScalingFrameLayout rootView,
      @NonNull InteractiveDrawableBinding cameraModeDrawableContainer,
      @NonNull GlPreviewBinding layoutMediaPreview, @NonNull DrawView viewDrawMedia) {
    this.rootView = rootView;
    this.cameraModeDrawableContainer = cameraModeDrawableContainer;
    this.layoutMediaPreview = layoutMediaPreview;
    this.viewDrawMedia = viewDrawMedia;
  }

  @Override
  @NonNull
  public ScalingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.camera_mode_interactive_drawable_container;
      View cameraModeInteractiveDrawableContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraModeInteractiveDrawableContainer == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found, so an exception from it is raised
      // before any later id is checked.
      InteractiveDrawableBinding cameraModeDrawableContainer = InteractiveDrawableBinding.bind(cameraModeInteractiveDrawableContainer);

      id = R.id.layout_media_preview;
      View layoutMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaPreview == null) {
        break missingId;
      }
      GlPreviewBinding layoutMediaPreviewBinding = GlPreviewBinding.bind(layoutMediaPreview);

      id = R.id.view_draw_media;
      DrawView viewDrawMedia = (DrawView) ViewBindings.findChildViewById(rootView, id);
      if (viewDrawMedia == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a root that is not a
      // ScalingFrameLayout fails with ClassCastException rather than with the missing-view error.
      return new CameraModeBinding((ScalingFrameLayout) rootView, cameraModeDrawableContainer,
          layoutMediaPreviewBinding, viewDrawMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
