/*
 * Collects the views of a searchable list screen under a FrameLayout root: a nested loading
 * layout, a RecyclerView, a SearchBar, an empty-list text and a Toolbar. bind resolves them in
 * that order and wraps the loading child in its own binding. It throws a NullPointerException on
 * the first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.app.R;
import cool.f3.ui.widget.SearchBar;

public final class SearchListBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Built from the layout_loading child through LoadingLayoutBinding.bind, so it exposes the
   * included layout's own views.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final AppCompatTextView emptyListText;

  @NonNull
  public final Toolbar toolbar;

  private SearchListBinding2(@NonNull FrameLayout rootView,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull SearchBar searchBar, @NonNull AppCompatTextView emptyListText,
      @NonNull Toolbar toolbar) {
    this.root = rootView;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.emptyListText = emptyListText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchListBinding2 bind(@NonNull View rootView) {
    int id;
    // layout_loading is the first lookup, so a missing include fails before the list, search bar,
    // text or toolbar are searched.
    missingId: {
      id = R.id.layout_loading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Any exception raised inside this nested bind leaves the method as is; it does not reach
      // the message built at the end.
      LoadingLayoutBinding loadingLayout = LoadingLayoutBinding.bind(layoutLoading);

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

      id = R.id.text_empty_list;
      AppCompatTextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      // If only the toolbar is missing, all four earlier lookups succeed, then id holds
      // R.id.toolbar when the block exits.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Needs a FrameLayout root for the cast.
      return new SearchListBinding2((FrameLayout) rootView, loadingLayout, recyclerView, searchBar,
          emptyListText, toolbar);
    }
    // Turns the failing ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
