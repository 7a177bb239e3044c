/*
 * Binds a LinearLayout-rooted search screen that holds two RecyclerViews, a SearchBar, a no-result
 * TextView and a Toolbar. bind resolves the five children by id in order and throws a
 * NullPointerException naming the first absent one, so a returned holder always has every field
 * set. Callers inflate the layout themselves and pass its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.SearchBar;

public final class SearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.recycler_view_search, the same id that SearchScreenBinding uses for its list, so
   * the two layouts share that id name.
   */
  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final RecyclerView searchHistoryList;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TextView noResultText;

  @NonNull
  public final Toolbar toolbar;

  private SearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchResults, @NonNull RecyclerView searchHistoryList,
      @NonNull SearchBar searchBar, @NonNull TextView noResultText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchResults = searchResults;
    this.searchHistoryList = searchHistoryList;
    this.searchBar = searchBar;
    this.noResultText = noResultText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first missing one is reported by name.
    int id;
    // Lookups run in field order; if both text_no_result and toolbar are absent, the block breaks
    // at text_no_result and that is the name reported.
    missingId: {
      id = R.id.recycler_view_search;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.recycler_view_search_history;
      RecyclerView searchHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.text_no_result;
      // Typed as a plain TextView here, while SearchScreenBinding binds the same id as
      // AppCompatTextView; each layout must supply a view assignable to its own field type.
      TextView noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchHistoryBinding((LinearLayout) rootView, searchResults, searchHistoryList,
          searchBar, noResultText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
