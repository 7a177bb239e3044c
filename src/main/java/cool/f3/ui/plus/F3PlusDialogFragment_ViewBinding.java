/*
 * Connects a subscription dialog fragment to its layout. The constructor finds each required view
 * in source, casts the three option views to F3PlusOption, and stores them in the fragment with a
 * container, a ViewPager and its CircleIndicator. All three options send their clicks to the same
 * onOptionClick, which receives the tapped view and can use it to tell them apart. Continue and
 * cancel each call their own no-argument handler. unbind is valid only once; it clears the fields
 * and removes all five listeners.
 */
package cool.f3.ui.plus;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;

import cool.f3.R;
import cool.f3.ui.plus.widget.F3PlusOption;

public final class F3PlusDialogFragment_ViewBinding implements Unbinder {
  private F3PlusDialogFragment target;

  /**
   * The three option views are kept here as plain View references only so that unbind can detach
   * their listeners. They are the same objects as the fragment's option fields.
   */
  private View weekOptionView;

  private View monthOptionView;

  private View threeMonthsOptionView;

  /**
   * The fragment has no fields for the continue and cancel buttons, so these are the only
   * references used to detach their listeners.
   */
  private View continueButton;

  private View cancelButton;

  public F3PlusDialogFragment_ViewBinding(final F3PlusDialogFragment target, View source) {
    this.target = target;

    View view;
    target.emitterContainer = Utils.findRequiredViewAsType(source, R.id.emitters_container, "field 'emitterContainer'", ViewGroup.class);
    // The view is first found as a plain View for the listener. castView then checks that it is an
    // F3PlusOption and throws, naming the field, if it is not.
    view = Utils.findRequiredView(source, R.id.plus_option_week, "field 'weekPlusOption' and method 'onOptionClick'");
    target.weekPlusOption = Utils.castView(view, R.id.plus_option_week, "field 'weekPlusOption'", F3PlusOption.class);
    weekOptionView = view;
    // Taps that arrive before an earlier click has been handled are dropped. clickedView is the
    // week option view, which is how the shared onOptionClick can tell which option was chosen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_option_month, "field 'monthPlusOption' and method 'onOptionClick'");
    target.monthPlusOption = Utils.castView(view, R.id.plus_option_month, "field 'monthPlusOption'", F3PlusOption.class);
    monthOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_option_three_months, "field 'threeMonthsPlusOption' and method 'onOptionClick'");
    target.threeMonthsPlusOption = Utils.castView(view, R.id.plus_option_three_months, "field 'threeMonthsPlusOption'", F3PlusOption.class);
    threeMonthsOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick(clickedView);
      }
    });
    // Plain typed lookups are used here because these views get no click handler and need no extra
    // reference.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewPageIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPageIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClick'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    F3PlusDialogFragment target = this.target;
    // Guards against a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emitterContainer = null;
    target.weekPlusOption = null;
    target.monthPlusOption = null;
    target.threeMonthsPlusOption = null;
    target.viewPager = null;
    target.viewPageIndicator = null;

    // Removing the listeners stops the debounced handlers, which hold the fragment, from calling
    // into it after unbinding.
    weekOptionView.setOnClickListener(null);
    weekOptionView = null;
    monthOptionView.setOnClickListener(null);
    monthOptionView = null;
    threeMonthsOptionView.setOnClickListener(null);
    threeMonthsOptionView = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
