/*
 * Gives typed access to a row of five image views rooted in a LinearLayout, one per social link.
 * bind looks the five up by id in declaration order and wraps them with the root, or throws naming
 * the first one that is absent; the result holds final references tied to that one view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class SocialLinksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView socialLinkInstagram;

    @NonNull
    public final AppCompatImageView socialLinkSnapchat;

    @NonNull
    public final AppCompatImageView socialLinkTiktok;

    @NonNull
    public final AppCompatImageView socialLinkTwitter;

    @NonNull
    public final AppCompatImageView socialLinkVk;

    /**
     * Private, so bind is the only way to get an instance; the references are stored without
     * further checks.
     */
    private SocialLinksBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView socialLinkInstagram,
            @NonNull AppCompatImageView socialLinkSnapchat,
            @NonNull AppCompatImageView socialLinkTiktok,
            @NonNull AppCompatImageView socialLinkTwitter,
            @NonNull AppCompatImageView socialLinkVk) {
        this.rootView = rootView;
        this.socialLinkInstagram = socialLinkInstagram;
        this.socialLinkSnapchat = socialLinkSnapchat;
        this.socialLinkTiktok = socialLinkTiktok;
        this.socialLinkTwitter = socialLinkTwitter;
        this.socialLinkVk = socialLinkVk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialLinksBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Breaking out of this labelled block skips the constructor call and leaves id at the
        // failed view's id for the message below.
        missingId: {
            id = R.id.social_link_instagram;
            AppCompatImageView socialLinkInstagram = ViewBindings.findChildViewById(rootView, id);
            if (socialLinkInstagram == null) {
                break missingId;
            }

            id = R.id.social_link_snapchat;
            AppCompatImageView socialLinkSnapchat = ViewBindings.findChildViewById(rootView, id);
            if (socialLinkSnapchat == null) {
                break missingId;
            }

            id = R.id.social_link_tiktok;
            AppCompatImageView socialLinkTiktok = ViewBindings.findChildViewById(rootView, id);
            if (socialLinkTiktok == null) {
                break missingId;
            }

            id = R.id.social_link_twitter;
            AppCompatImageView socialLinkTwitter = ViewBindings.findChildViewById(rootView, id);
            if (socialLinkTwitter == null) {
                break missingId;
            }

            id = R.id.social_link_vk;
            AppCompatImageView socialLinkVk = ViewBindings.findChildViewById(rootView, id);
            if (socialLinkVk == null) {
                break missingId;
            }

            // The LinearLayout cast follows all five lookups, so a root of another type throws
            // ClassCastException only when every link view is present.
            return new SocialLinksBinding((LinearLayout) rootView, socialLinkInstagram,
                    socialLinkSnapchat, socialLinkTiktok, socialLinkTwitter, socialLinkVk);
        }
        // If social_link_tiktok and social_link_vk are both missing, tiktok is checked first, so
        // the message ends in package:id/social_link_tiktok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
