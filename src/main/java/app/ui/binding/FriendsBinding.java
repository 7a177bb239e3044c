/*
 * Binds a friends screen whose root is a FrameLayout. It holds a toolbar, a title text, a
 * swipe-to-refresh container, a list, an empty-state container and a nested loading layout. bind
 * resolves the plain views by id. For the loading layout it finds the included view and wraps it
 * in its own LoadingLayoutBinding, so callers reach the inner views through layoutLoading. Any
 * absent id stops binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;

public final class FriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerEmptyLikedMe;

  @NonNull
  public final LoadingLayoutBinding layoutLoading;

  @NonNull
  public final RecyclerView recyclerViewBffFriends;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final AppCompatTextView textTitleFriendRequests;

  @NonNull
  public final Toolbar toolbar;

  private FriendsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerEmptyLikedMe, @NonNull LoadingLayoutBinding layoutLoading,
      @NonNull RecyclerView recyclerViewBffFriends, @NonNull SwipeRefreshLayout swipeToRefreshLayout,
      @NonNull AppCompatTextView textTitleFriendRequests, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerEmptyLikedMe = containerEmptyLikedMe;
    this.layoutLoading = layoutLoading;
    this.recyclerViewBffFriends = recyclerViewBffFriends;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.textTitleFriendRequests = textTitleFriendRequests;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are absent. For example, if
    // both the list and the toolbar are absent, only the list's id appears in the message.
    missingId: {
      id = R.id.container_empty_liked_me;
      LinearLayout containerEmptyLikedMe = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyLikedMe == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // The included layout is found as a plain View because its own children are resolved by
      // LoadingLayoutBinding.bind, not here.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is reached only after the loading
      // view itself was found by id.
      LoadingLayoutBinding binding_layoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.recycler_view_bff_friends;
      RecyclerView recyclerViewBffFriends = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBffFriends == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh_layout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_title_friend_requests;
      AppCompatTextView textTitleFriendRequests = ViewBindings.findChildViewById(rootView, id);
      if (textTitleFriendRequests == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, and the nested binding is stored in place of the raw
      // loading view.
      return new FriendsBinding((FrameLayout) rootView, containerEmptyLikedMe,
          binding_layoutLoading, recyclerViewBffFriends, swipeToRefreshLayout,
          textTitleFriendRequests, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
