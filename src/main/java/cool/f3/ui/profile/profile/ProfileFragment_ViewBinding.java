/*
 * Binds another user's profile screen onto a ProfileFragment. After the base class sets the
 * toolbar, it looks up the pager, list, indicator, container and button layout, and wires the ask,
 * open-chat and follow buttons to their handlers. Each lookup throws if its id is missing or the
 * view has the wrong type. unbind nulls this class's fields, detaches the three listeners and then
 * runs the base unbind.
 */
package cool.f3.ui.profile.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;

import cool.f3.R;
import cool.f3.ui.profile.common.BaseProfileFragment_ViewBinding;

public final class ProfileFragment_ViewBinding extends BaseProfileFragment_ViewBinding {
  /**
   * This class's own reference to the fragment, apart from the base class's; clearing it first
   * makes a repeated unbind throw before the base is touched.
   */
  private ProfileFragment target;

  private View askView;

  private View openChatView;

  private View followshipView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", RtlViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", CircleIndicator.class);
    target.profileContainer = Utils.findRequiredView(source, R.id.container_profile, "field 'profileContainer'");
    // Each clickable button is cast to its widget type for the fragment, and the uncast view is
    // kept in a View field only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_ask, "field 'askButton' and method 'onAskClick'");
    target.askButton = Utils.castView(view, R.id.btn_ask, "field 'askButton'", TextView.class);
    askView = view;
    // Clicks go through a debouncing listener, which drops taps arriving in rapid succession
    // rather than calling the handler for each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_chat, "field 'openChatBtn' and method 'onOpenChatClick'");
    target.openChatBtn = Utils.castView(view, R.id.btn_open_chat, "field 'openChatBtn'", ImageView.class);
    openChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_followship, "field 'followshipBtn' and method 'onFollowshipBtnClick'");
    target.followshipBtn = Utils.castView(view, R.id.btn_followship, "field 'followshipBtn'", ImageView.class);
    followshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFollowshipBtnClick();
      }
    });
    // The button layout has no listener, so unbind only nulls this field.
    target.layoutButtons = Utils.findRequiredView(source, R.id.layout_buttons, "field 'layoutButtons'");
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerView = null;
    target.viewPagerIndicator = null;
    target.profileContainer = null;
    target.askButton = null;
    target.openChatBtn = null;
    target.followshipBtn = null;
    target.layoutButtons = null;

    askView.setOnClickListener(null);
    askView = null;
    openChatView.setOnClickListener(null);
    openChatView = null;
    followshipView.setOnClickListener(null);
    followshipView = null;

    super.unbind();
  }
}
