/*
 * Extends the shared plus-screen binding with two offer TextViews for F3PlusTrialFragment. Unbind
 * clears them before handing off to the superclass.
 */
package cool.f3.ui.plus.trial;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.plus.AF3PlusFragment_ViewBinding;

public final class F3PlusTrialFragment_ViewBinding extends AF3PlusFragment_ViewBinding {
  private F3PlusTrialFragment target;

  public F3PlusTrialFragment_ViewBinding(F3PlusTrialFragment target, View source) {
    super(target, source);
    this.target = target;

    target.offerDescriptionText = Utils.findRequiredViewAsType(source, R.id.text_offer_description, "field 'offerDescriptionText'", TextView.class);
    target.offerText = Utils.findRequiredViewAsType(source, R.id.text_offer, "field 'offerText'", TextView.class);
  }

  @Override
  public void unbind() {
    F3PlusTrialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerDescriptionText = null;
    target.offerText = null;

    // Delegates last so the bindings made by the superclass constructor are released too.
    super.unbind();
  }
}
