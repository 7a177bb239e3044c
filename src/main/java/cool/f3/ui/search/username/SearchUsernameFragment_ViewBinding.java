/*
 * Fills SearchUsernameFragment's toolbar, search results list, search history list, search bar and
 * no-result view from the inflated layout, with no click handlers. Each lookup fails at
 * construction if its id is missing, or for typed fields if the view is of the wrong class, rather
 * than leaving a null field.
 */
package cool.f3.ui.search.username;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.f3.R;
import cool.f3.ui.widget.SearchBar;

public final class SearchUsernameFragment_ViewBinding implements Unbinder {
    private SearchUsernameFragment target;

    public SearchUsernameFragment_ViewBinding(SearchUsernameFragment target, View source) {
        this.target = target;

        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
        // Results and history are two separate RecyclerViews with distinct ids, so swapping these
        // ids would put each list into the other's field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerView'", RecyclerView.class);
        target.searchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_search_history, "field 'searchHistoryRecyclerView'", RecyclerView.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
        target.noResultView = Utils.findRequiredView(source, R.id.text_no_result, "field 'noResultView'");
    }

    @Override
    public void unbind() {
        SearchUsernameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarView = null;
        target.recyclerView = null;
        target.searchHistoryRecyclerView = null;
        target.searchBar = null;
        target.noResultView = null;
    }
}
