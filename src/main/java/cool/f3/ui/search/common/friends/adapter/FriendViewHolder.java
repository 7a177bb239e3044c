/*
 * Renders one FriendItem as a list row with avatar, name, credentials, verified badge, answer
 * indicators and a follow control. ButterKnife.bind in the constructor fills the view fields
 * through FriendViewHolder_ViewBinding, and the getters then hand them to bind, throwing if a
 * field is still null. bind sets each listener and visibility afresh on every call, so a recycled
 * row carries nothing over from its previous item. User actions are forwarded to the
 * ProfileActionListener together with the item.
 */
package cool.f3.ui.search.common.friends.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.app.db.entities.FollowState;
import cool.f3.db.pojo.FriendItem;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.ui.feed.adapter.ProfileActionListener;
import cool.f3.ui.widget.AnswersIndicatorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FriendViewHolder extends BaseViewHolder<FriendItem> {
    @BindView(R.id.container_avatar) public View avatarContainer;

    @BindView(R.id.img_avatar) public ImageView avatarImg;

    @BindView(R.id.text_username) public TextView usernameText;

    @BindView(R.id.text_user_credentials) public TextView userCredentials;

    @BindView(R.id.img_verified_account) public ImageView verifiedAccountImg;

    @BindView(R.id.btn_follow) public View followBtn;

    @BindView(R.id.btn_unfollow) public View unfollowBtn;

    @BindView(R.id.btn_requested) public View requestedBtn;

    @BindView(R.id.indicator_has_answers) public AnswersIndicatorView indicatorHasAnswers;

    @BindView(R.id.indicator_has_new_answers) public AnswersIndicatorView indicatorHasNewAnswers;

    /**
     * Image loader supplied by the caller; here it loads only the avatar.
     */
    private final Picasso picasso;
    /**
     * Receives user, follow, unfollow, requested and answers clicks for the bound item.
     */
    private final ProfileActionListener listener;

    public FriendViewHolder(View view, Picasso picasso, ProfileActionListener listener) {
        super(view);

        this.picasso = picasso;
        this.listener = listener;

        ButterKnife.bind(this, this.itemView);
    }

    /**
     * Used when the item has no answers info or hides its answers, so neither indicator takes
     * space (GONE, not INVISIBLE).
     */
    private void hideIndicators() {
        getIndicatorHasAnswers().setVisibility(View.GONE);
        getIndicatorHasNewAnswers().setVisibility(View.GONE);
    }

    /**
     * Picks indicator colors from whether there are new answers: ultra_red over tangerine when
     * true, white_three over white_five otherwise. Only the new-answers indicator is recolored,
     * and then both indicators are made visible.
     */
    private void showIndicators(boolean hasNewAnswers) {
        Context context = this.itemView.getContext();
        // Throws NullPointerException if the row view has no context, which the color lookups
        // below need.
        Intrinsics.checkNotNull(context);
        int topIndicatorColor = hasNewAnswers ? ContextCompat.getColor(context, R.color.ultra_red) : ContextCompat.getColor(context, R.color.white_three);
        int bottomIndicatorColor = hasNewAnswers ? ContextCompat.getColor(context, R.color.tangerine) : ContextCompat.getColor(context, R.color.white_five);

        AnswersIndicatorView indicatorHasNewAnswers = getIndicatorHasNewAnswers();
        indicatorHasNewAnswers.setBottomColor(bottomIndicatorColor);
        indicatorHasNewAnswers.setTopColor(topIndicatorColor);
        getIndicatorHasAnswers().setVisibility(View.VISIBLE);

        getIndicatorHasNewAnswers().setVisibility(View.VISIBLE);
    }

    @Override
    public void bind(FriendItem t) {
        getUsernameText().setText(t.getUsername());
        getUserCredentials().setText(t.getCredentials());

        getVerifiedAccountImg().setVisibility(
                t.isVerified() ? View.VISIBLE : View.GONE);

        // The avatar request is chosen here but only configured and started at the end of bind. A
        // null or whitespace-only URL, such as "  ", falls back to the bundled no-avatar drawable.
        RequestCreator pic;
        String avatar = t.getAvatarUrl();
        if (avatar == null || StringsKt.isBlank(avatar)) {
            pic = this.picasso.load(R.drawable.ic_no_avatar_circle);
        } else {
            pic = this.picasso.load(t.getAvatarUrl());
        }

        String id = t.getId();

        // Setup click listener
        Function1<View, Unit> clickHandler = it -> {
            this.listener.onUserClick(t);
            return Unit.INSTANCE;
        };
        // The same handler serves the whole row and, when there are no indicators, the avatar, so
        // both open the user.
        this.itemView.setOnClickListener(v -> clickHandler.invoke(v));

        // Setup follow button
        getFollowBtn().setOnClickListener(v -> listener.onFollowClick(t, "Disregard, replaced upstream"));

        // All three follow-state buttons get listeners on every bind, even the hidden ones; the
        // visibility block at the end decides which one the user can press.
        getUnfollowBtn().setOnClickListener(v -> this.listener.onUnfollowClick(t));
        getRequestedBtn().setOnClickListener(v -> this.listener.onFollowRequestedClick(t));

        // Example: answersInfo present with hasNewAnswers true and answers not hidden gives red
        // over tangerine indicators, and an avatar tap that opens answers rather than the profile.
        if (t.getAnswersInfo() == null || t.isAnswersHidden()) {
            hideIndicators();
            // Without answer indicators the avatar behaves like the item itself
            getAvatarContainer().setOnClickListener(v -> clickHandler.invoke(v));
        } else {

            showIndicators(t.getAnswersInfo().hasNewAnswers());

            // getAnswersInfo is read again when the avatar is tapped rather than captured now,
            // while id is captured at bind time.
            getAvatarContainer().setOnClickListener(v -> listener.onAnswersClick(id, t.getAnswersInfo().getAnswersRef()));
        }

        // Load avatar
        pic.placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(BlurHashDefaults.getDefaultSize())
                .into(getAvatarImg());

        // See if follow button needs to be shown
        if (t.getFollowStatus() == FollowState.FOLLOWING) {
            // Following: only the unfollow button is visible. Any status other than FOLLOWING or
            // REQUESTED, null included, falls to the last branch and shows only follow.
            getFollowBtn().setVisibility(View.GONE);
            getUnfollowBtn().setVisibility(View.VISIBLE);
            getRequestedBtn().setVisibility(View.GONE);
        } else if (t.getFollowStatus() == FollowState.REQUESTED) {
            getFollowBtn().setVisibility(View.GONE);
            getUnfollowBtn().setVisibility(View.GONE);
            getRequestedBtn().setVisibility(View.VISIBLE);
        } else {
            getFollowBtn().setVisibility(View.VISIBLE);
            getUnfollowBtn().setVisibility(View.GONE);
            getRequestedBtn().setVisibility(View.GONE);
        }
    }

    /**
     * Each getter returns its bound view or throws UninitializedPropertyAccessException naming the
     * field while it is still null; the throw null after that call is never reached.
     */
    public final ImageView getVerifiedAccountImg() {
        ImageView imageView = this.verifiedAccountImg;
        if(imageView != null) {
            return imageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("verifiedAccountImg");
            throw null;
        }
    }

    public final ImageView getAvatarImg() {
        ImageView imageView = this.avatarImg;
        if(imageView != null) {
            return imageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImg");
            throw null;
        }
    }



    /**
     * Tapping it either opens the user or opens answers, depending on which answers branch bind
     * took.
     */
    public final View getAvatarContainer() {
        View view = this.avatarContainer;
        if(view != null) {
            return view;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("avatarContainer");
            throw null;
        }
    }

    /**
     * Visible only when the follow status is neither FOLLOWING nor REQUESTED.
     */
    public final View getFollowBtn() {
        View imageView = this.followBtn;
        if(imageView != null) {
            return imageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("followBtn");
            throw null;
        }
    }

    /**
     * Shown or hidden together with the new-answers indicator; this class never sets its colors.
     */
    public final AnswersIndicatorView getIndicatorHasAnswers() {
        AnswersIndicatorView imageView = this.indicatorHasAnswers;
        if(imageView != null) {
            return imageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("indicatorHasAnswers");
            throw null;
        }
    }

    public final AnswersIndicatorView getIndicatorHasNewAnswers() {
        AnswersIndicatorView imageView = this.indicatorHasNewAnswers;
        if(imageView != null) {
            return imageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("indicatorHasNewAnswers");
            throw null;
        }
    }

    /**
     * Visible only for REQUESTED; its click goes to onFollowRequestedClick.
     */
    public final View getRequestedBtn() {
        View imageView = this.requestedBtn;
        if(imageView != null) {
            return imageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("requestedBtn");
            throw null;
        }
    }

    /**
     * Visible only for FOLLOWING.
     */
    public final View getUnfollowBtn() {
        View imageView = this.unfollowBtn;
        if(imageView != null) {
            return imageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("unfollowBtn");
            throw null;
        }
    }

    public final TextView getUserCredentials() {
        TextView imageView = this.userCredentials;
        if(imageView != null) {
            return imageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userCredentials");
            throw null;
        }
    }
    public final TextView getUsernameText() {
        TextView imageView = this.usernameText;
        if(imageView != null) {
            return imageView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("usernameText");
            throw null;
        }
    }
}
