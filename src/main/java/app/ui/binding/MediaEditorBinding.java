/*
 * Gathers the child views of a large editor screen rooted in a ConstraintLayout: six plain views
 * and sixteen included sub-layouts, each of which is wrapped in its own binding class. bind is the
 * only way to create an instance. It finds each container by id, hands each included container to
 * the matching nested bind straight away, and moves down the list in declaration order. Either all
 * twenty-two members are set, or the first id that cannot be found is reported in a
 * NullPointerException. No inflate method is offered, so callers pass a view tree inflated
 * elsewhere.
 */
package app.ui.binding;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.divyanshu.draw.widget.DrawView;

import cool.app.R;

public final class MediaEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not always match the ids they come from: bottomBar is bound from
   * container_bottom_bar, and imgBackground from img_answer_background. When tracing a field back
   * to the layout, search by the id used in bind.
   */
  @NonNull
  public final AnswerModeBinding bottomBar;

  @NonNull
  public final CameraModeBinding previewComponents;

  @NonNull
  public final GLSurfaceView gifModeRenderSurface;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final BackgroundImagesBinding layoutBackgroundImages;

  @NonNull
  public final CameraViewBinding layoutCameraPreview;

  @NonNull
  public final CameraCaptureBinding layoutCaptureControls;

  @NonNull
  public final DrawingToolbarBinding layoutDrawingOverlay;

  /**
   * Typed GifSearchScreen rather than with a Binding suffix, but it is created the same way as the
   * other nested members, through its static bind on the layout_gif_mode container.
   */
  @NonNull
  public final GifSearchScreen layoutGifMode;

  @NonNull
  public final FrameLayout layoutGradients;

  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final PermissionsRationaleBinding layoutPermissionsRationale;

  @NonNull
  public final MediaPreviewBinding layoutPreviewControls;

  /**
   * Bound from layout_question_container but typed CaptureHintBinding; the type decides which
   * child fields can be reached through this member.
   */
  @NonNull
  public final CaptureHintBinding layoutQuestionContainer;

  @NonNull
  public final SharePostBinding layoutSendControls;

  @NonNull
  public final CaptionEditorBinding layoutTextEdit;

  @NonNull
  public final TextModeBinding layoutTextModeControls;

  @NonNull
  public final GifStickerPickerBinding stickerOverlay;

  @NonNull
  public final InteractiveDrawableBinding textModeInteractiveDrawableContainer;

  @NonNull
  public final TextView textTapToType;

  @NonNull
  public final DrawView viewDrawTextmode;

  @NonNull
  public final View viewTouchStealer;

  private MediaEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnswerModeBinding bottomBar, @NonNull CameraModeBinding previewComponents,
      @NonNull GLSurfaceView gifModeRenderSurface, @NonNull ImageView imgBackground,
      @NonNull BackgroundImagesBinding layoutBackgroundImages,
      @NonNull CameraViewBinding layoutCameraPreview,
      @NonNull CameraCaptureBinding layoutCaptureControls,
      @NonNull DrawingToolbarBinding layoutDrawingOverlay, @NonNull GifSearchScreen layoutGifMode,
      @NonNull FrameLayout layoutGradients, @NonNull LoadingLayoutBinding layoutLoading,
      @NonNull PermissionsRationaleBinding layoutPermissionsRationale,
      @NonNull MediaPreviewBinding layoutPreviewControls,
      @NonNull CaptureHintBinding layoutQuestionContainer,
      @NonNull SharePostBinding layoutSendControls, @NonNull CaptionEditorBinding layoutTextEdit,
      @NonNull TextModeBinding layoutTextModeControls,
      @NonNull GifStickerPickerBinding stickerOverlay,
      @NonNull InteractiveDrawableBinding textModeInteractiveDrawableContainer,
      @NonNull TextView textTapToType, @NonNull DrawView viewDrawTextmode,
      @NonNull View viewTouchStealer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.previewComponents = previewComponents;
    this.gifModeRenderSurface = gifModeRenderSurface;
    this.imgBackground = imgBackground;
    this.layoutBackgroundImages = layoutBackgroundImages;
    this.layoutCameraPreview = layoutCameraPreview;
    this.layoutCaptureControls = layoutCaptureControls;
    this.layoutDrawingOverlay = layoutDrawingOverlay;
    this.layoutGifMode = layoutGifMode;
    this.layoutGradients = layoutGradients;
    this.layoutLoading = layoutLoading;
    this.layoutPermissionsRationale = layoutPermissionsRationale;
    this.layoutPreviewControls = layoutPreviewControls;
    this.layoutQuestionContainer = layoutQuestionContainer;
    this.layoutSendControls = layoutSendControls;
    this.layoutTextEdit = layoutTextEdit;
    this.layoutTextModeControls = layoutTextModeControls;
    this.stickerOverlay = stickerOverlay;
    this.textModeInteractiveDrawableContainer = textModeInteractiveDrawableContainer;
    this.textTapToType = textTapToType;
    this.viewDrawTextmode = viewDrawTextmode;
    this.viewTouchStealer = viewTouchStealer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, so attaching this root to a parent or
    // removing it is left to the caller.
    return rootView;
  }

  @NonNull
  public static MediaEditorBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every lookup one shared failure path. Whichever check fails jumps past the
    // return to the throw at the end, and because id was set just before that lookup, the message
    // names exactly the missing entry.
    missingId: {
      id = R.id.container_bottom_bar;
      // Included sub-layouts are first found as plain Views and only then wrapped by their own
      // bind. A missing container is therefore reported here by its own id, while the views inside
      // it are left to AnswerModeBinding.bind.
      View container_bottom_bar = ViewBindings.findChildViewById(rootView, id);
      if (container_bottom_bar == null) {
        break missingId;
      }
      // The nested binding is created before the next id is looked up, so the calls run strictly
      // in declaration order. Earlier nested binds have already run even when a later id turns out
      // to be missing.
      AnswerModeBinding bottomBar = AnswerModeBinding.bind(container_bottom_bar);

      id = R.id.container_preview_components;
      View container_preview_components = ViewBindings.findChildViewById(rootView, id);
      if (container_preview_components == null) {
        break missingId;
      }
      CameraModeBinding previewComponents = CameraModeBinding.bind(container_preview_components);

      id = R.id.gif_mode_render_surface;
      // Plain views such as this GLSurfaceView get their type from the generic return of
      // findChildViewById. If the view under this id has a different class, the mismatch shows up
      // as a ClassCastException at this assignment.
      GLSurfaceView gifModeRenderSurface = ViewBindings.findChildViewById(rootView, id);
      if (gifModeRenderSurface == null) {
        break missingId;
      }

      id = R.id.img_answer_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.layout_background_images;
      View layout_background_images = ViewBindings.findChildViewById(rootView, id);
      if (layout_background_images == null) {
        break missingId;
      }
      BackgroundImagesBinding layoutBackgroundImages = BackgroundImagesBinding.bind(layout_background_images);

      id = R.id.layout_camera_preview;
      View layout_camera_preview = ViewBindings.findChildViewById(rootView, id);
      if (layout_camera_preview == null) {
        break missingId;
      }
      CameraViewBinding layoutCameraPreview = CameraViewBinding.bind(layout_camera_preview);

      id = R.id.layout_capture_controls;
      View layout_capture_controls = ViewBindings.findChildViewById(rootView, id);
      if (layout_capture_controls == null) {
        break missingId;
      }
      CameraCaptureBinding layoutCaptureControls = CameraCaptureBinding.bind(layout_capture_controls);

      id = R.id.layout_drawing_overlay;
      View layout_drawing_overlay = ViewBindings.findChildViewById(rootView, id);
      if (layout_drawing_overlay == null) {
        break missingId;
      }
      DrawingToolbarBinding layoutDrawingOverlay = DrawingToolbarBinding.bind(layout_drawing_overlay);

      id = R.id.layout_gif_mode;
      View layout_gif_mode = ViewBindings.findChildViewById(rootView, id);
      if (layout_gif_mode == null) {
        break missingId;
      }
      GifSearchScreen layoutGifMode = GifSearchScreen.bind(layout_gif_mode);

      id = R.id.layout_gradients;
      // One of the six members kept as-is: the FrameLayout is stored directly, with no nested
      // binding around it.
      FrameLayout layoutGradients = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradients == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layout_loading = ViewBindings.findChildViewById(rootView, id);
      if (layout_loading == null) {
        break missingId;
      }
      LoadingLayoutBinding layoutLoading = LoadingLayoutBinding.bind(layout_loading);

      id = R.id.layout_permissions_rationale;
      View layout_permissions_rationale = ViewBindings.findChildViewById(rootView, id);
      if (layout_permissions_rationale == null) {
        break missingId;
      }
      PermissionsRationaleBinding layoutPermissionsRationale = PermissionsRationaleBinding.bind(layout_permissions_rationale);

      id = R.id.layout_preview_controls;
      View layout_preview_controls = ViewBindings.findChildViewById(rootView, id);
      if (layout_preview_controls == null) {
        break missingId;
      }
      MediaPreviewBinding layoutPreviewControls = MediaPreviewBinding.bind(layout_preview_controls);

      id = R.id.layout_question_container;
      View layout_question_container = ViewBindings.findChildViewById(rootView, id);
      if (layout_question_container == null) {
        break missingId;
      }
      CaptureHintBinding layoutQuestionContainer = CaptureHintBinding.bind(layout_question_container);

      id = R.id.layout_send_controls;
      View layout_send_controls = ViewBindings.findChildViewById(rootView, id);
      if (layout_send_controls == null) {
        break missingId;
      }
      SharePostBinding layoutSendControls = SharePostBinding.bind(layout_send_controls);

      id = R.id.layout_text_edit;
      View layout_text_edit = ViewBindings.findChildViewById(rootView, id);
      if (layout_text_edit == null) {
        break missingId;
      }
      CaptionEditorBinding layoutTextEdit = CaptionEditorBinding.bind(layout_text_edit);

      id = R.id.layout_text_mode_controls;
      View layout_text_mode_controls = ViewBindings.findChildViewById(rootView, id);
      if (layout_text_mode_controls == null) {
        break missingId;
      }
      TextModeBinding layoutTextModeControls = TextModeBinding.bind(layout_text_mode_controls);

      id = R.id.sticker_overlay;
      View sticker_overlay = ViewBindings.findChildViewById(rootView, id);
      if (sticker_overlay == null) {
        break missingId;
      }
      GifStickerPickerBinding stickerOverlay = GifStickerPickerBinding.bind(sticker_overlay);

      id = R.id.text_mode_interactive_drawable_container;
      View text_mode_interactive_drawable_container = ViewBindings.findChildViewById(rootView, id);
      if (text_mode_interactive_drawable_container == null) {
        break missingId;
      }
      InteractiveDrawableBinding textModeInteractiveDrawableContainer = InteractiveDrawableBinding.bind(text_mode_interactive_drawable_container);

      id = R.id.text_tap_to_type;
      TextView textTapToType = ViewBindings.findChildViewById(rootView, id);
      if (textTapToType == null) {
        break missingId;
      }

      id = R.id.view_draw_textmode;
      // DrawView comes from the com.divyanshu.draw.widget library and is looked up exactly like a
      // platform view; callers use its own API through viewDrawTextmode.
      DrawView viewDrawTextmode = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawTextmode == null) {
        break missingId;
      }

      id = R.id.view_touch_stealer;
      View viewTouchStealer = ViewBindings.findChildViewById(rootView, id);
      if (viewTouchStealer == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root cast assumes a
      // ConstraintLayout, and the arguments follow the constructor's parameter order, which is
      // also the field order.
      return new MediaEditorBinding((ConstraintLayout) rootView, bottomBar, previewComponents,
          gifModeRenderSurface, imgBackground, layoutBackgroundImages, layoutCameraPreview,
          layoutCaptureControls, layoutDrawingOverlay, layoutGifMode, layoutGradients, layoutLoading,
          layoutPermissionsRationale, layoutPreviewControls, layoutQuestionContainer,
          layoutSendControls, layoutTextEdit, layoutTextModeControls, stickerOverlay,
          textModeInteractiveDrawableContainer, textTapToType, viewDrawTextmode, viewTouchStealer);
    }
    // After a break, getResourceName turns the stored id into its full resource name, so the
    // exception identifies the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
