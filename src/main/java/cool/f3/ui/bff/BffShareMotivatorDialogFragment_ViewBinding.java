/*
 * Binds the share-motivator dialog's views to a BffShareMotivatorDialogFragment. The Snapchat
 * share button, the generic share button and the close button each get a debounced listener that
 * forwards to a fragment handler. The number-of-requests label is only stored. unbind nulls the
 * three fragment fields, removes all three listeners and throws if it is called again.
 */
package cool.f3.ui.bff;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class BffShareMotivatorDialogFragment_ViewBinding implements Unbinder {
  private BffShareMotivatorDialogFragment target;

  /**
   * These three references let unbind detach listeners without depending on the fragment's own
   * fields. The close button has no fragment field at all.
   */
  private View viewShareToSnapchat;

  private View viewShare;

  private View viewClose;

  public BffShareMotivatorDialogFragment_ViewBinding(final BffShareMotivatorDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing. The following castView throws if the view is not an
    // AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.btn_share_to_snapchat, "field 'shareToSnapchatBtn' and method 'onShareToSnapchatClick'");
    target.shareToSnapchatBtn = Utils.castView(view, R.id.btn_share_to_snapchat, "field 'shareToSnapchatBtn'", AppCompatTextView.class);
    viewShareToSnapchat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareToSnapchatClick();
      }
    });
    // shareBtn is declared as a plain View, so the view is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'shareBtn' and method 'onShareClick'");
    target.shareBtn = view;
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.numberOfRequestsText = Utils.findRequiredViewAsType(source, R.id.text_number_of_requests, "field 'numberOfRequestsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    BffShareMotivatorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the teardown turns any repeated unbind into an IllegalStateException.
    this.target = null;

    target.shareToSnapchatBtn = null;
    target.shareBtn = null;
    target.numberOfRequestsText = null;

    viewShareToSnapchat.setOnClickListener(null);
    viewShareToSnapchat = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
