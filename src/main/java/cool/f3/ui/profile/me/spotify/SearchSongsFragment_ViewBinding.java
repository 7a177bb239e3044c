/*
 * Looks up the search bar, results list, no-result text, loading overlay and toolbar inside a
 * SearchSongsFragment's view and assigns them to its fields, then clears those fields on unbind.
 * No listeners are attached, so unbind only drops references.
 */
package cool.f3.ui.profile.me.spotify;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SearchBar;

public final class SearchSongsFragment_ViewBinding implements Unbinder {
  private SearchSongsFragment fragment;

  public SearchSongsFragment_ViewBinding(SearchSongsFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    fragment.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerView'", RecyclerView.class);
    fragment.noResultTextView = Utils.findRequiredViewAsType(source, R.id.text_no_result, "field 'noResultTextView'", TextView.class);
    fragment.loadingOverlay = Utils.findRequiredView(source, R.id.loading_overlay, "field 'loadingOverlay'");
    fragment.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchSongsFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored fragment first makes any repeated unbind throw.
    this.fragment = null;
    fragment.searchBar = null;
    fragment.recyclerView = null;
    fragment.noResultTextView = null;
    fragment.loadingOverlay = null;
    fragment.toolbarView = null;
  }
}
