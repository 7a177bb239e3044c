/*
 * Holds the views of a GL preview layout whose FrameLayout root contains a hidden GLTextureView, a
 * GLImageView and a GLVideoPlayerView. Only bind is offered, so the caller supplies an inflated
 * root. bind looks up the three views in order and returns them together, or throws naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.render.opengl.GLTextureView;
import cool.f3.ui.capture.controllers.preview.image.GLImageView;
import cool.f3.ui.capture.controllers.preview.video.GLVideoPlayerView;

@SuppressWarnings("NullableProblems")
public final class GlPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Looked up first, so if several views are absent the error names gl_hidden_surface.
     */
    @NonNull
    public final GLTextureView glHiddenSurface;

    @NonNull
    public final GLImageView glImageSurfaceView;

    @NonNull
    public final GLVideoPlayerView surfaceVideoPlayer;

    private GlPreviewBinding(@NonNull FrameLayout rootLayout,
                             @NonNull GLTextureView glHiddenSurface,
                             @NonNull GLImageView glImageSurfaceView,
                             @NonNull GLVideoPlayerView surfaceVideoPlayer) {
        this.rootLayout = rootLayout;
        this.glHiddenSurface = glHiddenSurface;
        this.glImageSurfaceView = glImageSurfaceView;
        this.surfaceVideoPlayer = surfaceVideoPlayer;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
      
        return rootLayout;
    }

    @NonNull
    public static GlPreviewBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last assigned value is still
        // readable on the error path after a break.
        int id;
        missingId: {
        
            id = R.id.gl_hidden_surface;
            GLTextureView glHiddenSurface = ViewBindings.findChildViewById(rootView, id);
            if (glHiddenSurface == null) {
                break missingId;
            }

            id = R.id.gl_image_surface_view;
            GLImageView glImageSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (glImageSurfaceView == null) {
                break missingId;
            }

            id = R.id.surface_video_player;
            GLVideoPlayerView surfaceVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (surfaceVideoPlayer == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null. The root must be a
            // FrameLayout or the cast throws ClassCastException.
            return new GlPreviewBinding((FrameLayout) rootView, glHiddenSurface, glImageSurfaceView,
                    surfaceVideoPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    
}
