/*
 * Gathers typed references to the views of a profile settings screen from a tree that is already
 * inflated, including a view pager with its circle indicator and an included list container. bind
 * searches for each required id in order and wraps the included container in its own binding. It
 * then returns an instance or throws for the first id it cannot find. There is no inflate method,
 * so the caller inflates first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import cool.app.R;
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;

public final class ProfileSettingsBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final ImageView btnChangePalette;
    @NonNull public final AppCompatImageView btnCrown;
    @NonNull public final AppCompatImageView btnSettings;
    /**
     * Holds the binding built from the view with id container_profile, not that view itself.
     */
    @NonNull public final RecyclerViewBinding containerProfile;
    @NonNull public final AppCompatTextView textShareUrl;
    @NonNull public final Toolbar toolbar;
    /**
     * viewPager and viewPagerIndicator are found independently; nothing here links the indicator
     * to the pager, so that wiring happens wherever the binding is used.
     */
    @NonNull public final RtlViewPager viewPager;
    @NonNull public final CircleIndicator viewPagerIndicator;
    private ProfileSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnChangePalette,
            @NonNull AppCompatImageView btnCrown, @NonNull AppCompatImageView btnSettings,
            @NonNull RecyclerViewBinding containerProfile, @NonNull AppCompatTextView textShareUrl,
            @NonNull Toolbar toolbar, @NonNull RtlViewPager viewPager,
            @NonNull CircleIndicator viewPagerIndicator) {
        this.rootView = rootView;
        this.btnChangePalette = btnChangePalette;
        this.btnCrown = btnCrown;
        this.btnSettings = btnSettings;
        this.containerProfile = containerProfile;
        this.textShareUrl = textShareUrl;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_change_palette;
            ImageView btnChangePalette = ViewBindings.findChildViewById(rootView, id);
            if (btnChangePalette == null) {
                break missingId;
            }

            id = R.id.btn_crown;
            AppCompatImageView btnCrown = ViewBindings.findChildViewById(rootView, id);
            if (btnCrown == null) {
                break missingId;
            }

            id = R.id.btn_settings;
            AppCompatImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.container_profile;
            View containerProfile = ViewBindings.findChildViewById(rootView, id);
            if (containerProfile == null) {
                break missingId;
            }
            // The binding_ prefix keeps this apart from the containerProfile view variable above;
            // this nested binding, not the view, is what the field stores.
            RecyclerViewBinding binding_containerProfile = RecyclerViewBinding.bind(containerProfile);

            id = R.id.text_share_url;
            AppCompatTextView textShareUrl = ViewBindings.findChildViewById(rootView, id);
            if (textShareUrl == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_pager_indicator;
            CircleIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerIndicator == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a tree with any other root class fails here even
            // after every lookup succeeded.
            return new ProfileSettingsBinding((FrameLayout) rootView, btnChangePalette, btnCrown,
                    btnSettings, binding_containerProfile, textShareUrl, toolbar, viewPager,
                    viewPagerIndicator);
        }
        // Control gets here only through a break, with id still set to the failed lookup; an
        // absent text_share_url gives a message ending in id/text_share_url.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
