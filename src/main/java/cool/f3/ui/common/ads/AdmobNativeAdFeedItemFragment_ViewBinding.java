/*
 * Extends the native-ad feed binding with the views an AdMob NativeAdView needs: the media view,
 * body text, title, call-to-action, icon and a mute button. The superclass constructor first binds
 * the shared containers and close button, and then this class adds its own fields. unbind() clears
 * them in reverse, calling super.unbind() last.
 */
package cool.f3.ui.common.ads;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import cool.f3.R;
import cool.f3.ui.widget.NoClickTextView;

public final class AdmobNativeAdFeedItemFragment_ViewBinding extends ANativeAdFeedItemFragment_ViewBinding {
  private AdmobNativeAdFeedItemFragment target;

  /**
   * Held apart from target.muteBtn so the listener can still be removed in unbind() after the
   * fragment field has been cleared.
   */
  private View muteButton;

  public AdmobNativeAdFeedItemFragment_ViewBinding(AdmobNativeAdFeedItemFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.nativeAdView = Utils.findRequiredViewAsType(source, R.id.native_ad_view, "field 'nativeAdView'", NativeAdView.class);
    target.nativeMediaView = Utils.findRequiredViewAsType(source, R.id.native_main_media_view, "field 'nativeMediaView'", MediaView.class);
    target.nativeText = Utils.findRequiredViewAsType(source, R.id.native_text, "field 'nativeText'", NoClickTextView.class);
    target.nativeTitle = Utils.findRequiredViewAsType(source, R.id.native_title, "field 'nativeTitle'", AppCompatTextView.class);
    target.learnMoreBtn = Utils.findRequiredViewAsType(source, R.id.btn_learn_more, "field 'learnMoreBtn'", AppCompatTextView.class);
    target.nativeIcon = Utils.findRequiredViewAsType(source, R.id.native_icon_image, "field 'nativeIcon'", ImageView.class);
    View view;
    // The view is found once and then cast, so the same instance serves both as the fragment's
    // muteBtn field and as the click source for onMuteClicked().
    view = Utils.findRequiredView(source, R.id.img_mute_ad, "field 'muteBtn' and method 'onMuteClicked'");
    target.muteBtn = Utils.castView(view, R.id.img_mute_ad, "field 'muteBtn'", AppCompatImageView.class);
    muteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMuteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdmobNativeAdFeedItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nativeAdView = null;
    target.nativeMediaView = null;
    target.nativeText = null;
    target.nativeTitle = null;
    target.learnMoreBtn = null;
    target.nativeIcon = null;
    target.muteBtn = null;

    // Removing the listener drops that listener's reference to target, which it captured in the
    // constructor.
    muteButton.setOnClickListener(null);
    muteButton = null;

    super.unbind();
  }
}
