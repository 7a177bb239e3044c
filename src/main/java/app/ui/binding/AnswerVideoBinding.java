/*
 * Binds a layout whose root is a FrameLayout to typed references for a liked-state image, a
 * picture, a gradient container, a loading spinner and a scaling texture view. bind checks the
 * five children in declaration order and returns only when all are present; otherwise it throws,
 * naming the first absent ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.textureview.ScalingTextureView;

public final class AnswerVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imgLiked;

    @NonNull
    public final ImageView imgPicture;

    @NonNull
    public final FrameLayout layoutGradients;

    @NonNull
    public final ProgressBar progressLoadingAnswer;

    /**
     * If the view under surface_video is of another class, the typed assignment in bind fails with
     * a ClassCastException instead of taking the missing-view path.
     */
    @NonNull
    public final ScalingTextureView surfaceVideo;

    private AnswerVideoBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imgLiked,
            @NonNull ImageView imgPicture, @NonNull FrameLayout layoutGradients,
            @NonNull ProgressBar progressLoadingAnswer, @NonNull ScalingTextureView surfaceVideo) {
        this.rootView = rootView;
        this.imgLiked = imgLiked;
        this.imgPicture = imgPicture;
        this.layoutGradients = layoutGradients;
        this.progressLoadingAnswer = progressLoadingAnswer;
        this.surfaceVideo = surfaceVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnswerVideoBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID when the block is left.
        int id;
        missingId: {
            id = R.id.img_liked;
            // A null result means no view with this ID exists under the root, and that null is the
            // only signal that stops the walk.
            AppCompatImageView imgLiked = ViewBindings.findChildViewById(rootView, id);
            if (imgLiked == null) {
                break missingId;
            }

            id = R.id.img_picture;
            ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
            if (imgPicture == null) {
                break missingId;
            }

            id = R.id.layout_gradients;
            FrameLayout layoutGradients = ViewBindings.findChildViewById(rootView, id);
            if (layoutGradients == null) {
                break missingId;
            }

            id = R.id.progress_loading_answer;
            ProgressBar progressLoadingAnswer = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingAnswer == null) {
                break missingId;
            }

            id = R.id.surface_video;
            ScalingTextureView surfaceVideo = ViewBindings.findChildViewById(rootView, id);
            if (surfaceVideo == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the root itself must be a FrameLayout,
            // or the cast throws.
            return new AnswerVideoBinding((FrameLayout) rootView, imgLiked, imgPicture,
                    layoutGradients, progressLoadingAnswer, surfaceVideo);
        }
        // With id still holding the failing ID, e.g. progress_loading_answer when only that view
        // is missing, the thrown message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
