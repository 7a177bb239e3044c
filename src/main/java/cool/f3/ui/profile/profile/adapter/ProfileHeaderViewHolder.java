/*
 * Fills the header row of a profile list from a ProfileModel: name, location, bio, follow counts,
 * interests, avatar, a follows-you badge, a short followers line, an optional Spotify track and an
 * astrological compatibility section. bindModel calls the base-class setters and then this class's
 * private binders, and bindTheme recolours the same views, skipping the work when the theme key
 * has not changed. For a private account the viewer cannot see, the row's minimum height comes
 * from the followers group supplied by the callbacks, deferred through MinHeightRunnable to a
 * pre-draw pass when that group has no height yet. The Spotify controller is created lazily on
 * first use.
 */
package cool.f3.ui.profile.profile.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OneShotPreDrawListener;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import cool.f3.R;
import app.ui.binding.AstrologicalCompatibilityBinding;
import app.ui.binding.ProfileHeaderBinding;
import cool.f3.databinding.SectionInterestsBinding;
import cool.app.db.entities.FollowState;
import cool.app.db.entities.Highlight;
import cool.f3.db.entities.Theme;
import cool.f3.db.entities.Track;
import cool.f3.db.entities.profile.FollowersLimited;
import cool.app.db.pojo.Gender;
import cool.f3.ui.astrology.compatibility.AstrologicalCompatibilityController;
import cool.f3.ui.profile.common.adapter.BaseProfileViewHolder;
import cool.f3.ui.profile.common.interests.InterestsSection;
import cool.f3.ui.profile.common.spotify.SpotifySectionController;
import cool.f3.ui.profile.profile.ProfileModel;
import cool.f3.utils.GenderStrings;
import cool.f3.utils.TextFormatter;

import com.f2prateek.rx.preferences3.Preference;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * BaseProfileViewHolder supplies the shared profile setters used in bindModel and the interests
 * section that createAdapter builds.
 */
public final class ProfileHeaderViewHolder extends BaseProfileViewHolder {
    @BindView(R.id.container_section_interests)
    public View sectionInterestsView;

    private final ProfileHeaderBinding binding;

    private final ProfileCallbacks profileCallbacks2;

    private final Picasso picassoForPhotos;

    /**
     * Key of the last theme applied; null until the first non-null bindTheme, and compared there
     * to skip repeating the same colours.
     */
    private String themeKey;

    /**
     * Loaded once per holder from the app assets and applied as a span to each follower name in
     * bindFollowers.
     */
    private final Typeface typeface;

    /**
     * Built on the first getValue, which comes from bindModel when a track exists or from
     * bindTheme.
     */
    private final Lazy spotifySectionController;

    /**
     * Controller for the astrological compatibility section, given signs and avatar by bindModel
     * and colours by bindTheme.
     */
    private final AstrologicalCompatibilityController followersView;

    // Gives MinHeightRunnable access to the private height update.
    public static final void updateMinHeightFor(ProfileHeaderViewHolder holder, View view) {
        holder.updateMinimumHeight(view);
    }

    private final SpotifySectionController getSpotifySectionController() {
        return (SpotifySectionController)this.spotifySectionController.getValue();
    }

    /**
     * Shows the followers line when usernames exist, and otherwise clears and hides it. Example:
     * usernames [a, b] with totalCount 2 use the followed_by_x template with "a, b"; with
     * totalCount 5 the plural template gets "a, b" and 3.
     */
    private final void bindFollowers(FollowersLimited followersLimited) {
        View followersText;
        List<String> usernames;
        if (followersLimited != null) {
            usernames = followersLimited.getUsernames();
        } else {
            usernames = null;
        }

        if (usernames != null) {
            SpannableStringBuilder names = new SpannableStringBuilder();
            int index = 0;
            Iterator<String> iter = usernames.iterator();

            while(iter.hasNext()) {
                String name = (String)iter.next();
                // index grows by one per name, so it goes negative only after Integer.MAX_VALUE
                // names.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                int nextIndex = index + 1;
                SpannableString spannableString = new SpannableString(name);
                // Each name gets the bold typeface span; the separators stay in the normal face.
                spannableString.setSpan(new CalligraphyTypefaceSpan(this.typeface), 0, name.length(), 33);
                names.append((CharSequence)spannableString);
                // A comma goes after every name except the last, so a single name gets none.
                if (index != usernames.size() - 1) {
                    names.append((CharSequence)", ");
                }

                index = nextIndex;
            }

            TextFormatter formatter;
            String template;
            SpannedString text;
            // followersLimited is non-null here because usernames came from it; when every
            // follower is listed there is no remainder to show.
            if (usernames.size() == followersLimited.getTotalCount()) {
                formatter = TextFormatter.INSTANCE;
                template = this.itemView.getResources().getString(R.string.followed_by_x);
                Intrinsics.checkNotNullExpressionValue(template, "itemView.resources.getString(R.string.followed_by_x)");
                text = formatter.format(template, (CharSequence)names);
            } else {
                int moreCount = followersLimited.getTotalCount() - usernames.size();
                formatter = TextFormatter.INSTANCE;
                // The plural form is chosen by the same remainder that is passed as moreCount, so
                // wording and number agree.
                template = this.itemView.getResources().getQuantityString(R.plurals.followed_by_x_and_y_more, followersLimited.getTotalCount() - usernames.size());
                Intrinsics.checkNotNullExpressionValue(template, "itemView.resources.getQuantityString(R.plurals.followed_by_x_and_y_more, followersLimited.totalCount - usernames.size)");
                text = formatter.format(template, names, moreCount);
            }

            this.binding.containerProfile.textFollowersLimited.setText((CharSequence)text);
            followersText = this.binding.containerProfile.textFollowersLimited;
            Intrinsics.checkNotNullExpressionValue(followersText, "binding.containerProfile.textFollowersLimited");
            followersText.setVisibility(View.VISIBLE);
        } else {
            // Text is cleared as well as hidden so a recycled row keeps no stale names.
            this.binding.containerProfile.textFollowersLimited.setText((CharSequence)null);
            followersText = this.binding.containerProfile.textFollowersLimited;
            Intrinsics.checkNotNullExpressionValue(followersText, "binding.containerProfile.textFollowersLimited");
            followersText.setVisibility(View.GONE);
        }

    }

    /**
     * The badge is hidden when the user does not follow the viewer; otherwise its text is chosen
     * by gender between the male and female strings.
     */
    private final void bindFollowsYou(boolean followsYou, Gender gender) {
        View followsYouView = this.binding.containerProfile.textFollowsYou;
        Intrinsics.checkNotNullExpressionValue(followsYouView, "binding.containerProfile.textFollowsYou");
        followsYouView.setVisibility(followsYou ? View.VISIBLE : View.GONE);
        if (followsYou) {
            TextView followsYouText = this.binding.containerProfile.textFollowsYou;
            Resources resources = this.itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "itemView.resources");
            followsYouText.setText(GenderStrings.getGenderString(resources, R.string.male_follows_you_caps, R.string.female_follows_you_caps, gender));
        }

    }

    /**
     * Sets the row's minimum height to the view's height minus its top and bottom padding, e.g.
     * 800 px tall with 24 px padding on each side gives 752. It writes only when the value
     * changes.
     */
    private final void updateMinimumHeight(View view) {
        int height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (this.itemView.getMinimumHeight() != height) {
            this.itemView.setMinimumHeight(height);
        }
    }

    private final void bindPrivateAccount(ProfileModel model) {
        View privateAccountRoot;
        // The private notice shows only when the account is private, the viewer is not FOLLOWING,
        // and there is no highlight; any other case hides it and resets the minimum height to 0 so
        // the row can shrink again.
        if (model.isPrivateAccount() && model.getFollowStatus() != FollowState.FOLLOWING && !model.hasHighlight()) {
            privateAccountRoot = this.binding.layoutPrivateAccount.getRoot();
            Intrinsics.checkNotNullExpressionValue(privateAccountRoot, "binding.layoutPrivateAccount.root");
            privateAccountRoot.setVisibility(View.VISIBLE);
            TextView followText = this.binding.layoutPrivateAccount.textFollowThisAccount;
            Resources resources = this.itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "itemView.resources");
            followText.setText(GenderStrings.getGenderString(resources, R.string.male_follow_this_account_to_see_their_post, R.string.female_follow_this_account_to_see_their_post, model.getGender()));
            // When the callbacks return no group, the minimum height is left as it was.
            ViewGroup group = this.profileCallbacks2.getFollowersGroup();
            if (group != null) {
                // A height of 0 means the group has not been measured yet, so the update waits
                // until just before its next draw.
                if (group.getHeight() != 0) {
                    this.updateMinimumHeight(group);
                } else {
                    Intrinsics.checkNotNullExpressionValue(OneShotPreDrawListener.add(group, new MinHeightRunnable(group, this)), "View.doOnPreDraw(\n    crossinline action: (view: View) -> Unit\n): OneShotPreDrawListener = OneShotPreDrawListener.add(this) { action(this) }");
                }
            }
        } else {
            privateAccountRoot = this.binding.layoutPrivateAccount.getRoot();
            Intrinsics.checkNotNullExpressionValue(privateAccountRoot, "binding.layoutPrivateAccount.root");
            privateAccountRoot.setVisibility(View.GONE);
            this.itemView.setMinimumHeight(0);
        }
    }

    /**
     * Every section is set or hidden on each call, so a reused row shows nothing from its previous
     * model.
     */
    public final void bindModel(ProfileModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Layout params may be null before the row is attached; when present, their height is
        // reset on every bind.
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = -2;
        }
        this.setName(model.getName());
        this.setLocation(model.getCity(), model.getCountry());
        this.setBio(model.getBio());
        this.setUsername(model.getUsername(), model.isVerified());
        this.setHasNewAnswers(model.hasNewAnswers(), model.isAnswersVisible());
        this.setFollowship(model.isPrivateAccount(), model.getFollowStatus(), model.getFollowingCount(), model.getFollowersCount());
        List<Highlight> highlights = model.getHighlights();
        // A null highlight list is passed on as empty.
        this.setInterests(highlights == null ? CollectionsKt.emptyList() : highlights);
        this.loadAvatar(model.getAvatarUrl());
        this.bindFollowsYou(model.isFollowsYou(), model.getGender());
        this.bindPrivateAccount(model);
        this.bindSocialLinks(model.getSocialLinks(), model.getUserId());
        this.bindFollowers(model.getFollowersLimited());
        View highlightLabel = this.getHighlightLabel();
        highlightLabel.setVisibility(model.hasHighlight() ? View.VISIBLE : View.GONE);
        View spotifyRoot = this.binding.containerProfile.containerSectionSpotify.getRoot();
        Intrinsics.checkNotNullExpressionValue(spotifyRoot, "binding.containerProfile.containerSectionSpotify.root");
        Track track = model.getSpotifyTrack();
        boolean hasTrack;
        // Without a track the controller is not touched here.
        if (track == null) {
            hasTrack = false;
        } else {
            this.getSpotifySectionController().setSong(track);
            this.getSpotifySectionController().setPlaying(model.isSongPlaying());
            hasTrack = true;
        }

        spotifyRoot.setVisibility(hasTrack ? View.VISIBLE : View.GONE);
        // Receives the same avatar URL that loadAvatar used, along with the sun and moon signs.
        this.followersView.bind(model.getSunSign(), model.getMoonSign(), model.getAvatarUrl());
    }

    @Override
    public void bindTheme(Theme theme) {
        // A null theme leaves every colour unchanged.
        if (theme != null) {
            // The key check comes before super.bindTheme, so a repeated theme skips the base-class
            // recolouring too.
            if (Intrinsics.areEqual(this.themeKey, theme.getKey())) {
                return;
            }

            this.themeKey = theme.getKey();
            super.bindTheme(theme);
            this.binding.containerProfile.getRoot().setBackgroundColor(theme.getBackgroundColor());
            this.binding.containerProfile.textFollowsYou.setTextColor(theme.getTextColor());
            this.binding.containerProfile.textFollowsYou.getBackground().setColorFilter(theme.getAccentColor(), PorterDuff.Mode.SRC_ATOP);
            this.binding.containerProfile.textFollowersLimited.setTextColor(theme.getTextColor());
            this.getSpotifySectionController().setTheme(theme);
            this.followersView.setTheme(theme);
            // The three private-account views are found by id under the included layout's root.
            LinearLayout privateAccountRoot = this.binding.layoutPrivateAccount.getRoot();
            ((ImageView)privateAccountRoot.findViewById(R.id.img_private_icon)).setColorFilter(theme.getTextColor());
            ((TextView)privateAccountRoot.findViewById(R.id.text_private_account)).setTextColor(theme.getTextColor());
            ((TextView)privateAccountRoot.findViewById(R.id.text_follow_this_account)).setTextColor(theme.getTextColor());
        }
    }

    public final View getSectionInterestsView() {
        View sectionInterestsView = this.sectionInterestsView;
        if (sectionInterestsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sectionInterestsView");
        }

        return sectionInterestsView;
    }

    @Override
    protected InterestsSection createAdapter() {
        // getSectionInterestsView throws if ButterKnife has not filled the field before the base
        // class asks for the adapter.
        SectionInterestsBinding sectionBinding = SectionInterestsBinding.bind(this.getSectionInterestsView());
        Intrinsics.checkNotNullExpressionValue(sectionBinding, "bind(sectionInterestsView)");
        return new InterestsSection(sectionBinding, this.profileCallbacks2, false);
    }


    /**
     * Every argument must be non-null; the checks throw otherwise. picassoForAvatars goes to the
     * base class and the compatibility controller, picassoForPhotos only to the Spotify
     * controller.
     */
    public ProfileHeaderViewHolder(final ProfileHeaderBinding binding,
            Picasso picassoForAvatars,
            Picasso picassoForPhotos,
            Preference<String> currentUserAvatarUrl,
            final ProfileCallbacks profileCallbacks
    ) {
        super(binding.getRoot(), picassoForAvatars, profileCallbacks);
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(picassoForAvatars, "picassoForAvatars");
        Intrinsics.checkNotNullParameter(picassoForPhotos, "picassoForPhotos");
        Intrinsics.checkNotNullParameter(currentUserAvatarUrl, "currentUserAvatarUrl");
        Intrinsics.checkNotNullParameter(profileCallbacks, "profileCallbacks");
        this.binding = binding;
        this.picassoForPhotos = picassoForPhotos;
        this.profileCallbacks2 = profileCallbacks;
        // Lazy, so the Spotify controller is set up only when a track or theme first needs it.
        this.spotifySectionController = LazyKt.lazy(new Function0<SpotifySectionController>() {
            @Override
            public final SpotifySectionController invoke() {
                ConstraintLayout spotifyRoot = ProfileHeaderViewHolder.this.binding.containerProfile.containerSectionSpotify.getRoot();
                Intrinsics.checkNotNullExpressionValue(spotifyRoot, "binding.containerProfile.containerSectionSpotify.root");
                Picasso picasso = ProfileHeaderViewHolder.this.picassoForPhotos;
                ProfileCallbacks callbacks = ProfileHeaderViewHolder.this.profileCallbacks2;
                return new SpotifySectionController(spotifyRoot, picasso, false, callbacks, 0, 0, 0, null, 240, null);
            }
        });
        this.typeface = TypefaceUtils.load(this.itemView.getResources().getAssets(), "fonts/Proxima-Nova-Bold.otf");
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
        AstrologicalCompatibilityBinding compatibilityBinding = binding.containerProfile.containerAstrologicalCompatibility;
        Intrinsics.checkNotNullExpressionValue(compatibilityBinding, "binding.containerProfile.containerAstrologicalCompatibility");
        this.followersView = new AstrologicalCompatibilityController(context, compatibilityBinding, picassoForAvatars, currentUserAvatarUrl, profileCallbacks);
        // Set once per holder rather than per bind; a tap on the followers line calls openInfo on
        // the callbacks.
        binding.containerProfile.textFollowersLimited.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProfileHeaderViewHolder.this.profileCallbacks2.openInfo();
            }
        }));
    }
}
