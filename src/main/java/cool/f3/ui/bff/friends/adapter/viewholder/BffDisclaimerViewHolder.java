/*
 * Shows a disclaimer row in a RecyclerView and forwards its taps to a Listener. The constructor
 * binds views through ButterKnife and turns the placeholder text inside the disclaimer into a
 * black clickable link. updateUnlocks shows or hides the unlock summary and switches the share
 * buttons between Snapchat and generic sharing. The same Snapchat check is repeated when the
 * Snapchat button is tapped.
 */
package cool.f3.ui.bff.friends.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cool.f3.R;
import cool.f3.data.share.ShareAppsKt;
import cool.f3.repo.BffLikedMeFriendsRepo;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for disclaimer
 */
public final class BffDisclaimerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.bff_unlock_state)
    public TextView bffUnlockStateText;
    @BindView(R.id.layout_bff_unlocks)
    public View bffUnlocksLayout;
    @BindView(R.id.btn_share_to_snapchat)
    public AppCompatTextView shareToSnapchatBtn;
    @BindView(R.id.btn_share)
    public View shareBtn;
    private final Listener listener;
    /**
     * Pixel right paddings for the share-to-Snapchat button, read once from dimension resources;
     * updateUnlocks picks one by whether Snapchat is installed.
     */
    private final int linkPaddingEndSnapchat;
    private final int paddingEnd;

    public BffDisclaimerViewHolder(View v, Listener listener) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        linkPaddingEndSnapchat = v.getResources().getDimensionPixelSize(R.dimen.share_link_btn_padding_end_snapchat);
        paddingEnd = v.getResources().getDimensionPixelSize(R.dimen.share_link_btn_padding_end);
        // Fills the four @BindView fields and wires the @OnClick methods; the getters below throw
        // if a field is read while still null.
        ButterKnife.bind(this, v);
        String playBff = v.getResources().getString(R.string.play_bff_placeholder);
        Intrinsics.checkNotNullExpressionValue(playBff, "v.resources.getString(R.string.play_bff_placeholder)");
        String disclaimerText = v.getResources().getString(R.string.play_bff_you_become_friends_when_you_both_swipe_right, playBff);
        Intrinsics.checkNotNullExpressionValue(disclaimerText, "v.resources.getString(R.string.play_bff_you_become_friends_when_you_both_swipe_right, playBff)");
        SpannableStringBuilder spannable = new SpannableStringBuilder(disclaimerText);
        // The span covers characters 0 to playBff.length() of the formatted text, so it marks the
        // inserted placeholder when the format string places it first.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                listener.onDisclaimerLinkClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                // super applies the default link style, then only the color is forced to black;
                // the rest of that style, such as the underline, stays.
                super.updateDrawState(ds);
                ds.setColor(Color.BLACK);
            }
        }, 0, playBff.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView disclaimer = v.findViewById(R.id.text_play_bff);
        disclaimer.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
        // onDisclaimerLinkClick would never fire.
        disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void updateUnlocks(BffLikedMeFriendsRepo.UnlocksSummary unlocksSummary, boolean isOnboarded) {
        Intrinsics.checkNotNullParameter(unlocksSummary, "unlocksSummary");
        View unlocks = getBffUnlocksLayout();
        // For users who are not onboarded the unlocks block is hidden, not emptied, and its text
        // is rebuilt only when it is shown.
        unlocks.setVisibility(isOnboarded ? View.VISIBLE : View.GONE);

        if (isOnboarded) {
            Context ctx = itemView.getContext();

            StringBuilder builder = new StringBuilder(ctx.getString(R.string.every_time_a_friend_opens_your_link_you_can_unlock_one_request_x));
            builder.append(' ');
            // Each count is passed twice, once to pick the plural form and once as the format
            // argument; a total of 3 selects the form for 3 and prints 3.
            builder.append(ctx.getResources().getQuantityString(R.plurals.x_friends_opened, unlocksSummary.getTotalCount(), unlocksSummary.getTotalCount()));
            builder.append(' ');
            builder.append(ctx.getResources().getQuantityString(R.plurals.x_unlocks_left, unlocksSummary.getAvailableCount(), unlocksSummary.getAvailableCount()));

            getBffUnlockStateText().setText(builder.toString());
        }

        Context ctx = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "itemView.context");

        boolean snapchatInstalled = ShareAppsKt.isSnapchatInstalled(ctx);
        // The separate share button shows only with Snapchat installed; otherwise the Snapchat
        // button gets the share icon and acts as the share button.
        getShareBtn().setVisibility(snapchatInstalled ? View.VISIBLE : View.GONE);

        int drawableId = R.drawable.ic_login_snapchat_small;
        if (!snapchatInstalled) {
            drawableId = R.drawable.ic_search_share_profile;
        }
        getShareToSnapchatBtn().setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(itemView.getContext(), drawableId), null, null, null);
        // Only the right padding changes: linkPaddingEndSnapchat with Snapchat installed,
        // paddingEnd otherwise; left, top and bottom keep their current values.
        getShareToSnapchatBtn().setPadding(getShareToSnapchatBtn().getPaddingLeft(), getShareToSnapchatBtn().getPaddingTop(),
            snapchatInstalled ? linkPaddingEndSnapchat : paddingEnd, getShareToSnapchatBtn().getPaddingBottom());
    }

    @OnClick(R.id.btn_get_f3_plus)
    public final void onGetF3PlusClick() {
        listener.onGetF3PlusClick();
    }

    @OnClick(R.id.btn_share)
    public final void onShareClick() {
        listener.onShareClick();
    }

    @OnClick(R.id.btn_share_to_snapchat)
    public final void onShareToSnapchatClick() {
        Context ctx = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "itemView.context");
        // Checked again at tap time, so the routing follows the installed apps at the moment of
        // the click, not at the last updateUnlocks.
        boolean snapchatInstalled = ShareAppsKt.isSnapchatInstalled(ctx);
        // Without Snapchat the button acts as the generic share button
        if (snapchatInstalled) {
            listener.onShareToSnapchatClick();
        } else {
            listener.onShareClick();
        }
    }

    public final TextView getBffUnlockStateText() {
        TextView textView = bffUnlockStateText;
        if (textView != null) {
            return textView;
        }
        // Throws while the field is still null; throw null only gives the method the ending Java
        // demands, since the call above already throws.
        Intrinsics.throwUninitializedPropertyAccessException("bffUnlockStateText");
        throw null;
    }

    public final View getBffUnlocksLayout() {
        View view = bffUnlocksLayout;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bffUnlocksLayout");
        throw null;
    }

    public final View getShareBtn() {
        View view = shareBtn;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareBtn");
        throw null;
    }

    public final AppCompatTextView getShareToSnapchatBtn() {
        AppCompatTextView textView = shareToSnapchatBtn;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("shareToSnapchatBtn");
        throw null;
    }

    /**
     * Each method matches one tap; onShareClick is also reached from the Snapchat button when
     * Snapchat is not installed.
     */
    public interface Listener {
        void onShareClick();

        void onShareToSnapchatClick();

        void onDisclaimerLinkClick();

        void onGetF3PlusClick();
    }
}
