/*
 * Renders one friend request row with an avatar. The parent class loads the avatar from
 * getAvatarUrl, bind sets the display name and the unseen and super-request markers, and a tap
 * passes the request's user to the listener.
 */
package cool.f3.ui.bff.matched;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.FriendRequest;
import cool.f3.db.pojo.UserProfile2;
import cool.f3.ui.common.recycler.ACircleAvatarItemViewHolder;

/**
 * View holder for matched friend item
 */
public final class MatchedFriendViewHolder extends ACircleAvatarItemViewHolder<FriendRequest> {
    @BindView(R.id.text_username)
    public TextView username;

    @BindView(R.id.ic_unseen_beacon)
    public View unseenIndicator;

    @BindView(R.id.ic_super_request)
    public View superRequestIcon;

    private final MatchedFriendListener listener;

    public MatchedFriendViewHolder(View v, int viewType, Picasso picassoForAvatars, MatchedFriendListener listener) {
        super(v, picassoForAvatars, viewType);

        this.listener = listener;
        ButterKnife.bind(this, v);

        v.setOnClickListener((View view) -> onItemClick());
    }

    private void onItemClick() {
        onItemSelected();
    }

    /**
     * Both listener calls receive the same user, first onFriendClick and then onFriendSelected.
     */
    private void onItemSelected() {
        listener.onFriendClick(getItem().getUser());
        listener.onFriendSelected(getItem().getUser());
    }

    @Override
    protected String getAvatarUrl() {
        // The user may be null, and then no avatar URL is supplied.
        UserProfile2 profile = getItem().getUser();
        return profile == null ? null : profile.getAvatarUrl();
    }

    public final TextView getUsername() {
        return username;
    }

    public final View getUnseenIndicator() {
        return unseenIndicator;
    }

    public final View getSuperRequestIcon() {
        return superRequestIcon;
    }

    @Override
    public void bind(FriendRequest t) {
        super.bind(t);

        TextView usernameTextView = getUsername();
        UserProfile2 profile = t.getUser();
        String chosenName;
        // The display name falls back from the profile name to the username, and with no user the
        // text is set to null.
        chosenName = profile == null ? null : profile.getName();
        if (chosenName == null) {
            profile = t.getUser();
            chosenName = profile == null ? null : profile.getUsername();
        }
        usernameTextView.setText(chosenName);
        // The beacon shows only for unseen requests, and the icon only for super requests.
        getUnseenIndicator().setVisibility(t.isSeen() ? View.GONE : View.VISIBLE);
        getSuperRequestIcon().setVisibility(t.isSuperRequest() ? View.VISIBLE : View.GONE);
    }

}
