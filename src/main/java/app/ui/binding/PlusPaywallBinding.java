/*
 * Gives typed access to a paywall screen with a ConstraintLayout root. It holds buttons, benefit
 * and option containers, a logo, price and trial texts, an RtlViewPager with its CircleIndicator,
 * and a nested loading layout. bind, the only way to build an instance, resolves each view by id
 * in field order. The loading layout is found as a plain View and wrapped by
 * LoadingLayoutBinding.bind, so this binding holds a second binding rather than a view. Any
 * missing id stops the walk and throws, naming that id; otherwise all ten fields are non-null.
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

public final class PlusPaywallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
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
    public final AppCompatImageView imgF3PlusLogo;

    /**
     * This field is the nested binding, not a view. Reach the loading views through its fields and
     * their root through its getRoot.
     */
    @NonNull
    public final LoadingLayoutBinding layoutLoading;

    @NonNull
    public final AppCompatTextView textFreeDaysTrial;

    @NonNull
    public final AppCompatTextView textPricePerYearPerWeek;

    @NonNull
    public final RtlViewPager viewPager;

    @NonNull
    public final CircleIndicator viewPagerIndicator;

    private PlusPaywallBinding(@NonNull ConstraintLayout rootView, @NonNull View btnCancel,
            @NonNull AppCompatTextView btnContinue, @NonNull ConstraintLayout containerBenefits,
            @NonNull LinearLayout containerF3PlusOptions, @NonNull AppCompatImageView imgF3PlusLogo,
            @NonNull LoadingLayoutBinding layoutLoading, @NonNull AppCompatTextView textFreeDaysTrial,
            @NonNull AppCompatTextView textPricePerYearPerWeek, @NonNull RtlViewPager viewPager,
            @NonNull CircleIndicator viewPagerIndicator) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.containerBenefits = containerBenefits;
        this.containerF3PlusOptions = containerF3PlusOptions;
        this.imgF3PlusLogo = imgF3PlusLogo;
        this.layoutLoading = layoutLoading;
        this.textFreeDaysTrial = textFreeDaysTrial;
        this.textPricePerYearPerWeek = textPricePerYearPerWeek;
        this.viewPager = viewPager;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups follow the field order, with the nested binding built midway. The root must be a
     * ConstraintLayout for the final cast.
     */
    @NonNull
    public static PlusPaywallBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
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

            id = R.id.img_f3_plus_logo;
            AppCompatImageView imgF3PlusLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgF3PlusLogo == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            // A null here means the layout_loading id itself is absent, and the error below
            // reports that id.
            View layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. If it does not return, the ids
            // from text_free_days_trial onward are never checked here.
            LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

            id = R.id.text_free_days_trial;
            AppCompatTextView textFreeDaysTrial = ViewBindings.findChildViewById(rootView, id);
            if (textFreeDaysTrial == null) {
                break missingId;
            }

            id = R.id.text_price_per_year_per_week;
            AppCompatTextView textPricePerYearPerWeek = ViewBindings.findChildViewById(rootView, id);
            if (textPricePerYearPerWeek == null) {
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

            return new PlusPaywallBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
                    containerBenefits, containerF3PlusOptions, imgF3PlusLogo, binding_layoutLoading,
                    textFreeDaysTrial, textPricePerYearPerWeek, viewPager, viewPagerIndicator);
        }
        // Reports the id of the first failed lookup in this method by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
