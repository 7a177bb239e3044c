/*
 * Holds typed references to the views of a profile header layout, so callers look each id up only
 * once. inflate builds the view tree from list_item_header_bff_profile and passes its root to
 * bind. bind looks up each required child in a fixed order and wraps three included containers in
 * their own bindings. It then either returns a fully populated instance or throws, naming the
 * first id it could not find. An instance keeps only these final references, so it stays tied to
 * the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import cool.app.R;
import cool.f3.rtlviewpagerindicator.LineIndicator;
import cool.f3.ui.widget.viewpager.TapListenerContainer;

public final class BffProfileHeaderBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout; bind supplies it by casting the view it was given.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageView btnClose;
    @NonNull public final AppCompatImageView btnReport;
    /**
     * Holds the binding of the container found under container_astrological_compatibility, not the
     * container view itself; the next two fields follow the same pattern for their own containers.
     */
    @NonNull public final AstrologicalCompatibilityBinding compatibilitySection;
    @NonNull public final InterestsSectionBinding interestsSection;
    @NonNull public final SpotifyAddSongBinding spotifySection;
    @NonNull public final TapListenerContainer containerTapListener;
    @NonNull public final EmojiAppCompatTextView textBio;
    @NonNull public final EmojiAppCompatTextView textLocation;
    @NonNull public final EmojiAppCompatTextView textName;
    @NonNull public final RtlViewPager viewPager;
    @NonNull public final LineIndicator viewPagerIndicator;
    private BffProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
            @NonNull AppCompatImageView btnReport,
            @NonNull AstrologicalCompatibilityBinding compatibilitySection,
            @NonNull InterestsSectionBinding interestsSection,
            @NonNull SpotifyAddSongBinding spotifySection,
            @NonNull TapListenerContainer containerTapListener,
            @NonNull EmojiAppCompatTextView textBio,
            @NonNull EmojiAppCompatTextView textLocation,
            @NonNull EmojiAppCompatTextView textName, @NonNull RtlViewPager viewPager,
            @NonNull LineIndicator viewPagerIndicator) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnReport = btnReport;
        this.compatibilitySection = compatibilitySection;
        this.interestsSection = interestsSection;
        this.spotifySection = spotifySection;
        this.containerTapListener = containerTapListener;
        this.textBio = textBio;
        this.textLocation = textLocation;
        this.textName = textName;
        this.viewPager = viewPager;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent with attachToParent false still lets the root take its layout params from
     * parent, and addView attaches it only when asked; with attachToParent true, parent must not
     * be null, because addView is called on it directly.
     */
    @NonNull
    public static BffProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_header_bff_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BffProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labelled block leaves
        // id naming the view that was not found, and control skips the return to reach the throw
        // below. Lookups run in declaration order: if both btn_close and text_name are absent,
        // only btn_close is reported.
        missingId: {
            id = R.id.btn_close;
            // findChildViewById searches the children of rootView rather than rootView itself, so
            // these ids must sit on descendants of the root.
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_report;
            AppCompatImageView btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.container_astrological_compatibility;
            View containerAstrologicalCompatibility = ViewBindings.findChildViewById(rootView, id);
            if (containerAstrologicalCompatibility == null) {
                break missingId;
            }
            // The nested binding is made as soon as its container is found, before the remaining
            // lookups, so it is built even if a later view turns out to be absent and the whole
            // call fails.
            AstrologicalCompatibilityBinding compatibilitySection = AstrologicalCompatibilityBinding.bind(containerAstrologicalCompatibility);

            id = R.id.container_section_interests;
            View containerSectionInterests = ViewBindings.findChildViewById(rootView, id);
            if (containerSectionInterests == null) {
                break missingId;
            }
            InterestsSectionBinding interestsSection = InterestsSectionBinding.bind(containerSectionInterests);

            id = R.id.container_section_spotify;
            View containerSectionSpotify = ViewBindings.findChildViewById(rootView, id);
            if (containerSectionSpotify == null) {
                break missingId;
            }
            SpotifyAddSongBinding spotifySection = SpotifyAddSongBinding.bind(containerSectionSpotify);

            id = R.id.container_tap_listener;
            TapListenerContainer containerTapListener = ViewBindings.findChildViewById(rootView, id);
            if (containerTapListener == null) {
                break missingId;
            }

            id = R.id.text_bio;
            EmojiAppCompatTextView textBio = ViewBindings.findChildViewById(rootView, id);
            if (textBio == null) {
                break missingId;
            }

            id = R.id.text_location;
            EmojiAppCompatTextView textLocation = ViewBindings.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }

            id = R.id.text_name;
            EmojiAppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.view_pager;
            RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_pager_indicator;
            LineIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerIndicator == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root class fails here with a
            // ClassCastException after all lookups have passed.
            return new BffProfileHeaderBinding((ConstraintLayout) rootView, btnClose, btnReport,
                    compatibilitySection, interestsSection, spotifySection, containerTapListener, textBio,
                    textLocation, textName, viewPager, viewPagerIndicator);
        }
        // getResourceName turns the numeric id into its full name in the form package:id/entry, so
        // an absent view_pager gives a message ending in id/view_pager; throwing keeps every
        // non-null field guaranteed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
