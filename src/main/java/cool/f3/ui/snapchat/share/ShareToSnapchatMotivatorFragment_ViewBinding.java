/*
 * Connects the share-to-Snapchat prompt fragment to its layout. The constructor finds required
 * views in source, fills four display fields and the share-button field on the fragment, and hooks
 * the share and close buttons to onClick and onCloseClick. unbind is allowed once; it nulls the
 * fragment fields and removes both click listeners.
 */
package cool.f3.ui.snapchat.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class ShareToSnapchatMotivatorFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what rejects a repeated unbind.
   */
  private ShareToSnapchatMotivatorFragment target;

  private View shareButton;

  /**
   * Only this binding holds the close button, because the fragment has no field for it; the
   * reference is needed to remove its listener later.
   */
  private View closeButton;

  public ShareToSnapchatMotivatorFragment_ViewBinding(
      final ShareToSnapchatMotivatorFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message.
    target.shareUrlText = Utils.findRequiredViewAsType(source, R.id.text_share_url, "field 'shareUrlText'", TextView.class);
    target.avatarTinyImg = Utils.findRequiredViewAsType(source, R.id.img_avatar_tiny, "field 'avatarTinyImg'", ImageView.class);
    target.credentialsTinyText = Utils.findRequiredViewAsType(source, R.id.text_credentials_tiny, "field 'credentialsTinyText'", TextView.class);
    target.shareUrlTinyText = Utils.findRequiredViewAsType(source, R.id.text_share_url_tiny, "field 'shareUrlTinyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_to_snapchat, "field 'shareToSnapchatBtn' and method 'onClick'");
    target.shareToSnapchatBtn = view;
    shareButton = view;
    // Repeat taps that come before the previous click has been handled are ignored. onClick
    // receives the share button as clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareToSnapchatMotivatorFragment target = this.target;
    // The first unbind set target to null, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareUrlText = null;
    target.avatarTinyImg = null;
    target.credentialsTinyText = null;
    target.shareUrlTinyText = null;
    target.shareToSnapchatBtn = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
