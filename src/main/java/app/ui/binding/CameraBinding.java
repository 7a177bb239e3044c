/*
 * Assembles the camera screen's bindings from one ConstraintLayout root. It holds a hide-name
 * switch and its FrameLayout container, eleven nested bindings for included sections, and a
 * touch-stealing View. bind finds each section's root by ID and immediately wraps it with that
 * section's own bind, so nested lookups run in step with the outer ones. The finished holder gives
 * callers one entry point to every part of the screen, and no part is left unbound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;
import cool.f3.ui.widget.AnonymousSwitch;

public final class CameraBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AnonymousSwitch hideNameSwitch;

  @NonNull
  public final FrameLayout hideNameContainer;

  /**
   * Each field typed as another binding class holds an included section, and its root view lives
   * under this layout at the ID given in bind.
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
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final PermissionsRationaleBinding permissionsRationale;

  @NonNull
  public final MediaPreviewBinding previewControls;

  @NonNull
  public final SharePostBinding sendControls;

  @NonNull
  public final CaptionEditorBinding textEditLayout;

  @NonNull
  public final GifStickerPickerBinding stickerOverlay;

  @NonNull
  public final InteractiveDrawableBinding interactiveDrawableContainer;

  /**
   * This is kept as a plain View and, unlike the sections, is not wrapped in a binding.
   */
  @NonNull
  public final View viewTouchStealer;

  private CameraBinding(@NonNull ConstraintLayout root,
      @NonNull AnonymousSwitch hideNameSwitch, @NonNull FrameLayout hideNameContainer,
      @NonNull CameraModeBinding previewComponents, @NonNull CameraViewBinding cameraPreview,
      @NonNull CameraCaptureBinding captureControls, @NonNull DrawingToolbarBinding drawingOverlay,
      @NonNull LoadingLayoutBinding loadingLayout,
      @NonNull PermissionsRationaleBinding permissionsRationale,
      @NonNull MediaPreviewBinding previewControls, @NonNull SharePostBinding sendControls,
      @NonNull CaptionEditorBinding textEditLayout, @NonNull GifStickerPickerBinding stickerOverlay,
      @NonNull InteractiveDrawableBinding interactiveDrawableContainer,
      @NonNull View viewTouchStealer) {
    this.root = root;
    this.hideNameSwitch = hideNameSwitch;
    this.hideNameContainer = hideNameContainer;
    this.previewComponents = previewComponents;
    this.cameraPreview = cameraPreview;
    this.captureControls = captureControls;
    this.drawingOverlay = drawingOverlay;
    this.loadingLayout = loadingLayout;
    this.permissionsRationale = permissionsRationale;
    this.previewControls = previewControls;
    this.sendControls = sendControls;
    this.textEditLayout = textEditLayout;
    this.stickerOverlay = stickerOverlay;
    this.interactiveDrawableContainer = interactiveDrawableContainer;
    this.viewTouchStealer = viewTouchStealer;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.checkbox_hide_my_name;
      AnonymousSwitch hideNameSwitch = (AnonymousSwitch) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hideNameSwitch == null) {
        break missingId;
      }

      id = R.id.container_hide_my_name;
      FrameLayout hideNameContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hideNameContainer == null) {
        break missingId;
      }

      id = R.id.container_preview_components;
      // An included section is found first as a plain View. A null result breaks out with this ID,
      // just as for a direct child.
      View previewComponents = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (previewComponents == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup. If it throws while checking its own
      // children, that exception escapes and names the nested ID, and none of the remaining outer
      // IDs are checked.
      CameraModeBinding binding_previewComponents = CameraModeBinding.bind(previewComponents);

      id = R.id.layout_camera_preview;
      View cameraPreview = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }
      CameraViewBinding binding_cameraPreview = CameraViewBinding.bind(cameraPreview);

      id = R.id.layout_capture_controls;
      View captureControls = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captureControls == null) {
        break missingId;
      }
      CameraCaptureBinding binding_captureControls = CameraCaptureBinding.bind(captureControls);

      id = R.id.layout_drawing_overlay;
      View drawingOverlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (drawingOverlay == null) {
        break missingId;
      }
      DrawingToolbarBinding binding_drawingOverlay = DrawingToolbarBinding.bind(drawingOverlay);

      id = R.id.layout_loading;
      View loadingLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.layout_permissions_rationale;
      View permissionsRationale = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (permissionsRationale == null) {
        break missingId;
      }
      PermissionsRationaleBinding binding_permissionsRationale = PermissionsRationaleBinding.bind(permissionsRationale);

      id = R.id.layout_preview_controls;
      View previewControls = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (previewControls == null) {
        break missingId;
      }
      MediaPreviewBinding binding_previewControls = MediaPreviewBinding.bind(previewControls);

      // Example: if layout_send_controls is absent, the break happens here and the message names
      // layout_send_controls. layout_text_edit, sticker_overlay and the later IDs are never looked
      // up.
      id = R.id.layout_send_controls;
      View sendControls = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sendControls == null) {
        break missingId;
      }
      SharePostBinding binding_sendControls = SharePostBinding.bind(sendControls);

      id = R.id.layout_text_edit;
      View textEditLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textEditLayout == null) {
        break missingId;
      }
      CaptionEditorBinding binding_textEditLayout = CaptionEditorBinding.bind(textEditLayout);

      id = R.id.sticker_overlay;
      View stickerOverlay = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stickerOverlay == null) {
        break missingId;
      }
      GifStickerPickerBinding binding_stickerOverlay = GifStickerPickerBinding.bind(stickerOverlay);

      id = R.id.text_mode_interactive_drawable_container;
      View interactiveDrawableContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (interactiveDrawableContainer == null) {
        break missingId;
      }
      // InteractiveDrawableBinding.bind only casts its argument, so the view at this ID must be an
      // InteractiveDrawableLayout or a ClassCastException is thrown.
      InteractiveDrawableBinding binding_interactiveDrawableContainer = InteractiveDrawableBinding.bind(interactiveDrawableContainer);

      id = R.id.view_touch_stealer;
      View viewTouchStealer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewTouchStealer == null) {
        break missingId;
      }

      // The arguments pass the nested binding objects (binding_*), not the raw section views, and
      // they follow the constructor's parameter order.
      return new CameraBinding((ConstraintLayout) rootView, hideNameSwitch, hideNameContainer,
          binding_previewComponents, binding_cameraPreview, binding_captureControls,
          binding_drawingOverlay, binding_loadingLayout, binding_permissionsRationale,
          binding_previewControls, binding_sendControls, binding_textEditLayout,
          binding_stickerOverlay, binding_interactiveDrawableContainer, viewTouchStealer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
