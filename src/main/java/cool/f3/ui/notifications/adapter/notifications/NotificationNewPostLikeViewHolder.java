/*
 * Renders a "liked your post" notification row, reused as the list scrolls: the liker's gendered,
 * clickable message with its time, the avatar, and either the expired image or a tappable post
 * thumbnail layered over a gradient or image background. Every bind runs through bindItem, which
 * calls the inherited createClickableMessage, formatTime, bindAvatar and hasAnswer, and sends
 * profile and answer taps to the listener. Avatars, thumbnails and backgrounds each have their own
 * Picasso instance, and every view is cancelled on the instance that loads into it. The views are
 * bound in the constructor, which must complete before bindItem is called.
 */
package cool.f3.ui.notifications.adapter.notifications;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Objects;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.api.model.AnswerBackground;
import cool.f3.api.model.AnswerBackgroundImage;
import cool.f3.api.model.AnswerMedia;
import cool.f3.api.model.BackgroundSize;
import cool.f3.api.model.ColorGradient;
import cool.f3.api.model.PhotoSize;
import cool.f3.api.model.Screenshot;
import cool.f3.db.pojo.NotificationItem;
import cool.f3.db.pojo.UserProfile2;
import cool.f3.image.transform.RoundedCornersTransformation;
import cool.f3.utils.DrawableUtils;
import cool.f3.utils.GenderStrings;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public final class NotificationNewPostLikeViewHolder extends NotificationBaseViewHolder {

    /**
     * Set by ButterKnife.bind at the end of the constructor; a layout lacking one of these ids
     * makes binding throw.
     */
    @BindView(R.id.img_avatar)
    public ImageView avatarImg;
    @BindView(R.id.text_notification_message)
    public TextView notificationMessageText;
    @BindView(R.id.btn_watch_answer)
    public ImageView watchAnswerBtn;
    @BindView(R.id.btn_watch_answer_expired)
    public ImageView expiredThumbImg;
    @BindView(R.id.img_background_image)
    public ImageView backgroundImageView;

    private final Picasso picassoForAvatars;
    private final Picasso picassoThumbs;
    private final Picasso picassoBackgrounds;
    private final Listener listener;

    /**
     * Pixel radius from the thumbnail corner dimension, shared by roundedTransform and the
     * gradient background drawable.
     */
    private final int thumbCornerRadius;
    private final RoundedCornersTransformation roundedTransform;

    public NotificationNewPostLikeViewHolder(View view,
                                             Picasso picassoForAvatars,
                                             Picasso picassoThumbs,
                                             Picasso picassoForBackgroundImages,
                                             Listener listener) {
        super(view);

        this.picassoForAvatars = picassoForAvatars;
        this.picassoThumbs = picassoThumbs;
        this.picassoBackgrounds = picassoForBackgroundImages;
        this.listener = listener;

        thumbCornerRadius = view.getResources().getDimensionPixelSize(R.dimen.notification_answer_thumbnail_corner_radius);
        roundedTransform = new RoundedCornersTransformation(thumbCornerRadius, 0, 0, 0, null, null, 60, null);

        ButterKnife.bind(this, view);
    }

    public final TextView getNotificationMessageText() {
        return notificationMessageText;
    }

    public final ImageView getWatchAnswerBtn() {
        return watchAnswerBtn;
    }

    public final ImageView getAvatarImg() {
        return avatarImg;
    }

    @Override
    public void bindItem(NotificationItem t) {
        NotificationItem item = t;

        // The row cannot be shown without a user; requireNonNull throws right away when it is
        // null.
        final UserProfile2 userProfile = Objects.requireNonNull(item.getUser());

        Resources resources = itemView.getResources();
        // Gender chooses between the male and female post-like strings, the username fills them,
        // and tapping the user part calls onUserClick with this profile.
        final SpannableStringBuilder builder = createClickableMessage(
                GenderStrings.select(resources,
                        R.string.male_x_liked_your_post,
                        R.string.female_x_liked_your_post,
                        userProfile.getGender(),
                        userProfile.getUsername()),
                userProfile,
                () -> listener.onUserClick(userProfile));

        builder.append(' ').append(formatTime(item.getCreatedAt()));
        getNotificationMessageText().setText(builder);
        // LinkMovementMethod lets the clickable span in the text receive taps.
        getNotificationMessageText().setMovementMethod(LinkMovementMethod.getInstance());

        bindAvatar(getAvatarImg(), userProfile, picassoForAvatars, listener);

        // True only if hasAnswer accepts the answer and notExpired is anything other than TRUE.
        // Example: notExpired false or null with an answer gives expired; notExpired TRUE shows
        // the thumbnail.
        boolean expired = hasAnswer(item.getAnswer())
                && !Boolean.TRUE.equals(item.getNotExpired());

        getWatchAnswerBtn().setVisibility(expired ? View.GONE : View.VISIBLE);
        getBackgroundImageView().setVisibility(expired ? View.GONE : View.VISIBLE);
        getExpiredThumbImg().setVisibility(expired ? View.VISIBLE : View.GONE);

        // Expired rows stop here: only the expired image is visible, and no tap handler or image
        // request is set up.
        if (expired) {
            return;
        }

        getWatchAnswerBtn().setOnClickListener(view -> {
            // A null answer id fails only when the button is tapped, not during binding.
            listener.onAnswerClick(Objects.requireNonNull(item.getAnswerId()));
        });

        // Holders are recycled. Cancelling earlier loads and clearing both images stops a
        // previous row's image from showing or arriving here.
        picassoThumbs.cancelRequest(getWatchAnswerBtn());
        picassoBackgrounds.cancelRequest(getBackgroundImageView());
        getWatchAnswerBtn().setImageDrawable(null);
        getBackgroundImageView().setImageDrawable(null);

        final Screenshot screenshot = item.getScreenshot();
        // Skipped for a null screenshot or a blank URL. If answerMedia is present too, its
        // thumbnail request below goes into the same button and Picasso drops the earlier request
        // for that view, so the media image wins.
        if (screenshot != null && !StringsKt.isBlank(screenshot.url)) {
            picassoThumbs.load(screenshot.url)
                    .placeholder(R.drawable.ic_placeholder_rounded_thumbnail)
                    .fit()
                    .centerCrop()
                    .transform(roundedTransform)
                    .into(getWatchAnswerBtn());
        }

        final AnswerMedia answerMedia = item.getAnswerMedia();
        if (answerMedia != null) {
            AnswerBackground background = answerMedia.background;
            if (background != null) {
                ColorGradient gradient = background.gradient;
                // With a gradient the background is drawn directly and no image is loaded; the
                // background image is used only when the gradient is null.
                if (gradient != null) {
                    // An unreadable color string makes parseColor throw IllegalArgumentException.
                    int startColor = Color.parseColor(gradient.startColor);
                    int endColor = Color.parseColor(gradient.endColor);

                    GradientDrawable gradientDrawable = DrawableUtils.createGradientDrawable(gradient.angle, new int[] {startColor, endColor}, 0, 0, 0, thumbCornerRadius ,0f, 0f, 0f ,0f, 988, null);
                    getBackgroundImageView().setImageDrawable(gradientDrawable);
                } else {
                    AnswerBackgroundImage backgroundImage = background.backgroundImage;
                    if (backgroundImage != null) {
                        // Takes the first background size; an empty array throws
                        // NoSuchElementException.
                        BackgroundSize backgroundSize = ArraysKt.first(backgroundImage.sizes);
                        picassoBackgrounds.load(backgroundSize.url)
                                .placeholder(R.drawable.ic_placeholder_background_image)
                                .fit()
                                .centerCrop()
                                .noFade()
                                .transform(roundedTransform)
                                .into(getBackgroundImageView());
                    }
                }
            }

            // The thumbnail is the first media size; an empty array throws here as well.
            PhotoSize photoSize = ArraysKt.first(answerMedia.sizes);
            picassoThumbs.load(photoSize.url)
                    .placeholder(R.drawable.ic_placeholder_rounded_thumbnail)
                    .fit()
                    .centerCrop()
                    .noFade()
                    .transform(roundedTransform)
                    .into(getWatchAnswerBtn());
        }
    }

    public final ImageView getBackgroundImageView() {
        return backgroundImageView;
    }

    public final ImageView getExpiredThumbImg() {
        return expiredThumbImg;
    }

    /**
     * Adds the answer tap on top of onUserClick, which comes from BaseListener.
     */
    public interface Listener extends BaseListener {
        void onAnswerClick(String answerId);
    }
}
