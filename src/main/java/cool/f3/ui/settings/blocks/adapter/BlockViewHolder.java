package cool.f3.ui.settings.blocks.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.f3.db.pojo.Block;
import cool.f3.db.pojo.UserProfile2;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.common.drawable.AvatarPlaceholderDrawable;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.utils.AvatarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.text.StringsKt;

/**
 * Shows one Block row: the user name, avatar, verified badge and block time, plus an unblock
 * button that passes this row's Block to the listener.
 */
public final class BlockViewHolder extends BaseViewHolder<Block> {
    public static final Companion Companion = new Companion();
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy, HH:mm");

    private final Picasso picasso;
    private final OnUnblockListener listener;

    @BindView(R.id.text_username)
    public TextView usernameText;
    @BindView(R.id.text_block_date)
    public TextView blockDateText;
    @BindView(R.id.img_avatar)
    public ImageView avatarImage;
    @BindView(R.id.img_verified_account)
    public ImageView verifiedAccountImg;
    @BindView(R.id.btn_unblock)
    public View unblockBtn;

    public BlockViewHolder(@NonNull View view, @NonNull Picasso picasso, @NonNull OnUnblockListener listener) {
        super(view);
        this.picasso = picasso;
        this.listener = listener;

        // Fills the @BindView fields from itemView. They stay null until this runs, so it must
        // come before any bind call.
        ButterKnife.bind(this, this.itemView);
    }

    @Override
    public void bind(Block block) {
        UserProfile2 user = block.getProfile();
        // The badge visibility is set on every bind, including when there is no profile, so a
        // recycled row never keeps a badge from an earlier user.
        verifiedAccountImg.setVisibility(user != null && user.isVerified() ? View.VISIBLE : View.GONE);
        if (user != null) {
            usernameText.setText(user.getUsername());

            String avatarUrl = user.getAvatarUrl();
            RequestCreator request;
            // Only a non-null URL for which n_2.t returns false is loaded. Otherwise the bundled
            // no-avatar drawable goes through the same fit, crop and circle chain.
            if (avatarUrl != null && !StringsKt.isBlank(avatarUrl)) {
                request = picasso.load(user.getAvatarUrl());
            } else {
                request = picasso.load(R.drawable.ic_no_avatar_circle);
            }
            request.fit()
                    .centerCrop()
                    .transform(BlurHashDefaults.getDefaultSize())
                    .into(avatarImage);
        } else {
            usernameText.setText(itemView.getResources().getText(R.string.anonymous));

            // Cancelling first keeps a pending load from a previous bind from landing on this
            // recycled view after the placeholder is set.
            picasso.cancelRequest(avatarImage);
            Context context = this.itemView.getContext();
            // With no profile, the placeholder colour is taken from the block's user id.
            avatarImage.setImageDrawable(new AvatarPlaceholderDrawable(context, AvatarUtils.getPlaceholderColor(block.getUserId())));
        }

        // The block time is treated as epoch milliseconds and shown as two-digit day, month and
        // year, then 24-hour time, in the default time zone.
        this.blockDateText.setText(dateFormat.format(new Date(block.getBlockTime())));
        // A new listener replaces the previous one on each bind, so a click reports the Block
        // currently shown.
        this.unblockBtn.setOnClickListener(v -> {
            this.listener.onUnblock(block);
        });
        block.isBlocking();
    }

    public final ImageView getAvatarImage() {
        return avatarImage;
    }

    public final TextView getBlockDateText() {
        return blockDateText;
    }

    public final View getUnblockBtn() {
        return unblockBtn;
    }

    public final TextView getUsernameText() {
        return usernameText;
    }

    public final ImageView getVerifiedAccountImg() {
        return verifiedAccountImg;
    }

    public static final class Companion {
        private Companion() {}
    }

    public interface OnUnblockListener {
        void onUnblock(@NonNull Block block);
    }
}
