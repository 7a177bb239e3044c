/*
 * Binds the filter dialog layout into typed fields: a CardView root holding an apply button, a
 * handle view, a title text and three gender radio buttons. bind searches the given root for each
 * ID in a fixed order. It throws on the first ID it cannot find, naming that resource. Only bind
 * is offered, so inflation is done by the caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnApply;

  /**
   * Kept as a plain View because its lookup does no cast, so the layout may use any view type for
   * it.
   */
  @NonNull
  public final View handle;

  @NonNull
  public final AppCompatTextView textFilter;

  @NonNull
  public final AppCompatRadioButton textGenderBoth;

  @NonNull
  public final AppCompatRadioButton textGenderFemale;

  @NonNull
  public final AppCompatRadioButton textGenderMale;

  private FilterDialogBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnApply,
      @NonNull View handle, @NonNull AppCompatTextView textFilter,
      @NonNull AppCompatRadioButton textGenderBoth, @NonNull AppCompatRadioButton textGenderFemale,
      @NonNull AppCompatRadioButton textGenderMale) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.handle = handle;
    this.textFilter = textFilter;
    this.textGenderBoth = textGenderBoth;
    this.textGenderFemale = textGenderFemale;
    this.textGenderMale = textGenderMale;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups follow the field order, and each break leaves id pointing at the view that
    // failed, so the error always names the first absent view even when several are missing.
    missingId: {
      id = R.id.btn_apply;
      AppCompatTextView btnApply = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.handle;
      // Unlike the other lookups there is no cast here, so this step can fail only because the
      // view is absent.
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.text_filter;
      AppCompatTextView textFilter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFilter == null) {
        break missingId;
      }

      id = R.id.text_gender_both;
      AppCompatRadioButton textGenderBoth = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (textGenderBoth == null) {
        break missingId;
      }

      id = R.id.text_gender_female;
      AppCompatRadioButton textGenderFemale = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (textGenderFemale == null) {
        break missingId;
      }

      id = R.id.text_gender_male;
      AppCompatRadioButton textGenderMale = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (textGenderMale == null) {
        break missingId;
      }

      // The CardView cast comes last; a root of another type throws ClassCastException after the
      // children were already found.
      return new FilterDialogBinding((CardView) rootView, btnApply, handle, textFilter,
          textGenderBoth, textGenderFemale, textGenderMale);
    }
    // Runs only after a break, since the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
