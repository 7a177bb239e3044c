/*
 * Binds a question-of-the-day screen rooted at a ConstraintLayout. It exposes a barrier, close and
 * reply buttons, a media container with a photo, a replies list, a swipe-to-refresh layout, a
 * disclaimer, a title and a question widget. bind resolves ten children in a fixed order and
 * builds the binding only when every lookup succeeds; the first null stops the walk and ends in a
 * NullPointerException naming that ID. The public fields are final and set once, so they keep
 * pointing at the views found at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.QuestionWidget;

public final class QuestionOfTheDayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The barrier is looked up like any other view and is required, so a layout without it fails
     * to bind.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatTextView btnReply;

    @NonNull
    public final ConstraintLayout containerMediaQuestion;

    @NonNull
    public final AppCompatImageView imgPhoto;

    @NonNull
    public final RecyclerView recyclerViewReplies;

    /**
     * Looked up on its own, separately from recyclerViewReplies; bind does not check how the two
     * are nested.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefreshLayout;

    @NonNull
    public final TextView textDisclaimer;

    @NonNull
    public final AppCompatTextView textQuestionOfTheDayTitle;

    @NonNull
    public final QuestionWidget widgetQuestion;

    private QuestionOfTheDayBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnReply,
            @NonNull ConstraintLayout containerMediaQuestion, @NonNull AppCompatImageView imgPhoto,
            @NonNull RecyclerView recyclerViewReplies,
            @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull TextView textDisclaimer,
            @NonNull AppCompatTextView textQuestionOfTheDayTitle,
            @NonNull QuestionWidget widgetQuestion) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnClose = btnClose;
        this.btnReply = btnReply;
        this.containerMediaQuestion = containerMediaQuestion;
        this.imgPhoto = imgPhoto;
        this.recyclerViewReplies = recyclerViewReplies;
        this.swipeToRefreshLayout = swipeToRefreshLayout;
        this.textDisclaimer = textDisclaimer;
        this.textQuestionOfTheDayTitle = textQuestionOfTheDayTitle;
        this.widgetQuestion = widgetQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionOfTheDayBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its ID when the block is left.
        int id;
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // SuperRequestsDialogBinding uses the same R.id.btn_close; each binding resolves it
            // only under its own root, so the two lookups do not clash.
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_reply;
            AppCompatTextView btnReply = ViewBindings.findChildViewById(rootView, id);
            if (btnReply == null) {
                break missingId;
            }

            id = R.id.container_media_question;
            ConstraintLayout containerMediaQuestion = ViewBindings.findChildViewById(rootView, id);
            if (containerMediaQuestion == null) {
                break missingId;
            }

            id = R.id.img_photo;
            AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto == null) {
                break missingId;
            }

            // Example: with recycler_view_replies and widget_question both absent, this sixth step
            // breaks first, so only recycler_view_replies is reported.
            id = R.id.recycler_view_replies;
            RecyclerView recyclerViewReplies = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewReplies == null) {
                break missingId;
            }

            id = R.id.swipe_to_refresh_layout;
            SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefreshLayout == null) {
                break missingId;
            }

            id = R.id.text_disclaimer;
            TextView textDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (textDisclaimer == null) {
                break missingId;
            }

            id = R.id.text_question_of_the_day_title;
            AppCompatTextView textQuestionOfTheDayTitle = ViewBindings.findChildViewById(rootView, id);
            if (textQuestionOfTheDayTitle == null) {
                break missingId;
            }

            id = R.id.widget_question;
            QuestionWidget widgetQuestion = ViewBindings.findChildViewById(rootView, id);
            if (widgetQuestion == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; a root that is not a ConstraintLayout
            // throws a ClassCastException here.
            return new QuestionOfTheDayBinding((ConstraintLayout) rootView, barrier, btnClose,
                    btnReply, containerMediaQuestion, imgPhoto, recyclerViewReplies,
                    swipeToRefreshLayout, textDisclaimer, textQuestionOfTheDayTitle,
                    widgetQuestion);
        }
        // Turns the failing ID into its resource name, which the NullPointerException carries
        // after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
