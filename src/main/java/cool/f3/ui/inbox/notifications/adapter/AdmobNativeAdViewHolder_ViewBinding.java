/*
 * Attaches an ad row's views to an AdmobNativeAdViewHolder. The title, icon, call-to-action text
 * and container are found by id, and the mute image is both stored as a field and wired to
 * onMuteClicked. unbind clears every field and the mute listener once; a second call throws.
 */
package cool.f3.ui.inbox.notifications.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.f3.R;

public final class AdmobNativeAdViewHolder_ViewBinding implements Unbinder {
  private AdmobNativeAdViewHolder target;

  private View viewMute;

  public AdmobNativeAdViewHolder_ViewBinding(final AdmobNativeAdViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.native_title, "field 'title'", AppCompatTextView.class);
    target.iconImage = Utils.findRequiredViewAsType(source, R.id.native_icon_image, "field 'iconImage'", ImageView.class);
    target.learnMoreBtn = Utils.findRequiredViewAsType(source, R.id.btn_learn_more, "field 'learnMoreBtn'", AppCompatTextView.class);
    target.adContainer = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer'");
    // The mute view is looked up once as a plain View and then cast to the image type for the
    // field, so one instance serves both the field and the click listener.
    viewMute = Utils.findRequiredView(source, R.id.img_mute_ad, "field 'muteBtn' and method 'onMuteClicked'");
    target.muteBtn = Utils.castView(viewMute, R.id.img_mute_ad, "field 'muteBtn'", AppCompatImageView.class);
    // Debounced, so rapid repeated taps reach onMuteClicked only once.
    viewMute.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMuteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdmobNativeAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iconImage = null;
    target.learnMoreBtn = null;
    target.adContainer = null;
    target.muteBtn = null;

    viewMute.setOnClickListener(null);
    viewMute = null;
  }
}
