/*
 * Shows the row that reports how many people want to be the user's friend. bind builds the message
 * from a plural string with the count part in bold, then appends a fixed prompt and the gray
 * relative time, and finally fills the avatar. Tapping the open button or the avatar calls the
 * same listener method.
 */
package cool.f3.ui.inbox.notifications.adapter.notifications;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.f3.db.pojo.Notification;
import cool.f3.db.pojo.Profile;

import app.transformation.CircleTransformation;
import app.blurhash.BlurHashTransformation;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Summary notification of new people who want to be your friend
 */
public final class NotificationBffLikeSummary extends ANotificationViewHolder {
    @BindView(R.id.text_notification_message)
    public TextView notificationMessageText;

    private final BffFriendsListener listener;
    private final Picasso picasso;

    public interface BffFriendsListener {
        /**
         * Action for open bff friends
         */
        void onOpenBffFriends();
    }

    public NotificationBffLikeSummary(View view, Picasso picasso, BffFriendsListener listener) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.picasso = picasso;
        this.listener = listener;

        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.btn_open_bff_friends)
    public final void onOpenBffFriendsClick() {
        this.listener.onOpenBffFriends();
    }

    @Override
    public void bind(Notification t) {
        Intrinsics.checkNotNullParameter(t, "t");

        super.bind(t);

        // A missing count is treated as zero. The count both picks the plural form and fills its
        // placeholder; for example, 3 selects the plural form and inserts 3.
        Integer newFriendsCount = t.getCount();
        int count = newFriendsCount != null ? newFriendsCount : 0;

        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        String notificationMessageBase = view.getResources().getQuantityString(R.plurals.notification_x_new_people_want_to_be_your_friend, count, count);

        SpannableStringBuilder notificationMessage =
                new SpannableStringBuilder(notificationMessageBase);

        // Bold covers only the plural message. The span is exclusive at both ends, so the text
        // appended below keeps the default font.
        notificationMessage.setSpan(
                new CalligraphyTypefaceSpan(getBoldTypeface()),
                0, notificationMessage.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // append returns the same builder, so everything appended through it ends up in
        // notificationMessage.
        SpannableStringBuilder append = notificationMessage.append(' ');

        View view1 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view1, "itemView");
        append.append(view1.getResources().getString(R.string.notification_see_who_they_are)).append(' ').append(formatRelativeTime(t.getTime()));

        TextView textView = this.notificationMessageText;
        if (textView != null) {
            textView.setText(notificationMessage);
            // The avatar opens the friend list too, and this replaces any profile click listener
            // set earlier on this recycled view.
            getAvatarImg().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    listener.onOpenBffFriends();
                }
            });
            // Cancelling first stops an older load from landing on this view after the new image
            // is chosen.
            this.picasso.cancelRequest(getAvatarImg());
            Profile profile2 = t.getProfile();
            if (profile2 != null) {
                String avatarUrl = profile2.getAvatarUrl();
                // A null or blank avatar URL falls back to the no-avatar drawable, which is still
                // cropped into a circle.
                RequestCreator transform = (avatarUrl == null || StringsKt.isBlank(avatarUrl)) ? this.picasso.load(R.drawable.ic_no_avatar_circle) : this.picasso.load(profile2.getAvatarUrl());
                transform.placeholder(R.drawable.ic_placeholder_avatar).fit().centerCrop().transform(CircleTransformation.Companion.getInstance()).into(getAvatarImg());
                return;
            }
            // Without a profile, a blurred placeholder is shown from the blur hash. With neither a
            // profile nor a blur hash, nothing new is loaded and the avatar is cleared.
            String blurHash = t.getBlurHash();
            if (blurHash != null) {
                // The blur is applied before the circle crop, so the blurred image is clipped to
                // the avatar shape.
                this.picasso.load(R.drawable.ic_blur_hash_placeholder).fit().centerCrop().transform(new BlurHashTransformation(blurHash, 0, 0, 6, null)).transform(CircleTransformation.Companion.getInstance()).into(getAvatarImg());
                return;
            }
            getAvatarImg().setImageDrawable(null);
            return;
        }
        // Reached only when the message view is not bound.
        Intrinsics.throwUninitializedPropertyAccessException("notificationMessageText");
        throw null;
    }
}
