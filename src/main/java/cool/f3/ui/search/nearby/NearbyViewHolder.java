/*
 * Shows one nearby user as a feed card. bind fills in the username, the verified badge, the
 * new-answer marker and a distance formatted with the user's unit preference, while the avatar
 * image comes from the base card through getImageUrl. Taps on the avatar and the username go to
 * the FeedItemListener. An avatar tap opens the item's feed entry when it has a new answer and the
 * profile otherwise.
 */
package cool.f3.ui.search.nearby;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.UserProfile;
import cool.f3.db.pojo.FeedItem;
import cool.f3.image.transformations.RoundedCornersTransformation;
import cool.f3.ui.feed.adapter.AFeedItemCardViewHolder;
import cool.f3.ui.feed.FeedItemListener;
import cool.f3.utils.DistanceUtils;

import com.f2prateek.rx.preferences3.Preference;

public final class NearbyViewHolder extends AFeedItemCardViewHolder<FeedItem> {
    @BindView(R.id.text_distance)
    public TextView distanceText;
    @BindView(R.id.text_username)
    public TextView usernameText;
    @BindView(R.id.img_verified_account)
    public ImageView verifiedAccountImg;

    /**
     * Passed whole to DistanceUtils on each bind rather than read once here.
     */
    private final Preference<String> settingsDistanceUnit;
    private final FeedItemListener listener;

    public NearbyViewHolder(View view, int placeholderResId,
                     Picasso picasso,
                     Preference<String> settingsDistanceUnit,
                     FeedItemListener listener,
                     RoundedCornersTransformation roundedCornersTransformation) {
        super(view, placeholderResId, picasso, roundedCornersTransformation);
        this.settingsDistanceUnit = settingsDistanceUnit;
        this.listener = listener;

        // Binding runs after the fields are assigned, attaching the annotated views and the avatar
        // and username click handlers to this holder.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.img_profile)
    public final void onItemClick() {
        // On an avatar tap, an item with a new answer goes to the feed-item handler, whose second
        // argument is then always true; otherwise the profile handler gets the item's profile.
        if (getItem().hasNewAnswer()) {
            this.listener.onFeedItemClick(getItem().getId(), getItem().hasNewAnswer());
        } else {
            this.listener.onProfileClick(getItem().getProfile());
        }
    }

    @Override
    protected String getImageUrl() {
        UserProfile userProfile = getItem().getProfile();
        // Returns null instead of throwing when the item has no profile.
        return userProfile == null ? null : userProfile.getAvatarUrl();
    }

    @OnClick(R.id.text_username)
    public final void onUsernameClick() {
        this.listener.onProfileClick(getItem().getProfile());
    }

    @Override
    public void bind(FeedItem feedItem) {
        super.bind(feedItem);

        UserProfile userProfile = feedItem.getProfile();
        // Without a profile, the username text and badge visibility are left as they were, but the
        // new-answer marker and the distance are still set.
        if (userProfile != null) {
            getUsernameText().setText(userProfile.getUsername());
            getVerifiedAccountImg().setVisibility(
                    userProfile.isVerified() ? View.VISIBLE : View.GONE
            );
        }

        setNewAnswerVisible(getItem().hasNewAnswer());

        getDistanceText().setText(
                DistanceUtils.formatDistance(
                        itemView.getResources(),
                        this.settingsDistanceUnit,
                        feedItem.getDistance()
                )
        );
    }

    public final TextView getDistanceText() {
        return this.distanceText;
    }

    public final TextView getUsernameText() {
        return this.usernameText;
    }

    public final ImageView getVerifiedAccountImg() {
        return this.verifiedAccountImg;
    }
}
