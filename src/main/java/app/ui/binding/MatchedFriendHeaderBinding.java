/*
 * Binds the seven child views of the list_item_matched_friend_header layout, which has a
 * ConstraintLayout root. Callers either pass an existing root to bind or call inflate, which
 * builds the tree from that layout and then calls bind. bind looks up each child by id in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. The private
 * constructor runs only when all seven are found, so no field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public final class MatchedFriendHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerAvatar;

    @NonNull
    public final ImageView imgAvatar;

    /**
     * indicatorHasAnswers and indicatorHasNewAnswers share the AnswersIndicatorView type and
     * differ only by id. Swapping the two ids in the layout would still bind without error, with
     * each field pointing at the other view.
     */
    @NonNull
    public final AnswersIndicatorView indicatorHasAnswers;

    @NonNull
    public final AnswersIndicatorView indicatorHasNewAnswers;

    @NonNull
    public final AppCompatTextView textTotalRequestsCount;

    /**
     * Unlike the two AppCompatTextView fields, this one is a plain TextView, matching the type its
     * id resolves to.
     */
    @NonNull
    public final TextView textUnseenCount;

    @NonNull
    public final AppCompatTextView textUsername;

    private MatchedFriendHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout containerAvatar, @NonNull ImageView imgAvatar,
            @NonNull AnswersIndicatorView indicatorHasAnswers,
            @NonNull AnswersIndicatorView indicatorHasNewAnswers,
            @NonNull AppCompatTextView textTotalRequestsCount, @NonNull TextView textUnseenCount,
            @NonNull AppCompatTextView textUsername) {
        this.rootView = rootView;
        this.containerAvatar = containerAvatar;
        this.imgAvatar = imgAvatar;
        this.indicatorHasAnswers = indicatorHasAnswers;
        this.indicatorHasNewAnswers = indicatorHasNewAnswers;
        this.textTotalRequestsCount = textTotalRequestsCount;
        this.textUnseenCount = textUnseenCount;
        this.textUsername = textUsername;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches under rootView for container_avatar, img_avatar, both indicators, then the three
     * text views, in that order. The first null aborts the block. If every view is found, rootView
     * must be a ConstraintLayout or the cast throws ClassCastException.
     */
    @NonNull
    public static MatchedFriendHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.container_avatar;
            FrameLayout containerAvatar = ViewBindings.findChildViewById(rootView, id);
            if (containerAvatar == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.indicator_has_answers;
            AnswersIndicatorView indicatorHasAnswers = ViewBindings.findChildViewById(rootView, id);
            if (indicatorHasAnswers == null) {
                break missingId;
            }

            id = R.id.indicator_has_new_answers;
            AnswersIndicatorView indicatorHasNewAnswers = ViewBindings.findChildViewById(rootView, id);
            if (indicatorHasNewAnswers == null) {
                break missingId;
            }

            id = R.id.text_total_requests_count;
            AppCompatTextView textTotalRequestsCount = ViewBindings.findChildViewById(rootView, id);
            if (textTotalRequestsCount == null) {
                break missingId;
            }

            id = R.id.text_unseen_count;
            TextView textUnseenCount = ViewBindings.findChildViewById(rootView, id);
            if (textUnseenCount == null) {
                break missingId;
            }

            id = R.id.text_username;
            AppCompatTextView textUsername = ViewBindings.findChildViewById(rootView, id);
            if (textUsername == null) {
                break missingId;
            }

            return new MatchedFriendHeaderBinding((ConstraintLayout) rootView, containerAvatar,
                    imgAvatar, indicatorHasAnswers, indicatorHasNewAnswers, textTotalRequestsCount,
                    textUnseenCount, textUsername);
        }
        // id still holds the lookup that returned null. Its full resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent may be null only when attachToParent is false, because the true branch calls
     * parent.addView.
     */
    @NonNull
    public static MatchedFriendHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create matching layout params, and false keeps
        // the row detached until the check below.
        View root = inflater.inflate(R.layout.list_item_matched_friend_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
