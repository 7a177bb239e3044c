/*
 * Shared base for inbox notification rows. It supplies the avatar view and helpers that subclasses
 * call from their bind methods. formatRelativeTime gives gray time text to append after a message,
 * and buildClickableName makes the username inside a message bold and tappable. bindAvatar loads a
 * circular avatar whose taps report its profile, and isInPast compares a time with now. Each
 * holder loads the bold font lazily and reuses it, while all holders share one BidiFormatter
 * through a static field and the Companion accessor.
 */
package cool.f3.ui.inbox.notifications.adapter.notifications;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import cool.f3.db.pojo.Notification;
import cool.f3.db.pojo.Profile;
import app.transformation.CircleTransformation;
import cool.f3.ui.common.ListenerClickableSpan;
import cool.f3.ui.common.recycler.BaseRecyclerViewHolder;
import cool.f3.utils.PicassoUtils;
import cool.f3.utils.TimeUtils;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;

/**
 * Abstract holder for different notifications
 */
public abstract class ANotificationViewHolder extends BaseRecyclerViewHolder<Notification> {
    public static final Companion Companion = new Companion(null);
    @BindView(R.id.img_avatar)
    public ImageView avatarImg;

    private static final androidx.core.text.BidiFormatter bidiFormatter;
    /**
     * Holds the initializer until the first getBoldTypeface call, then keeps the loaded font for
     * the rest of this holder's life.
     */
    private final Lazy boldTypefaceLazy;

    static {
        // Fetched once at class load and checked non-null, so the static field is never null
        // afterwards.
        androidx.core.text.BidiFormatter c2 = androidx.core.text.BidiFormatter.getInstance();
        Intrinsics.checkNotNullExpressionValue(c2, "BidiFormatter.getInstance()");
        bidiFormatter = c2;
    }

    public interface ProfileClickListener {
        void onProfileClicked(Profile profile);
    }

    public ANotificationViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");

        this.boldTypefaceLazy = LazyKt.lazy(new BoldTypefaceInitializer());
    }

    public static final androidx.core.text.BidiFormatter getBidiFormatter() {
        return bidiFormatter;
    }

    /**
     * Returns the bound avatar view. Before binding or after unbind the field is null, and this
     * throws instead of returning null.
     */
    public final ImageView getAvatarImg() {
        ImageView imageView = this.avatarImg;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("avatarImg");
        throw null;
    }

    /**
     * Gets the text from TimeUtils using the row's resources, then colors its whole length gray.
     * The span is exclusive at both ends, so text a caller appends later stays uncolored.
     */
    protected final SpannableString formatRelativeTime(long time) {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Resources resources = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        String relativeTime = TimeUtils.formatRelativeTime(resources, time);
        SpannableString gray = new SpannableString(relativeTime);
        View view1 = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view1, "itemView");
        int grayColor = androidx.core.content.ContextCompat.getColor(view1.getContext(), R.color.gray);
        gray.setSpan(new ForegroundColorSpan(grayColor),
                0, gray.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return gray;
    }

    /**
     * Checks whether the given time lies in the past; a null time counts as past.
     */
    protected final boolean isInPast(Long time) {
        if (time == null) {
            return true;
        }

        // The epoch milliseconds are placed in the device time zone. Because now uses the same
        // zone, the result matches a plain instant comparison. A time equal to now is not past,
        // because isAfter is strict.
        ZonedDateTime dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault());

        return ZonedDateTime.now().isAfter(dateTime);
    }

    /**
     * Replaces any earlier click listener with one bound to this profile. The pending load on the
     * same view is cancelled first, so a recycled row cannot show an image requested for its
     * previous notification.
     */
    protected final void bindAvatar(Profile profile, Picasso picasso, ProfileClickListener listener) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");

        avatarImg.setOnClickListener(new AvatarClickListener(listener, profile));
        picasso.cancelRequest(avatarImg);
        PicassoUtils.loadImage(avatarImg, profile.getAvatarUrl(), picasso, CircleTransformation.Companion.getInstance(), null, R.drawable.ic_no_avatar_circle, R.drawable.ic_placeholder_avatar, true, null, 136, null);
    }

    /**
     * Finds the first occurrence of the username in baseString and puts a bold font span and a
     * clickable span over exactly those characters. baseString must contain the username;
     * otherwise indexOf returns -1 and the span range is invalid. Example: "user1 liked your
     * answer" with username "user1" gives the range 0 to 5.
     */
    protected final SpannableStringBuilder buildClickableName(String baseString, Profile profile, ListenerClickableSpan.Listener listener) {
        Intrinsics.checkNotNullParameter(baseString, "baseString");
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(listener, "listener");
        String name = profile.getUsername();

        String userName = name;

        int userNameStart = kotlin.text.StringsKt.indexOf(baseString, name, 0, false);
        int userNameEnd = userNameStart + userName.length();

        SpannableStringBuilder builder = new SpannableStringBuilder(baseString);
        builder.setSpan(new CalligraphyTypefaceSpan(getBoldTypeface()),
                userNameStart, userNameEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ListenerClickableSpan(listener, 0, 2, null),
                userNameStart, userNameEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return builder;
    }

    protected final Typeface getBoldTypeface() {
        return (Typeface) this.boldTypefaceLazy.getValue();
    }

    public static final class Companion {
        private Companion() {
            // This constructor is intentionally empty
        }

        public final androidx.core.text.BidiFormatter getBidiFormatter() {
            return ANotificationViewHolder.getBidiFormatter();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Captures the profile at bind time, so a recycled view reports the profile from its latest
     * bindAvatar call.
     */
    private static final class AvatarClickListener implements View.OnClickListener {
        final ProfileClickListener listener;

        final Profile profile;

        AvatarClickListener(ProfileClickListener profileClickListener, Profile profile) {
            this.listener = profileClickListener;
            this.profile = profile;
        }

        @Override
        public final void onClick(View view) {
            this.listener.onProfileClicked(this.profile);
        }
    }

    /**
     * Reads the bold font from the app assets using the row's context. It runs only on the first
     * getBoldTypeface call for this holder.
     */
    private final class BoldTypefaceInitializer extends Lambda<Typeface> implements kotlin.jvm.functions.Function0<Typeface> {
        @Override
        public final Typeface invoke() {
            View view = ANotificationViewHolder.this.itemView;

            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            return TypefaceUtils.load(context.getAssets(), "fonts/Proxima-Nova-Bold.otf");
        }

        BoldTypefaceInitializer() {
            super(0);
        }
    }
}
