/*
 * Binds one Block2 record to a list row that shows the blocked user's name, avatar, verified badge
 * and block time, and passes taps on the unblock button to the listener given at construction. The
 * constructor looks up the row's views once. bind is then called for each item and sets every one
 * of those views again, so a reused row keeps nothing from its previous item. A block with no
 * profile is shown as anonymous, with a coloured placeholder in place of a loaded avatar.
 */
package cool.f3.ui.settings.blocks.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.app.R;
import cool.app.db.pojo.BasicProfile2;
import cool.app.db.pojo.Block2;
import app.ui.binding.ListItemBlockBinding;
import app.blurhash.BlurHashDefaults;
import app.drawables.GhostDrawable;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.app.utils.PaletteKtKt;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.text.StringsKt;

public final class BlockViewHolder extends BaseViewHolder<Block2> {
    public static final Companion Companion = new Companion();
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy, HH:mm");

    private final Picasso picasso;
    private final OnUnblockListener listener;

    public TextView usernameText;
    public TextView blockDateText;
    public ImageView avatarImage;
    public ImageView verifiedAccountImg;
    public View unblockBtn;

    public BlockViewHolder(@NonNull View view, @NonNull Picasso picasso, @NonNull OnUnblockListener listener) {
        super(view);
        this.picasso = picasso;
        this.listener = listener;

        // Fills the view fields from itemView. They stay null until this runs, so it must come
        // before any bind call.
        ListItemBlockBinding binding = ListItemBlockBinding.bind(this.itemView);
        usernameText = binding.textUsername;
        blockDateText = binding.textBlockDate;
        avatarImage = binding.imgAvatar;
        verifiedAccountImg = binding.imgVerifiedAccount;
        unblockBtn = binding.btnUnblock;
    }

    @Override
    public void bind(Block2 block) {
        BasicProfile2 user = block.getBasicProfile();
        // The badge shows only for a profile that exists and is verified; GONE also removes the
        // space it takes up in the row.
        verifiedAccountImg.setVisibility(user != null && user.isVerified() ? View.VISIBLE : View.GONE);
        if (user != null) {
            usernameText.setText(user.getUsername());

            String avatarUrl = user.getPhotoUrl();
            RequestCreator request;
            // A null URL, or one that is empty or only whitespace, falls back to the bundled
            // no-avatar drawable instead of a network load.
            if (avatarUrl != null && !StringsKt.isBlank(avatarUrl)) {
                request = picasso.load(user.getPhotoUrl());
            } else {
                request = picasso.load(R.drawable.ic_no_avatar_circle);
            }
            // Both sources share this chain: fit waits until avatarImage has its size, and
            // centerCrop fills those bounds before the transform runs.
            request.fit()
                    .centerCrop()
                    .transform(BlurHashDefaults.getDefaultSize())
                    .into(avatarImage);
        } else {
            usernameText.setText(itemView.getResources().getText(R.string.anonymous));

            // Stops any load still pending for this reused view, so a late image from an earlier
            // item cannot replace the placeholder.
            picasso.cancelRequest(avatarImage);
            Context context = this.itemView.getContext();
            // With no profile, the placeholder colour is taken from the block's id.
            avatarImage.setImageDrawable(new GhostDrawable(context, PaletteKtKt.colorForId(block.getId())));
        }

        // The Date constructor reads getCreateTime as milliseconds since the epoch.
        this.blockDateText.setText(dateFormat.format(new Date(block.getCreateTime())));
        // The listener is replaced on every bind and captures this block, so a tap reports the
        // item currently shown rather than an earlier one.
        this.unblockBtn.setOnClickListener(v -> {
            this.listener.onUnblock(block);
        });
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

    /**
     * Called with the block whose row's unblock button was tapped.
     */
    public interface OnUnblockListener {
        void onUnblock(@NonNull Block2 block);
    }
}
