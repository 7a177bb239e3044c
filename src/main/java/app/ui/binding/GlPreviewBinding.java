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

/**
 * Exposes the three GL surfaces of the preview layout; all three must be present for bind to
 * succeed.
 */
@SuppressWarnings("NullableProblems")
public final class GlPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final GLTextureView hiddenSurfaceView;

    @NonNull
    public final GLImageView imageSurfaceView;

    @NonNull
    public final GLVideoPlayerView videoPlayerView;

    private GlPreviewBinding(@NonNull FrameLayout rootLayout,
                             @NonNull GLTextureView hiddenSurfaceView,
                             @NonNull GLImageView imageSurfaceView,
                             @NonNull GLVideoPlayerView videoPlayerView) {
        this.rootLayout = rootLayout;
        this.hiddenSurfaceView = hiddenSurfaceView;
        this.imageSurfaceView = imageSurfaceView;
        this.videoPlayerView = videoPlayerView;
    }

    @Override
    public @NonNull FrameLayout getRoot() {
      
        return rootLayout;
    }

    @NonNull
    public static GlPreviewBinding bind(@NonNull View rootView) {
        // id is updated before every lookup so the exception can name the surface that was absent;
        // lookups run in field order, so when several are missing only the first is reported.
        int id;
        missingId: {
        
            id = R.id.gl_hidden_surface;
            GLTextureView hiddenSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenSurfaceView == null) {
                break missingId;
            }

            id = R.id.gl_image_surface_view;
            GLImageView imageSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (imageSurfaceView == null) {
                break missingId;
            }

            id = R.id.surface_video_player;
            GLVideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }

            // The root itself is not looked up, only cast; a root of another type fails here with
            // ClassCastException rather than the NullPointerException below.
            return new GlPreviewBinding((FrameLayout) rootView, hiddenSurfaceView, imageSurfaceView,
                    videoPlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    
}
