/*
 * Binds the rate-feedback dialog's feedback text field and its send and not-now buttons. The send
 * button is both stored on the fragment and wired to onSendClick, while the not-now button is only
 * wired to onNotNowClick. unbind clears the two fragment fields and detaches both click listeners.
 * It throws if the bindings were already cleared.
 */
package cool.f3.ui.rate;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class RateFeedbackDialogFragment_ViewBinding implements Unbinder {
  private RateFeedbackDialogFragment target;

  private View btnSendView;

  private View btnNotNowView;

  public RateFeedbackDialogFragment_ViewBinding(final RateFeedbackDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.edit_text_feedback, "field 'feedbackEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'sendBtn' and method 'onSendClick'");
    // Assigned to the fragment as a plain View; btnSendView keeps a separate reference that
    // outlives this field being nulled in unbind.
    target.sendBtn = view;
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_now, "method 'onNotNowClick'");
    btnNotNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    RateFeedbackDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEdit = null;
    target.sendBtn = null;

    // Listeners are detached through the binding's own references, because the fragment's sendBtn
    // was just nulled and the not-now button never had a fragment field.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    btnNotNowView.setOnClickListener(null);
    btnNotNowView = null;
  }
}
