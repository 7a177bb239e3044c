/*
 * Gives typed access to the child views of a profile header that has already been inflated and has
 * a ConstraintLayout root. bind is the only factory. It searches the tree for each required id in
 * a fixed order. For three section containers, it wraps the found view in that section's own
 * binding by calling that binding's bind. If any lookup fails, it stops and throws with the
 * missing id's resource name; otherwise it passes all views and nested bindings to the private
 * constructor. Nothing else is stored or computed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.AnswersIndicatorView;

public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it typed as ConstraintLayout, the type bind casts the root to.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView editProfileButton;

    @NonNull
    public final FrameLayout avatarContainer;

    @NonNull
    public final ConstraintLayout avatarInfoContainer;

    @NonNull
    public final LinearLayout bioContainer;

    @NonNull
    public final LinearLayout followersContainer;

    /**
     * Nested binding over the interests container. The section's own children are reached through
     * this object, not through ids on this class.
     */
    @NonNull
    public final InterestsSectionBinding interestsSection;

    /**
     * Nested binding over the add-song container, built the same way as interestsSection by that
     * section's bind.
     */
    @NonNull
    public final SpotifyAddSongBinding spotifySection;

    /**
     * Nested binding over the social-links container; its children belong to SocialLinksBinding.
     */
    @NonNull
    public final SocialLinksBinding socialLinks;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final AppCompatImageView verifiedBadge;

    @NonNull
    public final AnswersIndicatorView newAnswersIndicator;

    @NonNull
    public final LinearLayout followersLayout;

    @NonNull
    public final LinearLayout followingLayout;

    @NonNull
    public final AppCompatTextView bioText;

    @NonNull
    public final AppCompatTextView followersCountText;

    @NonNull
    public final AppCompatTextView followingCountText;

    @NonNull
    public final AppCompatTextView followersLabelText;

    @NonNull
    public final AppCompatTextView followingLabelText;

    @NonNull
    public final EmojiAppCompatTextView locationText;

    @NonNull
    public final EmojiAppCompatTextView userCredentialsText;

    @NonNull
    public final AppCompatTextView usernameText;

    /**
     * Private, so bind is the only path to an instance, and every argument has passed its null
     * check by then.
     */
    private ProfileHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView editProfileButton,
            @NonNull FrameLayout avatarContainer,
            @NonNull ConstraintLayout avatarInfoContainer,
            @NonNull LinearLayout bioContainer, @NonNull LinearLayout followersContainer,
            @NonNull InterestsSectionBinding interestsSection,
            @NonNull SpotifyAddSongBinding spotifySection, @NonNull SocialLinksBinding socialLinks,
            @NonNull ImageView avatarImage, @NonNull AppCompatImageView verifiedBadge,
            @NonNull AnswersIndicatorView newAnswersIndicator,
            @NonNull LinearLayout followersLayout, @NonNull LinearLayout followingLayout,
            @NonNull AppCompatTextView bioText, @NonNull AppCompatTextView followersCountText,
            @NonNull AppCompatTextView followingCountText,
            @NonNull AppCompatTextView followersLabelText,
            @NonNull AppCompatTextView followingLabelText,
            @NonNull EmojiAppCompatTextView locationText,
            @NonNull EmojiAppCompatTextView userCredentialsText,
            @NonNull AppCompatTextView usernameText) {
        this.root = root;
        this.editProfileButton = editProfileButton;
        this.avatarContainer = avatarContainer;
        this.avatarInfoContainer = avatarInfoContainer;
        this.bioContainer = bioContainer;
        this.followersContainer = followersContainer;
        this.interestsSection = interestsSection;
        this.spotifySection = spotifySection;
        this.socialLinks = socialLinks;
        this.avatarImage = avatarImage;
        this.verifiedBadge = verifiedBadge;
        this.newAnswersIndicator = newAnswersIndicator;
        this.followersLayout = followersLayout;
        this.followingLayout = followingLayout;
        this.bioText = bioText;
        this.followersCountText = followersCountText;
        this.followingCountText = followingCountText;
        this.followersLabelText = followersLabelText;
        this.followingLabelText = followingLabelText;
        this.locationText = locationText;
        this.userCredentialsText = userCredentialsText;
        this.usernameText = usernameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * There is no inflate here, so the caller owns inflation and attachment and must pass the root
     * of the profile header tree.
     */
    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message below
        int id;
        // A failed lookup breaks to the throw at the end, with id holding the id just searched.
        // Only the first absent view in this order is reported, and views after it are not looked
        // up.
        missingId: {
            id = R.id.btn_edit_profile;
            AppCompatTextView editProfileButton = ViewBindings.findChildViewById(rootView, id);
            if (editProfileButton == null) {
                break missingId;
            }

            id = R.id.container_avatar;
            FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }

            id = R.id.container_avatar_info;
            ConstraintLayout avatarInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarInfoContainer == null) {
                break missingId;
            }

            id = R.id.container_bio;
            LinearLayout bioContainer = ViewBindings.findChildViewById(rootView, id);
            if (bioContainer == null) {
                break missingId;
            }

            id = R.id.container_followers;
            LinearLayout followersContainer = ViewBindings.findChildViewById(rootView, id);
            if (followersContainer == null) {
                break missingId;
            }

            // The container is first found as a plain View, so a missing container is reported
            // with this class's own id.
            id = R.id.container_section_interests;
            View interestsSectionView = ViewBindings.findChildViewById(rootView, id);
            if (interestsSectionView == null) {
                break missingId;
            }
            // Only after the container check does the section's bind run. It can throw for one of
            // its own missing children before any later id here is looked up.
            InterestsSectionBinding interestsSection = InterestsSectionBinding.bind(interestsSectionView);

            id = R.id.container_section_spotify;
            View spotifySectionView = ViewBindings.findChildViewById(rootView, id);
            if (spotifySectionView == null) {
                break missingId;
            }
            // Same two-step pattern: a null check against this class's id, then the section's own
            // bind.
            SpotifyAddSongBinding spotifySection = SpotifyAddSongBinding.bind(spotifySectionView);

            id = R.id.container_social_links;
            View socialLinksView = ViewBindings.findChildViewById(rootView, id);
            if (socialLinksView == null) {
                break missingId;
            }
            // Last nested section. An exception from SocialLinksBinding.bind leaves the remaining
            // lookups below unrun.
            SocialLinksBinding socialLinks = SocialLinksBinding.bind(socialLinksView);

            id = R.id.img_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.img_verified_account;
            AppCompatImageView verifiedBadge = ViewBindings.findChildViewById(rootView, id);
            if (verifiedBadge == null) {
                break missingId;
            }

            // AnswersIndicatorView is a project widget. The generic lookup result is cast to it at
            // this assignment, so a view with this id of another class throws ClassCastException.
            id = R.id.indicator_has_new_answers;
            AnswersIndicatorView newAnswersIndicator = ViewBindings.findChildViewById(rootView, id);
            if (newAnswersIndicator == null) {
                break missingId;
            }

            id = R.id.layout_followers;
            LinearLayout followersLayout = ViewBindings.findChildViewById(rootView, id);
            if (followersLayout == null) {
                break missingId;
            }

            id = R.id.layout_following;
            LinearLayout followingLayout = ViewBindings.findChildViewById(rootView, id);
            if (followingLayout == null) {
                break missingId;
            }

            id = R.id.text_bio;
            AppCompatTextView bioText = ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }

            id = R.id.text_followers_count;
            AppCompatTextView followersCountText = ViewBindings.findChildViewById(rootView, id);
            if (followersCountText == null) {
                break missingId;
            }

            id = R.id.text_following_count;
            AppCompatTextView followingCountText = ViewBindings.findChildViewById(rootView, id);
            if (followingCountText == null) {
                break missingId;
            }

            id = R.id.text_label_followers;
            AppCompatTextView followersLabelText = ViewBindings.findChildViewById(rootView, id);
            if (followersLabelText == null) {
                break missingId;
            }

            id = R.id.text_label_following;
            AppCompatTextView followingLabelText = ViewBindings.findChildViewById(rootView, id);
            if (followingLabelText == null) {
                break missingId;
            }

            // Both emoji text fields are declared as EmojiAppCompatTextView. The lookup's generic
            // result is cast to that type at the assignment, so a plain AppCompatTextView under
            // this id would throw ClassCastException.
            id = R.id.text_location;
            EmojiAppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.text_user_credentials;
            EmojiAppCompatTextView userCredentialsText = ViewBindings.findChildViewById(rootView, id);
            if (userCredentialsText == null) {
                break missingId;
            }

            id = R.id.text_username;
            AppCompatTextView usernameText = ViewBindings.findChildViewById(rootView, id);
            if (usernameText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check. A root of another layout class
            // throws ClassCastException even when every child was found.
            return new ProfileHeaderBinding((ConstraintLayout) rootView, editProfileButton,
                    avatarContainer, avatarInfoContainer, bioContainer, followersContainer,
                    interestsSection, spotifySection, socialLinks, avatarImage, verifiedBadge,
                    newAnswersIndicator, followersLayout, followingLayout, bioText, followersCountText,
                    followingCountText, followersLabelText, followingLabelText, locationText,
                    userCredentialsText, usernameText);
        }
        // The numeric id becomes its full resource name. For example, a missing text_username
        // yields a message ending in id/text_username.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
