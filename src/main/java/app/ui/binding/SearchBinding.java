/*
 * Binds the search screen's views from an inflated LinearLayout root. bind finds the empty-message
 * container, the list, the search bar and the toolbar in that order and passes them to the private
 * constructor. The first id not found ends the lookups with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.SearchBar;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyMessageContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final Toolbar toolbar;

  private SearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyMessageContainer, @NonNull RecyclerView recyclerView,
      @NonNull SearchBar searchBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyMessageContainer = emptyMessageContainer;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the missing id; if only
    // empty_message_container exists, it is R.id.recycler_view.
    int id;
    missingId: {
      id = R.id.empty_message_container;
      LinearLayout emptyMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all four children were found, and throws
      // ClassCastException for a root of another type.
      return new SearchBinding((LinearLayout) rootView, emptyMessageContainer, recyclerView,
          searchBar, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
