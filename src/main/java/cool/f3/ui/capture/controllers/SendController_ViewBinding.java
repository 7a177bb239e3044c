/*
 * Connects a SendController to its inflated layout. The constructor looks up each required view by
 * id, stores it in the controller's fields, and attaches debounced click listeners that forward to
 * the controller's save, send and discard handlers. unbind() undoes this by clearing the
 * controller fields and detaching the three listeners. It may run only once per binding.
 */
package cool.f3.ui.capture.controllers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.Checkbox;

public final class SendController_ViewBinding implements Unbinder {
  /**
   * Holds the controller until unbind(); null afterwards is what marks the binding as already
   * cleared.
   */
  private SendController target;

  private View viewSaveImage;

  private View viewFinish;

  private View viewDiscardSend;

  public SendController_ViewBinding(final SendController target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text only names the
    // field in that error message.
    target.sendControlsLayout = Utils.findRequiredView(source, R.id.layout_send_controls, "field 'sendControlsLayout'");
    target.snapchatAutoShareCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_auto_snapchat, "field 'snapchatAutoShareCheckbox'", Checkbox.class);
    target.twitterAutoShareCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_auto_twitter, "field 'twitterAutoShareCheckbox'", Checkbox.class);
    target.vkAutoShareCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_auto_vk, "field 'vkAutoShareCheckbox'", Checkbox.class);
    target.instagramShareCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_auto_instagram, "field 'instagramShareCheckbox'", Checkbox.class);
    // The save button is both a controller field and a click target, so it is kept here too for
    // unbind() to reach.
    view = Utils.findRequiredView(source, R.id.btn_save_image, "field 'saveImageBtn' and method 'onSaveImageClick'");
    target.saveImageBtn = view;
    viewSaveImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveImageClick();
      }
    });
    target.shareText = Utils.findRequiredView(source, R.id.text_share, "field 'shareText'");
    // The finish button is not stored on the controller, so this private field is the only
    // reference unbind() has to it.
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onSendClick'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_discard_send, "method 'onDiscardClick'");
    viewDiscardSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscardClick();
      }
    });
  }

  @Override
  public void unbind() {
    SendController target = this.target;
    // A second unbind() fails here instead of dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendControlsLayout = null;
    target.snapchatAutoShareCheckbox = null;
    target.twitterAutoShareCheckbox = null;
    target.vkAutoShareCheckbox = null;
    target.instagramShareCheckbox = null;
    target.saveImageBtn = null;
    target.shareText = null;

    // Removing the listeners drops their captured controller reference from views that may outlive
    // it.
    viewSaveImage.setOnClickListener(null);
    viewSaveImage = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewDiscardSend.setOnClickListener(null);
    viewDiscardSend = null;
  }
}
