/*
 * Binds a User to a list row: username and name texts, the verified badge, an avatar loaded
 * through Picasso, the answer indicators and the follow buttons. bind is the entry point and needs
 * the @BindView fields to be filled first, which BaseUserViewHolder_ViewBinding does from the row
 * view. It calls updateIndicators or hideIndicators and routes every click to the shared
 * ProfileActionListener. Subclasses supply getTrackingSource, which is sent only with follow
 * clicks. The userId given at construction is compared with each bound profile's id to decide
 * whether any follow button shows.
 */
package cool.f3.ui.profile.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.app.db.entities.FollowState;
import cool.f3.db.pojo.User;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.ui.feed.adapter.ProfileActionListener;
import cool.f3.ui.widget.AnswersIndicatorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseUserViewHolder<T> extends BaseViewHolder<T> {

    private final Picasso picasso;
    /**
     * Compared in bind with the bound profile's id; a match hides all three follow buttons.
     */
    private final String userId;
    private final ProfileActionListener listener;

    @BindView(R.id.container_avatar)
    public View avatarContainer;

    @BindView(R.id.img_avatar)
    public ImageView avatarImg;

    @BindView(R.id.text_username)
    public TextView usernameText;

    @BindView(R.id.text_user_credentials)
    public TextView userCredentials;

    @BindView(R.id.btn_follow)
    public View followBtn;

    @BindView(R.id.btn_unfollow)
    public View unfollowBtn;

    @BindView(R.id.btn_requested)
    public View requestedBtn;

    @BindView(R.id.indicator_has_answers)
    public AnswersIndicatorView indicatorHasAnswers;

    @BindView(R.id.indicator_has_new_answers)
    public AnswersIndicatorView indicatorHasNewAnswers;

    @BindView(R.id.img_verified_account)
    public ImageView verifiedAccountImg;


    public BaseUserViewHolder(View view, Picasso picasso, String userId, ProfileActionListener listener) {
        super(view);
        this.picasso = picasso;
        this.userId = userId;
        this.listener = listener;
    }

    /**
     * Passed to onFollowClick only; unfollow and follow-request clicks carry no source.
     */
    protected abstract String getTrackingSource();

    protected final String getUserId() {
        return this.userId;
    }

    protected final ProfileActionListener getListener() {
        return this.listener;
    }

    protected final void hideIndicators() {
        this.indicatorHasAnswers.setVisibility(View.GONE);
        this.indicatorHasNewAnswers.setVisibility(View.GONE);
    }

    /**
     * Shows both indicators and colors only the new-answers one. With hasNewAnswers true its top
     * is ultra_red and its bottom tangerine; otherwise it is white_three over white_five. The
     * has-answers indicator keeps whatever colors it already had.
     */
    protected final void updateIndicators(boolean hasNewAnswers) {
        final Context context = itemView.getContext();
        // Throws NullPointerException rather than passing a null context to ContextCompat.
        Intrinsics.checkNotNull(context);
        final int withAnswersColor = hasNewAnswers ? ContextCompat.getColor(context, R.color.ultra_red) : ContextCompat.getColor(context, R.color.white_three);
        final int withoutNewAnswersColor = hasNewAnswers ? ContextCompat.getColor(context, R.color.tangerine) : ContextCompat.getColor(context, R.color.white_five);

        this.indicatorHasNewAnswers.setBottomColor(withoutNewAnswersColor);
        this.indicatorHasNewAnswers.setTopColor(withAnswersColor);

        this.indicatorHasAnswers.setVisibility(View.VISIBLE);
        this.indicatorHasNewAnswers.setVisibility(View.VISIBLE);
    }

    /**
     * Every listener is set again on each call, so a recycled row acts on the profile bound last
     * and not on an earlier one.
     */
    protected final void bind(User profile) {
        this.usernameText.setText(profile.getUsername());
        this.userCredentials.setText(profile.getName());
        this.verifiedAccountImg.setVisibility(profile.isVerified() ? View.VISIBLE : View.GONE);

        // A null or blank avatar URL, such as "  ", loads the bundled no-avatar drawable instead
        // of asking Picasso for an empty path.
        RequestCreator rc = (profile.getAvatarUrl() == null || kotlin.text.StringsKt.isBlank(profile.getAvatarUrl()))
                ? this.picasso.load(R.drawable.ic_no_avatar_circle)
                : this.picasso.load(profile.getAvatarUrl());

        // The placeholder shows until the load finishes; fit makes Picasso wait until avatarImg
        // has a measured size before it loads.
        rc.placeholder(R.drawable.ic_placeholder_avatar)
                .centerCrop()
                .fit()
                .transform(BlurHashDefaults.getDefaultSize())
                .into(this.avatarImg);

        final String followerId = profile.getId();

        // One handler is shared by the row and, when the profile has no answers, by the avatar, so
        // that both taps open the profile.
        final Function1<View, Unit> handler = it -> {
            this.listener.onProfileClick(profile);

            return Unit.INSTANCE;
        };

        this.itemView.setOnClickListener(v -> handler.invoke(v));

        this.followBtn.setOnClickListener(v -> this.listener.onFollowClick(profile, getTrackingSource()));
        this.unfollowBtn.setOnClickListener(v -> this.listener.onUnfollowClick(profile));
        this.requestedBtn.setOnClickListener(v -> this.listener.onFollowRequestClick(profile));

        // both checks use their default argument
        if (User.hasAnswers(profile, null, 1, null)) {
            // With answers, an avatar tap opens the answers instead of the profile, passing the
            // profile id and its answers info.
            updateIndicators(User.hasNewAnswers(profile, null, 1, null));
            this.avatarContainer.setOnClickListener(v -> this.listener.onAnswersClick(followerId, profile.getAnswersInfo()));
        } else {
            // Without answers both indicators are gone, and an avatar tap falls back to the row
            // handler.
            hideIndicators();
            this.avatarContainer.setOnClickListener(v -> handler.invoke(v));
        }


        // Exactly one of the three buttons is shown, or none for the row whose id matches userId.
        // A null profile id skips that check. Any follow status other than FOLLOWING or REQUESTED,
        // null included, shows the follow button.
        if ((followerId != null && (followerId.equals(this.userId)))) {
            this.followBtn.setVisibility(View.GONE);
            this.unfollowBtn.setVisibility(View.GONE);
            this.requestedBtn.setVisibility(View.GONE);
        } else if (profile.getFollowStatus() == FollowState.FOLLOWING) {
            this.followBtn.setVisibility(View.GONE);
            this.unfollowBtn.setVisibility(View.VISIBLE);
            this.requestedBtn.setVisibility(View.GONE);
        } else if (profile.getFollowStatus() == FollowState.REQUESTED) {
            this.followBtn.setVisibility(View.GONE);
            this.unfollowBtn.setVisibility(View.GONE);
            this.requestedBtn.setVisibility(View.VISIBLE);
        } else {
            this.followBtn.setVisibility(View.VISIBLE);
            this.unfollowBtn.setVisibility(View.GONE);
            this.requestedBtn.setVisibility(View.GONE);
        }
    }

    /**
     * These accessors return null once the binding's unbind has cleared the fields.
     */
    public final ImageView getAvatarImg() {
        return this.avatarImg;
    }

    public final View getAvatarContainer() {
        return this.avatarContainer;
    }

    public final TextView getUsernameText() {
        return this.usernameText;
    }

    public final TextView getUserCredentials() {
        return this.userCredentials;
    }

    public final View getFollowBtn() {
        return this.followBtn;
    }

    public final View getUnfollowBtn() {
        return this.unfollowBtn;
    }

    public final View getRequestedBtn() {
        return this.requestedBtn;
    }

    public final AnswersIndicatorView getIndicatorHasAnswers() {
        return this.indicatorHasAnswers;
    }

    public final AnswersIndicatorView getIndicatorHasNewAnswers() {
        return this.indicatorHasNewAnswers;
    }

    public final ImageView getVerifiedAccountImg() {
        return this.verifiedAccountImg;
    }

}
