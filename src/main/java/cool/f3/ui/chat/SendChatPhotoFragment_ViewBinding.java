/*
 * Connects a SendChatPhotoFragment to its layout: the preview image is stored into the fragment's
 * field, and the send and close buttons forward debounced clicks to onBtnSend and onBtnClose. The
 * two button views are kept so unbind can detach their listeners. unbind clears the fragment's
 * field and may be called only once.
 */
package cool.f3.ui.chat;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class SendChatPhotoFragment_ViewBinding implements Unbinder {
  private SendChatPhotoFragment target;

  private View sendView;

  private View closeView;

  public SendChatPhotoFragment_ViewBinding(final SendChatPhotoFragment target, View source) {
    this.target = target;

    View view;
    target.picturePreview = Utils.findRequiredViewAsType(source, R.id.img_picture_preview, "field 'picturePreview'", ImageView.class);
    // The send button has no field on the fragment, so its reference lives only in sendView.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSend'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClose();
      }
    });
  }

  @Override
  public void unbind() {
    SendChatPhotoFragment target = this.target;
    // A binding cannot be cleared twice; the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picturePreview = null;

    sendView.setOnClickListener(null);
    sendView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
