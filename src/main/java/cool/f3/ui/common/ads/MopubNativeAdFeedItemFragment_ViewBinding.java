/*
 * Looks up the two ad container views in the fragment's layout and stores them on the fragment,
 * after the parent constructor has bound the inherited fields. Unbinding nulls these two fields
 * first and then defers to the parent's unbind, so the subclass and base bindings are released
 * together.
 */
package cool.f3.ui.common.ads;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import cool.f3.R;

public final class MopubNativeAdFeedItemFragment_ViewBinding extends ANativeAdFeedItemFragment_ViewBinding {
  private MopubNativeAdFeedItemFragment fragment;

  public MopubNativeAdFeedItemFragment_ViewBinding(MopubNativeAdFeedItemFragment target,
      View source) {
    super(target, source);

    this.fragment = target;

    target.nativeAdView = Utils.findRequiredViewAsType(source, R.id.native_ad_view, "field 'nativeAdView'", ViewGroup.class);
    target.nativeFacebookAdView = Utils.findRequiredViewAsType(source, R.id.native_facebook_ad_view, "field 'nativeFacebookAdView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MopubNativeAdFeedItemFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The stored fragment is nulled before its fields are cleared, so any second unbind throws
    // instead of repeating the work.
    this.fragment = null;

    fragment.nativeAdView = null;
    fragment.nativeFacebookAdView = null;

    super.unbind();
  }
}
