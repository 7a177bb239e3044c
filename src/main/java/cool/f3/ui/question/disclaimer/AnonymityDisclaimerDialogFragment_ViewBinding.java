/*
 * Binds the anonymity disclaimer dialog's terms-of-use text and its OK button, whose debounced
 * click calls onOkClick on the dialog fragment. The OK button is stored only here, not on the
 * fragment, so that unbind can remove its listener. unbind throws on a second call.
 */
package cool.f3.ui.question.disclaimer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class AnonymityDisclaimerDialogFragment_ViewBinding implements Unbinder {
  private AnonymityDisclaimerDialogFragment target;

  private View btnOkView;

  public AnonymityDisclaimerDialogFragment_ViewBinding(
      final AnonymityDisclaimerDialogFragment target, View source) {
    this.target = target;

    View view;
    target.termsOfUseText = Utils.findRequiredViewAsType(source, R.id.text_terms_of_use, "field 'termsOfUseText'", TextView.class);
    // The description names only the method because the fragment has no field for this button; it
    // shows up in the exception if the layout lacks btn_ok.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    AnonymityDisclaimerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsOfUseText = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
