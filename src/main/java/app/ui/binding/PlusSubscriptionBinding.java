/*
 * Binds a ConstraintLayout tree with a cancel control and a continue button. It also holds two
 * CheckedLinearLayout options, each with a full-price and a per-week text, plus a disclaimer, a
 * pager with a CircleIndicator, and an included loading layout. bind resolves fifteen children by
 * id in field order. The included layout is found as a plain View and passed to
 * LoadingLayoutBinding.bind, so its own binding runs before the lookups that follow it. Any miss
 * aborts construction with an exception, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import cool.app.R;
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;
import cool.f3.ui.widget.CheckedLinearLayout;

public final class PlusSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so only View methods are available without a cast; the layout may use any
   * view class for this id.
   */
  @NonNull
  public final View btnCancel;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final ConstraintLayout containerBenefits;

  @NonNull
  public final ConstraintLayout containerF3PlusOptions;

  @NonNull
  public final AppCompatImageView imgLogoF3Plus;

  /**
   * A nested binding rather than a view: it is built from the view with id layout_loading, and its
   * own fields come from that subtree.
   */
  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  /**
   * Only the ids are checked; bind does not verify that the top and bottom price texts sit inside
   * their matching option containers.
   */
  @NonNull
  public final CheckedLinearLayout plusOptionBottom;

  @NonNull
  public final CheckedLinearLayout plusOptionTop;

  @NonNull
  public final AppCompatTextView textBottomFullPrice;

  @NonNull
  public final AppCompatTextView textBottomPerWeek;

  @NonNull
  public final AppCompatTextView textSubscriptionDisclaimer;

  @NonNull
  public final AppCompatTextView textTopFullPrice;

  @NonNull
  public final AppCompatTextView textTopPerWeek;

  /**
   * bind only looks up the RtlViewPager and the CircleIndicator below it and does not link the
   * indicator to the pager.
   */
  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final CircleIndicator viewPagerIndicator;

  private PlusSubscriptionBinding(@NonNull ConstraintLayout root, @NonNull View btnCancel,
      @NonNull AppCompatTextView btnContinue, @NonNull ConstraintLayout containerBenefits,
      @NonNull ConstraintLayout containerF3PlusOptions,
      @NonNull AppCompatImageView imgLogoF3Plus, @NonNull LoadingLayoutBinding layoutLoading,
      @NonNull CheckedLinearLayout plusOptionBottom, @NonNull CheckedLinearLayout plusOptionTop,
      @NonNull AppCompatTextView textBottomFullPrice, @NonNull AppCompatTextView textBottomPerWeek,
      @NonNull AppCompatTextView textSubscriptionDisclaimer,
      @NonNull AppCompatTextView textTopFullPrice, @NonNull AppCompatTextView textTopPerWeek,
      @NonNull RtlViewPager viewPager, @NonNull CircleIndicator viewPagerIndicator) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.containerBenefits = containerBenefits;
    this.containerF3PlusOptions = containerF3PlusOptions;
    this.imgLogoF3Plus = imgLogoF3Plus;
    this.layoutLoading = layoutLoading;
    this.plusOptionBottom = plusOptionBottom;
    this.plusOptionTop = plusOptionTop;
    this.textBottomFullPrice = textBottomFullPrice;
    this.textBottomPerWeek = textBottomPerWeek;
    this.textSubscriptionDisclaimer = textSubscriptionDisclaimer;
    this.textTopFullPrice = textTopFullPrice;
    this.textTopPerWeek = textTopPerWeek;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlusSubscriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break reports the view that failed; reordering
      // these blocks changes which name is reported when several are absent.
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
      ConstraintLayout containerF3PlusOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerF3PlusOptions == null) {
        break missingId;
      }

      id = R.id.img_logo_f3_plus;
      AppCompatImageView imgLogoF3Plus = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoF3Plus == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Delegates to the nested binding; any exception from that bind propagates from here, and
      // none of the lookups below it run.
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.plus_option_bottom;
      CheckedLinearLayout plusOptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (plusOptionBottom == null) {
        break missingId;
      }

      id = R.id.plus_option_top;
      CheckedLinearLayout plusOptionTop = ViewBindings.findChildViewById(rootView, id);
      if (plusOptionTop == null) {
        break missingId;
      }

      id = R.id.text_bottom_full_price;
      AppCompatTextView textBottomFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (textBottomFullPrice == null) {
        break missingId;
      }

      id = R.id.text_bottom_per_week;
      AppCompatTextView textBottomPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (textBottomPerWeek == null) {
        break missingId;
      }

      id = R.id.text_subscription_disclaimer;
      AppCompatTextView textSubscriptionDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptionDisclaimer == null) {
        break missingId;
      }

      id = R.id.text_top_full_price;
      AppCompatTextView textTopFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTopFullPrice == null) {
        break missingId;
      }

      id = R.id.text_top_per_week;
      AppCompatTextView textTopPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (textTopPerWeek == null) {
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

      // The cast requires the root element to be a ConstraintLayout; binding_layoutLoading is
      // passed where the constructor expects the nested binding, not the raw layout_loading view.
      return new PlusSubscriptionBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          containerBenefits, containerF3PlusOptions, imgLogoF3Plus, binding_layoutLoading,
          plusOptionBottom, plusOptionTop, textBottomFullPrice, textBottomPerWeek,
          textSubscriptionDisclaimer, textTopFullPrice, textTopPerWeek, viewPager,
          viewPagerIndicator);
    }
    // Example: if btn_continue is missing, id equals R.id.btn_continue at the break, so the
    // message names id/btn_continue whether or not later views such as view_pager are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
