/*
 * Shows one list row that summarises pending follow requests and reports taps on it. The
 * constructor caches the view's resources, binds the summary text view, and makes the whole row
 * clickable, so a tap ends up in FollowRequestsListener.onRequestsClick. bindFollowRequests picks
 * a singular or plural sentence from the request count. getFollowRequestsText throws if the text
 * view was never bound.
 */
package cool.f3.ui.profile.followers.me.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cool.f3.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follow requests view holder
 */
public final class MyFollowRequestsViewHolder extends RecyclerView.ViewHolder {
    private final FollowRequestsListener listener;
    /**
     * Cached once here so each bind does not need to fetch resources from the view again.
     */
    private final Resources resources;
    @BindView(R.id.text_follow_requests)
    public TextView followRequestsText;

    /**
     * Creates new MyFollowRequestsViewHolder
     *
     * @param view     Item view
     * @param listener Click listener
     */
    public MyFollowRequestsViewHolder(
            View view,
            FollowRequestsListener listener
    ) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
        this.resources = view.getResources();

        // Binding happens before the click listener is set, so followRequestsText is ready before
        // any tap can reach the holder.
        ButterKnife.bind(this, view);
        view.setOnClickListener((v) -> this.onItemClick());
    }

    /**
     * Binds the follow requests summary
     */
    public final void bindFollowRequests(int totalCount, String username, int version) {
        Intrinsics.checkNotNullParameter(username, "username");

        // With a count below one or an empty username, the text keeps whatever it showed before.
        if (totalCount >= 1 && !username.isEmpty()) {
            if (totalCount == 1) {
                this.getFollowRequestsText().setText(resources.getString(R.string.from_x, username));
            } else {
                // The plural form counts everyone except the named user; for totalCount 3 and
                // username "ann", the quantity and second argument are both 2.
                this.getFollowRequestsText().setText(resources.getQuantityString(
                        R.plurals.from_x_and_x_other,
                        totalCount - 1,
                        username,
                        totalCount - 1
                ));
            }
        }
    }

    private void onItemClick() {
        this.listener.onRequestsClick();
    }

    /**
     * Returns the bound text view, or throws an uninitialized-property exception if binding never
     * set it.
     */
    public final TextView getFollowRequestsText() {
        TextView textView = this.followRequestsText;
        if (textView != null) {
            return textView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("followRequestsText");
            throw null;
        }
    }

    /**
     * Follow Requests listener
     */
    public interface FollowRequestsListener {
        /**
         * Called upon follow requests click
         */
        void onRequestsClick();
    }
}
