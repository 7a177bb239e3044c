/*
 * Wraps a view that is itself a ShareBar, with no child lookups, so root and shareBar refer to the
 * same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cool.f3.ui.widget.sharebar.ShareBar;

public final class ShareBarBinding implements ViewBinding {
  @NonNull
  private final ShareBar root;

  @NonNull
  public final ShareBar shareBar;

  private ShareBarBinding(@NonNull ShareBar rootView, @NonNull ShareBar shareBar) {
    this.root = rootView;
    this.shareBar = shareBar;
  }

  @Override
  @NonNull
  public ShareBar getRoot() {
    return root;
  }

  @NonNull
  public static ShareBarBinding bind(@NonNull View rootView) {
    // The explicit check exists because NonNull is not enforced at runtime; a null root fails here
    // with a clear message rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    ShareBar view = (ShareBar) rootView;
    return new ShareBarBinding(view, view);
  }
}
