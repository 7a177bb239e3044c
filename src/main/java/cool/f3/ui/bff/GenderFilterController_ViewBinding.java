/*
 * Binds a gender filter's three radio options and its apply button to a GenderFilterController.
 * The both, male and female options each get a debounced click listener. All three call the same
 * onGenderOptionChecked handler and pass the clicked view as a RadioButton, so the controller can
 * tell which option fired. The apply button only triggers onApplyClicked. unbind nulls the option
 * fields, detaches all four listeners and rejects a second call.
 */
package cool.f3.ui.bff;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class GenderFilterController_ViewBinding implements Unbinder {
  private GenderFilterController target;

  /**
   * One reference per clickable view, used only by unbind to remove the listeners it attached.
   */
  private View viewGenderBoth;

  private View viewGenderFemale;

  private View viewGenderMale;

  private View viewApply;

  public GenderFilterController_ViewBinding(final GenderFilterController target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_gender_both, "field 'optionGenderBoth' and method 'onGenderOptionChecked'");
    target.optionGenderBoth = Utils.castView(view, R.id.text_gender_both, "field 'optionGenderBoth'", RadioButton.class);
    viewGenderBoth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton for the handler's first parameter. It
        // throws with the given method and parameter details if the view is of another type.
        // Because this listener is on the both option, p0 is that RadioButton.
        target.onGenderOptionChecked(Utils.castParam(p0, "doClick", 0, "onGenderOptionChecked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_gender_male, "field 'optionGenderMale' and method 'onGenderOptionChecked'");
    target.optionGenderMale = Utils.castView(view, R.id.text_gender_male, "field 'optionGenderMale'", RadioButton.class);
    viewGenderMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderOptionChecked(Utils.castParam(p0, "doClick", 0, "onGenderOptionChecked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_gender_female, "field 'optionGenderFemale' and method 'onGenderOptionChecked'");
    target.optionGenderFemale = Utils.castView(view, R.id.text_gender_female, "field 'optionGenderFemale'", RadioButton.class);
    viewGenderFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderOptionChecked(Utils.castParam(p0, "doClick", 0, "onGenderOptionChecked", 0, RadioButton.class));
      }
    });
    // The apply button is bound for its handler alone; the controller keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onApplyClicked'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GenderFilterController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than detach listeners twice.
    this.target = null;

    target.optionGenderBoth = null;
    target.optionGenderMale = null;
    target.optionGenderFemale = null;

    viewGenderBoth.setOnClickListener(null);
    viewGenderBoth = null;
    viewGenderMale.setOnClickListener(null);
    viewGenderMale = null;
    viewGenderFemale.setOnClickListener(null);
    viewGenderFemale = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
