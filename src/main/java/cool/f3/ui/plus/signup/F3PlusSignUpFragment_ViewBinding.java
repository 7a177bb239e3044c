/*
 * Extends the shared plus-screen binding with two price and trial TextViews for
 * F3PlusSignUpFragment. The superclass binds the common views first, then this constructor adds
 * its own. Unbind clears these two fields and then delegates to the superclass.
 */
package cool.f3.ui.plus.signup;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.plus.AF3PlusFragment_ViewBinding;

public final class F3PlusSignUpFragment_ViewBinding extends AF3PlusFragment_ViewBinding {
  private F3PlusSignUpFragment target;

  public F3PlusSignUpFragment_ViewBinding(F3PlusSignUpFragment target, View source) {
    // The superclass constructor runs first, so the common bindings are in place before these two
    // lookups; a missing id in either step throws.
    super(target, source);
    this.target = target;

    target.pricePerYearPerWeekText = Utils.findRequiredViewAsType(source, R.id.text_price_per_year_per_week, "field 'pricePerYearPerWeekText'", TextView.class);
    target.freeDaysTrialText = Utils.findRequiredViewAsType(source, R.id.text_free_days_trial, "field 'freeDaysTrialText'", TextView.class);
  }

  @Override
  public void unbind() {
    F3PlusSignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pricePerYearPerWeekText = null;
    target.freeDaysTrialText = null;

    // The superclass unbind is called only after this class's fields are cleared, and only if the
    // guard above passed.
    super.unbind();
  }
}
