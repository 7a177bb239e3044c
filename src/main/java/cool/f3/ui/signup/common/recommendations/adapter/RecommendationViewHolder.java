/*
 * A list row that shows one follow recommendation: name, credentials, verified badge, a
 * Picasso-loaded avatar and a follow checkbox. bind fills the views from the item's profile and
 * sets the checkbox from Callbacks.isFollowing. A toggle, made on the checkbox or by tapping its
 * container, reaches onCheckedChanged, which reports the username and new state to
 * Callbacks.onFollowChanged. A tap on the whole row passes the profile to onProfileClick. The view
 * fields are filled by ButterKnife.bind in the constructor, so they are null until it has run.
 */
package cool.f3.ui.signup.common.recommendations.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cool.f3.R;
import cool.f3.db.pojo.UserProfile2;
import app.blurhash.BlurHashDefaults;
import cool.f3.ui.common.recycler.BaseViewHolder;
import cool.f3.ui.widget.AnswersIndicatorView;

import entity.FollowRecommendation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class RecommendationViewHolder extends BaseViewHolder<FollowRecommendation> implements CompoundButton.OnCheckedChangeListener {
    private final Picasso picasso;
    private final Callbacks callbacks;
    private final Function1<UserProfile2, Unit> onProfileClick;

    @BindView(R.id.img_avatar) public ImageView avatarImg;
    @BindView(R.id.img_verified_account) public ImageView verifiedAccountImg;
    @BindView(R.id.text_username) public TextView usernameText;
    @BindView(R.id.text_user_credentials) public TextView userCredentials;
    @BindView(R.id.checkbox_follow) public AppCompatCheckBox followCheckBox;
    @BindView(R.id.indicator_has_new_answers) public AnswersIndicatorView indicatorHasNewAnswers;

    public RecommendationViewHolder(View v, Picasso picasso, Callbacks callbacks, Function1<? super UserProfile2, Unit> onProfileClick) {
        super(v);

        this.picasso = picasso;
        this.callbacks = callbacks;
        // The wildcard type is narrowed by an unchecked cast. A function that accepts any
        // supertype of UserProfile2 also accepts a UserProfile2, so the later invoke call stays
        // valid.
        this.onProfileClick = (Function1<UserProfile2, Unit>) onProfileClick;

        // This fills the @BindView fields and hooks the @OnClick container handler, so every
        // getter below depends on it.
        ButterKnife.bind(this, v);
    }

    /**
     * The row-click target reads the profile from getItem() at click time, not at bind time, so a
     * recycled holder reports the item it currently shows.
     */
    private static final void onItemClick(RecommendationViewHolder holder, View view) {
        holder.onProfileClick.invoke(holder.getItem().getProfile());
    }

    /**
     * This picks a top and bottom gradient pair for the answers indicator: true gives ultra_red
     * over tangerine, false gives white_three over white_five.
     */
    private final void updateIndicatorColors(boolean hasNewAnswers) {
        Context context = itemView.getContext();
        int topColor;
        int bottomColor;

        if (hasNewAnswers) {
            topColor = ContextCompat.getColor(context, R.color.ultra_red);
            bottomColor = ContextCompat.getColor(context, R.color.tangerine);
        } else {
            topColor = ContextCompat.getColor(context, R.color.white_three);
            bottomColor = ContextCompat.getColor(context, R.color.white_five);
        }

        getIndicatorHasNewAnswers().setBottomColor(bottomColor);
        getIndicatorHasNewAnswers().setTopColor(topColor);
    }

    public final ImageView getAvatarImg() {
        return this.avatarImg;
    }

    @Override
    public void bind(FollowRecommendation t) {
        super.bind(t);

        UserProfile2 user = t.getProfile();
        getUsernameText().setText(user.getName());
        getUserCredentials().setText(user.getCredentials());

        getVerifiedAccountImg().setVisibility(user.isVerified() ? View.VISIBLE : View.GONE);

        String url = user.getAvatarUrl();
        // Null, empty or whitespace-only URLs all count as empty. For example, "  " is blank, so
        // no network load is created.
        boolean isEmpty = url == null ? true : StringsKt.isBlank(url);
        RequestCreator requestCreator = null;

        if (!isEmpty) {
            requestCreator = this.picasso.load(user.getAvatarUrl());
        }

        // requestCreator is still null only when the URL was empty, and then the local no-avatar
        // drawable is loaded instead.
        if (requestCreator == null) {
            requestCreator = this.picasso.load(R.drawable.ic_no_avatar_circle);
        }

        // The suggested profiles of this version carry no new-answers state, so the ring stays hidden.
        getIndicatorHasNewAnswers().setVisibility(View.GONE);
        // The inactive colour pair is applied even though the view is hidden, so a reused row
        // never keeps colours from an earlier setup.
        updateIndicatorColors(false);

        // The placeholder shows while the request runs. fit with centerCrop scales the image to
        // the ImageView's measured size and crops the overflow.
        requestCreator.placeholder(R.drawable.ic_placeholder_avatar)
                .fit()
                .centerCrop()
                .transform(BlurHashDefaults.getDefaultSize())
                .into(getAvatarImg());

        // The listener is set again on every bind, so a recycled row always reaches this holder's
        // current item.
        itemView.setOnClickListener(view -> onItemClick(this, view));

        // Detach the listener while restoring the state so no follow change is reported
        getFollowCheckBox().setOnCheckedChangeListener(null);
        // The follow state comes from the callbacks, keyed by username, not from the row. A
        // recycled row therefore shows the owner's current choice.
        getFollowCheckBox().setChecked(this.callbacks.isFollowing(user.getUsername()));
        getFollowCheckBox().setOnCheckedChangeListener(this);
    }

    public final AppCompatCheckBox getFollowCheckBox() {
        return this.followCheckBox;
    }

    public final AnswersIndicatorView getIndicatorHasNewAnswers() {
        return this.indicatorHasNewAnswers;
    }

    public final TextView getUserCredentials() {
        return this.userCredentials;
    }

    /**
     * Flipping the checkbox here fires onCheckedChanged, because bind left this holder attached as
     * its listener. The container tap therefore behaves like a direct checkbox tap.
     */
    @OnClick(R.id.container_checkbox_follow)
    public final void onCheckboxContainerClick() {
        getFollowCheckBox().setChecked(!getFollowCheckBox().isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // This runs for each user toggle but not during bind's restore, and it sends the username
        // of the item shown now.
        this.callbacks.onFollowChanged(getItem().getProfile().getUsername(), isChecked);
    }

    public final TextView getUsernameText() {
        return this.usernameText;
    }

    public final ImageView getVerifiedAccountImg() {
        return this.verifiedAccountImg;
    }

    /**
     * The owner keeps follow choices by username. isFollowing is read on each bind, and
     * onFollowChanged is called on each toggle.
     */
    public interface Callbacks {
        boolean isFollowing(String username);

        void onFollowChanged(String username, boolean isFollow);
    }
}
