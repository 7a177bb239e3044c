/*
 * Binds a FrameLayout root to an empty-state layout, a RecyclerView, a SearchBar, a text view, a
 * toolbar and a ProgressBar. bind finds the six children by id in a fixed order, casting each to
 * its declared type, and calls the private constructor only if none is null. The first id that
 * finds nothing stops the search and is named in the exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cool.app.R;
import cool.f3.ui.widget.SearchBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view declared under R.id.search_bar must be a SearchBar or a subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TextView suggestedText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under R.id.view_loading, whose name does not match this field's.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  private SearchFragmentBinding(@NonNull FrameLayout root, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull SearchBar searchBar,
      @NonNull TextView suggestedText, @NonNull Toolbar toolbar,
      @NonNull ProgressBar loadingProgress) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.suggestedText = suggestedText;
    this.toolbar = toolbar;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layout_empty;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // BffListBinding uses the same R.id.recycler_view; each searches only beneath its own root,
      // so the two layouts do not conflict.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = (SearchBar) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.text_suggested;
      TextView suggestedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestedText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout; a root of another type throws ClassCastException here.
      return new SearchFragmentBinding((FrameLayout) rootView, emptyLayout, recyclerView, searchBar,
          suggestedText, toolbar, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
