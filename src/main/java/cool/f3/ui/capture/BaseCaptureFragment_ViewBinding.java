/*
 * Wires the capture fragment's done button to the fragment for as long as the binding lives: the
 * constructor looks up the button and routes its clicks to onDoneClick, and unbind detaches the
 * click listener and drops both references.
 */
package cool.f3.ui.capture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public class BaseCaptureFragment_ViewBinding implements Unbinder {
  private BaseCaptureFragment target;

  /**
   * Kept only so unbind can detach the listener it installed.
   */
  private View doneView;

  public BaseCaptureFragment_ViewBinding(final BaseCaptureFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails fast if the layout has no btn_done; the description string only
    // labels that error.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onDoneClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
