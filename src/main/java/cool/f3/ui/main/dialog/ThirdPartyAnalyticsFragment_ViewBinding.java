/*
 * Binds a ThirdPartyAnalyticsFragment. The agree and cancel buttons are set on the fragment as
 * plain views, and their taps call onAgreeClick$app_gmsRelease and onCancelClick$app_gmsRelease.
 * unbind nulls both fragment fields and then removes each listener through the copies held here.
 * Calling it twice throws.
 */
package cool.f3.ui.main.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ThirdPartyAnalyticsFragment_ViewBinding implements Unbinder {
  private ThirdPartyAnalyticsFragment target;

  private View agreeBtnView;

  private View cancelBtnView;

  public ThirdPartyAnalyticsFragment_ViewBinding(final ThirdPartyAnalyticsFragment target,
      View source) {
    this.target = target;

    View view;
    // The handler is called by its exact name, so renaming the fragment method without changing
    // this call stops the code from compiling.
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'agreeBtn' and method 'onAgreeClick$app_gmsRelease'");
    target.agreeBtn = view;
    agreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreeClick$app_gmsRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'cancelBtn' and method 'onCancelClick$app_gmsRelease'");
    target.cancelBtn = view;
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick$app_gmsRelease();
      }
    });
  }

  @Override
  public void unbind() {
    ThirdPartyAnalyticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order relative to the listener removal below does not matter, since the binding keeps
    // its own references to both buttons.
    target.agreeBtn = null;
    target.cancelBtn = null;

    agreeBtnView.setOnClickListener(null);
    agreeBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
