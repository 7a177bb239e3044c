/*
 * Binds the current user's profile screen. The base class sets the toolbar first, then this
 * constructor looks up the list, pager, indicator, container and four clickable controls and sends
 * their clicks to MeFragment handlers. unbind clears this class's fields and listeners, then hands
 * over to the base unbind for the toolbar. This class keeps its own target reference, so a second
 * unbind throws here before reaching the base.
 */
package cool.f3.ui.profile.me;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;

import cool.f3.R;
import cool.f3.ui.profile.common.BaseProfileFragment_ViewBinding;

public final class MeFragment_ViewBinding extends BaseProfileFragment_ViewBinding {
  /**
   * Separate from the base class's private target; both point at the same fragment until each
   * one's unbind clears it.
   */
  private MeFragment target;

  private View shareUrlView;

  private View shareView;

  private View changePaletteView;

  private View settingsView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    // Runs first, so toolbarView is already set when this constructor's own lookups begin.
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_share_url, "field 'textShareUrlText' and method 'onShareUrlClick'");
    // The share-url text, share button and settings button are cast to their widget types for the
    // fragment's fields, while the matching View fields keep the uncast views for listener
    // removal.
    target.textShareUrlText = Utils.castView(view, R.id.text_share_url, "field 'textShareUrlText'", AppCompatTextView.class);
    shareUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareUrlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'shareBtn' and method 'onShareClick'");
    target.shareBtn = Utils.castView(view, R.id.btn_share, "field 'shareBtn'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    target.profileContainer = Utils.findRequiredView(source, R.id.container_profile, "field 'profileContainer'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", CircleIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_change_palette, "field 'changePaletteBtn' and method 'onChangePaletteClick'");
    // The palette button is stored as a plain View, so no cast check applies to it.
    target.changePaletteBtn = view;
    changePaletteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePaletteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settings, "field 'settingsBtn' and method 'onSettingsClick'");
    target.settingsBtn = Utils.castView(view, R.id.btn_settings, "field 'settingsBtn'", ImageView.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textShareUrlText = null;
    target.shareBtn = null;
    target.profileContainer = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.changePaletteBtn = null;
    target.settingsBtn = null;

    shareUrlView.setOnClickListener(null);
    shareUrlView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    changePaletteView.setOnClickListener(null);
    changePaletteView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;

    // Called last, after this class's fields and listeners are released, so the toolbar field is
    // the final one nulled.
    super.unbind();
  }
}
