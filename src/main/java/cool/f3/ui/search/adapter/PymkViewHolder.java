/*
 * A RecyclerView row for one people suggestion, showing the user's name, credentials, avatar,
 * verified and featured badges, answers indicators and a follow control. ButterKnife fills the
 * view fields in the constructor. bind then sets every view and click listener from the
 * suggestion's profile, so a recycled row shows nothing from its previous user. Clicks go to the
 * AnswersFeedListener given at construction, and avatars are loaded with the given Picasso. All
 * view access goes through getters that throw while unbound.
 */
package cool.f3.ui.search.adapter;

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
import cool.f3.db.pojo.PeopleSuggestion;
import cool.f3.db.pojo.User;
import app.transformation.CircleTransformation;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.ui.feed.adapter.AnswersFeedListener;
import cool.f3.ui.widget.AnswersIndicatorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * PYMK view holder
 */
public final class PymkViewHolder extends BaseViewHolder<PeopleSuggestion> {

    @BindView(R.id.btn_unfollow)
    public View unfollowBtn;
    @BindView(R.id.btn_follow)
    public View followBtn;
    @BindView(R.id.btn_requested)
    public View requestedBtn;
    @BindView(R.id.img_avatar)
    public ImageView avatarImg;
    @BindView(R.id.container_avatar)
    public View avatarContainer;
    @BindView(R.id.text_username)
    public TextView usernameText;
    @BindView(R.id.text_user_credentials)
    public TextView userCredentials;
    @BindView(R.id.img_verified_account)
    public ImageView verifiedAccountImg;
    @BindView(R.id.indicator_has_answers)
    public AnswersIndicatorView indicatorHasAnswers;
    @BindView(R.id.indicator_has_new_answers)
    public AnswersIndicatorView indicatorHasNewAnswers;
    @BindView(R.id.img_featured)
    public ImageView featuredImageView;

    /**
     * Shared image loader used for each avatar request made in bind.
     */
    private final Picasso picasso;

    /**
     * Receives profile, follow, unfollow, requested and answers clicks from every row built with
     * it.
     */
    private final AnswersFeedListener listener;

    public PymkViewHolder(View itemView, Picasso picasso, AnswersFeedListener listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "view");
        Intrinsics.checkNotNullParameter(picasso, "picasso");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.picasso = picasso;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Hides both indicator layers, used when the user has no answers.
     */
    protected final void hideAnswersIndicators() {
        getIndicatorHasAnswers().setVisibility(View.GONE);
        getIndicatorHasNewAnswers().setVisibility(View.GONE);
    }

    /**
     * Shows both indicator views and colors the new-answers one. With hasNewAnswers true it gets
     * ultra_red on top and tangerine below; with false it gets white_three and white_five, so the
     * ring appears without the highlight.
     */
    protected final void showAnswersIndicators(final boolean hasNewAnswers) {
        Context context = this.itemView.getContext();
        // Throws if the item view has no context, since the color lookups need one.
        Intrinsics.checkNotNull(context);
        int topColor = hasNewAnswers ? ContextCompat.getColor(context, R.color.ultra_red) : ContextCompat.getColor(context, R.color.white_three);
        int bottomColor = hasNewAnswers ? ContextCompat.getColor(context, R.color.tangerine) : ContextCompat.getColor(context, R.color.white_five);
        AnswersIndicatorView newAnswersIndicator = getIndicatorHasNewAnswers();
        newAnswersIndicator.setBottomColor(bottomColor);
        // Only the new-answers view gets colors set; the plain answers view keeps whatever it was
        // given elsewhere.
        newAnswersIndicator.setTopColor(topColor);
        getIndicatorHasAnswers().setVisibility(View.VISIBLE);
        getIndicatorHasNewAnswers().setVisibility(View.VISIBLE);
    }

    /**
     * Binds new data to view holder.
     *
     * @param t PeopleSuggestion item
     */
    @Override
    public void bind(final PeopleSuggestion t) {
        Intrinsics.checkNotNullParameter(t, "t");
        final User user = t.getProfile();
        getUsernameText().setText(user.getUsername());
        getUserCredentials().setText(user.getCredentials());
        getVerifiedAccountImg().setVisibility(user.isVerified() ? View.VISIBLE : View.GONE);

        String thumb = user.getAvatarUrl();
        // A null or blank avatar URL, such as "  ", loads the no-avatar drawable instead, so
        // Picasso is never asked for an empty address.
        RequestCreator creator = (thumb != null && !StringsKt.isBlank(thumb)) ? picasso.load(user.getAvatarUrl()) : picasso.load(R.drawable.ic_no_avatar_circle);
        // The placeholder shows while loading; fit and centerCrop size the image to the view
        // before it is clipped to a circle, and into cancels any earlier request for this view.
        creator.placeholder(R.drawable.ic_placeholder_avatar).fit().centerCrop().transform(new CircleTransformation()).into(getAvatarImg());

        // Captured for the answers click so the listener gets the user's id without reading the
        // profile again.
        final String followerId = user.getId();
        // Profile-opening action shared by the whole row and, when there are no answers, by the
        // avatar container.
        final Function1<View, Unit> clickHandler = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                listener.onProfileClick(user);
                return Unit.INSTANCE;
            }
        };
        this.itemView.setOnClickListener((View view) -> clickHandler.invoke(view));

        // The follow click also passes the suggestion's source so the listener knows where the
        // follow came from.
        getFollowBtn().setOnClickListener((View view) -> listener.onFollowClick(user, t.getSource()));
        getUnfollowBtn().setOnClickListener((View view) -> listener.onUnfollowClick(user));
        getRequestedBtn().setOnClickListener((View view) -> listener.onRequestedClick(user));

        // When the user has answers, the avatar opens the answers instead of the profile;
        // otherwise it behaves like the rest of the row.
        if (User.hasAnswers$default(user, null, 1, null)) {
            showAnswersIndicators(User.hasNewAnswers$default(user, null, 1, null));
            // hasNewAnswers is checked again inside the click, so it reflects the user object at
            // tap time.
            getAvatarContainer().setOnClickListener((View view) -> listener.onAnswersClick(followerId, User.hasNewAnswers$default(user, null, 1, null)));
        } else {
            hideAnswersIndicators();
            getAvatarContainer().setOnClickListener((View view) -> clickHandler.invoke(view));
        }

        // Exactly one of the three follow controls is visible after this block. Any state other
        // than FOLLOWING or REQUESTED, including null, shows the follow button.
        final FollowState followStatus = user.getFollowStatus();
        if (followStatus == FollowState.FOLLOWING) {
            getFollowBtn().setVisibility(View.GONE);
            getUnfollowBtn().setVisibility(View.VISIBLE);
            getRequestedBtn().setVisibility(View.GONE);
        } else if (followStatus == FollowState.REQUESTED) {
            getFollowBtn().setVisibility(View.GONE);
            getUnfollowBtn().setVisibility(View.GONE);
            getRequestedBtn().setVisibility(View.VISIBLE);
        } else {
            getFollowBtn().setVisibility(View.VISIBLE);
            getUnfollowBtn().setVisibility(View.GONE);
            getRequestedBtn().setVisibility(View.GONE);
        }

        getFeaturedImageView().setVisibility(user.isFeatured() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each getter below returns its bound view, or throws naming the field if it is read before
     * binding or after unbind.
     */
    public final View getAvatarContainer() {
        View view = this.avatarContainer;
        if (view != null) return view;
        Intrinsics.throwUninitializedPropertyAccessException("avatarContainer");
        throw null;
    }

    public final ImageView getAvatarImg() {
        ImageView imageView = this.avatarImg;
        if (imageView != null) return imageView;
        Intrinsics.throwUninitializedPropertyAccessException("avatarImg");
        throw null;
    }

    public final ImageView getFeaturedImageView() {
        ImageView imageView = this.featuredImageView;
        if (imageView != null) return imageView;
        Intrinsics.throwUninitializedPropertyAccessException("featuredImageView");
        throw null;
    }

    public final View getFollowBtn() {
        View view = this.followBtn;
        if (view != null) return view;
        Intrinsics.throwUninitializedPropertyAccessException("followBtn");
        throw null;
    }

    public final AnswersIndicatorView getIndicatorHasAnswers() {
        AnswersIndicatorView answersIndicatorView = this.indicatorHasAnswers;
        if (answersIndicatorView != null) return answersIndicatorView;
        Intrinsics.throwUninitializedPropertyAccessException("indicatorHasAnswers");
        throw null;
    }

    public final AnswersIndicatorView getIndicatorHasNewAnswers() {
        AnswersIndicatorView answersIndicatorView = this.indicatorHasNewAnswers;
        if (answersIndicatorView != null) return answersIndicatorView;
        Intrinsics.throwUninitializedPropertyAccessException("indicatorHasNewAnswers");
        throw null;
    }

    public final View getRequestedBtn() {
        View view = this.requestedBtn;
        if (view != null) return view;
        Intrinsics.throwUninitializedPropertyAccessException("requestedBtn");
        throw null;
    }

    public final View getUnfollowBtn() {
        View view = this.unfollowBtn;
        if (view != null) return view;
        Intrinsics.throwUninitializedPropertyAccessException("unfollowBtn");
        throw null;
    }

    public final TextView getUserCredentials() {
        TextView textView = this.userCredentials;
        if (textView != null) return textView;
        Intrinsics.throwUninitializedPropertyAccessException("userCredentials");
        throw null;
    }

    public final TextView getUsernameText() {
        TextView textView = this.usernameText;
        if (textView != null) return textView;
        Intrinsics.throwUninitializedPropertyAccessException("usernameText");
        throw null;
    }

    public final ImageView getVerifiedAccountImg() {
        ImageView imageView = this.verifiedAccountImg;
        if (imageView != null) return imageView;
        Intrinsics.throwUninitializedPropertyAccessException("verifiedAccountImg");
        throw null;
    }
}
