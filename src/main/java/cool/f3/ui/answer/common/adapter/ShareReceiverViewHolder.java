/*
 * Shows one possible share recipient as a row with an avatar, username, name, verified badge and a
 * checkbox, and reports checkbox changes keyed by the recipient's profile id. The checked state
 * lives outside the holder: bind asks isChecked for the id, and user changes go out through
 * onCheckedChange. Tapping anywhere on the row toggles the checkbox. The toggle reaches
 * onCheckedChanged through the listener that the view binding attaches to the checkbox.
 */
package cool.f3.ui.answer.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.app.db.pojo.Participant;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.ui.widget.Checkbox;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ShareReceiverViewHolder extends BaseViewHolder<Participant> {
    @BindView(R.id.text_username) public TextView usernameText;
    @BindView(R.id.text_user_credentials) public TextView userCredentialsText;
    @BindView(R.id.img_avatar) public ImageView avatarImg;
    @BindView(R.id.checkbox_send) public Checkbox shareToCheckbox;
    @BindView(R.id.img_verified_account) public ImageView verifiedAccountImg;

    private final Picasso picasso;
    private final Function2<String, Boolean, Unit> onCheckedChange;
    private final Function1<String, Boolean> isChecked;

    /**
     * The casts drop the wildcards so the fields can be called with plain String and Boolean
     * arguments. Generics are erased, so nothing is checked at run time.
     */
    @SuppressWarnings("unchecked")
    public ShareReceiverViewHolder(
            View view,
            Picasso picasso,
            Function2<? super String, ? super Boolean, Unit> onCheckedChange,
            Function1<? super String, Boolean> isChecked) {
        super(view);

        this.picasso = picasso;
        this.onCheckedChange = (Function2<String, Boolean, Unit>) onCheckedChange;
        this.isChecked = (Function1<String, Boolean>) isChecked;
        ButterKnife.bind(this, view);
        // Row taps go through the checkbox rather than straight to the callback, so the visible
        // check mark and the reported state change together.
        view.setOnClickListener(v -> shareToCheckbox.toggle());
    }

    public final ImageView getAvatarImg() {
        return avatarImg;
    }

    @Override
    public void bind(Participant item) {
        super.bind(item);

        String avatarUrl = item.getBasicProfile().getAvatarUrl();
        // A null or blank avatar URL, such as "   ", loads the bundled no-avatar drawable instead
        // of a network image.
        RequestCreator requestCreator =
                avatarUrl != null && !StringsKt.isBlank(avatarUrl)
                        ? picasso.load(item.getBasicProfile().getAvatarUrl())
                        : picasso.load(R.drawable.ic_no_avatar_circle);

        // The placeholder shows until the load finishes. fit and centerCrop scale the image to
        // fill the bounds of avatarImg.
        requestCreator
                .placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(BlurHashDefaults.getDefaultSize())
                .into(avatarImg);

        usernameText.setText(item.getBasicProfile().getUsername());
        userCredentialsText.setText(item.getBasicProfile().getName());
        verifiedAccountImg.setVisibility(item.getBasicProfile().isVerified() ? View.VISIBLE : View.GONE);
        // Restore the checked state without notifying the change listener
        shareToCheckbox.setChecked(isChecked.invoke(item.getBasicProfile().getId()), false);
    }

    public final Checkbox getShareToCheckbox() {
        return shareToCheckbox;
    }

    public final TextView getUserCredentialsText() {
        return userCredentialsText;
    }

    public final TextView getUsernameText() {
        return usernameText;
    }

    /**
     * Runs for each checked change the checkbox reports, including those from row taps. The id
     * comes from getItem() at the moment of the change, so it matches the recipient that was last
     * bound.
     */
    @OnCheckedChanged(R.id.checkbox_send)
    public final void onCheckedChanged(boolean checked) {
        this.onCheckedChange.invoke(
                getItem().getBasicProfile().getId(),
                checked
        );
    }

    public final ImageView getVerifiedAccountImg() {
        return verifiedAccountImg;
    }
}
