/*
 * Binds the terms-of-use text view of a BeNiceDialogFragment and routes debounced taps on the
 * confirm button to onConfirmClick. unbind clears the text field, detaches the confirm listener
 * and allows only one call.
 */
package cool.f3.ui.behavior;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BeNiceDialogFragment_ViewBinding implements Unbinder {
  private BeNiceDialogFragment target;

  /**
   * Keeps the confirm button, which has no field on the fragment, so unbind can remove its
   * listener.
   */
  private View viewConfirm;

  public BeNiceDialogFragment_ViewBinding(final BeNiceDialogFragment target, View source) {
    this.target = target;

    View view;
    target.termsOfUseText = Utils.findRequiredViewAsType(source, R.id.text_terms_of_use, "field 'termsOfUseText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    BeNiceDialogFragment target = this.target;
    // Clearing target first means any later unbind call throws instead of running the teardown
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsOfUseText = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
