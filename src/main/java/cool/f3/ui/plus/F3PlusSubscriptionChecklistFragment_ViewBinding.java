/*
 * Connects an F3PlusSubscriptionChecklistFragment to its layout. The super-requests count text
 * view goes into the fragment's field, and clicks on the close and more-super-requests buttons go
 * to their handlers. unbind clears the field and both listeners and throws if it is called twice.
 */
package cool.f3.ui.plus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class F3PlusSubscriptionChecklistFragment_ViewBinding implements Unbinder {
  private F3PlusSubscriptionChecklistFragment target;

  /**
   * The two buttons have no field on the fragment. These references exist only so unbind can
   * remove their listeners.
   */
  private View closeBtnView;

  private View moreSuperRequestsBtnView;

  public F3PlusSubscriptionChecklistFragment_ViewBinding(
      final F3PlusSubscriptionChecklistFragment target, View source) {
    this.target = target;

    View view;
    // Throws if text_super_requests_count is missing from source or is not a TextView, and puts
    // the quoted text in the error.
    target.superRequestsCount = Utils.findRequiredViewAsType(source, R.id.text_super_requests_count, "field 'superRequestsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_super_requests, "method 'onMoreSuperRequests'");
    moreSuperRequestsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMoreSuperRequests();
      }
    });
  }

  @Override
  public void unbind() {
    F3PlusSubscriptionChecklistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRequestsCount = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    moreSuperRequestsBtnView.setOnClickListener(null);
    moreSuperRequestsBtnView = null;
  }
}
