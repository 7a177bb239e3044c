/*
 * Base holder for rows that show a user. bindUser fills the avatar, username, credentials and
 * verified badge from a UserProfile2 and makes the row report clicks to an OnUserClickListener.
 * Subclasses supply their own item type T and call bindUser with the profile they hold. getPicasso
 * lets them load other images with the same loader. Deactivated profiles appear as a generic entry
 * with no details and no click handling.
 */
package cool.f3.ui.answer.common.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.f3.db.pojo.UserProfile2;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.common.recycler.BaseViewHolder;

import kotlin.text.StringsKt;

public class AUserViewHolder<T> extends BaseViewHolder<T> {
    @BindView(R.id.img_avatar) public ImageView avatarImage;
    @BindView(R.id.text_username) public TextView usernameText;
    @BindView(R.id.text_user_credentials) public TextView userCredentialsText;
    @BindView(R.id.img_verified_account) public ImageView verifiedAccountImg;
    private final Picasso picasso;
    private final OnUserClickListener listener;

    public AUserViewHolder(
            View view,
            Picasso picasso,
            OnUserClickListener listener) {
        super(view);

        this.picasso = picasso;
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    protected final void bindUser(UserProfile2 item) {
        // Exact, case-sensitive match: a status of "deactivated" hides the profile, while
        // "Deactivated" or null is treated as active.
        final boolean isDeactivated = "deactivated".equals(item.getStatus());

        if (isDeactivated) {
            usernameText.setText(R.string.deactivated_user);
            userCredentialsText.setText(null);
            verifiedAccountImg.setVisibility(View.GONE);
            // The listener is cleared, not just left unset, because the same holder may have been
            // bound to an active user earlier and would otherwise still open that profile.
            itemView.setOnClickListener(null);
        } else {
            usernameText.setText(item.getUsername());
            userCredentialsText.setText(item.getCredentials());
            verifiedAccountImg.setVisibility(item.isVerified() ? View.VISIBLE : View.GONE);

            // The lambda captures this item, so a click reports the profile from the latest
            // bindUser call.
            itemView.setOnClickListener(v -> listener.onUserClick(item));
        }

        // Deactivated users always show the placeholder avatar
        final RequestCreator requestCreator =
                item.getAvatarUrl() == null || StringsKt.isBlank(item.getAvatarUrl()) || isDeactivated
                        ? picasso.load(R.drawable.ic_no_avatar_circle)
                        : picasso.load(item.getAvatarUrl());

        requestCreator
                .placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(BlurHashDefaults.getDefaultSize())
                .into(avatarImage);
    }

    public final ImageView getAvatarImage() {
        return avatarImage;
    }

    protected final Picasso getPicasso() {
        return picasso;
    }

    public final TextView getUserCredentialsText() {
        return userCredentialsText;
    }

    public final TextView getUsernameText() {
        return usernameText;
    }

    public final ImageView getVerifiedAccountImg() {
        return verifiedAccountImg;
    }

    /**
     * Receives the full profile of the clicked row. It is never called for deactivated users,
     * because their rows have no click listener.
     */
    public interface OnUserClickListener {
        void onUserClick(UserProfile2 userProfile);
    }
}
