/*
 * Renders a notification summarising new friend requests. The message is a pluralised count in the
 * message typeface, followed by a "see who" prompt and the formatted timestamp. The avatar comes
 * from the profile's avatar URL, from a blur hash placeholder, or is cleared when neither exists.
 * Both the button and the avatar open the friends list through the BffFriendsListener.
 */
package cool.f3.ui.notifications.adapter.notifications;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.f3.db.pojo.NotificationItem;
import cool.f3.db.pojo.UserProfile2;
import app.blurhash.BlurHashDefaults;
import cool.f3.utils.image.transform.AvatarImageTransform;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import kotlin.text.StringsKt;

public final class NotificationBffLikeSummary extends NotificationViewHolder {

    @BindView(R.id.text_notification_message)
    public TextView notificationMessageText;

    @BindView(R.id.img_avatar)
    public ImageView avatarImg;

    private final Picasso picasso;
    private final BffFriendsListener listener;

    public NotificationBffLikeSummary(View view, Picasso picasso, BffFriendsListener listener) {
        super(view);
        this.picasso = picasso;
        this.listener = listener;

        // Binds the view fields and wires the button's click through the generated binding.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.btn_open_bff_friends)
    public final void onOpenBffFriendsClick() {
        this.listener.onOpenBffFriends();
    }

    @Override
    public void bind(NotificationItem t) {
        super.bind(t);

        Integer count = t.getCount();
        // A missing count is treated as zero. For example, a count of 3 is passed as both the
        // plural quantity and the format argument, giving the "3 new people" form.
        int bffCount = count == null ? 0 : count;

        SpannableStringBuilder sb = new SpannableStringBuilder(
                this.itemView.getResources().getQuantityString(R.plurals.notification_x_new_people_want_to_be_your_friend, bffCount, bffCount)
        );

        // The span covers only the pluralised text. Text appended afterwards falls outside a
        // SPAN_EXCLUSIVE_EXCLUSIVE span, so it keeps the default typeface.
        sb.setSpan(new CalligraphyTypefaceSpan(getMessageTypeface()), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(' ').append(this.itemView.getResources().getString(R.string.notification_see_who_they_are)).append(' ').append(formatTimestamp(t.getTimestamp()));

        this.getNotificationMessageText().setText(sb);

        // Set again on every bind; it calls the same listener as the button.
        this.getAvatarImg().setOnClickListener(view -> this.listener.onOpenBffFriends() );

        // Cancels any pending load so an image for the previously bound item cannot land in this
        // recycled view.
        this.picasso.cancelRequest(this.getAvatarImg());
        UserProfile2 userProfile = t.getUserProfile();
        if (userProfile != null) {
            RequestCreator request;
            // A null or blank URL falls back to the bundled no-avatar drawable.
            if (userProfile.getAvatarUrl() == null || StringsKt.isBlank(userProfile.getAvatarUrl())) {
                request = this.picasso.load(R.drawable.ic_no_avatar_circle);

            } else {
                request = this.picasso.load(userProfile.getAvatarUrl());
            }

            // The placeholder shows while loading; fit and centerCrop scale the image to the
            // view's bounds.
            request
                .placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(BlurHashDefaults.getDefaultSize())
                .into(this.getAvatarImg());

        } else if (t.getBlurHash() != null) {
            // With no profile but a blur hash, the placeholder drawable is loaded and transformed
            // with an AvatarImageTransform built from that hash.
            this.picasso.load(R.drawable.ic_blur_hash_placeholder)
                .fit()
                .centerCrop()
                // 6: the second and third arguments take their default values
                .transform(new AvatarImageTransform(t.getBlurHash(), 0, 0, 6, null))
                .transform(BlurHashDefaults.getDefaultSize())
                .into(this.getAvatarImg());
        } else {
            // With neither a profile nor a blur hash, the recycled avatar is cleared.
            this.getAvatarImg().setImageDrawable(null);
        }
    }

    public final TextView getNotificationMessageText() {
        return this.notificationMessageText;
    }

    public final ImageView getAvatarImg() {
        return this.avatarImg;
    }

    /**
     * Implemented by whoever can show the friend list; both click paths end here.
     */
    public interface BffFriendsListener {
        void onOpenBffFriends();
    }
}
