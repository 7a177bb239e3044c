/*
 * Extends the shared plus-screen binding for F3PlusYearlyFragment with two selectable plan
 * options, their price texts, and a logo and slogan. The top and bottom options are
 * CheckedLinearLayouts. Both send debounced clicks to the fragment's onOptionClick with the
 * clicked view. Unbind clears the fields, detaches the two listeners, and then calls the
 * superclass unbind.
 */
package cool.f3.ui.plus.yearly;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.plus.AF3PlusFragment_ViewBinding;
import cool.f3.ui.widget.CheckedLinearLayout;

public final class F3PlusYearlyFragment_ViewBinding extends AF3PlusFragment_ViewBinding {
  private F3PlusYearlyFragment target;

  /**
   * Kept separately from the fragment's fields so the listeners can still be removed after those
   * fields are set to null.
   */
  private View topPlusOptionView;

  private View bottomPlusOptionView;

  public F3PlusYearlyFragment_ViewBinding(final F3PlusYearlyFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // The lookup throws if plus_option_top is missing, and castView throws if the view is not a
    // CheckedLinearLayout.
    view = Utils.findRequiredView(source, R.id.plus_option_top, "field 'topPlusOption' and method 'onOptionClick'");
    target.topPlusOption = Utils.castView(view, R.id.plus_option_top, "field 'topPlusOption'", CheckedLinearLayout.class);
    topPlusOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_option_bottom, "field 'bottomPlusOption' and method 'onOptionClick'");
    target.bottomPlusOption = Utils.castView(view, R.id.plus_option_bottom, "field 'bottomPlusOption'", CheckedLinearLayout.class);
    bottomPlusOptionView = view;
    // Both options share one handler, so the fragment decides which plan was picked from the
    // clicked view, for example plus_option_bottom rather than plus_option_top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    target.topFullPriceText = Utils.findRequiredViewAsType(source, R.id.text_top_full_price, "field 'topFullPriceText'", TextView.class);
    target.topPerWeekText = Utils.findRequiredViewAsType(source, R.id.text_top_per_week, "field 'topPerWeekText'", TextView.class);
    target.bottomFullPriceText = Utils.findRequiredViewAsType(source, R.id.text_bottom_full_price, "field 'bottomFullPriceText'", TextView.class);
    target.bottomPerWeekText = Utils.findRequiredViewAsType(source, R.id.text_bottom_per_week, "field 'bottomPerWeekText'", TextView.class);
    // The logo and slogan are bound as plain Views with no type check.
    target.f3PlusLogoImg = Utils.findRequiredView(source, R.id.img_f3_plus_logo, "field 'f3PlusLogoImg'");
    target.f3PlusSloganText = Utils.findRequiredView(source, R.id.text_f3_plus_slogan, "field 'f3PlusSloganText'");
  }

  @Override
  public void unbind() {
    F3PlusYearlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPlusOption = null;
    target.bottomPlusOption = null;
    target.topFullPriceText = null;
    target.topPerWeekText = null;
    target.bottomFullPriceText = null;
    target.bottomPerWeekText = null;
    target.f3PlusLogoImg = null;
    target.f3PlusSloganText = null;

    // Detaching the listeners drops the references the anonymous classes hold to the fragment.
    topPlusOptionView.setOnClickListener(null);
    topPlusOptionView = null;
    bottomPlusOptionView.setOnClickListener(null);
    bottomPlusOptionView = null;

    // Runs after this class's own cleanup, so a repeated unbind throws here before reaching the
    // superclass.
    super.unbind();
  }
}
