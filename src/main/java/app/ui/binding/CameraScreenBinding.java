/*
 * Binds the top-level camera screen, a ConstraintLayout with twenty-two required children. Fifteen
 * of them are containers wrapped at once in their own binding types, and seven are kept as typed
 * views. bind visits the ids in a fixed sequence and casts the root only after the last one, so
 * every field of a built instance is non-null. Nested bindings are created eagerly during that
 * walk, so each sub-layout must already sit under its container when bind runs. The
 * preview-components container goes through CameraModeBinding.bind, which requires that container
 * to be a ScalingFrameLayout.
 */
package app.ui.binding;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.divyanshu.draw.widget.DrawView;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each binding-typed field wraps a container found under the root, and that container's own
   * views are reached through the nested binding, not through this class.
   */
  @NonNull
  public final AnswerModeBinding bottomBar;

  @NonNull
  public final CameraModeBinding previewComponents;

  /**
   * The GL surface is held as found; this class does not configure it or start rendering on it.
   */
  @NonNull
  public final GLSurfaceView gifRenderSurface;

  @NonNull
  public final ImageView background;

  @NonNull
  public final BackgroundImagesBinding backgroundImages;

  @NonNull
  public final CameraViewBinding cameraPreview;

  @NonNull
  public final CameraCaptureBinding captureControls;

  @NonNull
  public final DrawingToolbarBinding drawingOverlay;

  /**
   * Although its type name has no Binding suffix, it is created through GifSearchScreen.bind on
   * the found container, like the other nested types.
   */
  @NonNull
  public final GifSearchScreen gifMode;

  @NonNull
  public final FrameLayout gradients;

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
  public final TextModeBinding textModeControls;

  @NonNull
  public final GifStickerPickerBinding stickerOverlay;

  /**
   * Holds the ViewStub object itself; inflating a stub replaces it in the hierarchy, so calling
   * bind on a tree whose stub was already inflated would not find this id and would throw.
   */
  @NonNull
  public final ViewStub mediaQuestionStub;

  @NonNull
  public final InteractiveDrawableBinding textModeDrawableContainer;

  @NonNull
  public final TextView tapToType;

  @NonNull
  public final DrawView drawTextMode;

  /**
   * A plain View with no cast, so any view type under this id is accepted.
   */
  @NonNull
  public final View touchStealer;

  private CameraScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnswerModeBinding bottomBar, @NonNull CameraModeBinding previewComponents,
      @NonNull GLSurfaceView gifRenderSurface, @NonNull ImageView background,
      @NonNull BackgroundImagesBinding backgroundImages, @NonNull CameraViewBinding cameraPreview,
      @NonNull CameraCaptureBinding captureControls, @NonNull DrawingToolbarBinding drawingOverlay,
      @NonNull GifSearchScreen gifMode, @NonNull FrameLayout gradients,
      @NonNull LoadingLayoutBinding loading, @NonNull PermissionsRationaleBinding permissionsRationale,
      @NonNull MediaPreviewBinding previewControls, @NonNull SharePostBinding sendControls,
      @NonNull CaptionEditorBinding textEdit, @NonNull TextModeBinding textModeControls,
      @NonNull GifStickerPickerBinding stickerOverlay, @NonNull ViewStub mediaQuestionStub,
      @NonNull InteractiveDrawableBinding textModeDrawableContainer, @NonNull TextView tapToType,
      @NonNull DrawView drawTextMode, @NonNull View touchStealer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.previewComponents = previewComponents;
    this.gifRenderSurface = gifRenderSurface;
    this.background = background;
    this.backgroundImages = backgroundImages;
    this.cameraPreview = cameraPreview;
    this.captureControls = captureControls;
    this.drawingOverlay = drawingOverlay;
    this.gifMode = gifMode;
    this.gradients = gradients;
    this.loading = loading;
    this.permissionsRationale = permissionsRationale;
    this.previewControls = previewControls;
    this.sendControls = sendControls;
    this.textEdit = textEdit;
    this.textModeControls = textModeControls;
    this.stickerOverlay = stickerOverlay;
    this.mediaQuestionStub = mediaQuestionStub;
    this.textModeDrawableContainer = textModeDrawableContainer;
    this.tapToType = tapToType;
    this.drawTextMode = drawTextMode;
    this.touchStealer = touchStealer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the error.
    int id;
    // Example trace: if layout_gif_mode is absent, the eight earlier lookups and their nested
    // binds have already run, id holds R.id.layout_gif_mode at the break, the error names it, and
    // the objects built so far are discarded.
    missingId: {
      id = R.id.container_bottom_bar;
      View containerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomBar == null) {
        break missingId;
      }
      // Wrapping happens straight after the container is found, so an exception from a nested bind
      // is raised before any later id is checked.
      AnswerModeBinding bottomBar = AnswerModeBinding.bind(containerBottomBar);

      id = R.id.container_preview_components;
      View containerPreviewComponents = ViewBindings.findChildViewById(rootView, id);
      if (containerPreviewComponents == null) {
        break missingId;
      }
      // CameraModeBinding.bind casts this container to ScalingFrameLayout once its own three
      // lookups pass, so a container of another type fails with ClassCastException here.
      CameraModeBinding previewComponents = CameraModeBinding.bind(containerPreviewComponents);

      id = R.id.gif_mode_render_surface;
      // Direct casts like this throw ClassCastException if a view with this id exists but is of
      // another type; a subclass of the target type still passes.
      GLSurfaceView gifRenderSurface = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (gifRenderSurface == null) {
        break missingId;
      }

      id = R.id.img_answer_background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.layout_background_images;
      View layoutBackgroundImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundImages == null) {
        break missingId;
      }
      BackgroundImagesBinding backgroundImages = BackgroundImagesBinding.bind(layoutBackgroundImages);

      id = R.id.layout_camera_preview;
      View layoutCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraPreview == null) {
        break missingId;
      }
      CameraViewBinding cameraPreview = CameraViewBinding.bind(layoutCameraPreview);

      id = R.id.layout_capture_controls;
      View layoutCaptureControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptureControls == null) {
        break missingId;
      }
      CameraCaptureBinding captureControls = CameraCaptureBinding.bind(layoutCaptureControls);

      id = R.id.layout_drawing_overlay;
      View layoutDrawingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawingOverlay == null) {
        break missingId;
      }
      DrawingToolbarBinding drawingOverlay = DrawingToolbarBinding.bind(layoutDrawingOverlay);

      id = R.id.layout_gif_mode;
      View layoutGifMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGifMode == null) {
        break missingId;
      }
      GifSearchScreen gifMode = GifSearchScreen.bind(layoutGifMode);

      id = R.id.layout_gradients;
      FrameLayout gradients = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (gradients == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LoadingLayoutBinding loading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.layout_permissions_rationale;
      View layoutPermissionsRationale = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionsRationale == null) {
        break missingId;
      }
      PermissionsRationaleBinding permissionsRationale = PermissionsRationaleBinding.bind(layoutPermissionsRationale);

      id = R.id.layout_preview_controls;
      View layoutPreviewControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewControls == null) {
        break missingId;
      }
      MediaPreviewBinding previewControls = MediaPreviewBinding.bind(layoutPreviewControls);

      id = R.id.layout_send_controls;
      View layoutSendControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendControls == null) {
        break missingId;
      }
      SharePostBinding sendControls = SharePostBinding.bind(layoutSendControls);

      id = R.id.layout_text_edit;
      View layoutTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextEdit == null) {
        break missingId;
      }
      CaptionEditorBinding textEdit = CaptionEditorBinding.bind(layoutTextEdit);

      id = R.id.layout_text_mode_controls;
      View layoutTextModeControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextModeControls == null) {
        break missingId;
      }
      TextModeBinding textModeControls = TextModeBinding.bind(layoutTextModeControls);

      id = R.id.sticker_overlay;
      View stickerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (stickerOverlay == null) {
        break missingId;
      }
      // The raw view already uses the name stickerOverlay, so the binding is called
      // stickerOverlay1; it is this binding, not the raw view, that fills the stickerOverlay
      // field.
      GifStickerPickerBinding stickerOverlay1 = GifStickerPickerBinding.bind(stickerOverlay);

      id = R.id.stub_layout_media_question_container;
      ViewStub mediaQuestionStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (mediaQuestionStub == null) {
        break missingId;
      }

      id = R.id.text_mode_interactive_drawable_container;
      View textModeInteractiveDrawableContainer = ViewBindings.findChildViewById(rootView, id);
      if (textModeInteractiveDrawableContainer == null) {
        break missingId;
      }
      // A second InteractiveDrawableBinding: CameraModeBinding wraps one under its own container,
      // while this one is looked up from the screen root.
      InteractiveDrawableBinding textModeDrawableContainer = InteractiveDrawableBinding.bind(textModeInteractiveDrawableContainer);

      id = R.id.text_tap_to_type;
      TextView tapToType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tapToType == null) {
        break missingId;
      }

      id = R.id.view_draw_textmode;
      DrawView drawTextMode = (DrawView) ViewBindings.findChildViewById(rootView, id);
      if (drawTextMode == null) {
        break missingId;
      }

      id = R.id.view_touch_stealer;
      View touchStealer = ViewBindings.findChildViewById(rootView, id);
      if (touchStealer == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
      // children were found.
      return new CameraScreenBinding((ConstraintLayout) rootView, bottomBar, previewComponents,
          gifRenderSurface, background, backgroundImages, cameraPreview, captureControls,
          drawingOverlay, gifMode, gradients, loading, permissionsRationale, previewControls,
          sendControls, textEdit, textModeControls, stickerOverlay1, mediaQuestionStub,
          textModeDrawableContainer, tapToType, drawTextMode, touchStealer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message;
    // callers catching this failure must expect a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
