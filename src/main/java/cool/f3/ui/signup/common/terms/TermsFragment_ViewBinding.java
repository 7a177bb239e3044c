/*
 * Binds TermsFragment's four consent checkboxes and six clickable views, and unbind reverses the
 * binding. Four click-handler areas all call onClickHandlerClick and pass the tapped view, so the
 * fragment must tell them apart from that argument. Agree-to-all and continue call methods that
 * take no arguments. Every clickable view is stored in a field so unbind can detach its listener.
 * Each lookup fails if the id is missing or the view has the wrong type.
 */
package cool.f3.ui.signup.common.terms;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class TermsFragment_ViewBinding implements Unbinder {
  private TermsFragment target;

  /**
   * These six fields exist only so unbind can remove each listener and release each view.
   */
  private View termsOfUseClickHandler;

  private View privacyPolicyClickHandler;

  private View personalisedAdsClickHandler;

  private View shareDataClickHandler;

  private View agreeToAllButton;

  private View continueButton;

  public TermsFragment_ViewBinding(final TermsFragment target, View source) {
    this.target = target;

    View view;
    target.termsOfUseCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_of_use, "field 'termsOfUseCheckbox'", CheckBox.class);
    target.privacyPolicyCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_privacy_policy, "field 'privacyPolicyCheckbox'", CheckBox.class);
    target.personalisedAdsCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_personalised_ads, "field 'personalisedAdsCheckBox'", CheckBox.class);
    target.shareDataCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_share_data_to_third_parties, "field 'shareDataCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.click_handler_checkbox_terms_of_use, "method 'onClickHandlerClick'");
    termsOfUseClickHandler = view;
    // The tapped view is forwarded because the same handler method serves all four click areas.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_handler_checkbox_privacy_policy, "method 'onClickHandlerClick'");
    privacyPolicyClickHandler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_handler_checkbox_personalised_ads, "method 'onClickHandlerClick'");
    personalisedAdsClickHandler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandlerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_handler_checkbox_share_data_to_third_parties, "method 'onClickHandlerClick'");
    shareDataClickHandler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHandlerClick(p0);
      }
    });
    // The last two buttons take no view argument, because each has its own handler method.
    view = Utils.findRequiredView(source, R.id.btn_agree_to_all, "method 'onAgreeToAllClick'");
    agreeToAllButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeToAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClick'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    TermsFragment target = this.target;
    // The target field doubles as a bound flag: after the first unbind it is null, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsOfUseCheckbox = null;
    target.privacyPolicyCheckbox = null;
    target.personalisedAdsCheckBox = null;
    target.shareDataCheckbox = null;

    // Listeners are removed before the references are dropped, so no click on a view that outlives
    // the binding reaches the old fragment.
    termsOfUseClickHandler.setOnClickListener(null);
    termsOfUseClickHandler = null;
    privacyPolicyClickHandler.setOnClickListener(null);
    privacyPolicyClickHandler = null;
    personalisedAdsClickHandler.setOnClickListener(null);
    personalisedAdsClickHandler = null;
    shareDataClickHandler.setOnClickListener(null);
    shareDataClickHandler = null;
    agreeToAllButton.setOnClickListener(null);
    agreeToAllButton = null;
    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
