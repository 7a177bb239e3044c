/*
 * Binds a screen with a FrameLayout root holding a connect button and the layout around it, an
 * included loading layout, a RecyclerView, three texts and a Toolbar. bind checks eight ids in
 * order. The included loading layout is passed to its own bind as soon as its container is found,
 * and the resulting binding is stored instead of the container. The first missing id, here or
 * inside the loading layout, aborts with an exception, so a returned instance always has every
 * field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cool.app.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FacebookConnectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView facebookConnectButton;

  @NonNull
  public final ConstraintLayout connectLayout;

  /**
   * This field is a binding for an included layout, not a view. Its own fields reach the views
   * inside that layout.
   */
  @NonNull
  public final LoadingLayoutBinding loadingState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView animalsText;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final TextView noResultText;

  @NonNull
  public final Toolbar toolbar;

  private FacebookConnectBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatTextView facebookConnectButton,
      @NonNull final ConstraintLayout connectLayout, @NonNull final LoadingLayoutBinding loadingState,
      @NonNull final RecyclerView recyclerView, @NonNull final AppCompatTextView animalsText,
      @NonNull final AppCompatTextView searchText, @NonNull final TextView noResultText,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.facebookConnectButton = facebookConnectButton;
    this.connectLayout = connectLayout;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
    this.animalsText = animalsText;
    this.searchText = searchText;
    this.noResultText = noResultText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookConnectBinding bind(@NonNull final View rootView) {
    // Each step records the id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_facebook_connect;
      final AppCompatTextView facebookConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookConnectButton == null) {
        break missingId;
      }

      id = R.id.layout_connect_facebook;
      final ConstraintLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // The container is looked up as a plain View. It is used only to build the nested binding on
      // the next step and is not stored.
      final View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      // LoadingLayoutBinding.bind can throw its own exception naming an id inside the included
      // layout. Such a failure ends this method before any later id is checked.
      final LoadingLayoutBinding binding_loadingState = LoadingLayoutBinding.bind(loadingState);

      id = R.id.recycler_view;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_animals;
      final AppCompatTextView animalsText = ViewBindings.findChildViewById(rootView, id);
      if (animalsText == null) {
        break missingId;
      }

      id = R.id.text_connect_your_facebook_account_search;
      final AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.text_no_result;
      final TextView noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The local is the androidx Toolbar class, so a view with this id of a different Toolbar
      // class fails the assignment with ClassCastException.
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The cast requires the root to
      // be a FrameLayout.
      return new FacebookConnectBinding((FrameLayout) rootView, facebookConnectButton,
          connectLayout, binding_loadingState, recyclerView, animalsText, searchText, noResultText,
          toolbar);
    }
    // id names the first top-level view that was not found. Errors from the nested bind never get
    // here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
