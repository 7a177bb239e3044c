/*
 * Connects an OpenMyInstagramDialogFragment to its layout. The constructor finds the share-URL
 * text view and the avatar image and stores them on the fragment. Taps on the share URL,
 * open-Instagram and not-now views are sent to the fragment's handlers through debouncing
 * listeners. unbind undoes this by clearing the fragment's view fields and detaching every
 * listener. It can run only once per binding, because it nulls target and a second call throws.
 */
package cool.f3.ui.instagram;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class OpenMyInstagramDialogFragment_ViewBinding implements Unbinder {
  private OpenMyInstagramDialogFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view that received it.
   */
  private View shareUrlView;

  private View openInstagramBtn;

  private View notNowBtn;

  public OpenMyInstagramDialogFragment_ViewBinding(final OpenMyInstagramDialogFragment target,
                                                   View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing from source, so a
    // layout without this view fails at bind time instead of on a later use.
    view = Utils.findRequiredView(source, R.id.text_share_url, "field 'shareUrlTextView' and method 'onShareUrlClick'");
    target.shareUrlTextView = Utils.castView(view, R.id.text_share_url, "field 'shareUrlTextView'", TextView.class);
    shareUrlView = view;
    // The debouncing listener ignores a further click that arrives before it has re-enabled
    // itself, so a quick double tap calls onShareUrlClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareUrlClick();
      }
    });
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_instagram, "method 'onOpenInstagram'");
    openInstagramBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_not_now, "method 'onNotNowClick'");
    notNowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    OpenMyInstagramDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareUrlTextView = null;
    target.avatarImg = null;

    shareUrlView.setOnClickListener(null);
    shareUrlView = null;
    openInstagramBtn.setOnClickListener(null);
    openInstagramBtn = null;
    notNowBtn.setOnClickListener(null);
    notNowBtn = null;
  }
}
