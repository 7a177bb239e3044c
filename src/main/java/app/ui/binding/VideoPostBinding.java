/*
 * Binds a full-screen video post layout rooted in a FrameLayout. Its children are an answer view
 * group; close, more-options and reply controls; a follow checkbox; three containers; three
 * images; a progress bar; a scaling texture view for video; a username text; and two gradient
 * views. bind walks sixteen child IDs in a fixed order, each step nested inside the success of the
 * one before. It either returns a binding with every field set or throws an exception naming the
 * first ID it could not find. Callers use the public final fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;
import cool.f3.ui.widget.AnswerViewGroup;
import cool.f3.ui.widget.Checkbox;
import cool.f3.ui.widget.textureview.ScalingTextureView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPostBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AnswerViewGroup answerViewGroup;

    /**
     * Bound to btn_close. ShareTopicBinding types that same ID as AppCompatImageView, while here
     * any ImageView is accepted.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final AppCompatImageView moreOptionsButton;

    @NonNull
    public final AppCompatTextView replyButton;

    /**
     * Checkbox is the widget class from cool.f3.ui.widget, not android.widget.CheckBox, and the
     * import decides which type the view must have.
     */
    @NonNull
    public final Checkbox followCheckbox;

    @NonNull
    public final ConstraintLayout avatarContainer;

    @NonNull
    public final FrameLayout controlsContainer;

    /**
     * container_controls and container_top_controls are separate IDs with different required
     * types, FrameLayout and ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout topControlsContainer;

    /**
     * Bound to img_avatar, the same ID GiphyMessageBinding uses, and both require only an
     * ImageView.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView pictureImage;

    @NonNull
    public final AppCompatImageView verifiedImage;

    /**
     * Bound to R.id.progress, not the progress_bar ID that GiphyMessageBinding uses.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Must be a ScalingTextureView; a plain TextureView under surface_video would fail the
     * implicit cast in bind.
     */
    @NonNull
    public final ScalingTextureView videoSurface;

    @NonNull
    public final AppCompatTextView usernameText;

    /**
     * Both gradient fields are typed as plain View, so any view class at view_bottom_gradient and
     * view_top_gradient is accepted.
     */
    @NonNull
    public final View bottomGradient;

    @NonNull
    public final View topGradient;

    /**
     * The constructor is private, so bind is the only source of instances, and bind passes only
     * non-null lookups into it.
     */
    private VideoPostBinding(@NonNull FrameLayout rootView, @NonNull AnswerViewGroup answerViewGroup,
            @NonNull ImageView closeButton, @NonNull AppCompatImageView moreOptionsButton,
            @NonNull AppCompatTextView replyButton, @NonNull Checkbox followCheckbox,
            @NonNull ConstraintLayout avatarContainer, @NonNull FrameLayout controlsContainer,
            @NonNull ConstraintLayout topControlsContainer, @NonNull ImageView avatarImage,
            @NonNull ImageView pictureImage, @NonNull AppCompatImageView verifiedImage,
            @NonNull ProgressBar progressBar, @NonNull ScalingTextureView videoSurface,
            @NonNull AppCompatTextView usernameText, @NonNull View bottomGradient, @NonNull View topGradient) {
        this.rootView = rootView;
        this.answerViewGroup = answerViewGroup;
        this.closeButton = closeButton;
        this.moreOptionsButton = moreOptionsButton;
        this.replyButton = replyButton;
        this.followCheckbox = followCheckbox;
        this.avatarContainer = avatarContainer;
        this.controlsContainer = controlsContainer;
        this.topControlsContainer = topControlsContainer;
        this.avatarImage = avatarImage;
        this.pictureImage = pictureImage;
        this.verifiedImage = verifiedImage;
        this.progressBar = progressBar;
        this.videoSurface = videoSurface;
        this.usernameText = usernameText;
        this.bottomGradient = bottomGradient;
        this.topGradient = topGradient;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same view bind received, already cast to FrameLayout.
        return rootView;
    }

    @NonNull
    public static VideoPostBinding bind(@NonNull View rootView) {
        int id;
        // Sixteen nested checks share one exit: any null falls through to the break with id still
        // set to that step's ID. Example: if img_profile_verified_account is missing, ten lookups
        // succeed, id holds that ID, and the five after it are skipped.
        missingId: {
            id = R.id.answer_view_group;
            AnswerViewGroup answerViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (answerViewGroup != null) {
                // The view at btn_close must be an ImageView. Any other class causes
                // ClassCastException at this assignment rather than the missing-view error.
                id = R.id.btn_close;
                ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = R.id.btn_more_options;
                    AppCompatImageView moreOptionsButton = ViewBindings.findChildViewById(rootView, id);
                    if (moreOptionsButton != null) {
                        id = R.id.btn_reply;
                        AppCompatTextView replyButton = ViewBindings.findChildViewById(rootView, id);
                        if (replyButton != null) {
                            id = R.id.checkbox_follow;
                            Checkbox followCheckbox = ViewBindings.findChildViewById(rootView, id);
                            if (followCheckbox != null) {
                                id = R.id.container_avatar;
                                ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
                                if (avatarContainer != null) {
                                    id = R.id.container_controls;
                                    FrameLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
                                    if (controlsContainer != null) {
                                        id = R.id.container_top_controls;
                                        ConstraintLayout topControlsContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (topControlsContainer != null) {
                                            // findChildViewById searches the subtrees of
                                            // rootView's children, so views nested inside
                                            // containers such as avatarContainer are still found,
                                            // but rootView itself is never matched.
                                            id = R.id.img_avatar;
                                            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                                            if (avatarImage != null) {
                                                id = R.id.img_picture;
                                                ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
                                                if (pictureImage != null) {
                                                    id = R.id.img_profile_verified_account;
                                                    AppCompatImageView verifiedImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (verifiedImage != null) {
                                                        // The lookup order here decides which ID the error
                                                        // reports when several are missing. Moving a step
                                                        // changes the message, but not which layouts bind
                                                        // successfully.
                                                        id = R.id.progress;
                                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                        if (progressBar != null) {
                                                            id = R.id.surface_video;
                                                            ScalingTextureView videoSurface = ViewBindings.findChildViewById(rootView, id);
                                                            if (videoSurface != null) {
                                                                id = R.id.text_username;
                                                                AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, id);
                                                                if (usernameText != null) {
                                                                    id = R.id.view_bottom_gradient;
                                                                    View bottomGradient = ViewBindings.findChildViewById(rootView, id);
                                                                    if (bottomGradient != null) {
                                                                        id = R.id.view_top_gradient;
                                                                        View topGradient = ViewBindings.findChildViewById(rootView, id);
                                                                        if (topGradient != null) {
                                                                            // The root is cast to FrameLayout only after all
                                                                            // sixteen lookups pass, so a wrong root type throws
                                                                            // ClassCastException, not the missing-view
                                                                            // exception.
                                                                            return new VideoPostBinding(
                                                                                    (FrameLayout) rootView, answerViewGroup,
                                                                                    closeButton, moreOptionsButton, replyButton,
                                                                                    followCheckbox, avatarContainer,
                                                                                    controlsContainer, topControlsContainer,
                                                                                    avatarImage, pictureImage, verifiedImage,
                                                                                    progressBar, videoSurface, usernameText,
                                                                                    bottomGradient, topGradient);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, because a successful bind has already
            // returned from inside the nested checks.
            break missingId;
        }
        // getResourceName maps the ID to its package:id/name form, so the message ends in
        // id/text_username when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The absent child is reported as a NullPointerException. Callers binding layouts that may
        // lack an ID must catch it, or make sure every ID exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
