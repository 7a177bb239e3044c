/*
 * Binds the full camera screen: a ConstraintLayout root holding fifteen included sub-layouts, each
 * wrapped in its own binding class, plus seven views referenced directly. Those seven are a GL
 * surface, a background image, a gradients frame, a ViewStub, a tap-to-type text, a DrawView and a
 * plain View. bind walks the ids in a fixed order. For each sub-layout it finds the container view
 * and hands it straight to that layout's own bind, so the hierarchy is checked from the top down.
 * The first id that cannot be found, at either level, stops the whole bind with an exception.
 * Callers then reach inner views through the nested binding fields, for example bottomBar's own
 * fields.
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

public final class CameraScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the other fields typed as bindings refer to included sub-layouts rather than
   * single views. Each one was built by that layout's own bind from the container found under this
   * root.
   */
  @NonNull
  public final AnswerModeBinding bottomBar;

  @NonNull
  public final CameraModeBinding previewComponents;

  @NonNull
  public final GLSurfaceView gifSurface;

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

  @NonNull
  public final GifSearchScreen gifMode;

  @NonNull
  public final FrameLayout gradientsLayout;

  @NonNull
  public final LoadingLayoutBinding loadingLayout;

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
   * This field keeps the ViewStub object itself. Inflating the stub removes it from its parent, so
   * after that this reference no longer points into the visible hierarchy.
   */
  @NonNull
  public final ViewStub thumbnailStub;

  @NonNull
  public final InteractiveDrawableBinding interactiveDrawable;

  @NonNull
  public final TextView tapToTypeText;

  @NonNull
  public final DrawView drawTextView;

  @NonNull
  public final View touchStealer;

  private CameraScreenBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final AnswerModeBinding bottomBar,
      @NonNull final CameraModeBinding previewComponents, @NonNull final GLSurfaceView gifSurface,
      @NonNull final ImageView background, @NonNull final BackgroundImagesBinding backgroundImages,
      @NonNull final CameraViewBinding cameraPreview, @NonNull final CameraCaptureBinding captureControls,
      @NonNull final DrawingToolbarBinding drawingOverlay, @NonNull final GifSearchScreen gifMode,
      @NonNull final FrameLayout gradientsLayout, @NonNull final LoadingLayoutBinding loadingLayout,
      @NonNull final PermissionsRationaleBinding permissionsRationale,
      @NonNull final MediaPreviewBinding previewControls, @NonNull final SharePostBinding sendControls,
      @NonNull final CaptionEditorBinding textEdit, @NonNull final TextModeBinding textModeControls,
      @NonNull final GifStickerPickerBinding stickerOverlay, @NonNull final ViewStub thumbnailStub,
      @NonNull final InteractiveDrawableBinding interactiveDrawable, @NonNull final TextView tapToTypeText,
      @NonNull final DrawView drawTextView, @NonNull final View touchStealer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.previewComponents = previewComponents;
    this.gifSurface = gifSurface;
    this.background = background;
    this.backgroundImages = backgroundImages;
    this.cameraPreview = cameraPreview;
    this.captureControls = captureControls;
    this.drawingOverlay = drawingOverlay;
    this.gifMode = gifMode;
    this.gradientsLayout = gradientsLayout;
    this.loadingLayout = loadingLayout;
    this.permissionsRationale = permissionsRationale;
    this.previewControls = previewControls;
    this.sendControls = sendControls;
    this.textEdit = textEdit;
    this.textModeControls = textModeControls;
    this.stickerOverlay = stickerOverlay;
    this.thumbnailStub = thumbnailStub;
    this.interactiveDrawable = interactiveDrawable;
    this.tapToTypeText = tapToTypeText;
    this.drawTextView = drawTextView;
    this.touchStealer = touchStealer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScreenBinding2 bind(@NonNull final View rootView) {
    // Each step records the id so a missing view can be named in the error.
    int id;
    // All twenty-two lookups share this labeled block. A break skips the constructor and falls
    // through to the error that follows the block.
    missingId: {
      id = R.id.container_bottom_bar;
      // The single local view is reused for every sub-layout container. Only the binding built
      // from it is kept, not the container view itself.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // The nested bind runs at once on the found container. It can throw its own exception naming
      // an id inside that sub-layout, or fail its own root cast. In either case this method stops
      // before any later id here is checked.
      final AnswerModeBinding binding_bottomBar = AnswerModeBinding.bind(view);

      id = R.id.container_preview_components;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final CameraModeBinding binding_previewComponents = CameraModeBinding.bind(view);

      id = R.id.gif_mode_render_surface;
      // Direct views are assigned from the generic lookup. A view with this id but a different
      // class throws ClassCastException on this line rather than breaking out.
      final GLSurfaceView gifSurface = ViewBindings.findChildViewById(rootView, id);
      if (gifSurface == null) {
        break missingId;
      }

      id = R.id.img_answer_background;
      final ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.layout_background_images;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final BackgroundImagesBinding binding_backgroundImages = BackgroundImagesBinding.bind(view);

      id = R.id.layout_camera_preview;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final CameraViewBinding binding_cameraPreview = CameraViewBinding.bind(view);

      id = R.id.layout_capture_controls;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final CameraCaptureBinding binding_captureControls = CameraCaptureBinding.bind(view);

      id = R.id.layout_drawing_overlay;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final DrawingToolbarBinding binding_drawingOverlay = DrawingToolbarBinding.bind(view);

      id = R.id.layout_gif_mode;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      // GifSearchScreen is used like the other binding classes: the found container is passed to
      // its static bind.
      final GifSearchScreen binding_gifMode = GifSearchScreen.bind(view);

      id = R.id.layout_gradients;
      final FrameLayout gradientsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradientsLayout == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(view);

      id = R.id.layout_permissions_rationale;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final PermissionsRationaleBinding binding_permissionsRationale = PermissionsRationaleBinding.bind(view);

      id = R.id.layout_preview_controls;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final MediaPreviewBinding binding_previewControls = MediaPreviewBinding.bind(view);

      id = R.id.layout_send_controls;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final SharePostBinding binding_sendControls = SharePostBinding.bind(view);

      id = R.id.layout_text_edit;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final CaptionEditorBinding binding_textEdit = CaptionEditorBinding.bind(view);

      id = R.id.layout_text_mode_controls;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final TextModeBinding binding_textModeControls = TextModeBinding.bind(view);

      id = R.id.sticker_overlay;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final GifStickerPickerBinding binding_stickerOverlay = GifStickerPickerBinding.bind(view);

      id = R.id.stub_layout_media_thumbnail_container;
      // The lookup can only find the stub while it is still in the hierarchy, so bind must run
      // before the stub has been inflated.
      final ViewStub thumbnailStub = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailStub == null) {
        break missingId;
      }

      id = R.id.text_mode_interactive_drawable_container;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      final InteractiveDrawableBinding binding_interactiveDrawable = InteractiveDrawableBinding.bind(view);

      id = R.id.text_tap_to_type;
      final TextView tapToTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tapToTypeText == null) {
        break missingId;
      }

      id = R.id.view_draw_textmode;
      final DrawView drawTextView = ViewBindings.findChildViewById(rootView, id);
      if (drawTextView == null) {
        break missingId;
      }

      id = R.id.view_touch_stealer;
      // This is the last lookup. Reaching the constructor below means every one of the twenty-two
      // ids was found and every nested bind returned.
      final View touchStealer = ViewBindings.findChildViewById(rootView, id);
      if (touchStealer == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one to one. Swapping two of the
      // same type, such as two nested bindings, would compile but wire the wrong fields.
      return new CameraScreenBinding2((ConstraintLayout) rootView, binding_bottomBar,
          binding_previewComponents, gifSurface, background, binding_backgroundImages,
          binding_cameraPreview, binding_captureControls, binding_drawingOverlay, binding_gifMode,
          gradientsLayout, binding_loadingLayout, binding_permissionsRationale,
          binding_previewControls, binding_sendControls, binding_textEdit, binding_textModeControls,
          binding_stickerOverlay, thumbnailStub, binding_interactiveDrawable, tapToTypeText,
          drawTextView, touchStealer);
    }
    // id holds the first top-level id that was not found. A failure inside a nested bind never
    // reaches this line, because that bind throws its own error.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
