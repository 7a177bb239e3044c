/*
 * Fills one participant row in a list from the participant's user: username, credentials, a
 * verified badge and an avatar loaded through Picasso. The constructor has ButterKnife inject the
 * four view fields, and the getters throw while a field is still null, so bind only works after
 * that injection and before any unbind. A row can be bound again as it is reused. Each bind sets
 * the text, badge and image again and replaces the row click handler, so a tap reports the user id
 * of the participant bound last. The click callback is optional.
 */
package cool.f3.ui.chat.common.participant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.app.db.pojo.Participant;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.common.recycler.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ParticipantViewHolder extends BaseViewHolder<Participant> {
    @BindView(R.id.img_avatar)
    public ImageView avatarImg;

    @BindView(R.id.text_username)
    public TextView usernameText;

    @BindView(R.id.text_user_credentials)
    public TextView userCredentials;

    @BindView(R.id.img_verified_account)
    public ImageView verifiedAccountImg;

    private final Picasso picasso;
    /**
     * May be null because the constructor does not check it, and in that case row taps do nothing.
     */
    private final Function1<String, Unit> userClickListener;

    @SuppressWarnings("unchecked")
    public ParticipantViewHolder(View view, Picasso picasso, Function1<? super String, Unit> userClickListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picasso, "picasso");

        this.picasso = picasso;
        // The cast narrows the wildcard parameter type so the callback can be stored in the field;
        // it is only ever invoked with a user id String.
        this.userClickListener = (Function1<String, Unit>) userClickListener;

        // Runs after super(view) so that itemView is set; it fills the @BindView fields, which
        // every getter below relies on.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Like the other getters, this returns the injected view or throws
     * UninitializedPropertyAccessException when the field is null, that is, before binding or
     * after the bindings are cleared.
     */
    public final ImageView getAvatarImg() {
        ImageView imageView = this.avatarImg;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("avatarImg");
        throw null;
    }

    @Override
    public void bind(Participant t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Holds a visibility value: 0 is View.VISIBLE and 8 is View.GONE. The badge therefore
        // stays visible only for verified users.
        int i2 = 0;
        // The id is read here and captured by the click lambda, so a tap delivers the id of the
        // participant bound in this call.
        String userId = t.getUser().getUserId();
        getUsernameText().setText(t.getUser().getUsername());
        getUserCredentials().setText(t.getUser().getCredentials());
        ImageView imageView = getVerifiedAccountImg();
        if (!t.getUser().isVerified()) {
            i2 = 8;
        }
        imageView.setVisibility(i2);

        // Falls back to the default avatar when the user has none
        String avatarUrl = t.getUser().getAvatarUrl();
        (!(avatarUrl == null || StringsKt.isBlank(avatarUrl)) ? picasso.load(t.getUser().getAvatarUrl()) : picasso.load(R.drawable.ic_no_avatar_circle))
                .placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(BlurHashDefaults.getDefaultSize())
                .into(getAvatarImg());

        // Setting the listener on every bind replaces the one from the row's previous participant.
        itemView.setOnClickListener(view -> handleUserClick(this, userId, view));
    }

    /**
     * Target of the click lambda; it forwards the captured id only when a callback was supplied.
     */
    private static final void handleUserClick(ParticipantViewHolder this$0, String userId, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(userId, "$userId");

        Function1<String, Unit> userClickListener = this$0.userClickListener;
        if (userClickListener != null) {
            userClickListener.invoke(userId);
        }
    }

    public final TextView getUserCredentials() {
        TextView textView = this.userCredentials;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userCredentials");
        throw null;
    }

    public final TextView getUsernameText() {
        TextView textView = this.usernameText;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("usernameText");
        throw null;
    }

    public final ImageView getVerifiedAccountImg() {
        ImageView imageView = this.verifiedAccountImg;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("verifiedAccountImg");
        throw null;
    }
}
