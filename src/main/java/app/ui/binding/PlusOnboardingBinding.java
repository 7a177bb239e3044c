/*
 * Gives typed access to an onboarding screen rooted in a ConstraintLayout: cancel and continue
 * controls, a benefits container, three F3PlusOption views with their container, a logo, an
 * RtlViewPager with a CircleIndicator, and a nested RootFrameBinding for the loading area. bind
 * walks eleven ids in a fixed order, binds the loading area through RootFrameBinding.bind as soon
 * as it is found, and builds the binding only when every lookup succeeds. Any absent view stops
 * the walk and throws an exception naming that view, so later views are never looked up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import cool.app.R;
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;
import cool.f3.ui.plus.widget.F3PlusOption;

public final class PlusOnboardingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View btnCancel;

    @NonNull
    public final AppCompatTextView btnContinue;

    @NonNull
    public final ConstraintLayout containerBenefits;

    @NonNull
    public final LinearLayout containerF3PlusOptions;

    @NonNull
    public final AppCompatImageView imgLogoF3plus;

    /**
     * A nested binding rather than a view; its fields expose the loading area's children.
     */
    @NonNull
    public final RootFrameBinding layoutLoading;

    /**
     * The three options are separate fields, looked up in the order end, middle, start.
     */
    @NonNull
    public final F3PlusOption plusOptionEnd;

    @NonNull
    public final F3PlusOption plusOptionMiddle;

    @NonNull
    public final F3PlusOption plusOptionStart;

    @NonNull
    public final RtlViewPager viewPager;

    /**
     * The pager and its indicator are bound as independent fields; nothing in this class connects
     * the two.
     */
    @NonNull
    public final CircleIndicator viewPagerIndicator;

    /**
     * Private, so bind is the only source of instances; the twelve references are stored as
     * passed.
     */
    private PlusOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull View btnCancel,
            @NonNull AppCompatTextView btnContinue,
            @NonNull ConstraintLayout containerBenefits,
            @NonNull LinearLayout containerF3PlusOptions,
            @NonNull AppCompatImageView imgLogoF3plus,
            @NonNull RootFrameBinding layoutLoading, @NonNull F3PlusOption plusOptionEnd,
            @NonNull F3PlusOption plusOptionMiddle, @NonNull F3PlusOption plusOptionStart,
            @NonNull RtlViewPager viewPager, @NonNull CircleIndicator viewPagerIndicator) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.containerBenefits = containerBenefits;
        this.containerF3PlusOptions = containerF3PlusOptions;
        this.imgLogoF3plus = imgLogoF3plus;
        this.layoutLoading = layoutLoading;
        this.plusOptionEnd = plusOptionEnd;
        this.plusOptionMiddle = plusOptionMiddle;
        this.plusOptionStart = plusOptionStart;
        this.viewPager = viewPager;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlusOnboardingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Each failed check breaks out of this block past the return, with id left at the failing
        // view's id.
        missingId: {
            id = R.id.btn_cancel;
            View btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            AppCompatTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.container_benefits;
            ConstraintLayout containerBenefits = ViewBindings.findChildViewById(rootView, id);
            if (containerBenefits == null) {
                break missingId;
            }

            id = R.id.container_f3_plus_options;
            LinearLayout containerF3PlusOptions = ViewBindings.findChildViewById(rootView, id);
            if (containerF3PlusOptions == null) {
                break missingId;
            }

            id = R.id.img_logo_f3_plus;
            AppCompatImageView imgLogoF3plus = ViewBindings.findChildViewById(rootView, id);
            if (imgLogoF3plus == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // The nested binding runs mid-walk, so a failure inside RootFrameBinding.bind ends
            // this call before the option views and pager are looked up.
            RootFrameBinding binding_layoutLoading = RootFrameBinding.bind(layoutLoading);

            id = R.id.plus_option_end;
            F3PlusOption plusOptionEnd = ViewBindings.findChildViewById(rootView, id);
            if (plusOptionEnd == null) {
                break missingId;
            }

            id = R.id.plus_option_middle;
            F3PlusOption plusOptionMiddle = ViewBindings.findChildViewById(rootView, id);
            if (plusOptionMiddle == null) {
                break missingId;
            }

            id = R.id.plus_option_start;
            F3PlusOption plusOptionStart = ViewBindings.findChildViewById(rootView, id);
            if (plusOptionStart == null) {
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

            // The cast to ConstraintLayout happens only after all eleven lookups; a root of
            // another type then throws ClassCastException instead of the missing-view message.
            return new PlusOnboardingBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
                    containerBenefits, containerF3PlusOptions, imgLogoF3plus,
                    binding_layoutLoading, plusOptionEnd, plusOptionMiddle, plusOptionStart,
                    viewPager, viewPagerIndicator);
        }
        // If both plus_option_middle and view_pager are absent, plus_option_middle is tried first,
        // so the message ends in package:id/plus_option_middle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
