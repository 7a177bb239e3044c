/*
 * Wraps an inflated answer-likes layout with a FrameLayout root and gives typed access to its list
 * and its empty-state text. The constructor is private, so bind is the only way to build an
 * instance. It resolves both children by id and passes them to the constructor, so every field is
 * non-null once an instance exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class AnswerLikesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewAnswerLikes;

    @NonNull
    public final AppCompatTextView textEmptyAnswerLikes;

    private AnswerLikesBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerViewAnswerLikes,
            @NonNull AppCompatTextView textEmptyAnswerLikes) {
        this.rootView = rootView;
        this.recyclerViewAnswerLikes = recyclerViewAnswerLikes;
        this.textEmptyAnswerLikes = textEmptyAnswerLikes;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the RecyclerView first and the text second. If either lookup returns null, the
     * labeled block is left and the code below reports that view's id. The cast at the end throws
     * ClassCastException if rootView is not a FrameLayout.
     */
    @NonNull
    public static AnswerLikesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.recycler_view_answer_likes;
            RecyclerView recyclerViewAnswerLikes = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewAnswerLikes == null) {
                break missingId;
            }

            id = R.id.text_empty_answer_likes;
            AppCompatTextView textEmptyAnswerLikes = ViewBindings.findChildViewById(rootView, id);
            if (textEmptyAnswerLikes == null) {
                break missingId;
            }

            return new AnswerLikesBinding((FrameLayout) rootView, recyclerViewAnswerLikes,
                    textEmptyAnswerLikes);
        }
        // getResourceName turns the int id into its full package:type/entry name, so the message
        // names the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
