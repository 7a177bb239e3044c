/*
 * Binds a LinearLayout root to its RecyclerView, SearchBar, empty-state text and Toolbar. bind
 * checks the four ids in order and returns the binding once all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. There is no inflate
 * helper, so the caller supplies a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.SearchBar;

public final class FollowersScreen implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: callers read the views straight from the fields, and the fields keep the
   * same views for the binding's lifetime.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final AppCompatTextView textEmptyFollowers;

  @NonNull
  public final Toolbar toolbar;

  private FollowersScreen(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull SearchBar searchBar, @NonNull AppCompatTextView textEmptyFollowers,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.textEmptyFollowers = textEmptyFollowers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings({"MissingPermission", "UnusedVariable"})
  public static FollowersScreen bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id in id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // A view with the right id but another class fails here with ClassCastException, because the
      // generic result is cast at the assignment.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.text_empty_followers;
      AppCompatTextView textEmptyFollowers = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyFollowers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root has another type, even when
      // all four children were found.
      return new FollowersScreen((LinearLayout) rootView, recyclerView, searchBar,
          textEmptyFollowers, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
