/*
 * Binds the reaction capture screen's root ConstraintLayout to the same nine children, under the
 * same ids and in the same order, as FragmentMediaQuestionAnswerCaptureBinding. A GLSurfaceView
 * and a DrawView are taken directly, and the seven included layouts are each wrapped by their own
 * binding's bind. bind stops at the first missing id, breaking out of a labeled block and throwing
 * a NullPointerException with that id's resource name, so callers get either a complete binding or
 * an exception. getRoot returns the root view passed to bind, cast to ConstraintLayout.
 */
package databinding;

import android.opengl.GLSurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.AnswerModeBinding;
import app.ui.binding.CameraModeBinding;
import app.ui.binding.DrawingToolbarBinding;
import app.ui.binding.GifSearchScreen;
import app.ui.binding.LoadingLayoutBinding;
import app.ui.binding.PermissionsRationaleBinding;
import app.ui.binding.SharePostBinding;
import com.divyanshu.draw.widget.DrawView;
import cool.app.R;
import androidx.viewbinding.ViewBinding;

/**
 * Binds fragment_reaction_capture: the regions the reaction capture reads (as the answer capture's binding), each in its own binding.
 */
public final class FragmentReactionCaptureBinding implements ViewBinding {
  /**
   * bind fills this by casting the root view, so inflating a layout whose root is not a
   * ConstraintLayout ends in ClassCastException after all children are found.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AnswerModeBinding containerBottomBar;

  @NonNull
  public final CameraModeBinding containerPreviewComponents;

  /**
   * Assigned from a generic lookup, so a view of another class under gif_mode_render_surface fails
   * with ClassCastException rather than with the missing-id exception.
   */
  @NonNull
  public final GLSurfaceView gifModeRenderSurface;

  @NonNull
  public final DrawingToolbarBinding layoutDrawingOverlay;

  @NonNull
  public final GifSearchScreen layoutGifMode;

  /**
   * Comes from the id layout_loading, so an error about this field reports layout_loading.
   */
  @NonNull
  public final LoadingLayoutBinding loading;

  @NonNull
  public final PermissionsRationaleBinding layoutPermissionsRationale;

  @NonNull
  public final SharePostBinding layoutSendControls;

  /**
   * Taken directly as a DrawView, so a mismatched class fails on the cast, not on the null check.
   */
  @NonNull
  public final DrawView viewDrawTextmode;

  private FragmentReactionCaptureBinding(@NonNull ConstraintLayout root,
      @NonNull AnswerModeBinding containerBottomBar,
      @NonNull CameraModeBinding containerPreviewComponents,
      @NonNull GLSurfaceView gifModeRenderSurface,
      @NonNull DrawingToolbarBinding layoutDrawingOverlay,
      @NonNull GifSearchScreen layoutGifMode,
      @NonNull LoadingLayoutBinding loading,
      @NonNull PermissionsRationaleBinding layoutPermissionsRationale,
      @NonNull SharePostBinding layoutSendControls,
      @NonNull DrawView viewDrawTextmode) {
    this.root = root;
    this.containerBottomBar = containerBottomBar;
    this.containerPreviewComponents = containerPreviewComponents;
    this.gifModeRenderSurface = gifModeRenderSurface;
    this.layoutDrawingOverlay = layoutDrawingOverlay;
    this.layoutGifMode = layoutGifMode;
    this.loading = loading;
    this.layoutPermissionsRationale = layoutPermissionsRationale;
    this.layoutSendControls = layoutSendControls;
    this.viewDrawTextmode = viewDrawTextmode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentReactionCaptureBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so the exception after a break names exactly the view
    // that was absent.
    missingId: {
      id = R.id.container_bottom_bar;
      View containerBottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomBarView == null) {
        break missingId;
      }
      // A nested bind runs at once, so if it throws for an id inside this included layout, that is
      // reported before any later top-level id is checked.
      AnswerModeBinding containerBottomBar = AnswerModeBinding.bind(containerBottomBarView);

      id = R.id.container_preview_components;
      View containerPreviewComponentsView = ViewBindings.findChildViewById(rootView, id);
      if (containerPreviewComponentsView == null) {
        break missingId;
      }
      CameraModeBinding containerPreviewComponents = CameraModeBinding.bind(containerPreviewComponentsView);

      id = R.id.gif_mode_render_surface;
      // Used as it is, with no nested binding, like the DrawView at the end.
      GLSurfaceView gifModeRenderSurface = ViewBindings.findChildViewById(rootView, id);
      if (gifModeRenderSurface == null) {
        break missingId;
      }

      id = R.id.layout_drawing_overlay;
      View layoutDrawingOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawingOverlayView == null) {
        break missingId;
      }
      DrawingToolbarBinding layoutDrawingOverlay = DrawingToolbarBinding.bind(layoutDrawingOverlayView);

      id = R.id.layout_gif_mode;
      View layoutGifModeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGifModeView == null) {
        break missingId;
      }
      GifSearchScreen layoutGifMode = GifSearchScreen.bind(layoutGifModeView);

      id = R.id.layout_loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Uses the same included layout type and id as the loading region in the other bindings of
      // this package.
      LoadingLayoutBinding loading = LoadingLayoutBinding.bind(loadingView);

      id = R.id.layout_permissions_rationale;
      View layoutPermissionsRationaleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionsRationaleView == null) {
        break missingId;
      }
      PermissionsRationaleBinding layoutPermissionsRationale = PermissionsRationaleBinding.bind(layoutPermissionsRationaleView);

      id = R.id.layout_send_controls;
      View layoutSendControlsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendControlsView == null) {
        break missingId;
      }
      SharePostBinding layoutSendControls = SharePostBinding.bind(layoutSendControlsView);

      id = R.id.view_draw_textmode;
      DrawView viewDrawTextmode = ViewBindings.findChildViewById(rootView, id);
      if (viewDrawTextmode == null) {
        break missingId;
      }

      // Every child has been found and bound before the root is cast.
      return new FragmentReactionCaptureBinding((ConstraintLayout) rootView, containerBottomBar, containerPreviewComponents, gifModeRenderSurface, layoutDrawingOverlay, layoutGifMode, loading, layoutPermissionsRationale, layoutSendControls, viewDrawTextmode);
    }
    // Only a break reaches this point, and id still holds the failed id, whose resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
