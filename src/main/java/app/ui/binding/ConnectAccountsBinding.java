/*
 * Holds typed references to a FrameLayout-rooted screen: five text-view buttons, two LinearLayout
 * containers, a Toolbar and a nested binding for an included loading layout. bind looks up the
 * nine children by id in a fixed order, stops at the first one absent and throws a
 * NullPointerException naming it, so a holder is built only when every lookup succeeds. All
 * references are final and set once by the private constructor, so the only way to get an instance
 * is to call bind on an already inflated root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class ConnectAccountsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView facebookButton;

  @NonNull
  public final AppCompatTextView googleButton;

  @NonNull
  public final AppCompatTextView snapchatButton;

  @NonNull
  public final AppCompatTextView twitterButton;

  @NonNull
  public final AppCompatTextView vkButton;

  @NonNull
  public final LinearLayout googleContainer;

  @NonNull
  public final LinearLayout snapchatContainer;

  /**
   * Holds a LoadingLayoutBinding built from the included layout's root view rather than the bare
   * view.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final Toolbar toolbar;

  private ConnectAccountsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView facebookButton, @NonNull AppCompatTextView googleButton,
      @NonNull AppCompatTextView snapchatButton, @NonNull AppCompatTextView twitterButton,
      @NonNull AppCompatTextView vkButton, @NonNull LinearLayout googleContainer,
      @NonNull LinearLayout snapchatContainer, @NonNull LoadingLayoutBinding loadingLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.snapchatButton = snapchatButton;
    this.twitterButton = twitterButton;
    this.vkButton = vkButton;
    this.googleContainer = googleContainer;
    this.snapchatContainer = snapchatContainer;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectAccountsBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first missing one is reported by name.
    int id;
    // Order decides what is reported: if both btn_connect_google and toolbar were absent, the
    // break happens at the google check with id still equal to R.id.btn_connect_google, so only
    // that name appears in the message.
    missingId: {
      id = R.id.btn_connect_facebook;
      AppCompatTextView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.btn_connect_google;
      AppCompatTextView googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.btn_connect_snapchat;
      AppCompatTextView snapchatButton = ViewBindings.findChildViewById(rootView, id);
      if (snapchatButton == null) {
        break missingId;
      }

      id = R.id.btn_connect_twitter;
      AppCompatTextView twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.btn_connect_vk;
      AppCompatTextView vkButton = ViewBindings.findChildViewById(rootView, id);
      if (vkButton == null) {
        break missingId;
      }

      id = R.id.container_connect_google;
      LinearLayout googleContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleContainer == null) {
        break missingId;
      }

      id = R.id.container_connect_snapchat;
      LinearLayout snapchatContainer = ViewBindings.findChildViewById(rootView, id);
      if (snapchatContainer == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Looked up as a plain View because the view is handed on to LoadingLayoutBinding.bind; a
      // null here breaks out like the others before that call is reached.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding any other root type throws ClassCastException
      // even when all children are present.
      return new ConnectAccountsBinding((FrameLayout) rootView, facebookButton, googleButton, snapchatButton, twitterButton, vkButton, googleContainer, snapchatContainer, binding_loadingLayout, toolbar);
    }
    // Reached only by a break; getResourceName turns the integer id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
