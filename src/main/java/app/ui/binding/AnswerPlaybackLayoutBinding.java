/*
 * Wraps the answer page's root view with typed references to its photo view and video texture
 * surface. bind finds both by id under the root and casts the root itself, giving a binding only
 * when both views exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnswerViewGroup;
import cool.f3.ui.widget.textureview.ScalingTextureView;

/**
 * Binds the media of an answer page: the photo and the video surface inside the answer view
 * group, which is the root.
 */
public final class AnswerPlaybackLayoutBinding implements ViewBinding {
    @NonNull
    private final AnswerViewGroup rootView;

    @NonNull
    public final ImageView imgPicture;

    @NonNull
    public final ScalingTextureView videoAnswer;

    private AnswerPlaybackLayoutBinding(@NonNull AnswerViewGroup rootView, @NonNull ImageView imgPicture,
            @NonNull ScalingTextureView videoAnswer) {
        this.rootView = rootView;
        this.imgPicture = imgPicture;
        this.videoAnswer = videoAnswer;
    }

    @Override
    @NonNull
    public AnswerViewGroup getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first id missing under rootView.
     */
    @NonNull
    public static AnswerPlaybackLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on a miss, the id passed to getResourceName is the one
        // that failed.
        int id = R.id.img_picture;
        ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
        if (imgPicture != null) {
            id = R.id.surface_video;
            ScalingTextureView videoAnswer = ViewBindings.findChildViewById(rootView, id);
            if (videoAnswer != null) {
                // The cast assumes the inflated root is an AnswerViewGroup; any other root throws
                // ClassCastException here rather than the NullPointerException below.
                return new AnswerPlaybackLayoutBinding((AnswerViewGroup) rootView, imgPicture, videoAnswer);
            }
        }
        // Reached when either lookup returned null; if the picture is missing, the video surface
        // is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
