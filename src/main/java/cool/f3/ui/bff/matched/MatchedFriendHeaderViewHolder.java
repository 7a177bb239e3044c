/*
 * Shows a summary of BFF friend requests as a list header. bind loads an avatar and fills the
 * unseen and total request counts, and a tap anywhere on the item invokes the supplied callback.
 * Picasso and the callback are fixed at construction, and bind runs again each time the holder is
 * reused.
 */
package cool.f3.ui.bff.matched;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.f3.data.bff.BffFriendRequestSummary;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.common.recycler.BaseRecyclerViewHolder;
import cool.f3.utils.picasso.transform.AvatarImageTransform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * View holder for matched friend header
 */
public final class MatchedFriendHeaderViewHolder extends BaseRecyclerViewHolder<BffFriendRequestSummary> {

    @BindView(R.id.img_avatar)
    public ImageView avatarImg;

    @BindView(R.id.text_unseen_count)
    public TextView unseenTextView;

    @BindView(R.id.text_total_requests_count)
    public TextView totalRequestsCount;

    private final Picasso picasso;
    private final Function0<Unit> clickListener;

    public MatchedFriendHeaderViewHolder(View v, int viewType, Picasso picasso, Function0<Unit> clickListener) {
        super(v, viewType);

        this.picasso = picasso;
        this.clickListener = clickListener;

        // ButterKnife fills the @BindView fields here, so they stay null until this line runs.
        ButterKnife.bind(this, v);

        v.setOnClickListener((View view) -> {
            onViewClick();
        });
    }

    private void onViewClick() {
        clickListener.invoke();
    }

    public final ImageView getAvatarImg() {
        return avatarImg;
    }

    @Override
    public void bind(BffFriendRequestSummary t) {
        super.bind(t);

        // Cancelling first stops a load started for a previous item from landing in this recycled
        // view.
        picasso.cancelRequest(getAvatarImg());
        // With neither an avatar URL nor a blur hash, a static placeholder is shown and Picasso is
        // skipped.
        if (t.getAvatarUrl() == null && t.getBlurHash() == null) {
            getAvatarImg().setImageResource(R.drawable.ic_placeholder_avatar);
        } else {
            boolean noAvatarUrl = t.getAvatarUrl() == null;
            // Without a URL, the placeholder drawable is loaded instead and then passed through
            // the transform built from the blur hash below.
            RequestCreator creator = (noAvatarUrl ? picasso.load(R.drawable.ic_blur_hash_placeholder) : picasso.load(t.getAvatarUrl()))
                .fit()
                .centerCrop();

            if (noAvatarUrl && t.getBlurHash() != null) {
                creator = creator.transform(new AvatarImageTransform(t.getBlurHash()));
            }

            creator = creator
                .transform(BlurHashDefaults.getDefaultSize());

            creator.into(getAvatarImg());
        }

        TextView unseenTextView = getUnseenTextView();
        // A count of 3 shows "+3", while a count of 0 hides the badge even though its text is
        // still set to "+0".
        unseenTextView.setVisibility(t.getUnseenCount() > 0 ? View.VISIBLE : View.GONE);
        unseenTextView.setText(String.format("+%d", t.getUnseenCount()));

        getTotalRequestsCount().setText(String.format("%d", t.getTotalCount()));
    }

    public final TextView getUnseenTextView() {
        return unseenTextView;
    }

    public final TextView getTotalRequestsCount() {
        return totalRequestsCount;
    }
}
