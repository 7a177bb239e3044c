/*
 * Holds direct references to fourteen child views of a layout whose root is a ConstraintLayout, so
 * callers reach them as fields instead of repeated lookups. The static bind method walks the
 * root's descendants by resource id in a fixed order, collects each view and passes them all to
 * the private constructor, which nothing else calls. The first id that finds nothing ends the walk
 * and becomes a NullPointerException naming that id, so a returned binding has every field set.
 * The fields are final, so a binding stays tied to the views it was first bound to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class AnswerPreviewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it already narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnShareAnswer;

    @NonNull
    public final FrameLayout hintAddToHighlight;

    @NonNull
    public final AppCompatImageView imgHighlighted;

    /**
     * Typed as GifImageView from pl.droidsonroids.gif, so the view under img_swipe_up_animation
     * must be that class or a subclass, or bind throws ClassCastException at its lookup.
     */
    @NonNull
    public final GifImageView imgSwipeUpAnimation;

    @NonNull
    public final AppCompatImageView imgUploadFailed;

    @NonNull
    public final ConstraintLayout layoutBottomIcons;

    @NonNull
    public final LinearLayout likesCountContainer;

    @NonNull
    public final ProgressBar progressBarUploading;

    @NonNull
    public final AppCompatTextView textLikesCountPreview;

    @NonNull
    public final TextView textTryAgain;

    @NonNull
    public final TextView textUploadFailed;

    @NonNull
    public final TextView textUploading;

    @NonNull
    public final AppCompatTextView textViewsCountPreview;

    @NonNull
    public final LinearLayout viewsCountContainer;

    /**
     * Only bind calls this, after every lookup has succeeded. Several parameters share a type, so
     * swapping two of them would still compile; the order here must match the positional call in
     * bind.
     */
    private AnswerPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnShareAnswer, @NonNull FrameLayout hintAddToHighlight,
            @NonNull AppCompatImageView imgHighlighted, @NonNull GifImageView imgSwipeUpAnimation,
            @NonNull AppCompatImageView imgUploadFailed,
            @NonNull ConstraintLayout layoutBottomIcons, @NonNull LinearLayout likesCountContainer,
            @NonNull ProgressBar progressBarUploading,
            @NonNull AppCompatTextView textLikesCountPreview, @NonNull TextView textTryAgain,
            @NonNull TextView textUploadFailed, @NonNull TextView textUploading,
            @NonNull AppCompatTextView textViewsCountPreview,
            @NonNull LinearLayout viewsCountContainer) {
        this.rootView = rootView;
        this.btnShareAnswer = btnShareAnswer;
        this.hintAddToHighlight = hintAddToHighlight;
        this.imgHighlighted = imgHighlighted;
        this.imgSwipeUpAnimation = imgSwipeUpAnimation;
        this.imgUploadFailed = imgUploadFailed;
        this.layoutBottomIcons = layoutBottomIcons;
        this.likesCountContainer = likesCountContainer;
        this.progressBarUploading = progressBarUploading;
        this.textLikesCountPreview = textLikesCountPreview;
        this.textTryAgain = textTryAgain;
        this.textUploadFailed = textUploadFailed;
        this.textUploading = textUploading;
        this.textViewsCountPreview = textViewsCountPreview;
        this.viewsCountContainer = viewsCountContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Accepts any View but ends by casting it to ConstraintLayout, so a root of another class
     * passes all fourteen lookups and then throws ClassCastException.
     */
    @NonNull
    public static AnswerPreviewBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was looked up last.
        int id;
        // The labelled block lets each failed lookup jump straight to the error code after it, and
        // its last statement returns, so control reaches that code only through a break. The label
        // and the later String share the name missingId without clashing, because Java keeps
        // labels and variables in separate namespaces.
        missingId: {
            id = R.id.btn_share_answer;
            // findChildViewById is generic, so the cast to AppCompatImageView happens at this
            // assignment; a view with this id but another class throws ClassCastException here and
            // never reaches the null check.
            AppCompatImageView btnShareAnswer = ViewBindings.findChildViewById(rootView, id);
            if (btnShareAnswer == null) {
                break missingId;
            }

            // Reached only once btn_share_answer is found. If hint_add_to_highlight is absent, id
            // now holds R.id.hint_add_to_highlight, the break skips the rest, and the message
            // names that id rather than the earlier one.
            id = R.id.hint_add_to_highlight;
            FrameLayout hintAddToHighlight = ViewBindings.findChildViewById(rootView, id);
            if (hintAddToHighlight == null) {
                break missingId;
            }

            id = R.id.img_highlighted;
            AppCompatImageView imgHighlighted = ViewBindings.findChildViewById(rootView, id);
            if (imgHighlighted == null) {
                break missingId;
            }

            id = R.id.img_swipe_up_animation;
            GifImageView imgSwipeUpAnimation = ViewBindings.findChildViewById(rootView, id);
            if (imgSwipeUpAnimation == null) {
                break missingId;
            }

            id = R.id.img_upload_failed;
            AppCompatImageView imgUploadFailed = ViewBindings.findChildViewById(rootView, id);
            if (imgUploadFailed == null) {
                break missingId;
            }

            id = R.id.layout_bottom_icons;
            ConstraintLayout layoutBottomIcons = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomIcons == null) {
                break missingId;
            }

            id = R.id.likes_count_container;
            LinearLayout likesCountContainer = ViewBindings.findChildViewById(rootView, id);
            if (likesCountContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar_uploading;
            ProgressBar progressBarUploading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarUploading == null) {
                break missingId;
            }

            id = R.id.text_likes_count_preview;
            AppCompatTextView textLikesCountPreview = ViewBindings.findChildViewById(rootView, id);
            if (textLikesCountPreview == null) {
                break missingId;
            }

            id = R.id.text_try_again;
            TextView textTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (textTryAgain == null) {
                break missingId;
            }

            id = R.id.text_upload_failed;
            TextView textUploadFailed = ViewBindings.findChildViewById(rootView, id);
            if (textUploadFailed == null) {
                break missingId;
            }

            id = R.id.text_uploading;
            TextView textUploading = ViewBindings.findChildViewById(rootView, id);
            if (textUploading == null) {
                break missingId;
            }

            id = R.id.text_views_count_preview;
            AppCompatTextView textViewsCountPreview = ViewBindings.findChildViewById(rootView, id);
            if (textViewsCountPreview == null) {
                break missingId;
            }

            id = R.id.views_count_container;
            LinearLayout viewsCountContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewsCountContainer == null) {
                break missingId;
            }

            // The fourteen views go in field order; reaching this line means none of them was
            // null.
            return new AnswerPreviewBinding((ConstraintLayout) rootView, btnShareAnswer, hintAddToHighlight, imgHighlighted, imgSwipeUpAnimation, imgUploadFailed, layoutBottomIcons, likesCountContainer, progressBarUploading, textLikesCountPreview, textTryAgain, textUploadFailed, textUploading, textViewsCountPreview, viewsCountContainer);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows the id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
