/*
 * Binds a comment-entry layout rooted in a LinearLayout: a submit image, a quick-reaction
 * container, an edit field, an emoji list and a plain View named pusher. bind resolves the five
 * children by ID in declaration order and stops at the first one that is absent, throwing an
 * exception that names it. The private constructor sets each field once, and all fields are final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView submitCommentButton;

    @NonNull
    public final LinearLayout quickReactionsContainer;

    @NonNull
    public final AppCompatEditText commentEdit;

    @NonNull
    public final RecyclerView emojiList;

    /**
     * Typed only as View, so any view class found under the pusher ID is accepted.
     */
    @NonNull
    public final View pusher;

    private CommentInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView submitCommentButton,
            @NonNull LinearLayout quickReactionsContainer, @NonNull AppCompatEditText commentEdit,
            @NonNull RecyclerView emojiList, @NonNull View pusher) {
        this.rootView = rootView;
        this.submitCommentButton = submitCommentButton;
        this.quickReactionsContainer = quickReactionsContainer;
        this.commentEdit = commentEdit;
        this.emojiList = emojiList;
        this.pusher = pusher;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentInputBinding bind(@NonNull View rootView) {
        int id;
        // Each nested check runs only when the previous lookup succeeded, and any null falls
        // through to the break with id left at the failing ID. Example: if edit_comment is absent,
        // id is R.id.edit_comment when the block exits, and the two later lookups never run.
        missingId: {
            id = R.id.btn_submit_comment;
            ImageView submitCommentButton = ViewBindings.findChildViewById(rootView, id);
            if (submitCommentButton != null) {
                id = R.id.container_quick_reactions;
                LinearLayout quickReactionsContainer = ViewBindings.findChildViewById(rootView, id);
                if (quickReactionsContainer != null) {
                    id = R.id.edit_comment;
                    // findChildViewById returns an inferred generic type, so a view with this ID
                    // but of another class fails with ClassCastException at this assignment, not
                    // with the missing-view message.
                    AppCompatEditText commentEdit = ViewBindings.findChildViewById(rootView, id);
                    if (commentEdit != null) {
                        id = R.id.list_reaction_emojis;
                        RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
                        if (emojiList != null) {
                            id = R.id.pusher;
                            View pusher = ViewBindings.findChildViewById(rootView, id);
                            if (pusher != null) {
                                return new CommentInputBinding((LinearLayout) rootView, submitCommentButton,
                                        quickReactionsContainer, commentEdit, emojiList, pusher);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
