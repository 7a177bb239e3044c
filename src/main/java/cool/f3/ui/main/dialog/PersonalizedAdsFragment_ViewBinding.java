/*
 * Binds a PersonalizedAdsFragment. The disclaimer text view and the agree and disagree buttons are
 * stored on the fragment. Taps on the two buttons call onAgreeClick and onDisagreeClick. unbind
 * nulls all three fragment fields, detaches both listeners, and throws if the binding was already
 * cleared.
 */
package cool.f3.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class PersonalizedAdsFragment_ViewBinding implements Unbinder {
  private PersonalizedAdsFragment target;

  private View agreeBtnView;

  private View disagreeBtnView;

  public PersonalizedAdsFragment_ViewBinding(final PersonalizedAdsFragment target, View source) {
    this.target = target;

    View view;
    target.disclaimerText = Utils.findRequiredViewAsType(source, R.id.text_disclaimer, "field 'disclaimerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'agreeBtn' and method 'onAgreeClick'");
    // The button goes to the fragment as a plain View and is also kept in agreeBtnView, so unbind
    // can still detach its listener after nulling the fragment field.
    target.agreeBtn = view;
    agreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_disagree, "field 'disagreeBtn' and method 'onDisagreeClick'");
    target.disagreeBtn = view;
    disagreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisagreeClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalizedAdsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared first, and the listeners are then removed through this
    // binding's own copies.
    target.disclaimerText = null;
    target.agreeBtn = null;
    target.disagreeBtn = null;

    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;
    disagreeBtnView.setOnClickListener(null);
    disagreeBtnView = null;
  }
}
