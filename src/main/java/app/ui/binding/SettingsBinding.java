/*
 * Binds the settings screen: a FrameLayout root with a scroll view, a toolbar, nine text buttons,
 * four switches and an included loading layout. bind searches the root for each ID in field order
 * and keeps each view it finds in a typed field. For the loading layout it wraps the found view
 * with LoadingLayoutBinding.bind. The first ID that cannot be found ends the search and is
 * reported by resource name in a NullPointerException, and nothing is built until all sixteen
 * lookups succeed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as AppCompatTextView, unlike the other buttons, because its lookup casts to that class;
   * a plain TextView in the layout would fail the cast.
   */
  @NonNull
  public final AppCompatTextView btnBlockedUsers;

  @NonNull
  public final TextView btnDataPrivacy;

  @NonNull
  public final TextView btnDeactivate;

  @NonNull
  public final TextView btnDeleteAccount;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnRestorePurchases;

  @NonNull
  public final TextView btnTermsOfService;

  /**
   * Nested binding whose root is the view found under layout_loading; LoadingLayoutBinding holds
   * nothing but that root, cast to FrameLayout.
   */
  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The four switches are looked up one after another near the end, so a missing switch is
   * reported only once every button and the scroll view were found.
   */
  @NonNull
  public final SwitchCompat switchInAppVibration;

  @NonNull
  public final SwitchCompat switchNewBffLike;

  @NonNull
  public final SwitchCompat switchNewBffMatch;

  @NonNull
  public final SwitchCompat switchNewChatMessages;

  /**
   * Looked up last, so a missing toolbar is reported only when every other view is present.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes an argument here only after it was
   * found non-null.
   */
  private SettingsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btnBlockedUsers, @NonNull TextView btnDataPrivacy,
      @NonNull TextView btnDeactivate, @NonNull TextView btnDeleteAccount,
      @NonNull TextView btnFeedback, @NonNull TextView btnLogout,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView btnRestorePurchases,
      @NonNull TextView btnTermsOfService, @NonNull LoadingLayoutBinding layoutLoading,
      @NonNull NestedScrollView scrollView, @NonNull SwitchCompat switchInAppVibration,
      @NonNull SwitchCompat switchNewBffLike, @NonNull SwitchCompat switchNewBffMatch,
      @NonNull SwitchCompat switchNewChatMessages, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBlockedUsers = btnBlockedUsers;
    this.btnDataPrivacy = btnDataPrivacy;
    this.btnDeactivate = btnDeactivate;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnFeedback = btnFeedback;
    this.btnLogout = btnLogout;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRestorePurchases = btnRestorePurchases;
    this.btnTermsOfService = btnTermsOfService;
    this.layoutLoading = layoutLoading;
    this.scrollView = scrollView;
    this.switchInAppVibration = switchInAppVibration;
    this.switchNewBffLike = switchNewBffLike;
    this.switchNewBffMatch = switchNewBffMatch;
    this.switchNewChatMessages = switchNewChatMessages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // not found; for example, if btn_logout is missing, the message ends with its resource name
    // and the later buttons and switches are never searched.
    missingId: {
      id = R.id.btn_blocked_users;
      AppCompatTextView btnBlockedUsers = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBlockedUsers == null) {
        break missingId;
      }

      id = R.id.btn_data_privacy;
      TextView btnDataPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDataPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_deactivate;
      TextView btnDeactivate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      TextView btnDeleteAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      TextView btnFeedback = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      TextView btnPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_restore_purchases;
      TextView btnRestorePurchases = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchases == null) {
        break missingId;
      }

      id = R.id.btn_terms_of_service;
      TextView btnTermsOfService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfService == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Found as a plain View, because LoadingLayoutBinding.bind does its own FrameLayout cast.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // If the found view is not a FrameLayout, LoadingLayoutBinding.bind throws
      // ClassCastException here instead of the missing-ID NullPointerException, and the remaining
      // lookups never run.
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.scroll_view;
      // Lookups after the nested bind still break to the same message block, so the reported ID
      // stays accurate for the views that follow.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_in_app_vibration;
      SwitchCompat switchInAppVibration = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchInAppVibration == null) {
        break missingId;
      }

      id = R.id.switch_new_bff_like;
      SwitchCompat switchNewBffLike = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchNewBffLike == null) {
        break missingId;
      }

      id = R.id.switch_new_bff_match;
      SwitchCompat switchNewBffMatch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchNewBffMatch == null) {
        break missingId;
      }

      id = R.id.switch_new_chat_messages;
      SwitchCompat switchNewChatMessages = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchNewChatMessages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes only after all lookups; a root of another type throws
      // ClassCastException even though every child was found.
      return new SettingsBinding((FrameLayout) rootView, btnBlockedUsers, btnDataPrivacy,
          btnDeactivate, btnDeleteAccount, btnFeedback, btnLogout, btnPrivacyPolicy,
          btnRestorePurchases, btnTermsOfService, binding_layoutLoading, scrollView,
          switchInAppVibration, switchNewBffLike, switchNewBffMatch, switchNewChatMessages, toolbar);
    }
    // getResourceName turns the int ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
