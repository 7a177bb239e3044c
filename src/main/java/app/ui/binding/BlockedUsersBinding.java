/*
 * Binds a FrameLayout root to a text button, a scroll view, a toolbar and a nested loading layout,
 * all found by id through bind. The loading layout is found as a plain View and then wrapped by
 * LoadingLayoutBinding.bind, so callers reach it through the loadingLayout field instead of a raw
 * view. Any missing child ends bind with an exception naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import cool.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BlockedUsersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatTextView blockedUsersButton;

  /**
   * Holds a binding object, not a view; it is built from the view found under R.id.layout_loading.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private BlockedUsersBinding(@NonNull FrameLayout root,
      @NonNull AppCompatTextView blockedUsersButton, @NonNull LoadingLayoutBinding loadingLayout,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar) {
    this.root = root;
    this.blockedUsersButton = blockedUsersButton;
    this.loadingLayout = loadingLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockedUsersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_blocked_users;
      AppCompatTextView blockedUsersButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (blockedUsersButton == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Looked up untyped because only the binding made from it is stored, not the view itself.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs only after the null check, so LoadingLayoutBinding.bind is never given a null view;
      // the later lookups still follow it.
      LoadingLayoutBinding bindingLayoutLoading = LoadingLayoutBinding.bind(layoutLoading);

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new BlockedUsersBinding((FrameLayout) rootView, blockedUsersButton,
          bindingLayoutLoading, scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
