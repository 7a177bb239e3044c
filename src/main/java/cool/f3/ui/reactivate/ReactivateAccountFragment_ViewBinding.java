/*
 * Connects a ReactivateAccountFragment to its layout: the constructor looks up the loading layout
 * and cancel button in the source view and installs debounced click listeners. A cancel tap calls
 * the fragment's cancel handler, and a tap anywhere on the source view calls its activate handler.
 * unbind clears the fragment field and both listeners and may run only once, because it nulls the
 * stored target and then refuses a second call.
 */
package cool.f3.ui.reactivate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ReactivateAccountFragment_ViewBinding implements Unbinder {
  private ReactivateAccountFragment target;

  private View cancelBtn;

  private View sourceView;

  public ReactivateAccountFragment_ViewBinding(final ReactivateAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a layout without the
    // loading layout fails at bind time instead of at first use.
    target.loadingLayout = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingLayout'");
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick$app_gmsRelease'");
    cancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick$app_gmsRelease();
      }
    });
    // The activate click is bound to the whole source view
    sourceView = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateClick$app_gmsRelease();
      }
    });
  }

  @Override
  public void unbind() {
    ReactivateAccountFragment target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it after unbind.
    cancelBtn.setOnClickListener(null);
    cancelBtn = null;
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
