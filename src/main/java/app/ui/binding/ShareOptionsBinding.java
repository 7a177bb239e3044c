/*
 * Binds a FrameLayout root to sixteen children: five icons, an avatar, three option rows, a
 * profile link row, four labels, a user container and a nested loading layout. bind looks up each
 * one by id in a fixed order and wraps the loading layout in its own LoadingLayoutBinding. It
 * stops at the first missing id with a NullPointerException naming it. The root is cast and the
 * private constructor called only when every lookup succeeds, so all fields of a returned binding
 * are set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ShareOptionsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView iconFacebook;

    @NonNull
    public final AppCompatImageView iconGoogle;

    @NonNull
    public final AppCompatImageView iconLink;

    @NonNull
    public final AppCompatImageView iconSnapchat;

    @NonNull
    public final AppCompatImageView iconTwitter;

    @NonNull
    public final ImageView imgAvatar;

    /**
     * Holds a nested binding built from the view under layout_loading, not the view itself, so
     * that layout's children are reached through this binding.
     */
    @NonNull
    public final LoadingLayoutBinding layoutLoading;

    @NonNull
    public final ConstraintLayout optionFacebook;

    @NonNull
    public final ConstraintLayout optionGoogle;

    @NonNull
    public final ConstraintLayout optionTwitter;

    @NonNull
    public final ConstraintLayout profileLinkContainer;

    @NonNull
    public final AppCompatTextView textFacebook;

    @NonNull
    public final AppCompatTextView textGoogle;

    @NonNull
    public final AppCompatTextView textProfileLink;

    @NonNull
    public final AppCompatTextView textTwitter;

    @NonNull
    public final ConstraintLayout userContainer;

    /**
     * Many arguments share AppCompatImageView, AppCompatTextView or ConstraintLayout, so a swap in
     * bind's call would still compile; keep both orders in step.
     */
    private ShareOptionsBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView iconFacebook, @NonNull AppCompatImageView iconGoogle,
            @NonNull AppCompatImageView iconLink, @NonNull AppCompatImageView iconSnapchat,
            @NonNull AppCompatImageView iconTwitter, @NonNull ImageView imgAvatar,
            @NonNull LoadingLayoutBinding layoutLoading, @NonNull ConstraintLayout optionFacebook,
            @NonNull ConstraintLayout optionGoogle, @NonNull ConstraintLayout optionTwitter,
            @NonNull ConstraintLayout profileLinkContainer,
            @NonNull AppCompatTextView textFacebook, @NonNull AppCompatTextView textGoogle,
            @NonNull AppCompatTextView textProfileLink, @NonNull AppCompatTextView textTwitter,
            @NonNull ConstraintLayout userContainer) {
        this.rootView = rootView;
        this.iconFacebook = iconFacebook;
        this.iconGoogle = iconGoogle;
        this.iconLink = iconLink;
        this.iconSnapchat = iconSnapchat;
        this.iconTwitter = iconTwitter;
        this.imgAvatar = imgAvatar;
        this.layoutLoading = layoutLoading;
        this.optionFacebook = optionFacebook;
        this.optionGoogle = optionGoogle;
        this.optionTwitter = optionTwitter;
        this.profileLinkContainer = profileLinkContainer;
        this.textFacebook = textFacebook;
        this.textGoogle = textGoogle;
        this.textProfileLink = textProfileLink;
        this.textTwitter = textTwitter;
        this.userContainer = userContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Ends with a cast to FrameLayout, so a root of another class passes every lookup and then
     * throws ClassCastException.
     */
    @NonNull
    public static ShareOptionsBinding bind(@NonNull View rootView) {
        // On a missing view, id still holds the id that was looked up last.
        int id;
        missingId: {
            id = R.id.icon_facebook;
            // The generic findChildViewById casts at this assignment, so a view under
            // icon_facebook that is not an AppCompatImageView throws ClassCastException here
            // instead of reaching the null check.
            AppCompatImageView iconFacebook = ViewBindings.findChildViewById(rootView, id);
            if (iconFacebook == null) {
                break missingId;
            }

            id = R.id.icon_google;
            AppCompatImageView iconGoogle = ViewBindings.findChildViewById(rootView, id);
            if (iconGoogle == null) {
                break missingId;
            }

            id = R.id.icon_link;
            AppCompatImageView iconLink = ViewBindings.findChildViewById(rootView, id);
            if (iconLink == null) {
                break missingId;
            }

            id = R.id.icon_snapchat;
            AppCompatImageView iconSnapchat = ViewBindings.findChildViewById(rootView, id);
            if (iconSnapchat == null) {
                break missingId;
            }

            id = R.id.icon_twitter;
            AppCompatImageView iconTwitter = ViewBindings.findChildViewById(rootView, id);
            if (iconTwitter == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            // Looked up as a plain View, so a view of any class under layout_loading passes this
            // step and is handed to the nested bind.
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // This call runs before the remaining lookups, so any exception it raises leaves this
            // method at once, and a later missing id such as option_facebook is then never
            // reported.
            LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

            // Example: if layout_loading and option_google are both missing, id is
            // R.id.layout_loading at the first break, so only layout_loading appears in the
            // message.
            id = R.id.option_facebook;
            ConstraintLayout optionFacebook = ViewBindings.findChildViewById(rootView, id);
            if (optionFacebook == null) {
                break missingId;
            }

            id = R.id.option_google;
            ConstraintLayout optionGoogle = ViewBindings.findChildViewById(rootView, id);
            if (optionGoogle == null) {
                break missingId;
            }

            id = R.id.option_twitter;
            ConstraintLayout optionTwitter = ViewBindings.findChildViewById(rootView, id);
            if (optionTwitter == null) {
                break missingId;
            }

            id = R.id.profile_link_container;
            ConstraintLayout profileLinkContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileLinkContainer == null) {
                break missingId;
            }

            id = R.id.text_facebook;
            AppCompatTextView textFacebook = ViewBindings.findChildViewById(rootView, id);
            if (textFacebook == null) {
                break missingId;
            }

            id = R.id.text_google;
            AppCompatTextView textGoogle = ViewBindings.findChildViewById(rootView, id);
            if (textGoogle == null) {
                break missingId;
            }

            id = R.id.text_profile_link;
            AppCompatTextView textProfileLink = ViewBindings.findChildViewById(rootView, id);
            if (textProfileLink == null) {
                break missingId;
            }

            id = R.id.text_twitter;
            AppCompatTextView textTwitter = ViewBindings.findChildViewById(rootView, id);
            if (textTwitter == null) {
                break missingId;
            }

            id = R.id.user_container;
            ConstraintLayout userContainer = ViewBindings.findChildViewById(rootView, id);
            if (userContainer == null) {
                break missingId;
            }

            // The nested binding, not the raw layoutLoading view, goes in at its position.
            return new ShareOptionsBinding((FrameLayout) rootView, iconFacebook, iconGoogle,
                    iconLink, iconSnapchat, iconTwitter, imgAvatar, binding_layoutLoading,
                    optionFacebook, optionGoogle, optionTwitter, profileLinkContainer,
                    textFacebook, textGoogle, textProfileLink, textTwitter, userContainer);
        }
        // getResourceName gives the package:type/name form of id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
