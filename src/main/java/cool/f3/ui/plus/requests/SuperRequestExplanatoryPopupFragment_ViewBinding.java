/*
 * Binds a SuperRequestExplanatoryPopupFragment to its layout. The constructor assigns the message
 * text and avatar image fields and attaches debounced click handlers to the send and "not now"
 * buttons. Unbind reverses this once: it clears the two fields and detaches both listeners, and it
 * throws if called again.
 */
package cool.f3.ui.plus.requests;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class SuperRequestExplanatoryPopupFragment_ViewBinding implements Unbinder {
  private SuperRequestExplanatoryPopupFragment target;

  private View sendSuperRequestBtnView;

  private View notNowBtnView;

  public SuperRequestExplanatoryPopupFragment_ViewBinding(
      final SuperRequestExplanatoryPopupFragment target, View source) {
    this.target = target;

    View view;
    target.messageText = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'messageText'", TextView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    // The two buttons get handlers only; their views are kept in this binding's fields so unbind
    // can detach the listeners.
    view = Utils.findRequiredView(source, R.id.btn_send_super_request, "method 'onSendSuperRequest'");
    sendSuperRequestBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendSuperRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_now, "method 'onNotNow'");
    notNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNotNow();
      }
    });
  }

  @Override
  public void unbind() {
    SuperRequestExplanatoryPopupFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.avatarImg = null;

    sendSuperRequestBtnView.setOnClickListener(null);
    sendSuperRequestBtnView = null;
    notNowBtnView.setOnClickListener(null);
    notNowBtnView = null;
  }
}
