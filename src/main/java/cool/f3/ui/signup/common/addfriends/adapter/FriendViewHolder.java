/*
 * Shows one user profile row with an avatar, name, credentials, verified badge and a checkbox, and
 * keeps the checkbox in sync with a selection store that the caller supplies. Selection state
 * lives in the FriendSelectionListener, not in the holder. A recycled holder therefore reads it
 * back on each bind and writes every user toggle through onCheckedChanged. Tapping anywhere on the
 * row toggles the checkbox, which takes the same path.
 */
package cool.f3.ui.signup.common.addfriends.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.UserProfile2;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.common.recycler.BaseViewHolder;

import kotlin.text.StringsKt;

/**
 * View holder for a friend item
 */
public final class FriendViewHolder extends BaseViewHolder<UserProfile2> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Keyed by the profile id: bind reads isFriendSelected and onCheckedChanged writes
     * setFriendSelected.
     */
    public interface FriendSelectionListener {
        void setFriendSelected(String friendId, boolean selected);

        boolean isFriendSelected(String friendId);
    }

    @BindView(R.id.img_avatar)
    public ImageView avatarImg;

    @BindView(R.id.text_username)
    public TextView usernameText;

    @BindView(R.id.text_user_credentials)
    public TextView userCredentials;

    @BindView(R.id.checkbox_add_friend)
    public AppCompatCheckBox addFriendCheckBox;

    @BindView(R.id.img_verified_account)
    public ImageView verifiedAccountImg;

    private final Picasso picasso;
    private final FriendSelectionListener listener;

    public FriendViewHolder(View view, Picasso picasso, FriendSelectionListener listener) {
        super(view);
        this.picasso = picasso;
        this.listener = listener;
        // Fills the @BindView fields from the row view; they stay null until this runs.
        ButterKnife.bind(this, view);
        // The toggle fires onCheckedChanged, so a row tap updates the listener just as a checkbox
        // tap does.
        view.setOnClickListener(v -> addFriendCheckBox.toggle());
    }

    /**
     * Reapplies all row state from t, because a recycled holder still shows the previous user. An
     * avatar URL that is null, empty or whitespace-only loads the no-avatar drawable instead.
     */
    @Override
    public void bind(final UserProfile2 t) {
        super.bind(t);
        usernameText.setText(getItem().getUsername());
        userCredentials.setText(getItem().getCredentials());
        verifiedAccountImg.setVisibility(t.isVerified() ? View.VISIBLE : View.GONE);

        // Detach the listener so restoring the checked state does not report a change
        addFriendCheckBox.setOnCheckedChangeListener(null);
        addFriendCheckBox.setChecked(listener.isFriendSelected(t.getId()));
        addFriendCheckBox.setOnCheckedChangeListener(this);
        (t.getAvatarUrl() != null && !StringsKt.isBlank(t.getAvatarUrl()) ? picasso.load(t.getAvatarUrl()) : picasso.load(R.drawable.ic_no_avatar_circle))
                .placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(BlurHashDefaults.getDefaultSize())
                .into(getAvatarImg());
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Reads the id from getItem() at click time, so it reports for whichever profile the
        // holder was last bound to.
        listener.setFriendSelected(getItem().getId(), isChecked);
    }


    public final AppCompatCheckBox getAddFriendCheckBox() {
        return this.addFriendCheckBox;
    }

    public final TextView getUserCredentials() {
        return this.userCredentials;
    }

    public final TextView getUsernameText() {
        return this.usernameText;
    }

    public final ImageView getAvatarImg() {
        return this.avatarImg;
    }

    public final ImageView getVerifiedAccountImg() {
        return this.verifiedAccountImg;
    }
}
