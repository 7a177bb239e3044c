/*
 * Binds a FrameLayout-rooted search screen: a FrameLayout overlay, one RecyclerView, a SearchBar,
 * a no-result text view and a Toolbar. bind finds the five children by id in field order and
 * throws on the first one missing, naming it through the resource table. The root is cast to
 * FrameLayout, so the layout's top element must be one.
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

public final class SearchScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child FrameLayout bound to R.id.loading_overlay; it is a separate view from rootView even
   * though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final AppCompatTextView noResultText;

  @NonNull
  public final Toolbar toolbar;

  private SearchScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingOverlay,
      @NonNull RecyclerView searchList, @NonNull SearchBar searchBar,
      @NonNull AppCompatTextView noResultText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.searchList = searchList;
    this.searchBar = searchBar;
    this.noResultText = noResultText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first missing one is reported by name.
    int id;
    // id is assigned before each lookup and the block exits on the first null, so the exception
    // names the first missing child. A layout lacking loading_overlay fails there without ever
    // checking recycler_view_search.
    missingId: {
      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.text_no_result;
      AppCompatTextView noResultText = ViewBindings.findChildViewById(rootView, id);
      if (noResultText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchScreenBinding((FrameLayout) rootView, loadingOverlay, searchList, searchBar,
          noResultText, toolbar);
    }
    // getResourceName maps the stored integer back to its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
