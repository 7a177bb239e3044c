/*
 * Wires ShareToFacebookMotivatorFragment to its layout. The constructor looks up four display
 * views and two buttons in the source view and stores them in the fragment's fields. It also
 * routes clicks on the buttons to onClick and onCloseClick. unbind must run once, after the
 * constructor; it nulls the fragment's fields and detaches both click listeners so the views stop
 * calling into the fragment.
 */
package cool.f3.ui.facebook.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ShareToFacebookMotivatorFragment_ViewBinding implements Unbinder {
  private ShareToFacebookMotivatorFragment target;

  /**
   * Private copies of the clickable views, kept so unbind can still remove their listeners after
   * the fragment's own fields are nulled; the close button has no fragment field at all.
   */
  private View shareToFacebookBtnView;

  private View closeBtnView;

  public ShareToFacebookMotivatorFragment_ViewBinding(
      final ShareToFacebookMotivatorFragment target, View source) {
    this.target = target;

    View view;
    target.shareUrlText = Utils.findRequiredViewAsType(source, R.id.text_share_url, "field 'shareUrlText'", TextView.class);
    target.avatarTinyImg = Utils.findRequiredViewAsType(source, R.id.img_avatar_tiny, "field 'avatarTinyImg'", ImageView.class);
    target.credentialsTinyText = Utils.findRequiredViewAsType(source, R.id.text_credentials_tiny, "field 'credentialsTinyText'", TextView.class);
    target.shareUrlTinyText = Utils.findRequiredViewAsType(source, R.id.text_share_url_tiny, "field 'shareUrlTinyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_to_facebook, "field 'shareToFacebookBtn' and method 'onClick'");
    target.shareToFacebookBtn = view;
    shareToFacebookBtnView = view;
    // The debouncing listener drops rapid repeat clicks, and onClick receives the clicked view
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareToFacebookMotivatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareUrlText = null;
    target.avatarTinyImg = null;
    target.credentialsTinyText = null;
    target.shareUrlTinyText = null;
    target.shareToFacebookBtn = null;

    shareToFacebookBtnView.setOnClickListener(null);
    shareToFacebookBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
