/*
 * Binds a consent dialog layout rooted at a ConstraintLayout: two text controls, four checkboxes,
 * a separate plain view paired with each checkbox by id, a divider view and a title. bind resolves
 * all twelve children in a fixed order. It casts where a widget type is needed and keeps the
 * click-handler and divider views as plain View. The class only looks views up and sets no
 * listeners, checked states or text, so linking each click-handler view to its checkbox is left to
 * the code that uses the binding. A built instance always has all twelve fields set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConsentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnAgreeToAll is an AppCompatTextView and btnContinue a plain TextView, so neither cast
   * requires a Button.
   */
  @NonNull
  public final AppCompatTextView btnAgreeToAll;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final AppCompatCheckBox checkboxPersonalisedAds;

  @NonNull
  public final AppCompatCheckBox checkboxPrivacyPolicy;

  @NonNull
  public final AppCompatCheckBox checkboxShareDataToThirdParties;

  @NonNull
  public final AppCompatCheckBox checkboxTermsOfUse;

  /**
   * The four clickHandler fields come from ids with a click_handler_checkbox_ prefix, and their
   * field names drop the checkbox part, so search by id when tracing them in layouts.
   */
  @NonNull
  public final View clickHandlerPersonalisedAds;

  @NonNull
  public final View clickHandlerPrivacyPolicy;

  @NonNull
  public final View clickHandlerShareDataToThirdParties;

  @NonNull
  public final View clickHandlerTermsOfUse;

  @NonNull
  public final View groupDivider;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters are positional, with four sharing AppCompatCheckBox and five sharing View, so
   * swapping two of them still compiles but wires the wrong view; keep the order in step with the
   * call in bind.
   */
  private ConsentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAgreeToAll, @NonNull TextView btnContinue,
      @NonNull AppCompatCheckBox checkboxPersonalisedAds,
      @NonNull AppCompatCheckBox checkboxPrivacyPolicy,
      @NonNull AppCompatCheckBox checkboxShareDataToThirdParties,
      @NonNull AppCompatCheckBox checkboxTermsOfUse, @NonNull View clickHandlerPersonalisedAds,
      @NonNull View clickHandlerPrivacyPolicy, @NonNull View clickHandlerShareDataToThirdParties,
      @NonNull View clickHandlerTermsOfUse, @NonNull View groupDivider,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnAgreeToAll = btnAgreeToAll;
    this.btnContinue = btnContinue;
    this.checkboxPersonalisedAds = checkboxPersonalisedAds;
    this.checkboxPrivacyPolicy = checkboxPrivacyPolicy;
    this.checkboxShareDataToThirdParties = checkboxShareDataToThirdParties;
    this.checkboxTermsOfUse = checkboxTermsOfUse;
    this.clickHandlerPersonalisedAds = clickHandlerPersonalisedAds;
    this.clickHandlerPrivacyPolicy = clickHandlerPrivacyPolicy;
    this.clickHandlerShareDataToThirdParties = clickHandlerShareDataToThirdParties;
    this.clickHandlerTermsOfUse = clickHandlerTermsOfUse;
    this.groupDivider = groupDivider;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the error.
    int id;
    // Worked case: with every checkbox present but click_handler_checkbox_terms_of_use absent,
    // nine lookups succeed, id holds that id at the break, and the message names it; group_divider
    // and text_title are never checked.
    missingId: {
      id = R.id.btn_agree_to_all;
      AppCompatTextView btnAgreeToAll = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeToAll == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkbox_personalised_ads;
      AppCompatCheckBox checkboxPersonalisedAds = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxPersonalisedAds == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy_policy;
      AppCompatCheckBox checkboxPrivacyPolicy = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.checkbox_share_data_to_third_parties;
      AppCompatCheckBox checkboxShareDataToThirdParties = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxShareDataToThirdParties == null) {
        break missingId;
      }

      id = R.id.checkbox_terms_of_use;
      AppCompatCheckBox checkboxTermsOfUse = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkboxTermsOfUse == null) {
        break missingId;
      }

      // Each click-handler view is fetched without a cast, so any view type under these ids
      // passes.
      id = R.id.click_handler_checkbox_personalised_ads;
      View clickHandlerCheckboxPersonalisedAds = ViewBindings.findChildViewById(rootView, id);
      if (clickHandlerCheckboxPersonalisedAds == null) {
        break missingId;
      }

      id = R.id.click_handler_checkbox_privacy_policy;
      View clickHandlerCheckboxPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clickHandlerCheckboxPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.click_handler_checkbox_share_data_to_third_parties;
      View clickHandlerCheckboxShareDataToThirdParties = ViewBindings.findChildViewById(rootView, id);
      if (clickHandlerCheckboxShareDataToThirdParties == null) {
        break missingId;
      }

      id = R.id.click_handler_checkbox_terms_of_use;
      View clickHandlerCheckboxTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (clickHandlerCheckboxTermsOfUse == null) {
        break missingId;
      }

      id = R.id.group_divider;
      View groupDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all twelve lookups pass.
      return new ConsentDialogBinding((ConstraintLayout) rootView, btnAgreeToAll, btnContinue,
          checkboxPersonalisedAds, checkboxPrivacyPolicy, checkboxShareDataToThirdParties,
          checkboxTermsOfUse, clickHandlerCheckboxPersonalisedAds, clickHandlerCheckboxPrivacyPolicy,
          clickHandlerCheckboxShareDataToThirdParties, clickHandlerCheckboxTermsOfUse, groupDivider,
          textTitle);
    }
    // The message carries the id's full resource name in package:type/entry form, which
    // getResourceName derives from the number held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
