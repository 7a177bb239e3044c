/*
 * Shows an answer's like and view counts in the sliding panel and, through the base class, the
 * paged list of users who liked it. The constructor checks its arguments, binds the two count
 * TextViews and the base fields onto this object, then calls setupObservers. That call needs the
 * recycler view to be bound already, so binding must come before it.
 */
package cool.f3.ui.answer.common.me.controller;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.utils.NumberFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class LikesController extends SlidingBarController {
    @BindView(R.id.text_views_count)
    public TextView viewCountText;

    @BindView(R.id.text_likes_count)
    public TextView likesCountText;

    public LikesController(Fragment fragment, View view, Picasso picassoForAvatars, Listener listener) {
        super(fragment, view, picassoForAvatars, listener);
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(picassoForAvatars, "picassoForAvatars");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // Must run before setupObservers, because setupRecyclerView reads the bound recycler view
        // field directly.
        ButterKnife.bind(this, view);
        setupObservers();
    }

    @Override
    public void updateCounts(long viewsCount, long likesCount, boolean initialUpdate) {
        TextView textView;
        // Every count update scrolls the likes list back to its first row before writing the
        // formatted counts. initialUpdate does not change this path.
        getAnswerLikesRecyclerView().scrollToPosition(0);
        if (this.likesCountText == null) {
            // Kotlin's Intrinsics throws here when the field was never bound, so a count update
            // before binding fails instead of writing to a null view.
            Intrinsics.throwUninitializedPropertyAccessException("likesCountText");
            throw null;
        } else {
            textView = this.likesCountText;
            textView.setText(NumberFormatter.format(likesCount));
            if (this.viewCountText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewCountText");
                throw null;
            } else {
                textView = this.viewCountText;
                textView.setText(NumberFormatter.format(viewsCount));
            }
        }
    }
}
