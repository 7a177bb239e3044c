/*
 * Binds a single new-answer notification: a gendered sentence about the replier, worded by
 * question media type with the username made tappable and the creation time appended, plus a watch
 * button, an optional question-type icon and the avatar. The notification must carry a profile;
 * without one, binding fails at once. The question-type icon view may be absent from the layout,
 * so every use of it is null-checked.
 */
package cool.f3.ui.notifications.adapter.notifications;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.NotificationItem;
import cool.f3.db.pojo.UserProfile2;
import cool.f3.ui.common.ActionSpan;
import cool.f3.utils.GenderStrings;

import java.util.Objects;

import kotlin.KotlinNullPointerException;
import kotlin.collections.ArraysKt;

public final class NotificationNewAnswerViewHolder extends NotificationBaseViewHolder {

    private final Picasso picasso;
    private final BaseListener listener;

    @BindView(R.id.text_notification_message)
    public TextView notificationMessageText;

    @BindView(R.id.img_avatar)
    public ImageView avatarImg;

    @BindView(R.id.btn_watch_answer)
    public ImageView watchAnswerBtn;

    /**
     * Optional binding: null when the inflated layout has no view with this id.
     */
    @Nullable
    @BindView(R.id.img_question_type)
    public ImageView questionTypeImg;

    public NotificationNewAnswerViewHolder(@NonNull View view, @NonNull Picasso picasso, @NonNull BaseListener listener) {
        super(view);

        this.picasso = picasso;
        this.listener = listener;
        ButterKnife.bind(this, view);
    }

    public TextView getNotificationMessageText() {
        return notificationMessageText;
    }

    public ImageView getAvatarImg() {
        return avatarImg;
    }

    public ImageView getWatchAnswerBtn() {
        return watchAnswerBtn;
    }

    @Override
    public void bindNotification(@NonNull NotificationItem t) {
        final UserProfile2 profile;

        // A missing profile is rethrown as a RuntimeException carrying the notification id, so the
        // failing row can be identified.
        try {
            profile = Objects.requireNonNull(t.getProfile());
        } catch (NullPointerException e) {
            throw new RuntimeException(
                    "NotificationNewAnswerViewHolder profile is null, notification id: " + t.getId(),
                    e
            );
        }

        Resources res = itemView.getResources();
        String message;
        String username = NotificationViewHolder.formatter.getBidiFormatter().unicodeWrap(profile.getUsername());
        String questionMediaType = t.getQuestionMediaType();
        // For photo and video, GenderStrings picks between the male and female resources using the
        // profile's gender. Any other media type, including null, falls to the branch that quotes
        // the bidi-wrapped question text.
        if (Objects.equals(questionMediaType, "photo")) {
            message = GenderStrings.getGenderString(
                    res,
                    R.string.male_x_replied_to_your_photo,
                    R.string.female_x_replied_to_your_photo,
                    profile.getGender(),
                    username
            );
        } else if (Objects.equals(questionMediaType, "video")) {
            message = GenderStrings.getGenderString(
                    res,
                    R.string.male_x_replied_to_your_video,
                    R.string.female_x_replied_to_your_video,
                    profile.getGender(),
                    username
            );
        } else {
            // Only FEMALE selects the female wording; every other gender value uses the male one.
            // Switching on a null gender throws NullPointerException.
            switch (profile.getGender()) {
                case FEMALE:
                    message = res.getString(
                            R.string.female_x_has_new_answer_with_question,
                            username,
                            NotificationViewHolder.formatter.getBidiFormatter().unicodeWrap(t.getQuestionText())
                    );
                    break;

                default:
                    message = res.getString(
                            R.string.male_x_has_new_answer_with_question,
                            username,
                            NotificationViewHolder.formatter.getBidiFormatter().unicodeWrap(t.getQuestionText())
                    );
                    break;
            }
        }
        // buildMessage receives the callback that opens the profile, and the time is appended to
        // its result afterwards, outside any span.
        SpannableStringBuilder builder = buildMessage(message, profile, new ActionSpan.ClickCallback() {
            @Override
            public void onClick() {
                listener.onProfileClick(profile);
            }
        });
        builder.append(' ').append(formatTime(t.getCreatedAt()));

        getNotificationMessageText().setText(builder);
        // Needed for taps on the profile span in the text to be delivered.
        getNotificationMessageText().setMovementMethod(LinkMovementMethod.getInstance());
        bindWatchButton(t, getWatchAnswerBtn(), listener);

        // The icon is shown only for the three listed question types and hidden otherwise,
        // provided the layout has it.
        if (t.getQuestionType() != null && ArraysKt.contains(new String[]{"around", "followers", "interest"}, t.getQuestionType())) {
            View view = this.questionTypeImg;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            String questionType = t.getQuestionType();
            if (questionType != null) {
                switch (questionType) {
                    case "followers":
                        ImageView imageView = this.questionTypeImg;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_notifications_ask_followers);
                        }
                        break;
                    case "interest":
                        imageView = this.questionTypeImg;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_notifications_ask_interest_group);
                        }
                        break;
                    case "around":
                        imageView = this.questionTypeImg;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_notifications_ask_around);
                        }
                        break;
                }
            }
        } else {
            View view = this.questionTypeImg;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        // The avatar is bound last with the same profile and listener.
        bindAvatar(getAvatarImg(), profile, picasso, listener);
    }
}
