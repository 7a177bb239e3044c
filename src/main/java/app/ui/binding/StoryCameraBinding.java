/*
 * Collects the views of the story camera layout into one object: an AnonymousSwitch with its
 * FrameLayout container, a touch-stealer view, and eleven included sub-layouts, each exposed as
 * its own binding. bind finds each child by id in a fixed order; for an include it first checks
 * that the container exists and then hands that view to the matching binding's bind. The first
 * absent id stops the search and is named in a NullPointerException; if all fourteen are found the
 * ConstraintLayout root is cast and the binding built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;
import cool.f3.ui.widget.AnonymousSwitch;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AnonymousSwitch hideMyNameSwitch;

  @NonNull
  public final FrameLayout containerHideMyName;

  /**
   * Field names follow the ids, not the binding types: previewComponents wraps
   * container_preview_components with CameraModeBinding, and each nested binding below likewise
   * takes its name from its container id.
   */
  @NonNull
  public final CameraModeBinding previewComponents;

  @NonNull
  public final CameraViewBinding cameraPreview;

  @NonNull
  public final CameraCaptureBinding captureControls;

  @NonNull
  public final DrawingToolbarBinding drawingOverlay;

  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final PermissionsRationaleBinding permissionsRationale;

  @NonNull
  public final MediaPreviewBinding previewControls;

  @NonNull
  public final SharePostBinding sendControls;

  @NonNull
  public final CaptionEditorBinding textEdit;

  @NonNull
  public final GifStickerPickerBinding stickerOverlay;

  @NonNull
  public final InteractiveDrawableBinding textModeContainer;

  /**
   * A plain View with no typed children; bind requires only that it is present.
   */
  @NonNull
  public final View touchStealer;

  private StoryCameraBinding(@NonNull ConstraintLayout root,
      @NonNull AnonymousSwitch hideMyNameSwitch,
      @NonNull FrameLayout containerHideMyName,
      @NonNull CameraModeBinding previewComponents,
      @NonNull CameraViewBinding cameraPreview,
      @NonNull CameraCaptureBinding captureControls,
      @NonNull DrawingToolbarBinding drawingOverlay,
      @NonNull LoadingLayoutBinding loading,
      @NonNull PermissionsRationaleBinding permissionsRationale,
      @NonNull MediaPreviewBinding previewControls,
      @NonNull SharePostBinding sendControls,
      @NonNull CaptionEditorBinding textEdit,
      @NonNull GifStickerPickerBinding stickerOverlay,
      @NonNull InteractiveDrawableBinding textModeContainer,
      @NonNull View touchStealer) {
    this.root = root;
    this.hideMyNameSwitch = hideMyNameSwitch;
    this.containerHideMyName = containerHideMyName;
    this.previewComponents = previewComponents;
    this.cameraPreview = cameraPreview;
    this.captureControls = captureControls;
    this.drawingOverlay = drawingOverlay;
    this.loading = loading;
    this.permissionsRationale = permissionsRationale;
    this.previewControls = previewControls;
    this.sendControls = sendControls;
    this.textEdit = textEdit;
    this.stickerOverlay = stickerOverlay;
    this.textModeContainer = textModeContainer;
    this.touchStealer = touchStealer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoryCameraBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; e.g. if layout_loading is absent, every earlier lookup
    // succeeded, id equals R.id.layout_loading at the break, and the remaining seven lookups never
    // run.
    int id;
    missingId: {
      id = R.id.checkbox_hide_my_name;
      // The variable's type drives findChildViewById's generic return, so if checkbox_hide_my_name
      // is not an AnonymousSwitch the assignment throws ClassCastException.
      AnonymousSwitch hideMyNameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideMyNameSwitch == null) {
        break missingId;
      }

      id = R.id.container_hide_my_name;
      FrameLayout containerHideMyName = ViewBindings.findChildViewById(rootView, id);
      if (containerHideMyName == null) {
        break missingId;
      }

      id = R.id.container_preview_components;
      // Each include is first fetched as a View so its absence can be reported under the outer id;
      // only then does the nested bind run on it.
      View previewComponentsView = ViewBindings.findChildViewById(rootView, id);
      if (previewComponentsView == null) {
        break missingId;
      }
      // Nested binds run in the middle of the lookup sequence, so an exception from one of them
      // propagates immediately and the later ids are never checked.
      CameraModeBinding previewComponents = CameraModeBinding.bind(previewComponentsView);

      id = R.id.layout_camera_preview;
      View cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }
      CameraViewBinding cameraPreview = CameraViewBinding.bind(cameraPreviewView);

      id = R.id.layout_capture_controls;
      View captureControlsView = ViewBindings.findChildViewById(rootView, id);
      if (captureControlsView == null) {
        break missingId;
      }
      CameraCaptureBinding captureControls = CameraCaptureBinding.bind(captureControlsView);

      id = R.id.layout_drawing_overlay;
      View drawingOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (drawingOverlayView == null) {
        break missingId;
      }
      DrawingToolbarBinding drawingOverlay = DrawingToolbarBinding.bind(drawingOverlayView);

      id = R.id.layout_loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      LoadingLayoutBinding loading = LoadingLayoutBinding.bind(loadingView);

      id = R.id.layout_permissions_rationale;
      View permissionsRationaleView = ViewBindings.findChildViewById(rootView, id);
      if (permissionsRationaleView == null) {
        break missingId;
      }
      PermissionsRationaleBinding permissionsRationale = PermissionsRationaleBinding.bind(permissionsRationaleView);

      id = R.id.layout_preview_controls;
      View previewControlsView = ViewBindings.findChildViewById(rootView, id);
      if (previewControlsView == null) {
        break missingId;
      }
      MediaPreviewBinding previewControls = MediaPreviewBinding.bind(previewControlsView);

      id = R.id.layout_send_controls;
      View sendControlsView = ViewBindings.findChildViewById(rootView, id);
      if (sendControlsView == null) {
        break missingId;
      }
      SharePostBinding sendControls = SharePostBinding.bind(sendControlsView);

      id = R.id.layout_text_edit;
      View textEditView = ViewBindings.findChildViewById(rootView, id);
      if (textEditView == null) {
        break missingId;
      }
      CaptionEditorBinding textEdit = CaptionEditorBinding.bind(textEditView);

      id = R.id.sticker_overlay;
      View stickerOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (stickerOverlayView == null) {
        break missingId;
      }
      GifStickerPickerBinding stickerOverlay = GifStickerPickerBinding.bind(stickerOverlayView);

      id = R.id.text_mode_interactive_drawable_container;
      View textModeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (textModeContainerView == null) {
        break missingId;
      }
      InteractiveDrawableBinding textModeContainer = InteractiveDrawableBinding.bind(textModeContainerView);

      id = R.id.view_touch_stealer;
      // Checked last, so its absence is reported only when every include above bound without
      // error.
      View touchStealer = ViewBindings.findChildViewById(rootView, id);
      if (touchStealer == null) {
        break missingId;
      }

      // All fourteen references are non-null here; the ConstraintLayout cast is the final check.
      return new StoryCameraBinding((ConstraintLayout) rootView, hideMyNameSwitch,
          containerHideMyName, previewComponents, cameraPreview, captureControls, drawingOverlay,
          loading, permissionsRationale, previewControls, sendControls, textEdit, stickerOverlay,
          textModeContainer, touchStealer);
    }
    // Runs only after a break; getResourceName turns the recorded id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
