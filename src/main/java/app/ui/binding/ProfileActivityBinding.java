/*
 * Binds a layout with a FrameLayout root: ask, followship and chat buttons, a large avatar in its
 * own container, a button layout, a toolbar, an RtlViewPager with a CircleIndicator, and an
 * included profile layout wrapped as a RecyclerViewBinding. bind checks ten ids in order and
 * builds the nested binding as soon as container_profile is found. It returns the instance only
 * when every lookup succeeds; otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import cool.app.R;
import com.farukcankaya.rtlviewpagerindicator.CircleIndicator;

public final class ProfileActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnAsk;

  @NonNull
  public final AppCompatImageView btnFollowship;

  @NonNull
  public final AppCompatImageView btnOpenChat;

  @NonNull
  public final FrameLayout containerAvatarBig;

  /**
   * Not a raw view: the container_profile view is wrapped by RecyclerViewBinding.bind, so that
   * nested binding's own lookups run inside this class's bind.
   */
  @NonNull
  public final RecyclerViewBinding containerProfile;

  @NonNull
  public final ImageView imgAvatarBig;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final Toolbar toolbar;

  /**
   * viewPager and viewPagerIndicator are kept as separate references; bind stores both but does
   * not connect them.
   */
  @NonNull
  public final RtlViewPager viewPager;

  @NonNull
  public final CircleIndicator viewPagerIndicator;

  /**
   * Private; bind supplies every argument only after confirming each view exists.
   */
  private ProfileActivityBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnAsk,
      @NonNull AppCompatImageView btnFollowship, @NonNull AppCompatImageView btnOpenChat,
      @NonNull FrameLayout containerAvatarBig, @NonNull RecyclerViewBinding containerProfile,
      @NonNull ImageView imgAvatarBig, @NonNull LinearLayout layoutButtons,
      @NonNull Toolbar toolbar, @NonNull RtlViewPager viewPager,
      @NonNull CircleIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.btnAsk = btnAsk;
    this.btnFollowship = btnFollowship;
    this.btnOpenChat = btnOpenChat;
    this.containerAvatarBig = containerAvatarBig;
    this.containerProfile = containerProfile;
    this.imgAvatarBig = imgAvatarBig;
    this.layoutButtons = layoutButtons;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ask;
      AppCompatTextView btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btn_followship;
      AppCompatImageView btnFollowship = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowship == null) {
        break missingId;
      }

      id = R.id.btn_open_chat;
      AppCompatImageView btnOpenChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenChat == null) {
        break missingId;
      }

      id = R.id.container_avatar_big;
      FrameLayout containerAvatarBig = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatarBig == null) {
        break missingId;
      }

      id = R.id.container_profile;
      View containerProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerProfile == null) {
        break missingId;
      }
      // Called right after the null check, so an exception from the nested bind is thrown before
      // img_avatar_big and the later ids are checked.
      RecyclerViewBinding containerProfileBinding = RecyclerViewBinding.bind(containerProfile);

      id = R.id.img_avatar_big;
      ImageView imgAvatarBig = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarBig == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      CircleIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check; a root of another class passes all ten lookups and
      // then fails with ClassCastException.
      return new ProfileActivityBinding((FrameLayout) rootView, btnAsk, btnFollowship, btnOpenChat,
          containerAvatarBig, containerProfileBinding, imgAvatarBig, layoutButtons, toolbar,
          viewPager, viewPagerIndicator);
    }
    // Reached only through break; id is the id whose lookup returned null, for example toolbar
    // when the first seven views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
