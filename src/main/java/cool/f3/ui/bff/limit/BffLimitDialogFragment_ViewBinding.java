/*
 * Connects a BffLimitDialogFragment to its inflated layout. The constructor finds the timer text
 * and two buttons in the source view and routes their clicks to the fragment, and unbind undoes
 * this and may run only once.
 */
package cool.f3.ui.bff.limit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BffLimitDialogFragment_ViewBinding implements Unbinder {
  private BffLimitDialogFragment target;

  private View f3PlusButton;

  private View waitButton;

  public BffLimitDialogFragment_ViewBinding(final BffLimitDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.timerText = Utils.findRequiredViewAsType(source, R.id.text_timer, "field 'timerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_f3_plus, "method 'onGetF3PlusClick'");
    f3PlusButton = view;
    // The debouncing listener drops repeated clicks that arrive together, so a double tap calls
    // onGetF3PlusClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetF3PlusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wait, "method 'onWaitClick'");
    waitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWaitClick();
      }
    });
  }

  @Override
  public void unbind() {
    BffLimitDialogFragment target = this.target;
    // A null target marks a finished unbind, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timerText = null;

    // Removing the listeners keeps the buttons from holding the fragment after unbinding.
    f3PlusButton.setOnClickListener(null);
    f3PlusButton = null;
    waitButton.setOnClickListener(null);
    waitButton = null;
  }
}
